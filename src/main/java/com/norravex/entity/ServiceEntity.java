/*
 * Carries a single disease name as a Parcelable, so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor each move just that one string, and CREATOR rebuilds
 * the object.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceEntity implements Parcelable {
    private String diseaseName;

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diseaseName);
    }

    public ServiceEntity() {
    }

    protected ServiceEntity(Parcel in) {
        // A name that was null when written reads back as null.
        this.diseaseName = in.readString();
    }

    public static final Creator<ServiceEntity> CREATOR = new Creator<ServiceEntity>() {
        @Override
        public ServiceEntity createFromParcel(Parcel source) {
            return new ServiceEntity(source);
        }

        @Override
        public ServiceEntity[] newArray(int size) {
            return new ServiceEntity[size];
        }
    };
}
