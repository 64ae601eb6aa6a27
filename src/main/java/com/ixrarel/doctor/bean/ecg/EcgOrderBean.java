/*
 * Holds an order id and a total as nullable Integers and parcels each behind a presence byte, so
 * null survives the round trip.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class EcgOrderBean implements Parcelable {
    private Integer orderId;
    private Integer totalNum;

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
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
        // Writes totalNum before orderId. For example, totalNum null and orderId 42 gives byte 0,
        // then byte 1, then int 42.
        if (this.totalNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalNum);
        }
        if (this.orderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.orderId);
        }
    }

    /**
     * Reads in the write order. A 0 byte means null and no int follows; any other byte means an
     * int follows.
     */
    protected EcgOrderBean(Parcel in) {
        if (in.readByte() == 0) {
            this.totalNum = null;
        } else {
            this.totalNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.orderId = null;
        } else {
            this.orderId = in.readInt();
        }
    }

    /**
     * Lets Parcel and Intent code rebuild instances and arrays of this type through the protected
     * constructor.
     */
    public static final Parcelable.Creator<EcgOrderBean> CREATOR = new Parcelable.Creator<EcgOrderBean>() {
        @Override
        public EcgOrderBean createFromParcel(Parcel source) {
            return new EcgOrderBean(source);
        }

        @Override
        public EcgOrderBean[] newArray(int size) {
            return new EcgOrderBean[size];
        }
    };
}
