/*
 * Holds one detection item (id, device name, fee and status) and moves it between components as a
 * Parcelable whose writer and reader handle the same four values in the same order.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A detection (device test) of a package, with the reference fee of a tertiary hospital.
 */
public class DetectBean implements Parcelable {
    private int id;
    private String deviceName;
    /**
     * The fee is kept as text, so it is shown as given and must be parsed before any sum.
     */
    private String tertiaryHospitalFee;
    /**
     * status is a raw int with no mapping here.
     */
    private int status;

    public DetectBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTertiaryHospitalFee() {
        return tertiaryHospitalFee;
    }

    public void setTertiaryHospitalFee(String tertiaryHospitalFee) {
        this.tertiaryHospitalFee = tertiaryHospitalFee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, int, and the constructor below mirrors it; a swap
        // would make each later read take the wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.deviceName);
        dest.writeString(this.tertiaryHospitalFee);
        dest.writeInt(this.status);
    }

    protected DetectBean(Parcel in) {
        this.id = in.readInt();
        this.deviceName = in.readString();
        this.tertiaryHospitalFee = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<DetectBean> CREATOR = new Creator<DetectBean>() {
        @Override
        public DetectBean createFromParcel(Parcel source) {
            return new DetectBean(source);
        }

        @Override
        public DetectBean[] newArray(int size) {
            return new DetectBean[size];
        }
    };
}
