/*
 * Serializable holder for one quick-consultation offer: its id, name, text fields, image URL,
 * purchase count and price. Each field is stored and returned unchanged through plain getters and
 * setters.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class QuickConsultationBean implements Serializable {
    private String name;
    private long id;
    /**
     * The purchase count is a string, not a number, so it can hold any text.
     */
    private String buyNum;
    private String content;
    private String introduce;
    private String imageUrl;
    /**
     * Price is a double and defaults to 0.0 when never set.
     */
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
