/*
 * Carries one sale card's details and lets it cross Android component boundaries as a Parcelable.
 * The details are text fields, money amounts kept as strings, ids, counts, two pairs of
 * timestamps, an optional Bitmap and a show flag. writeToParcel and the Parcel constructor move
 * every field in one fixed order, and CREATOR gives Android the constructor it uses to rebuild
 * instances. The getters and setters are plain and share no state beyond the object itself.
 */
package com.ixrarel.doctor.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class SaleCardModel implements Parcelable {
    private String name;
    private String image;
    private int type;
    private String subtract;
    /**
     * Money amounts are strings, so a caller must parse them before doing arithmetic; nothing here
     * checks their format.
     */
    private String orderMoney;
    private String subtractMoney;
    private String content;
    private String remark;
    private int doctorId;
    private int totalNum;
    private int id;
    private int isDelete;
    /**
     * There are two independent timestamp pairs, createTime/lastUpdateTime and
     * create_time/last_update_time. Setting one field does not update its counterpart, and both
     * pairs are parcelled.
     */
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    /**
     * The bitmap is parcelled with the other fields, so a large image makes the Parcel large.
     */
    private Bitmap bitmap;
    /**
     * This field is public and is also reached through isShow()/setShow(); both paths use the same
     * field, which defaults to false.
     */
    public boolean isShow=false;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {

        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getSubtractMoney() {
        return subtractMoney;
    }

    public void setSubtractMoney(String subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor must read the same types in
        // exactly this order, or later fields get the wrong bytes. Strings may be null;
        // writeString records the null and readString returns it.
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeInt(this.type);
        dest.writeString(this.subtract);
        dest.writeString(this.orderMoney);
        dest.writeString(this.subtractMoney);
        dest.writeString(this.content);
        dest.writeString(this.remark);
        dest.writeInt(this.doctorId);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        // writeParcelable stores the Bitmap's class name and contents; a null bitmap is written as
        // null and read back as null.
        dest.writeParcelable(this.bitmap, flags);
        // The flag is written as a byte, 1 for true and 0 for false, and the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null strings and bitmap, zero numbers, and isShow false.
     */
    public SaleCardModel() {
    }

    protected SaleCardModel(Parcel in) {
        this.name = in.readString();
        this.image = in.readString();
        this.type = in.readInt();
        this.subtract = in.readString();
        this.orderMoney = in.readString();
        this.subtractMoney = in.readString();
        this.content = in.readString();
        this.remark = in.readString();
        this.doctorId = in.readInt();
        this.totalNum = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        // Bitmap's class loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.isShow = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to unparcel the type. createFromParcel delegates
     * to the protected constructor, and newArray returns a typed array of the given size.
     */
    public static final Parcelable.Creator<SaleCardModel> CREATOR = new Parcelable.Creator<SaleCardModel>() {
        @Override
        public SaleCardModel createFromParcel(Parcel source) {
            return new SaleCardModel(source);
        }

        @Override
        public SaleCardModel[] newArray(int size) {
            return new SaleCardModel[size];
        }
    };
}
