/*
 * A tag with a name, id, selection flag and type code that moves between components as a
 * Parcelable. StudioBean parcels its tag list with these objects, and the write and read methods
 * keep the four fields in the same order.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StudioTagBean implements Parcelable {
    public String name;
    public int id;
    public boolean isSelected;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.id);
        // The boolean travels as one byte; the constructor treats any non-zero byte as selected.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    public StudioTagBean() {
    }

    protected StudioTagBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Creator<StudioTagBean> CREATOR = new Creator<StudioTagBean>() {
        @Override
        public StudioTagBean createFromParcel(Parcel source) {
            return new StudioTagBean(source);
        }

        @Override
        public StudioTagBean[] newArray(int size) {
            return new StudioTagBean[size];
        }
    };

    public StudioTagBean(String name) {
        this.name = name;
    }
}
