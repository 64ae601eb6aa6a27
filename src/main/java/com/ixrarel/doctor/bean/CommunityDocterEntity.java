/*
 * Describes one doctor entry with ids, display strings and an admin flag, and carries it across
 * Android components through a Parcel. writeToParcel writes hospital_id, id, position_name,
 * head_image_url, nick_name and is_admin in that order, and the Parcel constructor reached through
 * CREATOR reads the same sequence, so the two must be edited together. CommunityDoctorListEntity
 * rebuilds its doctor list with this CREATOR.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityDocterEntity implements Parcelable {

    private int hospital_id;
    private int id;
    private String position_name;
    private String head_image_url;
    private String nick_name;
    /**
     * Stored as a plain int; no range or meaning is checked here.
     */
    private int is_admin;

    public String getHead_image_url() {
        return head_image_url;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setHead_image_url(String head_image_url) {
        this.head_image_url = head_image_url;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hospital_id);
        dest.writeInt(this.id);
        dest.writeString(this.position_name);
        dest.writeString(this.head_image_url);
        dest.writeString(this.nick_name);
        dest.writeInt(this.is_admin);
    }

    public CommunityDocterEntity() {
    }

    /**
     * Reads two ints, three strings and one int, mirroring writeToParcel; strings written as null
     * come back as null.
     */
    protected CommunityDocterEntity(Parcel in) {
        this.hospital_id = in.readInt();
        this.id = in.readInt();
        this.position_name = in.readString();
        this.head_image_url = in.readString();
        this.nick_name = in.readString();
        this.is_admin = in.readInt();
    }

    /**
     * CommunityDoctorListEntity passes this CREATOR to createTypedArrayList, so it must stay
     * public and static.
     */
    public static final Creator<CommunityDocterEntity> CREATOR = new Creator<CommunityDocterEntity>() {
        @Override
        public CommunityDocterEntity createFromParcel(Parcel source) {
            return new CommunityDocterEntity(source);
        }

        @Override
        public CommunityDocterEntity[] newArray(int size) {
            return new CommunityDocterEntity[size];
        }
    };
}
