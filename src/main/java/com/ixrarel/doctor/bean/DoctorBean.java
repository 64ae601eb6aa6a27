/*
 * Holds an id, nickName, name, headImageUrl and an int preferential, and parcels them.
 * writeToParcel writes the five fields in declaration order, and the protected constructor, called
 * through CREATOR, reads them back in the same order. The public no-argument constructor leaves
 * them null or 0 for the setters to fill.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorBean implements Parcelable {
    public DoctorBean() {
    }

    private int id;
    private String nickName;
    private String name;
    private String headImageUrl;
    /**
     * preferential is a plain int, stored and parceled as given with no range check.
     */
    private int preferential;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPreferential() {
        return preferential;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreferential(int preferential) {
        this.preferential = preferential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeString(name);
        dest.writeString(headImageUrl);
        dest.writeInt(preferential);
    }

    /**
     * Types must line up with writeToParcel: an int, three strings, then an int. readString
     * returns null for any string written as null, so nickName, name and headImageUrl can come
     * back null.
     */
    protected DoctorBean(Parcel in) {
        id = in.readInt();
        nickName = in.readString();
        name = in.readString();
        headImageUrl = in.readString();
        preferential = in.readInt();
    }

    public static final Creator<DoctorBean> CREATOR = new Creator<DoctorBean>() {
        @Override
        public DoctorBean createFromParcel(Parcel in) {
            return new DoctorBean(in);
        }

        @Override
        public DoctorBean[] newArray(int size) {
            return new DoctorBean[size];
        }
    };
}
