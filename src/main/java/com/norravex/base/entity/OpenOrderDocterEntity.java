/*
 * Holds a doctor's nick name, name and head image URL and makes them a Parcelable, so they can be
 * passed between screens; writeToParcel writes the three strings and the Parcel constructor,
 * reached through CREATOR, reads them back.
 */
package com.norravex.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenOrderDocterEntity implements Parcelable {
    private String nickName;
    private String name;
    private String headImageUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order nickName, name, headImageUrl must match the reads in the Parcel constructor;
        // changing one side alone would put every value into the wrong field.
        dest.writeString(this.nickName);
        dest.writeString(this.name);
        dest.writeString(this.headImageUrl);
    }

    public OpenOrderDocterEntity() {
    }

    protected OpenOrderDocterEntity(Parcel in) {
        this.nickName = in.readString();
        this.name = in.readString();
        this.headImageUrl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object; newArray only
     * makes an empty array of the given size.
     */
    public static final Creator<OpenOrderDocterEntity> CREATOR = new Creator<OpenOrderDocterEntity>() {
        @Override
        public OpenOrderDocterEntity createFromParcel(Parcel source) {
            return new OpenOrderDocterEntity(source);
        }

        @Override
        public OpenOrderDocterEntity[] newArray(int size) {
            return new OpenOrderDocterEntity[size];
        }
    };
}
