/*
 * Holds one score record made of several int ids and counts, two long timestamps and a name, and
 * passes it between Android components as a Parcelable. The only constructor is the protected
 * Parcel one, so code outside this package and its subclasses gets instances through CREATOR.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyScoreBean implements Parcelable {

    private int doctorId;
    private int totalNum;
    private int id;
    private int isDelete;
    /**
     * createTime and create_time are separate fields, each with its own accessors and parcel slot,
     * so setting one leaves the other unchanged.
     */
    private long createTime;
    private long create_time;
    private int activityId;
    private int count;
    private String name;

    public int getActivityId() {
        return activityId;
    }

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * getThemeName and setThemeName read and write the name field; no accessor carries the field's
     * own name.
     */
    public String getThemeName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setThemeName(String name) {
        this.name = name;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.doctorId);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.activityId);
        dest.writeInt(this.count);
        dest.writeString(this.name);
    }

    /**
     * Mirrors writeToParcel field for field. The two timestamps use readLong to match writeLong,
     * since reading them as ints would shift every field after them.
     */
    protected StudyScoreBean(Parcel in) {
        this.doctorId = in.readInt();
        this.totalNum = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.create_time = in.readLong();
        this.activityId = in.readInt();
        this.count = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<StudyScoreBean> CREATOR = new Parcelable.Creator<StudyScoreBean>() {
        @Override
        public StudyScoreBean createFromParcel(Parcel source) {
            return new StudyScoreBean(source);
        }

        @Override
        public StudyScoreBean[] newArray(int size) {
            return new StudyScoreBean[size];
        }
    };
}
