/*
 * A hospital level, a name plus a number, that Android can pass between components as a Parcel.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalLevel implements Parcelable {
    private String name;
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name then level; the Parcel constructor must read them in this same order, because a
     * Parcel keeps no field names and is read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.level);
    }

    public HospitalLevel() {
    }

    protected HospitalLevel(Parcel in) {
        this.name = in.readString();
        this.level = in.readInt();
    }

    /**
     * Android uses this to rebuild instances; newArray only allocates, leaving every slot null.
     */
    public static final Creator<HospitalLevel> CREATOR = new Creator<HospitalLevel>() {
        @Override
        public HospitalLevel createFromParcel(Parcel source) {
            return new HospitalLevel(source);
        }

        @Override
        public HospitalLevel[] newArray(int size) {
            return new HospitalLevel[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
