/*
 * Holds an annex save record with boxed ids, counts, timestamps and a score, and moves it through
 * a Parcel. Boxed types let each field be null, and writeValue/readValue carry that null across,
 * which writeInt could not. The protected constructor serves CREATOR, and readFromParcel refills
 * an existing instance from a Parcel in the same order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SavaAnnexBean implements Parcelable {

    /**
     * All fields start null, not zero, so unboxing a getter result such as getScore() into an int
     * throws NullPointerException if the field was never set.
     */
    private Integer doctorId;
    private Integer totalNum;
    private Integer id;
    private Integer isDelete;
    private Long createTime;
    private Long create_time;
    private Integer activityDrugAnnexId;
    private Integer score;

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Integer getActivityDrugAnnexId() {
        return activityDrugAnnexId;
    }

    public void setActivityDrugAnnexId(Integer activityDrugAnnexId) {
        this.activityDrugAnnexId = activityDrugAnnexId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, so null, Integer and Long all
        // round-trip. The read side must follow this exact order of eight values.
        dest.writeValue(this.doctorId);
        dest.writeValue(this.totalNum);
        dest.writeValue(this.id);
        dest.writeValue(this.isDelete);
        dest.writeValue(this.createTime);
        dest.writeValue(this.create_time);
        dest.writeValue(this.activityDrugAnnexId);
        dest.writeValue(this.score);
    }

    /**
     * Follows the same steps as the Parcel constructor but on an existing object, overwriting all
     * eight fields. The Parcel must be positioned at the start of the data that writeToParcel
     * wrote.
     */
    public void readFromParcel(Parcel source) {
        // The cast expects an Integer in this slot; a Long read here would throw
        // ClassCastException, which is why the read order must match writeToParcel.
        this.doctorId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.totalNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) source.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.create_time = (Long) source.readValue(Long.class.getClassLoader());
        this.activityDrugAnnexId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.score = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves all eight fields null.
     */
    public SavaAnnexBean() {
    }

    protected SavaAnnexBean(Parcel in) {
        this.doctorId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.create_time = (Long) in.readValue(Long.class.getClassLoader());
        this.activityDrugAnnexId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this field by name; createFromParcel uses the protected constructor, not
     * readFromParcel.
     */
    public static final Parcelable.Creator<SavaAnnexBean> CREATOR = new Parcelable.Creator<SavaAnnexBean>() {
        @Override
        public SavaAnnexBean createFromParcel(Parcel source) {
            return new SavaAnnexBean(source);
        }

        @Override
        public SavaAnnexBean[] newArray(int size) {
            return new SavaAnnexBean[size];
        }
    };
}
