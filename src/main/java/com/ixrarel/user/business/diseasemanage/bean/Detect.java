/*
 * Holds one detection item (id, name, count and a unit code) and carries it between screens as a
 * Parcelable. The parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them.
 */
package com.ixrarel.user.business.diseasemanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A detection item of a health-check package; unit 1 counts hours, 2 times.
 */
public class Detect implements Parcelable {
    private int id;
    private String name;
    private int count;
    private int unit;

    public Detect() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.unit);
    }

    protected Detect(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.count = in.readInt();
        this.unit = in.readInt();
    }

    /**
     * Parcelable needs this static field: Android finds it by name to rebuild Detect objects and
     * arrays from a parcel.
     */
    public static final Creator<Detect> CREATOR = new Creator<Detect>() {
        @Override
        public Detect createFromParcel(Parcel source) {
            return new Detect(source);
        }

        @Override
        public Detect[] newArray(int size) {
            return new Detect[size];
        }
    };
}
