/*
 * Holds a count, an over flag and a price, all nullable, and parcels each behind a marker byte so
 * nulls come back as null.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class EcgUnscrambleTimes implements Parcelable {
    private Integer totalNum;
    private Boolean over;
    /**
     * Boxed Double written with a presence byte. For example, price 9.9 writes byte 1 then the
     * double, while null writes only byte 0.
     */
    private Double price;

    public Boolean getOver() {
        return over;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setOver(Boolean over) {
        this.over = over;
    }

    public void setPrice(Double price) {
        this.price = price;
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
        if (this.totalNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalNum);
        }
        // Packs the three-state Boolean into one byte: 0 for null, 1 for true, 2 for false. For
        // example, over false writes 2.
        dest.writeByte(this.over == null ? (byte) 0 : this.over ? (byte) 1 : (byte) 2);
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.price);
        }
    }

    /**
     * Reads totalNum, over and price in the write order. For the numeric fields, a marker byte of
     * 0 means no value follows.
     */
    protected EcgUnscrambleTimes(Parcel in) {
        if (in.readByte() == 0) {
            this.totalNum = null;
        } else {
            this.totalNum = in.readInt();
        }
        byte tmpOver = in.readByte();
        // Any marker other than 0 or 1 maps to false, so the 2 written for false decodes back to
        // false.
        this.over = tmpOver == 0 ? null : tmpOver == 1;
        if (in.readByte() == 0) {
            this.price = null;
        } else {
            this.price = in.readDouble();
        }
    }

    public static final Parcelable.Creator<EcgUnscrambleTimes> CREATOR = new Parcelable.Creator<EcgUnscrambleTimes>() {
        @Override
        public EcgUnscrambleTimes createFromParcel(Parcel source) {
            return new EcgUnscrambleTimes(source);
        }

        @Override
        public EcgUnscrambleTimes[] newArray(int size) {
            return new EcgUnscrambleTimes[size];
        }
    };
}
