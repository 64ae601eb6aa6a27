/*
 * Holds six integer counts and lets Android pass them between components as a Parcelable.
 * writeToParcel writes the six ints in one fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. toString lists all six by name.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageOrderCountBean implements Parcelable {

    /**
     * Each count starts at 0 when built with the no-argument constructor, and no setter limits the
     * value it stores.
     */
    private int checkCount;
    private int doctorVisitCount;
    private int teamVisitCount;
    private int faceCount;
    private int readCount;
    private int wdNumber;

    public int getCheckCount() {
        return checkCount;
    }

    public int getDoctorVisitCount() {
        return doctorVisitCount;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getTeamVisitCount() {
        return teamVisitCount;
    }

    public int getWdNumber() {
        return wdNumber;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setDoctorVisitCount(int doctorVisitCount) {
        this.doctorVisitCount = doctorVisitCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTeamVisitCount(int teamVisitCount) {
        this.teamVisitCount = teamVisitCount;
    }

    public void setWdNumber(int wdNumber) {
        this.wdNumber = wdNumber;
    }

    public PackageOrderCountBean() {
    }

    /**
     * With defaults this gives "PackageOrderCountBean{checkCount=0, doctorVisitCount=0,
     * teamVisitCount=0, faceCount=0, readCount=0, wdNumber=0}".
     */
    @Override
    public String toString() {
        return "PackageOrderCountBean{" +
                "checkCount=" + checkCount +
                ", doctorVisitCount=" + doctorVisitCount +
                ", teamVisitCount=" + teamVisitCount +
                ", faceCount=" + faceCount +
                ", readCount=" + readCount +
                ", wdNumber=" + wdNumber +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so this order is the format. The constructor below reads
     * the same six ints in the same order. A new field must go at the same position in both
     * places, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checkCount);
        dest.writeInt(this.doctorVisitCount);
        dest.writeInt(this.teamVisitCount);
        dest.writeInt(this.faceCount);
        dest.writeInt(this.readCount);
        dest.writeInt(this.wdNumber);
    }

    /**
     * Used only by CREATOR. Each readInt call here pairs with the writeInt at the same position in
     * writeToParcel.
     */
    protected PackageOrderCountBean(Parcel in) {
        this.checkCount = in.readInt();
        this.doctorVisitCount = in.readInt();
        this.teamVisitCount = in.readInt();
        this.faceCount = in.readInt();
        this.readCount = in.readInt();
        this.wdNumber = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. newArray
     * supplies a typed array when a whole array of these beans is unparcelled.
     */
    public static final Parcelable.Creator<PackageOrderCountBean> CREATOR = new Parcelable.Creator<PackageOrderCountBean>() {
        @Override
        public PackageOrderCountBean createFromParcel(Parcel source) {
            return new PackageOrderCountBean(source);
        }

        @Override
        public PackageOrderCountBean[] newArray(int size) {
            return new PackageOrderCountBean[size];
        }
    };
}
