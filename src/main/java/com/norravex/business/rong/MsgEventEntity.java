package com.norravex.business.rong;

/**
 * A tapped image of a patient card: every image url of the card and which one was tapped.
 */
public class MsgEventEntity {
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
