package com.ixrarel.doctor.bean.video;

import java.io.Serializable;

public class TestVideoBean implements Serializable {
    private String singleBloodCollection;
    private String singleInsert;
    private String singleDripBlood;
    private String multiBloodCollection;
    private String multiInsert;
    private String multiDripBlood;
    private String multiVampire;

    public String getSingleBloodCollection() {
        return singleBloodCollection;
    }

    public void setSingleBloodCollection(String singleBloodCollection) {
        this.singleBloodCollection = singleBloodCollection;
    }

    public String getSingleInsert() {
        return singleInsert;
    }

    public void setSingleInsert(String singleInsert) {
        this.singleInsert = singleInsert;
    }

    public String getSingleDripBlood() {
        return singleDripBlood;
    }

    public void setSingleDripBlood(String singleDripBlood) {
        this.singleDripBlood = singleDripBlood;
    }

    public String getMultiBloodCollection() {
        return multiBloodCollection;
    }

    public void setMultiBloodCollection(String multiBloodCollection) {
        this.multiBloodCollection = multiBloodCollection;
    }

    public String getMultiInsert() {
        return multiInsert;
    }

    public void setMultiInsert(String multiInsert) {
        this.multiInsert = multiInsert;
    }

    public String getMultiDripBlood() {
        return multiDripBlood;
    }

    public void setMultiDripBlood(String multiDripBlood) {
        this.multiDripBlood = multiDripBlood;
    }

    public String getMultiVampire() {
        return multiVampire;
    }

    public void setMultiVampire(String multiVampire) {
        this.multiVampire = multiVampire;
    }
}
