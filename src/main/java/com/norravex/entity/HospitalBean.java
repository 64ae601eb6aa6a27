/*
 * Holds a hospital's name, level, image link, id, introduction and address, and makes it
 * Parcelable. That lets it pass between Android components or sit inside FollowUpBean's parcel
 * form. writeToParcel and the Parcel constructor handle the six fields in the same order.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalBean implements Parcelable {
    private String name;
    /**
     * level is public and also has a getter and setter, so it can be changed either way.
     */
    public int level;
    private String imageUrl;
    /**
     * id is an int here, while DoctorStudioBean keeps hospitalId as a long.
     */
    private int id;
    private String introduce;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.level);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.address);
    }

    public HospitalBean() {
    }

    protected HospitalBean(Parcel in) {
        this.name = in.readString();
        this.level = in.readInt();
        this.imageUrl = in.readString();
        this.id = in.readInt();
        this.introduce = in.readString();
        this.address = in.readString();
    }

    public static final Creator<HospitalBean> CREATOR = new Creator<HospitalBean>() {
        @Override
        public HospitalBean createFromParcel(Parcel source) {
            return new HospitalBean(source);
        }

        @Override
        public HospitalBean[] newArray(int size) {
            return new HospitalBean[size];
        }
    };
}
