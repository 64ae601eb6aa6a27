/*
 * Parcelable report entry for one ECG reading: an id, a creation time, beats per minute as text
 * and a nullable valid flag, added after the fields of BaseReportModel. The superclass is written
 * and read first, then these four fields in one fixed order, so write and read must change
 * together.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGData extends BaseReportModel implements Parcelable {
    private int id;
    private long createTime;
    private String bpm;
    /**
     * Boxed Integer, so valid may be null.
     */
    private Integer valid;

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

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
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
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeString(this.bpm);
        // writeValue and the readValue below keep a null valid intact across the parcel.
        dest.writeValue(this.valid);
    }

    public ECGData() {
    }

    /**
     * Reads must follow the exact order of writeToParcel, superclass first, or later fields would
     * take the wrong bytes.
     */
    protected ECGData(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.bpm = in.readString();
        this.valid = (Integer) in.readValue(ECGData.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android uses to rebuild ECGData from a parcel.
     */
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
