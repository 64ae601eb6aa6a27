/*
 * Parcelable holder for one group room record: two int keys, id and applyRecordId, and five
 * strings including status. It can be created empty and filled through setters, or rebuilt from a
 * Parcel through CREATOR, which calls the protected Parcel constructor.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowUpGroupRoomBean implements Parcelable {

    private int id;
    private int applyRecordId;
    private String roomId;
    private String roomName;
    private String roomImage;
    private String roomUser;
    private String status;


    public FollowUpGroupRoomBean() {

    }

    public int getApplyRecordId() {
        return applyRecordId;
    }

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomUser() {
        return roomUser;
    }

    public String getStatus() {
        return status;
    }

    public void setApplyRecordId(int applyRecordId) {
        this.applyRecordId = applyRecordId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomUser(String roomUser) {
        this.roomUser = roomUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints are written first, then roomId, roomName, roomImage, roomUser and status.
        // Parcel values carry no names, so the constructor must read the same sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.applyRecordId);
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomImage);
        dest.writeString(this.roomUser);
        dest.writeString(this.status);
    }

    protected FollowUpGroupRoomBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A string written as null reads back as
        // null, so unset strings survive the round trip.
        this.id = in.readInt();
        this.applyRecordId = in.readInt();
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.roomImage = in.readString();
        this.roomUser = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances, for example from an Intent
     * extra; newArray returns a null-filled array of the given size.
     */
    public static final Creator<FollowUpGroupRoomBean> CREATOR = new Creator<FollowUpGroupRoomBean>() {
        @Override
        public FollowUpGroupRoomBean createFromParcel(Parcel source) {
            return new FollowUpGroupRoomBean(source);
        }

        @Override
        public FollowUpGroupRoomBean[] newArray(int size) {
            return new FollowUpGroupRoomBean[size];
        }
    };
}
