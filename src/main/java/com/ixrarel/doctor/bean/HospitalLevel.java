package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class HospitalLevel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
