package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalLevel implements Parcelable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public HospitalLevel() {
    }

    protected HospitalLevel(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<HospitalLevel> CREATOR = new Creator<HospitalLevel>() {
        @Override
        public HospitalLevel createFromParcel(Parcel source) {
            return new HospitalLevel(source);
        }

        @Override
        public HospitalLevel[] newArray(int size) {
            return new HospitalLevel[size];
        }
    };
}
