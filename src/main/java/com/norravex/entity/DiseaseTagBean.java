/*
 * Holds a disease tag as a target id and a display name, both strings, and makes it Parcelable so
 * it can ride in Intents or Bundles.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseaseTagBean implements Parcelable {
    private String targetId;
    private String name;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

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
        dest.writeString(this.targetId);
        dest.writeString(this.name);
    }

    public DiseaseTagBean() {
    }

    /**
     * Reads targetId then name, matching writeToParcel; a null string written there comes back as
     * null.
     */
    protected DiseaseTagBean(Parcel in) {
        this.targetId = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels a DiseaseTagBean.
     */
    public static final Creator<DiseaseTagBean> CREATOR = new Creator<DiseaseTagBean>() {
        @Override
        public DiseaseTagBean createFromParcel(Parcel source) {
            return new DiseaseTagBean(source);
        }

        @Override
        public DiseaseTagBean[] newArray(int size) {
            return new DiseaseTagBean[size];
        }
    };
}
