package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class RequstChuBean implements Serializable {
    private String statusCode;
    private List<ObjectBean> object;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {


    }
}
