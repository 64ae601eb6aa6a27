/*
 * Serializable pair of an array of image strings and an int position, passed as one value. Nothing
 * checks that position lies within the array.
 */
package com.norravex.business.rong;

import java.io.Serializable;

public class MsgEventEntity implements Serializable {
    private String[] imgs;
    private int position;

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
