/*
 * Carries a named dictionary item (id, name, image link, plus a hospital id, department name and
 * address) and lets Android copy it between components through a Parcel. writeToParcel and the
 * Parcel constructor move the six fields in the same fixed order. CREATOR is the hook the platform
 * calls to rebuild an instance from that stream.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DictionaryEntity implements Parcelable {
    public String name;
    public long id;
    public String imageUrl;
    public long hospitalId;
    public String departmentName;
    public String detailAddress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.id);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.hospitalId);
        dest.writeString(this.departmentName);
        dest.writeString(this.detailAddress);
    }

    public DictionaryEntity() {
    }

    /**
     * Leaves hospitalId at 0 and the other three strings null.
     */
    public DictionaryEntity(long id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    protected DictionaryEntity(Parcel in) {
        this.name = in.readString();
        this.id = in.readLong();
        this.imageUrl = in.readString();
        this.hospitalId = in.readLong();
        this.departmentName = in.readString();
        this.detailAddress = in.readString();
    }

    public static final Creator<DictionaryEntity> CREATOR = new Creator<DictionaryEntity>() {
        @Override
        public DictionaryEntity createFromParcel(Parcel source) {
            return new DictionaryEntity(source);
        }

        @Override
        public DictionaryEntity[] newArray(int size) {
            return new DictionaryEntity[size];
        }
    };
}
