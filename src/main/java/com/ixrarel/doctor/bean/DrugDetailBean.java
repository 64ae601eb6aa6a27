/*
 * Pairs a drug name with its content text in a serializable bean that has plain accessors and does
 * no processing.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class DrugDetailBean implements Serializable {
    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
