/*
 * Holds one service record (a type code, an id, an open flag and texts for remark and time) and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor move the five fields in the same order, and CREATOR is how the platform rebuilds an
 * instance from a parcel.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerBean implements Parcelable {
    private int servType;
    private int id;
    private String isOpen;
    private String remark;
    private String servTime;

    public int getServType() {
        return servType;
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServTime() {
        return servTime;
    }

    public void setServTime(String servTime) {
        this.servTime = servTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.servType);
        dest.writeInt(this.id);
        dest.writeString(this.isOpen);
        dest.writeString(this.remark);
        dest.writeString(this.servTime);
    }

    public ServerBean() {
    }

    protected ServerBean(Parcel in) {
        this.servType = in.readInt();
        this.id = in.readInt();
        this.isOpen = in.readString();
        this.remark = in.readString();
        this.servTime = in.readString();
    }

    public static final Creator<ServerBean> CREATOR = new Creator<ServerBean>() {
        @Override
        public ServerBean createFromParcel(Parcel source) {
            return new ServerBean(source);
        }

        @Override
        public ServerBean[] newArray(int size) {
            return new ServerBean[size];
        }
    };
}
