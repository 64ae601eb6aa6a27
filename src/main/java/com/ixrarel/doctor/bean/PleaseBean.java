package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class PleaseBean implements Serializable {
    private List object;

    public List getObject() {
        return object;
    }

    public void setObject(List object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {


    }
}
