/*
 * Serializable holder for one blood-pressure record: systolic and diastolic pressure and heart
 * rate as strings, an int source code and a long time. Each value passes through plain getters and
 * setters with no range or format checks.
 */
package com.ixrarel.doctor.bean.save;

import java.io.Serializable;

public class BloodPressureBean implements Serializable {
    /**
     * Readings are strings, so callers parse them before any comparison.
     */
    private String systolicPressure;
    private String diastolicPressure;
    private String heartRate;
    /**
     * Source is an int code that is 0 until set; no codes are defined here.
     */
    private int source;
    /**
     * A long time value that is 0 until set.
     */
    private long time;

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
