/*
 * Parcels with no fields: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so unparcelling always yields a new empty instance.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DeviceBean() {
    }

    protected DeviceBean(Parcel in) {
    }

    /**
     * CREATOR lets the framework rebuild the bean from a Parcel and allocate arrays of it.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
