/*
 * Carries a dictionary-style entry of five strings between Android components through a Parcel.
 * Only id, name and imageUrl have accessors or a constructor, while hospitalId and departmentName
 * are reached as public fields.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DictionaryEntity implements Parcelable {
    public String name;
    public String id;
    public String imageUrl;
    /**
     * hospitalId and departmentName have no accessors, and no constructor except the Parcel one
     * sets them; they are assigned directly, yet they still travel through the Parcel.
     */
    public String hospitalId;
    public String departmentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings in the order name, id, imageUrl, hospitalId, departmentName. The
        // Parcel constructor reads them in that same order, so a new field must be added at the
        // same position in both.
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.hospitalId);
        dest.writeString(this.departmentName);
    }

    public DictionaryEntity() {
    }

    /**
     * Leaves hospitalId and departmentName null.
     */
    public DictionaryEntity(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    protected DictionaryEntity(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.imageUrl = in.readString();
        this.hospitalId = in.readString();
        this.departmentName = in.readString();
    }

    public static final Creator<DictionaryEntity> CREATOR = new Creator<DictionaryEntity>() {
        @Override
        public DictionaryEntity createFromParcel(Parcel source) {
            return new DictionaryEntity(source);
        }

        @Override
        public DictionaryEntity[] newArray(int size) {
            return new DictionaryEntity[size];
        }
    };
}
