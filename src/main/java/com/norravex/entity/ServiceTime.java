/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance rebuilt through CREATOR is simply a new empty object.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceTime implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ServiceTime() {
    }

    protected ServiceTime(Parcel in) {
    }

    public static final Creator<ServiceTime> CREATOR = new Creator<ServiceTime>() {
        @Override
        public ServiceTime createFromParcel(Parcel source) {
            return new ServiceTime(source);
        }

        @Override
        public ServiceTime[] newArray(int size) {
            return new ServiceTime[size];
        }
    };
}
