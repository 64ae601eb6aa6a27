/*
 * Carries a boxed totalNum and dataId and lets Android parcel them. writeToParcel writes both with
 * writeValue, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * the same order; readFromParcel repeats that read on an instance that already exists.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectzddyBean implements Parcelable {

    /**
     * Boxed types let either field be null; writeValue stores a type tag with each value, so a
     * null comes back as null instead of 0.
     */
    private Integer totalNum;
    private Long dataId;

    public Long getDataId() {
        return dataId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     * Must read in the order writeToParcel wrote, totalNum then dataId, and it overwrites both
     * fields of this instance.
     */
    public void readFromParcel(Parcel source) {
        totalNum = (Integer) source.readValue(Integer.class.getClassLoader());
        dataId = (Long) source.readValue(Long.class.getClassLoader());
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalNum);
        dest.writeValue(this.dataId);
    }

    public DetectzddyBean() {
    }

    protected DetectzddyBean(Parcel in) {
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dataId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<DetectzddyBean> CREATOR = new Parcelable.Creator<DetectzddyBean>() {
        @Override
        public DetectzddyBean createFromParcel(Parcel source) {
            return new DetectzddyBean(source);
        }

        @Override
        public DetectzddyBean[] newArray(int size) {
            return new DetectzddyBean[size];
        }
    };
}
