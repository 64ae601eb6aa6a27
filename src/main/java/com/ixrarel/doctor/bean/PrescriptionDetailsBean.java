package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class PrescriptionDetailsBean implements Serializable {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {


    }
}
