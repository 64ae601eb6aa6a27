/*
 * Holds a list of DeviceListBean rows, each two name strings plus an int number, behind getters
 * and setters. The outer class implements Parcelable and has a CREATOR that builds instances
 * through the protected Parcel constructor. The nested bean does not implement Parcelable.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceCountEntity implements Parcelable {
    /**
     * Null until setDeviceList runs; the getter returns the stored list itself, so a caller that
     * changes it changes this entity's list.
     */
    private List<DeviceListBean> deviceList;

    protected DeviceCountEntity(Parcel in) {
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public DeviceCountEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DeviceCountEntity> CREATOR = new Creator<DeviceCountEntity>() {
        @Override
        public DeviceCountEntity createFromParcel(Parcel source) {
            return new DeviceCountEntity(source);
        }

        @Override
        public DeviceCountEntity[] newArray(int size) {
            return new DeviceCountEntity[size];
        }
    };

    /**
     * Static nested class, so rows can be created without an outer instance; it has only the
     * default constructor, and its fields start as null or 0.
     */
    public static class DeviceListBean {

        private String enName;
        /**
         * number is a primitive int and reads 0 when never set.
         */
        private int number;
        private String zhName;

        public String getEnName() {
            return enName;
        }

        public int getNumber() {
            return number;
        }

        public String getZhName() {
            return zhName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }
    }
}
