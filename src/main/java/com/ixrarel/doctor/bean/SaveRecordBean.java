/*
 * Holds ids, counts, two timestamps, a url and a score, and moves them through a Parcel.
 * writeToParcel and the protected constructor use one fixed field order. The only constructor
 * takes a Parcel, and CREATOR wraps it for Android.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveRecordBean implements Parcelable {

    private int doctorId;
    private int totalNum;
    private int id;
    private int isDelete;
    /**
     * createTime and create_time are separate fields; each has its own accessors and its own slot
     * in the Parcel.
     */
    private long createTime;
    private long create_time;
    private int activityId;
    private int activityKnowledgeId;
    private String url;
    private int score;

    public int getActivityId() {
        return activityId;
    }

    public int getActivityKnowledgeId() {
        return activityKnowledgeId;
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

    public int getScore() {
        return score;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityKnowledgeId(int activityKnowledgeId) {
        this.activityKnowledgeId = activityKnowledgeId;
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

    public void setScore(int score) {
        this.score = score;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads the same ten values in this
        // order, so adding a field means changing both methods at the same position.
        dest.writeInt(this.doctorId);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.activityId);
        dest.writeInt(this.activityKnowledgeId);
        // url may be null; writeString marks the null and readString returns it.
        dest.writeString(this.url);
        dest.writeInt(this.score);
    }

    /**
     * The class has no no-arg constructor, so new instances come from a Parcel through CREATOR or
     * from code that can reach this protected constructor.
     */
    protected SaveRecordBean(Parcel in) {
        this.doctorId = in.readInt();
        this.totalNum = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.create_time = in.readLong();
        this.activityId = in.readInt();
        this.activityKnowledgeId = in.readInt();
        this.url = in.readString();
        this.score = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling; newArray supplies typed arrays for
     * Parcelable array reads.
     */
    public static final Parcelable.Creator<SaveRecordBean> CREATOR = new Parcelable.Creator<SaveRecordBean>() {
        @Override
        public SaveRecordBean createFromParcel(Parcel source) {
            return new SaveRecordBean(source);
        }

        @Override
        public SaveRecordBean[] newArray(int size) {
            return new SaveRecordBean[size];
        }
    };
}
