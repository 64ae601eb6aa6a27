/*
 * Describes one ECG order's detection state: record id, order id, start time, detection status and
 * device status. It moves that state between components as a Parcelable, so writeToParcel and the
 * Parcel constructor must keep one field order.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGOrderDetailBean implements Parcelable {
    String recordId;//心电记录id
    long orderId;//心电订单id
    long detectStartTime;//检测开始时间
    String detectStatus;//检测状态
    int deviceStatus;//设备实时状态

    /**
     * No-argument constructor for building the object field by field through the setters.
     * Primitive fields start at 0 and strings at null.
     */
    public ECGOrderDetailBean() {
    }

    public long getDetectStartTime() {
        return detectStartTime;
    }

    public String getDetectStatus() {
        return detectStatus;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setDetectStartTime(long detectStartTime) {
        this.detectStartTime = detectStartTime;
    }

    public void setDetectStatus(String detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is recordId, orderId, detectStartTime, detectStatus, deviceStatus. A new field
        // must be appended here and read at the same position in the Parcel constructor.
        dest.writeString(this.recordId);
        dest.writeLong(this.orderId);
        dest.writeLong(this.detectStartTime);
        dest.writeString(this.detectStatus);
        dest.writeInt(this.deviceStatus);
    }

    /**
     * Reads back in the write order. The two longs are adjacent, so swapping them would silently
     * exchange order id and start time without any error.
     */
    protected ECGOrderDetailBean(Parcel in) {
        this.recordId = in.readString();
        this.orderId = in.readLong();
        this.detectStartTime = in.readLong();
        this.detectStatus = in.readString();
        this.deviceStatus = in.readInt();
    }

    public static final Parcelable.Creator<ECGOrderDetailBean> CREATOR = new Parcelable.Creator<ECGOrderDetailBean>() {
        @Override
        public ECGOrderDetailBean createFromParcel(Parcel source) {
            return new ECGOrderDetailBean(source);
        }

        @Override
        public ECGOrderDetailBean[] newArray(int size) {
            return new ECGOrderDetailBean[size];
        }
    };
}
