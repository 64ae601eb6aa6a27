/*
 * Parcels with no fields: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so a round trip yields a new empty instance.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    public AddressBean() {
    }

    protected AddressBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * CREATOR lets the framework rebuild the bean from a Parcel and allocate arrays of it.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
