/*
 * Describes one selectable disease option: a nullable numeric disease id, its name, a nullable
 * type code and a selection flag for list UI. The Integer fields are parceled with writeValue so
 * null survives the round trip. getType substitutes 2 when no type was set.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberDiseaseDtosBean implements Parcelable {
    private Integer healthMapDiseaseId;
    private String healthMapDiseaseName;
    private Integer type;
    private boolean isSelected;

    public Integer getHealthMapDiseaseId() {
        return healthMapDiseaseId;
    }

    public String getHealthMapDiseaseName() {
        return healthMapDiseaseName;
    }

    public void setHealthMapDiseaseId(Integer healthMapDiseaseId) {
        this.healthMapDiseaseId = healthMapDiseaseId;
    }

    public void setHealthMapDiseaseName(String healthMapDiseaseName) {
        this.healthMapDiseaseName = healthMapDiseaseName;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getType() {
        // A null type reads as 2, so callers never unbox null. A type explicitly set to 2 and one
        // never set look the same here.
        return type == null ? 2 :type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, which lets null be written where writeInt
        // would fail on unboxing.
        dest.writeValue(this.healthMapDiseaseId);
        dest.writeString(this.healthMapDiseaseName);
        dest.writeValue(this.type);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public MemberDiseaseDtosBean() {
    }

    protected MemberDiseaseDtosBean(Parcel in) {
        // readValue needs a class loader; Integer's loader is enough for a boxed Integer. A value
        // written as null comes back as null.
        this.healthMapDiseaseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.healthMapDiseaseName = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MemberDiseaseDtosBean> CREATOR = new Parcelable.Creator<MemberDiseaseDtosBean>() {
        @Override
        public MemberDiseaseDtosBean createFromParcel(Parcel source) {
            return new MemberDiseaseDtosBean(source);
        }

        @Override
        public MemberDiseaseDtosBean[] newArray(int size) {
            return new MemberDiseaseDtosBean[size];
        }
    };
}
