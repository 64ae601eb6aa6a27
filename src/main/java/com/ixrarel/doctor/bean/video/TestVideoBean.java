/*
 * Holds seven guide entries, three for single-mode checks and four for multi-mode ones, each
 * pairing a picture string with a video string in a nested VideoBean. Both levels implement
 * Serializable, so a whole set can be carried as one object. The outer getters and setters just
 * hand the nested objects in and out, and the nested class offers getters only.
 */
package com.ixrarel.doctor.bean.video;

import java.io.Serializable;

public class TestVideoBean implements Serializable {
    /**
     * Each entry is null until set, and the getters return it as stored with no fallback.
     */
    private VideoBean singleBloodCollection;
    private VideoBean singleInsert;
    private VideoBean singleDripBlood;
    private VideoBean multiBloodCollection;
    private VideoBean multiInsert;
    private VideoBean multiDripBlood;
    private VideoBean multiVampire;

    public VideoBean getSingleBloodCollection() {
        return singleBloodCollection;
    }

    public void setSingleBloodCollection(VideoBean singleBloodCollection) {
        this.singleBloodCollection = singleBloodCollection;
    }

    public VideoBean getSingleInsert() {
        return singleInsert;
    }

    public void setSingleInsert(VideoBean singleInsert) {
        this.singleInsert = singleInsert;
    }

    public VideoBean getSingleDripBlood() {
        return singleDripBlood;
    }

    public void setSingleDripBlood(VideoBean singleDripBlood) {
        this.singleDripBlood = singleDripBlood;
    }

    public VideoBean getMultiBloodCollection() {
        return multiBloodCollection;
    }

    public void setMultiBloodCollection(VideoBean multiBloodCollection) {
        this.multiBloodCollection = multiBloodCollection;
    }

    public VideoBean getMultiInsert() {
        return multiInsert;
    }

    public void setMultiInsert(VideoBean multiInsert) {
        this.multiInsert = multiInsert;
    }

    public VideoBean getMultiDripBlood() {
        return multiDripBlood;
    }

    public void setMultiDripBlood(VideoBean multiDripBlood) {
        this.multiDripBlood = multiDripBlood;
    }

    public VideoBean getMultiVampire() {
        return multiVampire;
    }

    public void setMultiVampire(VideoBean multiVampire) {
        this.multiVampire = multiVampire;
    }

    /** One guide: its picture and its video. */
    public static class VideoBean implements Serializable {
        /**
         * Both start null and no method here writes them; the getters return them unchanged.
         */
        private String image;
        private String video;

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }
    }
}
