package com.norravex.entity;

import java.io.Serializable;

public class DoctorBase implements Serializable {
    private String certiUrl;
    private String qualiUrl;

    public String getCertiUrl() {
        return certiUrl;
    }

    public void setCertiUrl(String certiUrl) {
        this.certiUrl = certiUrl;
    }

    public String getQualiUrl() {
        return qualiUrl;
    }

    public void setQualiUrl(String qualiUrl) {
        this.qualiUrl = qualiUrl;
    }
}
