/*
 * Serializable holder for one blood-sugar record: the reading as a string, an int remark code, an
 * int source code and a long time, all set and read without checks.
 */
package com.ixrarel.doctor.bean.save;

import java.io.Serializable;

public class BloodSugarBean implements Serializable {
    private String bloodSugar;
    /**
     * Remark is an int code, not text; it is 0 until set.
     */
    private int remark;
    private int source;
    private long time;

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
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
