package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class OverAnswerBean implements Serializable {
    private String code;
    private List object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List getObject() {
        return object;
    }

    public void setObject(List object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {


    }
}
