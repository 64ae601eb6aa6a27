/*
 * Parcelable wrapper around a single URL string, so the value can be passed through an Android
 * Parcel and rebuilt on the other side.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Record implements Parcelable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the url goes into the parcel, and the Parcel constructor reads it back; the two
        // must stay in step if fields are added.
        dest.writeString(this.url);
    }

    public Record() {
    }

    protected Record(Parcel in) {
        this.url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Record from a parcel.
     */
    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
