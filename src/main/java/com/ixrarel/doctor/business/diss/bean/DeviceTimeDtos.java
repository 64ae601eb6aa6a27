/*
 * Records one device's enable and expire times plus its id, name and status, and carries them
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the five
 * values in the same order: int, string, long, long, int.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A detection device's usable period in an order.
 */
public class DeviceTimeDtos implements Parcelable {
    private int id;
    private String deviceName;
    /**
     * Both times are longs that default to 0 when unset, and nothing here checks that enableTime
     * comes before expireTime.
     */
    private long enableTime;
    private long expireTime;
    private int status;

    public DeviceTimeDtos() {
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

    public long getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(long enableTime) {
        this.enableTime = enableTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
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
        dest.writeInt(this.id);
        dest.writeString(this.deviceName);
        // Each long takes eight bytes in the Parcel, so reading one of them as an int, or swapping
        // it with an int field, would misplace every later value.
        dest.writeLong(this.enableTime);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.status);
    }

    protected DeviceTimeDtos(Parcel in) {
        this.id = in.readInt();
        this.deviceName = in.readString();
        this.enableTime = in.readLong();
        this.expireTime = in.readLong();
        this.status = in.readInt();
    }

    public static final Creator<DeviceTimeDtos> CREATOR = new Creator<DeviceTimeDtos>() {
        @Override
        public DeviceTimeDtos createFromParcel(Parcel source) {
            return new DeviceTimeDtos(source);
        }

        @Override
        public DeviceTimeDtos[] newArray(int size) {
            return new DeviceTimeDtos[size];
        }
    };
}
