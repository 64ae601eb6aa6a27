/*
 * Wraps one string, infoStr, so it can be passed between Android components as a Parcelable; that
 * string is the only value written and read back.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class alipayInfo implements Parcelable {
    /**
     * Public field assigned directly; the class has no getter or setter.
     */
    public String infoStr;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoStr);
    }

    public alipayInfo() {
    }

    protected alipayInfo(Parcel in) {
        this.infoStr = in.readString();
    }

    public static final Creator<alipayInfo> CREATOR = new Creator<alipayInfo>() {
        @Override
        public alipayInfo createFromParcel(Parcel source) {
            return new alipayInfo(source);
        }

        @Override
        public alipayInfo[] newArray(int size) {
            return new alipayInfo[size];
        }
    };
}
