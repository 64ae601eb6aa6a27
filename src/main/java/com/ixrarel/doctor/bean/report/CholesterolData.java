/*
 * Parcelable report entry for one cholesterol reading. It holds the reading as text, an id, a
 * creation time and a nullable valid flag, on top of the fields of BaseReportModel. writeToParcel
 * and the Parcel constructor first hand off to the superclass, then write and read the fields in
 * the same order; that shared order is what lets the parcel round-trip.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class CholesterolData extends BaseReportModel implements Parcelable {
    private String chol;
    private int id;
    private long createTime;
    /**
     * A boxed Integer, so valid can be null as well as a number.
     */
    private Integer valid;

    public String getChol() {
        return chol;
    }

    public void setChol(String chol) {
        this.chol = chol;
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
        // The superclass part goes first because the Parcel constructor calls super(in) before
        // reading this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.chol);
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        // writeValue keeps null for valid, whereas writeInt could not represent a missing value.
        dest.writeValue(this.valid);
    }

    public CholesterolData() {
    }

    protected CholesterolData(Parcel in) {
        super(in);
        this.chol = in.readString();
        this.id = in.readInt();
        this.createTime = in.readLong();
        // readValue returns Object, hence the cast; a null written earlier comes back as null.
        this.valid = (Integer) in.readValue(CholesterolData.class.getClassLoader());
    }

    /**
     * Android rebuilds CholesterolData through this static CREATOR field.
     */
    public static final Creator<CholesterolData> CREATOR = new Creator<CholesterolData>() {
        @Override
        public CholesterolData createFromParcel(Parcel source) {
            return new CholesterolData(source);
        }

        @Override
        public CholesterolData[] newArray(int size) {
            return new CholesterolData[size];
        }
    };
}
