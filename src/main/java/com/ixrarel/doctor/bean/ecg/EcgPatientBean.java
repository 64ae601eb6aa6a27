/*
 * Holds a patient record (identity, contact, body measurements, ownership and test duration) and
 * parcels it field by field. writeToParcel and the Parcel constructor share one fixed order that
 * differs from the declaration order, so both must change together. Height and weight are nullable
 * Doubles written behind a presence byte. The other numbers are primitives that default to 0, and
 * strings go through writeString, which keeps null.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class EcgPatientBean implements Parcelable {
    /**
     * Written last in the parcel, after testDuration, even though it is declared first.
     */
    private long createTime;

    private String age;
    private String headImageUrl;
    /**
     * Boxed so an unknown height can be null. Unboxing it into a double without a check throws
     * NullPointerException.
     */
    private Double height;
    private int id;
    private String inviteCode;
    private int isDelete;
    private String name;
    private int ownerId;
    private int perfection;
    private String phone;
    private int sex;
    private int source;
    private int totalNum;
    private String uid;
    private Double weight;

    /**
     * Declared apart from the other fields, but parcelled just before createTime.
     */
    private int testDuration;

    public String getAge() {
        return age;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Double getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getName() {
        return name;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getPerfection() {
        return perfection;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getSource() {
        return source;
    }

    public int getTestDuration() {
        return testDuration;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUid() {
        return uid;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPerfection(int perfection) {
        this.perfection = perfection;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTestDuration(int testDuration) {
        this.testDuration = testDuration;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Leaves primitives at 0 and objects at null, for when the object is filled through setters.
     */
    public EcgPatientBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is totalNum, id, isDelete, name, phone, headImageUrl, sex, age, height,
        // weight, source, ownerId, inviteCode, perfection, uid, testDuration, createTime.
        dest.writeInt(this.totalNum);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headImageUrl);
        dest.writeInt(this.sex);
        dest.writeString(this.age);
        // A flag byte of 0 means no value follows and 1 means a double follows. For example,
        // height 172.5 writes byte 1 then 172.5, while null writes only byte 0.
        if (this.height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.height);
        }
        if (this.weight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.weight);
        }
        dest.writeInt(this.source);
        dest.writeInt(this.ownerId);
        dest.writeString(this.inviteCode);
        dest.writeInt(this.perfection);
        dest.writeString(this.uid);
        dest.writeInt(this.testDuration);
        dest.writeLong(this.createTime);
    }

    /**
     * Mirrors writeToParcel step by step. Reading one field out of turn shifts every later read,
     * so an int could end up read from string data.
     */
    protected EcgPatientBean(Parcel in) {
        this.totalNum = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.headImageUrl = in.readString();
        this.sex = in.readInt();
        this.age = in.readString();
        // Consumes the flag byte first; a double is read only when the flag is non-zero.
        if (in.readByte() == 0) {
            this.height = null;
        } else {
            this.height = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.weight = null;
        } else {
            this.weight = in.readDouble();
        }
        this.source = in.readInt();
        this.ownerId = in.readInt();
        this.inviteCode = in.readString();
        this.perfection = in.readInt();
        this.uid = in.readString();
        this.testDuration = in.readInt();
        this.createTime = in.readLong();
    }

    /**
     * Needed by Parcel and Intent to rebuild instances. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<EcgPatientBean> CREATOR = new Parcelable.Creator<EcgPatientBean>() {
        @Override
        public EcgPatientBean createFromParcel(Parcel source) {
            return new EcgPatientBean(source);
        }

        @Override
        public EcgPatientBean[] newArray(int size) {
            return new EcgPatientBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
