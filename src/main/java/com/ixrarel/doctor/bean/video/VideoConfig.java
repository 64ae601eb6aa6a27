package com.ixrarel.doctor.bean.video;

import java.io.Serializable;

public class VideoConfig implements Serializable {
    private String singleCollectVideo;
    private String singleCollectImg;
    private String singleInsertVideo;
    private String singleInsertImg;
    private String singleDripVideo;
    private String singleDripImg;

    public String getSingleCollectVideo() {
        return singleCollectVideo;
    }

    public void setSingleCollectVideo(String singleCollectVideo) {
        this.singleCollectVideo = singleCollectVideo;
    }

    public String getSingleCollectImg() {
        return singleCollectImg;
    }

    public void setSingleCollectImg(String singleCollectImg) {
        this.singleCollectImg = singleCollectImg;
    }

    public String getSingleInsertVideo() {
        return singleInsertVideo;
    }

    public void setSingleInsertVideo(String singleInsertVideo) {
        this.singleInsertVideo = singleInsertVideo;
    }

    public String getSingleInsertImg() {
        return singleInsertImg;
    }

    public void setSingleInsertImg(String singleInsertImg) {
        this.singleInsertImg = singleInsertImg;
    }

    public String getSingleDripVideo() {
        return singleDripVideo;
    }

    public void setSingleDripVideo(String singleDripVideo) {
        this.singleDripVideo = singleDripVideo;
    }

    public String getSingleDripImg() {
        return singleDripImg;
    }

    public void setSingleDripImg(String singleDripImg) {
        this.singleDripImg = singleDripImg;
    }
}
