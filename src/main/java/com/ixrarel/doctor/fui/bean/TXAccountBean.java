/*
 * Holds one account record with bank, wallet and owner fields, a selection flag, and two helpers
 * that derive display strings from bankNum. It supports both Android Parcelable and Java
 * Serializable. The Parcelable path is writeToParcel plus the Parcel constructor, which must stay
 * in the same field order, with CREATOR rebuilding instances. The Serializable path uses default
 * Java serialization of every non-transient field.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The two mechanisms are independent. A field added here is serialized automatically but only
 * parcelled if written and read explicitly.
 */
public class TXAccountBean implements Parcelable, Serializable {

    private int doctorId;
    private int id;
    private int isDelete;
    /**
     * createTime and create_time are two separate long fields, each with its own accessor. Both
     * are parcelled, and setting one never changes the other.
     */
    private long createTime;
    private long lastUpdateTime;
    private String realName;
    private String accountType;
    private String bankName;
    private String bankNum;
    private String withdrawAccount;
    private String wxOpenId;
    private String alipayAccountId;
    private long create_time;
    private String bankImg;
    /**
     * typeImg is an int while bankImg is a String. They are stored and parcelled as unrelated
     * fields.
     */
    private int typeImg;
    /**
     * Parcelled and serialized like the other fields, so a copy made either way keeps its
     * selection state.
     */
    private boolean selected;

    public String getAccountType() {
        return accountType;
    }

    public String getAlipayAccountId() {
        return alipayAccountId;
    }

    public String getBankImg() {
        return bankImg;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }
    // Masks the card number between the first four and the last four digits
    public String getBankShowStr() {
        // The clamp to 4 keeps the end index of the next substring from falling below its start.
        // For a 16-character number, startNum is 12. For a 6-character one, 6-4 is 2, so startNum
        // becomes 4 and cardNum is empty.
        int startNum = bankNum.length() - 4 < 4 ? 4 : bankNum.length() - 4;
        // cardNum is used only for its length. bankNum must be non-null and at least four
        // characters long, or this substring throws.
        String cardNum = bankNum.substring(4, startNum);
        // Only the run starting at index 4 is swapped, by position.
        String result = bankNum.substring(0, 4) + "*****" + bankNum.substring(4 + cardNum.length());
        // For "1234567812345678" this returns "1234*****5678". For "123456" it returns
        // "1234*****56". The star count is always five, however many characters are hidden.
        return result;
    }
    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }
    /**
     * Takes the last four characters; "1234567812345678" gives "5678". With fewer than four
     * characters the start index is negative and substring throws, and a null bankNum throws
     * NullPointerException.
     */
    public String getLastBankNum(){
        return bankNum.substring(bankNum.length()-4);
    }
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getRealName() {
        return realName;
    }

    public int getTypeImg() {
        return typeImg;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAlipayAccountId(String alipayAccountId) {
        this.alipayAccountId = alipayAccountId;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTypeImg(int typeImg) {
        this.typeImg = typeImg;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * Leaves bankNum null, so getBankShowStr and getLastBankNum throw until setBankNum has been
     * called.
     */
    public TXAccountBean() {
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is ints, then longs, then strings, then typeImg, then the selected byte. The
     * Parcel constructor must read exactly this sequence, because a Parcel stores no field names.
     * Any field added or moved must change both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.doctorId);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        // writeString accepts null, and readString gives null back for it, so unset string fields
        // survive the round trip.
        dest.writeString(this.realName);
        dest.writeString(this.accountType);
        dest.writeString(this.bankName);
        dest.writeString(this.bankNum);
        dest.writeString(this.withdrawAccount);
        dest.writeString(this.wxOpenId);
        dest.writeString(this.alipayAccountId);
        dest.writeString(this.bankImg);
        dest.writeInt(this.typeImg);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR. Each read matches the write at the same position in writeToParcel, so the
     * two lists must stay aligned.
     */
    protected TXAccountBean(Parcel in) {
        this.doctorId = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.realName = in.readString();
        this.accountType = in.readString();
        this.bankName = in.readString();
        this.bankNum = in.readString();
        this.withdrawAccount = in.readString();
        this.wxOpenId = in.readString();
        this.alipayAccountId = in.readString();
        this.bankImg = in.readString();
        this.typeImg = in.readInt();
        this.selected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray
     * supplies a typed array when an array of these beans is unparcelled.
     */
    public static final Parcelable.Creator<TXAccountBean> CREATOR = new Parcelable.Creator<TXAccountBean>() {
        @Override
        public TXAccountBean createFromParcel(Parcel source) {
            return new TXAccountBean(source);
        }

        @Override
        public TXAccountBean[] newArray(int size) {
            return new TXAccountBean[size];
        }
    };
}
