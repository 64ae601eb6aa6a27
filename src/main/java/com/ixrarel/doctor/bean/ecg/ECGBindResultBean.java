/*
 * Carries a client string and an integer login id between Android components by writing both to a
 * Parcel and rebuilding them through CREATOR.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGBindResultBean implements Parcelable {
    private String client ;
    private int loginId ;

    public ECGBindResultBean() {

    }

    public String getClient() {
        return client;
    }

    public int getLoginId() {
        return loginId;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string goes first and the int second. The Parcel constructor must read in this same
        // order, or the int would be read from the string's bytes.
        dest.writeString(this.client);
        dest.writeInt(this.loginId);
    }

    /**
     * Called by CREATOR.createFromParcel. A null client written by writeString comes back as null.
     */
    protected ECGBindResultBean(Parcel in) {
        this.client = in.readString();
        this.loginId = in.readInt();
    }

    public static final Parcelable.Creator<ECGBindResultBean> CREATOR = new Parcelable.Creator<ECGBindResultBean>() {
        @Override
        public ECGBindResultBean createFromParcel(Parcel source) {
            return new ECGBindResultBean(source);
        }

        @Override
        public ECGBindResultBean[] newArray(int size) {
            return new ECGBindResultBean[size];
        }
    };
}
