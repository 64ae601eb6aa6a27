/*
 * Holds a string totalNum, a deviceSn string and an int newGoods, and makes them Parcelable.
 * writeToParcel and the protected Parcel constructor share one fixed order, and CREATOR is the
 * entry point Android uses to rebuild an instance.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceSnBean implements Parcelable {
    public DeviceSnBean() {
    }

    /**
     * totalNum is a String here, not the Integer or int used under that name in the other beans,
     * so a caller that needs a number must parse it.
     */
    private String totalNum;
    private String deviceSn;
    /**
     * newGoods is an int, so an instance built without setting it reports 0.
     */
    private int newGoods;

    /**
     * Reads totalNum, deviceSn then newGoods, the order writeToParcel uses. readString gives back null where
     * null was written.
     */
    protected DeviceSnBean(Parcel in) {
        totalNum = in.readString();
        deviceSn = in.readString();
        newGoods = in.readInt();
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getNewGoods() {
        return newGoods;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setNewGoods(int newGoods) {
        this.newGoods = newGoods;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is what the Parcel constructor reads back; a new field has to be appended in
        // both places at the same position.
        dest.writeString(totalNum);
        dest.writeString(deviceSn);
        dest.writeInt(newGoods);
    }

    public static final Creator<DeviceSnBean> CREATOR = new Creator<DeviceSnBean>() {
        @Override
        public DeviceSnBean createFromParcel(Parcel in) {
            return new DeviceSnBean(in);
        }

        @Override
        public DeviceSnBean[] newArray(int size) {
            return new DeviceSnBean[size];
        }
    };
}
