/*
 * Plain holder, not Parcelable, for a begin date, a key, a type string, an int tlong and a table
 * of integer rows; the accessors store and return the same objects without copying.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class TaixinSdkBean {
    private int begindate;
    /**
     * Each inner list is one row of integers; the getter returns the stored nested list itself.
     */
    private List<List<Integer>> data;
    private String key;
    private int tlong;
    private String type;
    public int getBegindate() {
        return begindate;
    }

    public void setBegindate(int begindate) {
        this.begindate = begindate;
    }

    public List<List<Integer>> getData() {
        return data;
    }

    public void setData(List<List<Integer>> data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTlong() {
        return tlong;
    }

    public void setTlong(int tlong) {
        this.tlong = tlong;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
