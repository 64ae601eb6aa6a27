/*
 * Pairs a doctor id with a count in a plain bean; the no-argument constructor leaves both at zero,
 * and the two-argument one sets both at once.
 */
package com.ixrarel.doctor.business.diss.bean;



/**
 * One doctor line of a service order's jsonData.
 */
public class DoctorJsonDataBean {
    private int doctorId;
    private int count;

    public DoctorJsonDataBean() {
    }

    public DoctorJsonDataBean(int doctorId, int count) {
        this.doctorId = doctorId;
        this.count = count;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
