/*
 * Carries a city name and numeric id between Android components by writing both into a Parcel and
 * rebuilding an instance from it.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    public String name;
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name first, then id. The Parcel constructor must read in this same order, or the
        // id would be read from string data.
        dest.writeString(this.name);
        dest.writeLong(this.id);
    }

    public City() {
    }

    protected City(Parcel in) {
        this.name = in.readString();
        this.id = in.readLong();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, which reads
     * the fields back in write order.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
