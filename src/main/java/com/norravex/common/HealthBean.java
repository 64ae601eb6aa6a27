/*
 * Carries one category through a Parcel: writeToParcel writes id, name and isModify, and the
 * Parcel constructor reads them back in that order.
 */
package com.norravex.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One health-information category (a tab of the home news list).
 */
public class HealthBean implements Parcelable {
    public long id;
    public String informationTypeName;
    public long isModify;

    public HealthBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.informationTypeName);
        dest.writeLong(this.isModify);
    }

    /**
     * These reads must mirror writeToParcel exactly, because adding a field to only one side
     * shifts every later value.
     */
    protected HealthBean(Parcel in) {
        this.id = in.readLong();
        this.informationTypeName = in.readString();
        this.isModify = in.readLong();
    }

    /**
     * CREATOR lets the framework rebuild the bean from a Parcel, for example out of an Intent
     * extra or a Bundle.
     */
    public static final Creator<HealthBean> CREATOR = new Creator<HealthBean>() {
        @Override
        public HealthBean createFromParcel(Parcel source) {
            return new HealthBean(source);
        }

        @Override
        public HealthBean[] newArray(int size) {
            return new HealthBean[size];
        }
    };
}
