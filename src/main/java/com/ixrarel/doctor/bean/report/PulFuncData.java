package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class PulFuncData implements Parcelable {
    private String pef;
    private String fev1;
    private String fvc;
    private String intelligentResultMap;
    private int id;
    private long createTime;
    private String referenceRange;
    private Integer valid;

    public String getPef() {
        return pef;
    }

    public void setPef(String pef) {
        this.pef = pef;
    }

    public String getFev1() {
        return fev1;
    }

    public void setFev1(String fev1) {
        this.fev1 = fev1;
    }

    public String getFvc() {
        return fvc;
    }

    public void setFvc(String fvc) {
        this.fvc = fvc;
    }

    public String getIntelligentResultMap() {
        return intelligentResultMap;
    }

    public void setIntelligentResultMap(String intelligentResultMap) {
        this.intelligentResultMap = intelligentResultMap;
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
        dest.writeString(this.pef);
        dest.writeString(this.fev1);
        dest.writeString(this.fvc);
        dest.writeString(this.intelligentResultMap);
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeString(this.referenceRange);
        dest.writeValue(this.valid);
    }

    public PulFuncData() {
    }

    protected PulFuncData(Parcel in) {
        this.pef = in.readString();
        this.fev1 = in.readString();
        this.fvc = in.readString();
        this.intelligentResultMap = in.readString();
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.referenceRange = in.readString();
        this.valid = (Integer) in.readValue(PulFuncData.class.getClassLoader());
    }

    public static final Creator<PulFuncData> CREATOR = new Creator<PulFuncData>() {
        @Override
        public PulFuncData createFromParcel(Parcel source) {
            return new PulFuncData(source);
        }

        @Override
        public PulFuncData[] newArray(int size) {
            return new PulFuncData[size];
        }
    };
}
