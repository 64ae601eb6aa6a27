/*
 * Holds one department record and makes it Parcelable. writeToParcel writes six values in order,
 * the Parcel constructor reads them back in that same order, and CREATOR lets Android rebuild
 * instances. The public no-arg constructor lets callers build one directly and fill it with
 * setters.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentBean implements Parcelable {

    private long id;
    private long createTime;
    private long lastUpdateTime;
    private String name;
    /**
     * type is a bare int; no allowed values are checked.
     */
    private int type;
    private String desp;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesp() {
        return desp;
    }

    public long getId() {
        return id;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is long, long, long, string, int, string. Changing a type or the order here
     * without the same change in the Parcel constructor shifts every later read. The flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.desp);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor.
     */
    public DepartmentBean() {
    }

    protected DepartmentBean(Parcel in) {
        this.id = in.readLong();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.desp = in.readString();
    }

    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel source) {
            return new DepartmentBean(source);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };
}
