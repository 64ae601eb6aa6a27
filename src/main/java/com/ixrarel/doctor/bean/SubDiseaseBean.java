/*
 * Links a disease id to a sub-disease id and name, plus the record's own id, and carries them as a
 * Parcelable. The ids are boxed Integers, so a missing value stays null instead of becoming 0, and
 * the parcel code keeps that null across the round trip.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubDiseaseBean implements Parcelable {

    /**
     * Unboxing any of these ids into an int while it is null throws NullPointerException.
     */
    private Integer id;
    private Integer diseaseId;
    private Integer subDiseaseId;
    private String subDiseaseName;

    public SubDiseaseBean() {
    }

    public Integer getDiseaseId() {
        return diseaseId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSubDiseaseId() {
        return subDiseaseId;
    }

    public String getSubDiseaseName() {
        return subDiseaseName;
    }

    public void setDiseaseId(Integer diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSubDiseaseId(Integer subDiseaseId) {
        this.subDiseaseId = subDiseaseId;
    }

    public void setSubDiseaseName(String subDiseaseName) {
        this.subDiseaseName = subDiseaseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null Integers survive. The constructor must
        // read in the same order: id, diseaseId, subDiseaseId, then the name string.
        dest.writeValue(this.id);
        dest.writeValue(this.diseaseId);
        dest.writeValue(this.subDiseaseId);
        dest.writeString(this.subDiseaseName);
    }

    protected SubDiseaseBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.diseaseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subDiseaseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subDiseaseName = in.readString();
    }

    public static final Parcelable.Creator<SubDiseaseBean> CREATOR = new Parcelable.Creator<SubDiseaseBean>() {
        @Override
        public SubDiseaseBean createFromParcel(Parcel source) {
            return new SubDiseaseBean(source);
        }

        @Override
        public SubDiseaseBean[] newArray(int size) {
            return new SubDiseaseBean[size];
        }
    };
}
