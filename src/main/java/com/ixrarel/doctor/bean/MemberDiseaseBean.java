/*
 * Carries a member's disease link as three nullable strings: its own id, plus a health-map disease
 * id and name. It is passed between Android components as a Parcelable, with writeToParcel and the
 * Parcel constructor keeping the same order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberDiseaseBean implements Parcelable {
    private String id;
    private String healthMapDiseaseId;
    private String healthMapDiseaseName;
    public String getHealthMapDiseaseId() {
        return healthMapDiseaseId;
    }
    public String getHealthMapDiseaseName() {
        return healthMapDiseaseName;
    }
    public String getId() {
        return id;
    }
    public void setHealthMapDiseaseId(String healthMapDiseaseId) {
        this.healthMapDiseaseId = healthMapDiseaseId;
    }
    public void setHealthMapDiseaseName(String healthMapDiseaseName) {
        this.healthMapDiseaseName = healthMapDiseaseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in the order id, disease id, disease name. writeString accepts null,
        // and readString gives it back as null.
        dest.writeString(this.id);
        dest.writeString(this.healthMapDiseaseId);
        dest.writeString(this.healthMapDiseaseName);
    }

    public MemberDiseaseBean() {
    }

    /**
     * Reads in the same order as writeToParcel. A new field must be added at the same position in
     * both.
     */
    protected MemberDiseaseBean(Parcel in) {
        this.id = in.readString();
        this.healthMapDiseaseId = in.readString();
        this.healthMapDiseaseName = in.readString();
    }

    public static final Parcelable.Creator<MemberDiseaseBean> CREATOR = new Parcelable.Creator<MemberDiseaseBean>() {
        @Override
        public MemberDiseaseBean createFromParcel(Parcel source) {
            return new MemberDiseaseBean(source);
        }

        @Override
        public MemberDiseaseBean[] newArray(int size) {
            return new MemberDiseaseBean[size];
        }
    };
}
