/*
 * Holds one record of twelve fields (ids, a delete flag, four long time values, a name, a file
 * URL, type and status) and parcels them. writeToParcel writes every field in declaration order,
 * and the protected constructor, called by CREATOR, reads them back in that order. Only that
 * Parcel constructor exists, so code outside this package and its subclasses can't call new on it
 * and gets instances through CREATOR.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseaseBean implements Parcelable {

    private int totalNum;
    private int id;
    /**
     * isDelete is an int, not a boolean; the bean stores whatever value it is given, with no range
     * check.
     */
    private int isDelete;
    /**
     * createTime/lastUpdateTime and create_time/last_update_time are four independent longs, each
     * with its own getter, setter and parcel slot, so setting one spelling leaves the other at its
     * old value, 0 by default.
     */
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    private int diseaseId;
    private String name;
    private String introduceFileUrl;
    private int type;
    private int status;

    /**
     * Each read must match the write at the same position by type: three ints, four longs, one
     * int, two strings, two ints. Reading a long where an int was written would shift every later
     * field.
     */
    protected DiseaseBean(Parcel in) {
        totalNum = in.readInt();
        id = in.readInt();
        isDelete = in.readInt();
        createTime = in.readLong();
        lastUpdateTime = in.readLong();
        create_time = in.readLong();
        last_update_time = in.readLong();
        diseaseId = in.readInt();
        // readString gives back null where null was written, so name and introduceFileUrl can
        // arrive null.
        name = in.readString();
        introduceFileUrl = in.readString();
        type = in.readInt();
        status = in.readInt();
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public int getId() {
        return id;
    }

    public String getIntroduceFileUrl() {
        return introduceFileUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduceFileUrl(String introduceFileUrl) {
        this.introduceFileUrl = introduceFileUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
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
        // Keep this sequence identical to the constructor's reads, type by type.
        dest.writeInt(totalNum);
        dest.writeInt(id);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(lastUpdateTime);
        dest.writeLong(create_time);
        dest.writeLong(last_update_time);
        dest.writeInt(diseaseId);
        dest.writeString(name);
        dest.writeString(introduceFileUrl);
        dest.writeInt(type);
        dest.writeInt(status);
    }

    public static final Creator<DiseaseBean> CREATOR = new Creator<DiseaseBean>() {
        @Override
        public DiseaseBean createFromParcel(Parcel in) {
            return new DiseaseBean(in);
        }

        @Override
        public DiseaseBean[] newArray(int size) {
            return new DiseaseBean[size];
        }
    };
}
