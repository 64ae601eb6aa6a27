/*
 * Holds one user order entry in five public fields (id, serviceType, effective_day, remark,
 * createTime) and can be passed as a Parcelable. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move the fields in declaration order, and the two sides must keep matching.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOrderBean implements Parcelable {

    public int id;
    public int serviceType;
    public int effective_day;
    public String remark;
    public long createTime;

    /**
     * Leaves every field at 0 or null, for code that assigns the public fields directly.
     */
    public UserOrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.serviceType);
        dest.writeInt(this.effective_day);
        dest.writeString(this.remark);
        dest.writeLong(this.createTime);
    }

    protected UserOrderBean(Parcel in) {
        this.id = in.readInt();
        this.serviceType = in.readInt();
        this.effective_day = in.readInt();
        this.remark = in.readString();
        this.createTime = in.readLong();
    }

    public static final Parcelable.Creator<UserOrderBean> CREATOR = new Parcelable.Creator<UserOrderBean>() {
        @Override
        public UserOrderBean createFromParcel(Parcel source) {
            return new UserOrderBean(source);
        }

        @Override
        public UserOrderBean[] newArray(int size) {
            return new UserOrderBean[size];
        }
    };
}
