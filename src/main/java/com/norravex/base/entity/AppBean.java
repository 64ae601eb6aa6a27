/*
 * Holds one app version record and lets Android pass it between components as a Parcel. A Parcel
 * is read back by position, so writeToParcel and the Parcel constructor must use the same field
 * order and types. The framework uses CREATOR to rebuild single instances and arrays from that
 * stream.
 */
package com.norravex.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppBean implements Parcelable {
    public int id;
    public long createTime;
    public int versionCode;
    public String versionName;
    public String remark;
    public long lastUpdateTime;
    public String name;
    public int type;
    public String url;
    public String imageUrl;
    public int userType;
    /**
     * Carried through the Parcel like the other fields, but left out of toString.
     */
    public int forcibly;

    @Override
    public String toString() {
        return "AppBean{" +
                "id=" + id +
                ", createTime=" + createTime +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", remark='" + remark + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", userType=" + userType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: each write pairs with the read at the same position in
        // the Parcel constructor, so adding or moving a field on only one side shifts every later
        // value.
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.remark);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.userType);
        dest.writeInt(this.forcibly);
    }

    public AppBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a string written as null comes back as
     * null.
     */
    protected AppBean(Parcel in) {
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.remark = in.readString();
        this.lastUpdateTime = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.imageUrl = in.readString();
        this.userType = in.readInt();
        this.forcibly = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an AppBean.
     */
    public static final Creator<AppBean> CREATOR = new Creator<AppBean>() {
        @Override
        public AppBean createFromParcel(Parcel source) {
            return new AppBean(source);
        }

        @Override
        public AppBean[] newArray(int size) {
            return new AppBean[size];
        }
    };
}
