/*
 * Parcelable holder with public fields for a user id, an entry id, and four strings: name,
 * telePhone, area and detail. It round-trips through a parcel in one fixed field sequence.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddAdressInfo implements Parcelable{
    public int userId;

    public AddAdressInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is userId, id, name, telePhone, area, detail. It follows this method,
        // not the declaration order, because id and the strings are declared at the bottom.
        dest.writeInt(this.userId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.telePhone);
        dest.writeString(this.area);
        dest.writeString(this.detail);
    }

    /**
     * Must read in the same order as writeToParcel, or values land in the wrong fields.
     */
    protected AddAdressInfo(Parcel in) {
        this.userId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.telePhone = in.readString();
        this.area = in.readString();
        this.detail = in.readString();
    }

    public static final Parcelable.Creator<AddAdressInfo> CREATOR = new Parcelable.Creator<AddAdressInfo>() {
        @Override
        public AddAdressInfo createFromParcel(Parcel source) {
            return new AddAdressInfo(source);
        }

        @Override
        public AddAdressInfo[] newArray(int size) {
            return new AddAdressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int id;
    public String name;
    public String telePhone;
    public String area;
    public String detail;
}
