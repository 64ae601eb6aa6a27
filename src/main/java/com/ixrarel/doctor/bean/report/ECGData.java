package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGData implements Parcelable {
    private int id;
    private String intelligentResultMap;
    private long createTime;
    private String bpm;
    private String referenceRange;
    private Integer valid;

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

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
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
        dest.writeInt(this.id);
        dest.writeString(this.intelligentResultMap);
        dest.writeLong(this.createTime);
        dest.writeString(this.bpm);
        dest.writeString(this.referenceRange);
        dest.writeValue(this.valid);
    }

    public ECGData() {
    }

    protected ECGData(Parcel in) {
        this.id = in.readInt();
        this.intelligentResultMap = in.readString();
        this.createTime = in.readLong();
        this.bpm = in.readString();
        this.referenceRange = in.readString();
        this.valid = (Integer) in.readValue(ECGData.class.getClassLoader());
    }

    public static final Creator<ECGData> CREATOR = new Creator<ECGData>() {
        @Override
        public ECGData createFromParcel(Parcel source) {
            return new ECGData(source);
        }

        @Override
        public ECGData[] newArray(int size) {
            return new ECGData[size];
        }
    };
}
