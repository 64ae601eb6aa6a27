package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartRateData implements Parcelable {
    private String heartRate;
    private int id;
    private String intelligentResultMap;
    private long createTime;
    private String referenceRange;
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

    public String getIntelligentResultMap() {
        return intelligentResultMap;
    }

    public void setIntelligentResultMap(String intelligentResultMap) {
        this.intelligentResultMap = intelligentResultMap;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.heartRate);
        dest.writeInt(this.id);
        dest.writeString(this.intelligentResultMap);
        dest.writeLong(this.createTime);
        dest.writeString(this.referenceRange);
        dest.writeValue(this.valid);
    }

    public HeartRateData() {
    }

    protected HeartRateData(Parcel in) {
        this.heartRate = in.readString();
        this.id = in.readInt();
        this.intelligentResultMap = in.readString();
        this.createTime = in.readLong();
        this.referenceRange = in.readString();
        this.valid = (Integer) in.readValue(HeartRateData.class.getClassLoader());
    }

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
