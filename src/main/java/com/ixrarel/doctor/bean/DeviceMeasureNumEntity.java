/*
 * Holds two ints, num and type, and parcels them: writeToParcel writes num then type, and the
 * protected Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceMeasureNumEntity implements Parcelable {

    /**
     * Leaves both fields at 0 until the setters run.
     */
    public DeviceMeasureNumEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private int num;
    private int type;

    /**
     * The read order must match writeToParcel exactly; both values are ints, so swapping the two
     * reads would silently exchange num and type with no error.
     */
    protected DeviceMeasureNumEntity(Parcel in) {
        num = in.readInt();
        type = in.readInt();
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeInt(type);
    }

    public static final Creator<DeviceMeasureNumEntity> CREATOR = new Creator<DeviceMeasureNumEntity>() {
        @Override
        public DeviceMeasureNumEntity createFromParcel(Parcel in) {
            return new DeviceMeasureNumEntity(in);
        }

        @Override
        public DeviceMeasureNumEntity[] newArray(int size) {
            return new DeviceMeasureNumEntity[size];
        }
    };
}
