/*
 * Serializable list-row holder for one service: id, name, label, image, type code, price, purchase
 * count and a list of items. Every field passes through plain getters and setters unchanged.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class RsListBean implements Serializable {
    private String imageUrl;
    /**
     * The type code is an int that is 0 until set; no values are defined here.
     */
    private int type;
    private String label;
    private String name;
    private double price;
    private long id;
    /**
     * A raw List, so its elements are untyped and callers must cast them to whatever they put in.
     */
    private List itemLists;
    /**
     * The purchase count is a string, so it may hold any text.
     */
    private String buyCount;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List getItemLists() {
        return itemLists;
    }

    public void setItemLists(List itemLists) {
        this.itemLists = itemLists;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }
}
