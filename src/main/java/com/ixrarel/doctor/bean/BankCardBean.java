/*
 * Holds one bank card's details as six string fields that can travel as a Parcelable:
 * writeToParcel writes them in a fixed order and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardBean implements Parcelable {
    private String bankName;
    private String bankNum;
    private String bankImg;
    private String realName;
    private String phone;
    private String content;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, since Parcel values carry no
        // names; swapping two lines would swap the fields on reading.
        dest.writeString(this.bankName);
        dest.writeString(this.bankNum);
        dest.writeString(this.bankImg);
        dest.writeString(this.realName);
        dest.writeString(this.phone);
        dest.writeString(this.content);
    }

    public BankCardBean() {
    }

    protected BankCardBean(Parcel in) {
        this.bankName = in.readString();
        this.bankNum = in.readString();
        this.bankImg = in.readString();
        this.realName = in.readString();
        this.phone = in.readString();
        this.content = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays when reading a
     * Parcelable.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    /**
     * Parameters come in a different order from the fields (name, real name, number, phone,
     * image); content stays null.
     */
    public BankCardBean(String bankName, String realName, String bankNum, String phone, String bankImg) {
        this.bankName = bankName;
        this.realName = realName;
        this.bankNum = bankNum;
        this.phone = phone;
        this.bankImg = bankImg;
    }
}
