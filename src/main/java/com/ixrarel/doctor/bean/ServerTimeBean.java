/*
 * Holds an int isOR, a servTimes string and an int workTime with plain accessors. Nothing here
 * converts or checks them, and they default to 0 and null.
 */
package com.ixrarel.doctor.bean;

public class ServerTimeBean {

    private int isOR;
    private String servTimes;
    private int workTime;

    public int getIsOR() {
        return isOR;
    }

    public void setIsOR(int isOR) {
        this.isOR = isOR;
    }

    public String getServTimes() {
        return servTimes;
    }

    public void setServTimes(String servTimes) {
        this.servTimes = servTimes;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }
}
