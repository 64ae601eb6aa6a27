/*
 * Serializable weight reading with a date String, which stays null unless set.
 */
package com.norravex.entity;

import java.io.Serializable;

public class DeviceWeightScaleDataBean implements Serializable {
    private String date;
    private double weight;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public DeviceWeightScaleDataBean() {
    }

    /**
     * Leaves date null. Because weight is a primitive double, the no-argument constructor gives
     * 0.0 rather than a missing value.
     */
    public DeviceWeightScaleDataBean(double weight) {
        this.weight = weight;
    }
}
