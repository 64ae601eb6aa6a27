/*
 * Parcelable report entry for one pulmonary-function reading. It holds three measured values as
 * text (pef, fev1, fvc), an id, a creation time and a nullable valid flag, after the fields of
 * BaseReportModel. writeToParcel writes the superclass part, then the three strings, id, time and
 * valid. The Parcel constructor reads them back in that same sequence, so any new field must be
 * added at the same position in both.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class PulFuncData extends BaseReportModel implements Parcelable {
    /**
     * The three readings are strings, so no numeric range is enforced here and any value may be
     * null.
     */
    private String pef;
    private String fev1;
    private String fvc;
    private int id;
    private long createTime;
    /**
     * Boxed Integer, so valid can be null.
     */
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
        dest.writeString(this.pef);
        dest.writeString(this.fev1);
        dest.writeString(this.fvc);
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        // writeValue keeps a null valid intact, and the readValue below restores it.
        dest.writeValue(this.valid);
    }

    public PulFuncData() {
    }

    /**
     * super(in) must run first, because the superclass part sits at the front of the parcel.
     */
    protected PulFuncData(Parcel in) {
        super(in);
        this.pef = in.readString();
        this.fev1 = in.readString();
        this.fvc = in.readString();
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.valid = (Integer) in.readValue(PulFuncData.class.getClassLoader());
    }

    /**
     * Static CREATOR through which Android rebuilds PulFuncData.
     */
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
