/*
 * Plain serializable holder for one doctor's id, name, head image URL and price, all kept as
 * strings and set or read only through its getters and setters, with no checks on any value.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class ProfileBean implements Serializable {
    private String doctorId;
    private String doctorName;
    private String headImageUrl;
    /**
     * Price is held as text, so any arithmetic on it needs the caller to parse it first; a null or
     * non-numeric string would fail there, not here.
     */
    private String doctorPrice;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getDoctorPrice() {
        return doctorPrice;
    }

    public void setDoctorPrice(String doctorPrice) {
        this.doctorPrice = doctorPrice;
    }
}
