/*
 * Wraps a single int, is_admin, in a Parcelable. writeToParcel and the Parcel constructor move
 * just that one int.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityIsAdmin implements Parcelable {
    /**
     * is_admin is 0 unless it is set or read from a Parcel. The values it can take are not defined
     * in this class.
     */
    private int is_admin;

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_admin);
    }

    public CommunityIsAdmin() {
    }

    /**
     * Must read exactly one int, mirroring writeToParcel. Adding a field to only one side would
     * misread every later value.
     */
    protected CommunityIsAdmin(Parcel in) {
        this.is_admin = in.readInt();
    }

    public static final Creator<CommunityIsAdmin> CREATOR = new Creator<CommunityIsAdmin>() {
        @Override
        public CommunityIsAdmin createFromParcel(Parcel source) {
            return new CommunityIsAdmin(source);
        }

        @Override
        public CommunityIsAdmin[] newArray(int size) {
            return new CommunityIsAdmin[size];
        }
    };
}
