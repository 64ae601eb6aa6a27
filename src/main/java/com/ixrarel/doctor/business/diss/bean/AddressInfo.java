/*
 * Carries one delivery address between Android components as a Parcelable. writeToParcel flattens
 * the fields into a Parcel, and the protected constructor, reached through CREATOR, reads them
 * back. Both must handle the same fields in the same order and with the same types, because a
 * Parcel stores values by position, not by name.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo implements Parcelable {
    /**
     * userId —用户ID
     * id —地址id
     * isDelete —是否删除，0 未删除，1 已删除，仅用于表中展示所有
     * createTime —创建时间
     * lastUpdateTime —最后修改时间
     * create_time —操作人创建时间
     * last_update_time —操作人最后修改时间
     * name —收货人
     * telePhone —手机号
     * area —所在地区
     * detail —详细地址
     * isDefault —是否默认选中地址
     */

    public int userId;
    public int id;
    public int isDelete;
    public long createTime;
    public long lastUpdateTime;
    public long create_time;
    public long last_update_time;
    public String name;
    public String telePhone;
    public String area;
    public String detail;
    public int isDefault;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is userId, id, isDelete, the four long times, the four strings, then
        // isDefault. The Parcel constructor mirrors it exactly, so adding or moving a field means
        // editing both places together.
        dest.writeInt(this.userId);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        // writeString accepts null, so an unset text field comes back as null rather than as an
        // empty string.
        dest.writeString(this.name);
        dest.writeString(this.telePhone);
        dest.writeString(this.area);
        dest.writeString(this.detail);
        dest.writeInt(this.isDefault);
    }

    public AddressInfo() {
    }

    protected AddressInfo(Parcel in) {
        this.userId = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        this.name = in.readString();
        this.telePhone = in.readString();
        this.area = in.readString();
        this.detail = in.readString();
        this.isDefault = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild one address, and newArray to allocate a typed
     * array when an array of addresses is unparceled.
     */
    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
