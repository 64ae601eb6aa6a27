/*
 * Holds a doctorId, a String id, a name, systemLabel, memberCount, isDelete and an isSelected
 * flag, and parcels all seven. It can be built empty, from doctorId, id and name alone, or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor share one field order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseaseTypeBean implements Parcelable {

    private int doctorId;
    /**
     * id is a String while doctorId is an int, so the two can't be compared directly.
     */
    private String id;
    private String name;
    private int systemLabel;
    private int memberCount;
    private int isDelete;
    private boolean isSelected;

    public DiseaseTypeBean() {
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public int getSystemLabel() {
        return systemLabel;
    }

    /**
     * The getter takes the field's own name and the setter is setSelected, the usual bean pattern
     * for a boolean.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSystemLabel(int systemLabel) {
        this.systemLabel = systemLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.doctorId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.systemLabel);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.isDelete);
        // The flag travels as one byte, 1 for true and 0 for false; the Parcel constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets only doctorId, id and name; systemLabel, memberCount and isDelete stay 0 and isSelected
     * stays false.
     */
    public DiseaseTypeBean(int doctorId, String id, String name) {
        this.doctorId = doctorId;
        this.id = id;
        this.name = name;
    }

    /**
     * Reads seven values in the order writeToParcel wrote them: an int, two strings, three ints
     * and a byte.
     */
    protected DiseaseTypeBean(Parcel in) {
        this.doctorId = in.readInt();
        this.id = in.readString();
        this.name = in.readString();
        this.systemLabel = in.readInt();
        this.memberCount = in.readInt();
        this.isDelete = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DiseaseTypeBean> CREATOR = new Parcelable.Creator<DiseaseTypeBean>() {
        @Override
        public DiseaseTypeBean createFromParcel(Parcel source) {
            return new DiseaseTypeBean(source);
        }

        @Override
        public DiseaseTypeBean[] newArray(int size) {
            return new DiseaseTypeBean[size];
        }
    };
}
