/*
 * Holds one blood-pressure reading, with systolic, diastolic and heart rate as boxed Integers in a
 * Serializable bean. Each value can therefore be null when it is missing.
 */
package com.norravex.entity;

import java.io.Serializable;

public class DeviceBloodPressureDataBean implements Serializable {
    /**
     * Unboxing a missing value, as in int s = getSystolicPressure(), throws NullPointerException,
     * so check for null first.
     */
    private Integer systolicPressure;
    private Integer diastolicPressure;
    private Integer heartRate;

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(Integer systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(Integer diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public DeviceBloodPressureDataBean() {
    }

    /**
     * Sets all three values at once, and any of them may be passed as null.
     */
    public DeviceBloodPressureDataBean(Integer systolicPressure, Integer diastolicPressure, Integer heartRate) {
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
        this.heartRate = heartRate;
    }
}
