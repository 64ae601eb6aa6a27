/*
 * Groups seven public fields, five strings plus the longs partnerid and timestamp, and carries
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor,
 * reached through CREATOR, follow declaration order. The two longs must stay longs on both sides,
 * or every later value shifts.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WXPayBean implements Parcelable{

    public String appid;
    public String noncestr;
    public String packageX;
    public long partnerid;
    public String prepayid;
    public String sign;
    public long timestamp;

    /**
     * Leaves every field at null or 0, so callers can assign the public fields directly.
     */
    public WXPayBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.noncestr);
        dest.writeString(this.packageX);
        dest.writeLong(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.sign);
        dest.writeLong(this.timestamp);
    }

    protected WXPayBean(Parcel in) {
        this.appid = in.readString();
        this.noncestr = in.readString();
        this.packageX = in.readString();
        this.partnerid = in.readLong();
        this.prepayid = in.readString();
        this.sign = in.readString();
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<WXPayBean> CREATOR = new Parcelable.Creator<WXPayBean>() {
        @Override
        public WXPayBean createFromParcel(Parcel source) {
            return new WXPayBean(source);
        }

        @Override
        public WXPayBean[] newArray(int size) {
            return new WXPayBean[size];
        }
    };
}
