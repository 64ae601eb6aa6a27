package com.norravex.entity;

import java.io.Serializable;

public class ServTimeBean implements Serializable {
    private String servTimes;
    private String isOR;
    private int workTime;

    public String getServTimes() {
        return servTimes;
    }

    public void setServTimes(String servTimes) {
        this.servTimes = servTimes;
    }

    public String getIsOR() {
        return isOR;
    }

    public void setIsOR(String isOR) {
        this.isOR = isOR;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }
}
