/*
 * Parcelable report entry for one heart-rate reading: the rate as text, an id, a creation time and
 * a nullable valid flag, on top of BaseReportModel's fields. writeToParcel and the Parcel
 * constructor both start with the superclass and then handle these fields in the same order; that
 * matching order is what makes the object survive a parcel round trip.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartRateData extends BaseReportModel implements Parcelable {
    private String heartRate;
    private int id;
    private long createTime;
    /**
     * Boxed Integer, so a missing valid value can be null.
     */
    private Integer valid;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.heartRate);
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        // writeValue keeps null for valid, which a primitive int write could not.
        dest.writeValue(this.valid);
    }

    public HeartRateData() {
    }

    /**
     * Field reads mirror writeToParcel's order after super(in); reordering either side corrupts
     * the values read.
     */
    protected HeartRateData(Parcel in) {
        super(in);
        this.heartRate = in.readString();
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.valid = (Integer) in.readValue(HeartRateData.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android uses to rebuild HeartRateData from a parcel.
     */
    public static final Creator<HeartRateData> CREATOR = new Creator<HeartRateData>() {
        @Override
        public HeartRateData createFromParcel(Parcel source) {
            return new HeartRateData(source);
        }

        @Override
        public HeartRateData[] newArray(int size) {
            return new HeartRateData[size];
        }
    };
}
