/*
 * A named position with id, type and level that Android passes as a Parcel, storing the three ints
 * in one array.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionBean implements Parcelable {
    private String name;
    private int id;
    private int type;
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, then one int array holding id, type and level in that order; the reader indexes
     * the array by these positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeIntArray also stores the length, so createIntArray returns a new array of length 3
        // here.
        dest.writeIntArray(new int[]{id, type, level});
    }

    public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
        @Override
        public PositionBean createFromParcel(Parcel in) {
            // Built with the no-argument constructor; CREATOR sits inside the class, so it can set
            // the private fields directly.
            PositionBean bean = new PositionBean();
            bean.name = in.readString();
            int[] ints = in.createIntArray();
            bean.id = ints[0];
            bean.type = ints[1];
            bean.level = ints[2];
            return bean;
        }

        @Override
        public PositionBean[] newArray(int size) {
            return new PositionBean[size];
        }
    };
}
