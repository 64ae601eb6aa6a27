/*
 * Plain holder of one configuration entry: an int id and totalNum, a long type, and string name
 * and value. It has only the implicit no-argument constructor, so every field starts as 0 or null
 * until set.
 */
package com.ixrarel.doctor.fui.bean;

public class ConfigTypeBean {
    private int id;
    private String name;
    private int totalNum;
    private long type;
    private String value;
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public long getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
