/*
 * Wraps a total row count and a typed list of doctor entries, parcelled as the count followed by
 * the list, and getDoctorList shields callers from a null list.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommunityDoctorListEntity implements Parcelable {

    private ArrayList<CommunityDocterEntity> doctorList;
    private int totalRow;

    /**
     * The only constructor, so instances come from CREATOR or subclasses; the count is read before
     * the list to match writeToParcel, and each entry is rebuilt with
     * CommunityDocterEntity.CREATOR.
     */
    protected CommunityDoctorListEntity(Parcel in) {
        totalRow = in.readInt();
        doctorList = in.createTypedArrayList(CommunityDocterEntity.CREATOR);
    }

    /**
     * On a null list it returns a new empty list without storing it, so entries added to that
     * result are lost; call setDoctorList first to keep them.
     */
    public ArrayList<CommunityDocterEntity> getDoctorList() {
        if (doctorList == null){
            return new ArrayList<>();
        }
        return doctorList;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setDoctorList(ArrayList<CommunityDocterEntity> doctorList) {
        this.doctorList = doctorList;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalRow);
        // writeTypedList writes each entry through its own writeToParcel without a class name,
        // which is why the reader must name CommunityDocterEntity.CREATOR.
        dest.writeTypedList(this.doctorList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityDoctorListEntity> CREATOR = new Creator<CommunityDoctorListEntity>() {
        @Override
        public CommunityDoctorListEntity createFromParcel(Parcel in) {
            return new CommunityDoctorListEntity(in);
        }

        @Override
        public CommunityDoctorListEntity[] newArray(int size) {
            return new CommunityDoctorListEntity[size];
        }
    };
}
