/*
 * A payment or transaction entry that can travel between Android components as a Parcelable. Most
 * fields are private and have getters and setters, while status, optMoneyStr and optType are
 * public and can be set directly. writeToParcel and the protected Parcel constructor, reached
 * through CREATOR, transfer all fourteen fields in one shared order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentBean implements Parcelable {

    private String beOptName;
    private String optRemark;
    private int beOptId;
    private String tradeName;
    private String optMoney;
    private String optName;
    private long createTime;
    private String beOptRemark;
    private int id;
    private String orderNumber;
    private int optId;
    public int status;
    /**
     * Has no accessor method, so it is read and written directly. It is parcelled after optId and
     * before status, not in declaration order.
     */
    public String optMoneyStr;
    public int optType;

    /**
     * Returns the same static CREATOR instance declared at the end of the class.
     */
    public static Creator<PaymentBean> getCREATOR() {
        return CREATOR;
    }


    public int getBeOptId() {
        return beOptId;
    }

    public String getBeOptName() {
        return beOptName;
    }

    public String getBeOptRemark() {
        return beOptRemark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getOptId() {
        return optId;
    }

    public String getOptMoney() {
        return optMoney;
    }

    public String getOptName() {
        return optName;
    }

    public String getOptRemark() {
        return optRemark;
    }

    public int getOptType() {
        return optType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setBeOptId(int beOptId) {
        this.beOptId = beOptId;
    }

    public void setBeOptName(String beOptName) {
        this.beOptName = beOptName;
    }

    public void setBeOptRemark(String beOptRemark) {
        this.beOptRemark = beOptRemark;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptId(int optId) {
        this.optId = optId;
    }

    public void setOptMoney(String optMoney) {
        this.optMoney = optMoney;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public void setOptRemark(String optRemark) {
        this.optRemark = optRemark;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the layout the Parcel constructor reads: strings, ints and the long createTime in
     * this exact order, with optMoneyStr placed before status and optType written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beOptName);
        dest.writeString(this.optRemark);
        dest.writeInt(this.beOptId);
        dest.writeString(this.tradeName);
        dest.writeString(this.optMoney);
        dest.writeString(this.optName);
        dest.writeLong(this.createTime);
        dest.writeString(this.beOptRemark);
        dest.writeInt(this.id);
        dest.writeString(this.orderNumber);
        dest.writeInt(this.optId);
        dest.writeString(this.optMoneyStr);
        dest.writeInt(this.status);
        dest.writeInt(this.optType);
    }

    /**
     * No-argument constructor for building an instance through setters or the public fields.
     */
    public PaymentBean() {
    }

    /**
     * Reads back in writeToParcel's order. Swapping the optMoneyStr and status reads would put the status int
     * into optMoneyStr's position and break every field after it.
     */
    protected PaymentBean(Parcel in) {
        this.beOptName = in.readString();
        this.optRemark = in.readString();
        this.beOptId = in.readInt();
        this.tradeName = in.readString();
        this.optMoney = in.readString();
        this.optName = in.readString();
        this.createTime = in.readLong();
        this.beOptRemark = in.readString();
        this.id = in.readInt();
        this.orderNumber = in.readString();
        this.optId = in.readInt();
        this.optMoneyStr = in.readString();
        this.status = in.readInt();
        this.optType = in.readInt();
    }

    /**
     * Android finds this field by name; createFromParcel hands the parcel to the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<PaymentBean> CREATOR = new Parcelable.Creator<PaymentBean>() {
        @Override
        public PaymentBean createFromParcel(Parcel source) {
            return new PaymentBean(source);
        }

        @Override
        public PaymentBean[] newArray(int size) {
            return new PaymentBean[size];
        }
    };
}
