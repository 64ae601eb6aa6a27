/*
 * Carries a type code, a name and an id as a Parcelable so it can travel between Android
 * components. writeToParcel and the Parcel constructor handle the three fields in the order int,
 * string, int, and CREATOR rebuilds instances from a parcel.
 */
package com.norravex.entity.doctor;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorTitleDto implements Parcelable {
    private int type;
    private String name;
    private int id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.id);
    }

    public DoctorTitleDto() {
    }

    /**
     * The reads must follow writeToParcel exactly: swapping the two int reads would silently put
     * the id into type, since both are ints and nothing checks.
     */
    protected DoctorTitleDto(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<DoctorTitleDto> CREATOR = new Creator<DoctorTitleDto>() {
        @Override
        public DoctorTitleDto createFromParcel(Parcel source) {
            return new DoctorTitleDto(source);
        }

        @Override
        public DoctorTitleDto[] newArray(int size) {
            return new DoctorTitleDto[size];
        }
    };
}
