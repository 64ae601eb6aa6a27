package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * The "about" text of a health map disease.
 */
public class HealthAboutBean implements Serializable {
    private String aboutContent;

    public String getAboutContent() {
        return aboutContent;
    }

    public void setAboutContent(String aboutContent) {
        this.aboutContent = aboutContent;
    }
}
