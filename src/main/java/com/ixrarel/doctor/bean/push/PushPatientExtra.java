/*
 * Mutable holder pairing a doctor identifier with an order identifier. Each String stays null
 * until its setter is called.
 */
package com.ixrarel.doctor.bean.push;

public class PushPatientExtra {
    private String doctorId;
    private String orderId;

    public String getDoctorId() {
        return doctorId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
