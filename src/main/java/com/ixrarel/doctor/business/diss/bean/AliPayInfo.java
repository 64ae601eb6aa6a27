/*
 * Holds a payment response in Parcelable form: a success flag, status and message strings, and a
 * nested ObjectBean with an app identifier and order text. The outer writeToParcel writes the
 * nested bean through writeParcelable. The outer Parcel constructor reads it back with
 * readParcelable, using ObjectBean's class loader to find ObjectBean.CREATOR. Both classes read
 * their fields in exactly the order they were written.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPayInfo implements Parcelable {

    public boolean success;
    public ObjectBean object;
    public String message;
    public String statusCode;
    public String code;
    public String remark;
    public String returnTime;
    public String addition;
    public String totalNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // A null object is allowed: writeParcelable records the null, and readParcelable returns
        // null for it in the matching position.
        dest.writeParcelable(this.object, flags);
        dest.writeString(this.message);
        dest.writeString(this.statusCode);
        dest.writeString(this.code);
        dest.writeString(this.remark);
        dest.writeString(this.returnTime);
        dest.writeString(this.addition);
        dest.writeString(this.totalNum);
    }

    public AliPayInfo() {
    }

    protected AliPayInfo(Parcel in) {
        this.success = in.readByte() != 0;
        this.object = in.readParcelable(ObjectBean.class.getClassLoader());
        this.message = in.readString();
        this.statusCode = in.readString();
        this.code = in.readString();
        this.remark = in.readString();
        this.returnTime = in.readString();
        this.addition = in.readString();
        this.totalNum = in.readString();
    }

    public static final Parcelable.Creator<AliPayInfo> CREATOR = new Parcelable.Creator<AliPayInfo>() {
        @Override
        public AliPayInfo createFromParcel(Parcel source) {
            return new AliPayInfo(source);
        }

        @Override
        public AliPayInfo[] newArray(int size) {
            return new AliPayInfo[size];
        }
    };

    /**
     * The nested payload is parcelled as appId first, then orderInfo, and its own Parcel
     * constructor keeps that same order.
     */
    public static class ObjectBean implements Parcelable {

        public long appId;
        public String orderInfo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.appId);
            dest.writeString(this.orderInfo);
        }

        public ObjectBean() {
        }

        protected ObjectBean(Parcel in) {
            this.appId = in.readLong();
            this.orderInfo = in.readString();
        }

        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel source) {
                return new ObjectBean(source);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };
    }
}
