package com.norravex.entity.doctor;

import java.io.Serializable;

public class DoctorTitleDto implements Serializable {
    private int type;
    private String name;
    private long id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
}
