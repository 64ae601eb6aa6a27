/*
 * Describes one item with an id, timestamps, a hospital id, advertising text, a title, a logo URL
 * and a nested hospitalDto holding a hospital's id and name. Both classes are Parcelable; the
 * outer writeToParcel writes eight longs, a string, the nested object, then two strings, and its
 * Parcel constructor reads them back in that order, handing the nested slot to hospitalDto's own
 * reader.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class selectDetailBean implements Parcelable {

    /**
     * Every numeric field is a primitive long, so unset values parcel as 0 rather than null.
     */
    public long totalNum;
    public long id;
    public long isDelete;
    public long createTime;
    public long lastUpdateTime;
    /**
     * create_time and last_update_time are separate from createTime and lastUpdateTime; each of
     * the four has its own slot.
     */
    public long create_time;
    public long last_update_time;
    public long hospitalId;
    public String advertising;
    /**
     * The field and the nested class share the name hospitalDto; the class literal in the Parcel
     * constructor names the type through selectDetailBean.hospitalDto.
     */
    public hospitalDto hospitalDto;
    public String title;
    public String logoUrl;


    public selectDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.totalNum);
        dest.writeLong(this.id);
        dest.writeLong(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        dest.writeLong(this.hospitalId);
        dest.writeString(this.advertising);
        // The nested hospitalDto occupies the tenth slot, after the eight longs and advertising,
        // and title and logoUrl follow it.
        dest.writeParcelable(this.hospitalDto, flags);
        dest.writeString(this.title);
        dest.writeString(this.logoUrl);
    }

    protected selectDetailBean(Parcel in) {
        this.totalNum = in.readLong();
        this.id = in.readLong();
        this.isDelete = in.readLong();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        this.hospitalId = in.readLong();
        this.advertising = in.readString();
        // The loader is used to find hospitalDto's class by the name that writeParcelable stored.
        this.hospitalDto = in.readParcelable(selectDetailBean.hospitalDto.class.getClassLoader());
        this.title = in.readString();
        this.logoUrl = in.readString();
    }

    public static final Parcelable.Creator<selectDetailBean> CREATOR = new Parcelable.Creator<selectDetailBean>() {
        @Override
        public selectDetailBean createFromParcel(Parcel source) {
            return new selectDetailBean(source);
        }

        @Override
        public selectDetailBean[] newArray(int size) {
            return new selectDetailBean[size];
        }
    };

    public static class hospitalDto implements Parcelable {

        /**
         * Only totalNum, id and name are carried, in that parcel order.
         */
        public long totalNum;
        public long id;
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.totalNum);
            dest.writeLong(this.id);
            dest.writeString(this.name);
        }

        public hospitalDto() {
        }

        protected hospitalDto(Parcel in) {
            this.totalNum = in.readLong();
            this.id = in.readLong();
            this.name = in.readString();
        }

        // Parcel looks up CREATOR as a static field when unmarshalling
        public static final Parcelable.Creator<selectDetailBean.hospitalDto> CREATOR = new Parcelable.Creator<selectDetailBean.hospitalDto>() {
            @Override
            public selectDetailBean.hospitalDto createFromParcel(Parcel source) {
                return new selectDetailBean.hospitalDto(source);
            }

            @Override
            public selectDetailBean.hospitalDto[] newArray(int size) {
                return new selectDetailBean.hospitalDto[size];
            }
        };
    }


}
