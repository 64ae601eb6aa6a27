/*
 * Holds three string fields about service times, servTimes, isOR and workTime, and makes them
 * Parcelable so they can pass between Android components.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServTimeBean implements Parcelable {
    private String servTimes;
    /**
     * isOR is a String, not a boolean, and is carried as text with no parsing here.
     */
    private String isOR;
    private String workTime;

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

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.servTimes);
        dest.writeString(this.isOR);
        dest.writeString(this.workTime);
    }

    public ServTimeBean() {
    }

    protected ServTimeBean(Parcel in) {
        this.servTimes = in.readString();
        this.isOR = in.readString();
        this.workTime = in.readString();
    }

    public static final Creator<ServTimeBean> CREATOR = new Creator<ServTimeBean>() {
        @Override
        public ServTimeBean createFromParcel(Parcel source) {
            return new ServTimeBean(source);
        }

        @Override
        public ServTimeBean[] newArray(int size) {
            return new ServTimeBean[size];
        }
    };
}
