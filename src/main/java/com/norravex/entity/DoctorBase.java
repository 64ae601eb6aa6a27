/*
 * Holds two document links for a doctor, certiUrl and qualiUrl, and makes them Parcelable so they
 * can pass between Android components.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorBase implements Parcelable {
    private String certiUrl;
    private String qualiUrl;

    public String getCertiUrl() {
        return certiUrl;
    }

    public void setCertiUrl(String certiUrl) {
        this.certiUrl = certiUrl;
    }

    public String getQualiUrl() {
        return qualiUrl;
    }

    public void setQualiUrl(String qualiUrl) {
        this.qualiUrl = qualiUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.certiUrl);
        dest.writeString(this.qualiUrl);
    }

    public DoctorBase() {
    }

    protected DoctorBase(Parcel in) {
        this.certiUrl = in.readString();
        this.qualiUrl = in.readString();
    }

    public static final Creator<DoctorBase> CREATOR = new Creator<DoctorBase>() {
        @Override
        public DoctorBase createFromParcel(Parcel source) {
            return new DoctorBase(source);
        }

        @Override
        public DoctorBase[] newArray(int size) {
            return new DoctorBase[size];
        }
    };
}
