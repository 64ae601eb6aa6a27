/*
 * A Parcelable holder for an appointment day and time range. Since the class has no setters, only
 * the Parcel constructor fills them. It travels inside OrderItemsBean and FollowUpBean.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The appointment of an order: its day and time range ("09:00-10:00").
 */
public class OrderReserveDto implements Parcelable {
    private String day;
    private String timeRange;

    public String getDay() {
        return day;
    }

    public String getTimeRange() {
        return timeRange;
    }

    /**
     * Leaves day and timeRange null.
     */
    public OrderReserveDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeString(this.timeRange);
    }

    protected OrderReserveDto(Parcel in) {
        this.day = in.readString();
        this.timeRange = in.readString();
    }

    public static final Creator<OrderReserveDto> CREATOR = new Creator<OrderReserveDto>() {
        @Override
        public OrderReserveDto createFromParcel(Parcel source) {
            return new OrderReserveDto(source);
        }

        @Override
        public OrderReserveDto[] newArray(int size) {
            return new OrderReserveDto[size];
        }
    };
}
