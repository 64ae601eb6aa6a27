/*
 * A serializable holder for one shown item: an int type plus a video address and an image address.
 * All three are filled through setters after the implicit no-argument constructor.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

import java.io.Serializable;

public class ShowItemBean implements Serializable {
    /**
     * An int that stays 0 until set. What each value means is decided by the code that reads it.
     */
    private int type;
    private String videoUrl;
    private String imgUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
