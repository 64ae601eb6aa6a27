/*
 * Carries one order line for a doctor, with counts and an appointment, and makes it Parcelable so
 * a list of these can travel inside FollowUpBean. writeToParcel and the Parcel constructor handle
 * the eight fields in the same order. The nested doctor and appointment go through
 * writeParcelable, so each runs its own parceling.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One doctor's part of a service order: services booked, used this month and left.
 */
public class OrderItemsBean implements Parcelable {
    private int orderId;
    private DoctorEntity doctorDto;
    /**
     * remainingCount is a String, unlike the int count fields beside it, so callers must parse it
     * before doing arithmetic.
     */
    private String remainingCount;
    private int count;
    private int monthServCount;
    /**
     * doctorId is kept as its own long alongside doctorDto, so it is still there when doctorDto is
     * null.
     */
    private long doctorId;
    private int monthCount;
    private OrderReserveDto orderReserveDto;

    public OrderItemsBean() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(String remainingCount) {
        this.remainingCount = remainingCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMonthServCount() {
        return monthServCount;
    }

    public void setMonthServCount(int monthServCount) {
        this.monthServCount = monthServCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        // writeParcelable writes DoctorEntity's class name and then its fields, or a null marker
        // when doctorDto is null.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeString(this.remainingCount);
        dest.writeInt(this.count);
        dest.writeInt(this.monthServCount);
        dest.writeLong(this.doctorId);
        dest.writeInt(this.monthCount);
        dest.writeParcelable(this.orderReserveDto, flags);
    }

    protected OrderItemsBean(Parcel in) {
        this.orderId = in.readInt();
        // DoctorEntity's class loader is used so its CREATOR can be found; a null marker gives
        // back null.
        this.doctorDto = in.readParcelable(DoctorEntity.class.getClassLoader());
        this.remainingCount = in.readString();
        this.count = in.readInt();
        this.monthServCount = in.readInt();
        this.doctorId = in.readLong();
        this.monthCount = in.readInt();
        this.orderReserveDto = in.readParcelable(OrderReserveDto.class.getClassLoader());
    }

    public static final Creator<OrderItemsBean> CREATOR = new Creator<OrderItemsBean>() {
        @Override
        public OrderItemsBean createFromParcel(Parcel source) {
            return new OrderItemsBean(source);
        }

        @Override
        public OrderItemsBean[] newArray(int size) {
            return new OrderItemsBean[size];
        }
    };

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public OrderReserveDto getOrderReserveDto() {
        return orderReserveDto;
    }

    public void setOrderReserveDto(OrderReserveDto orderReserveDto) {
        this.orderReserveDto = orderReserveDto;
    }
}
