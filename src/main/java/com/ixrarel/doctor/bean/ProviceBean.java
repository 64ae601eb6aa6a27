/*
 * Serializable holder of a single province name string.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class ProviceBean implements Serializable {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
