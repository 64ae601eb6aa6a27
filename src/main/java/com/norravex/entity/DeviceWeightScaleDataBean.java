package com.norravex.entity;

import java.io.Serializable;

public class DeviceWeightScaleDataBean implements Serializable {
    private String date;
    private String weight;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
