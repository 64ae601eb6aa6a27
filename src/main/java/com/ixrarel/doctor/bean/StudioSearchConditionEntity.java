/*
 * Carries two lists of DictionaryEntity, one for hospitals and one for diseases, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * lists in the same order, hospitals then diseases, because a Parcel is read back in the order it
 * was written. The getters never return null.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StudioSearchConditionEntity implements Parcelable {
    private List<DictionaryEntity> hospitalList;
    private List<DictionaryEntity> diseaseList;

    /**
     * When no list has been set, this returns a new empty list on each call and does not store it,
     * so items added to it never reach this object; call setDiseaseList first if changes must be
     * kept.
     */
    public List<DictionaryEntity> getDiseaseList() {if (diseaseList == null) return new ArrayList<>();
        return diseaseList;
    }

    /**
     * Same null-to-empty fallback as getDiseaseList.
     */
    public List<DictionaryEntity> getHospitalList() {
        if (hospitalList == null)
            return new ArrayList<>();
        return hospitalList;
    }

    public void setDiseaseList(List<DictionaryEntity> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public void setHospitalList(List<DictionaryEntity> hospitalList) {
        this.hospitalList = hospitalList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList then restores null, which
        // the getters turn into an empty list.
        dest.writeTypedList(this.hospitalList);
        dest.writeTypedList(this.diseaseList);
    }

    public StudioSearchConditionEntity() {
    }

    protected StudioSearchConditionEntity(Parcel in) {
        this.hospitalList = in.createTypedArrayList(DictionaryEntity.CREATOR);
        this.diseaseList = in.createTypedArrayList(DictionaryEntity.CREATOR);
    }

    public static final Parcelable.Creator<StudioSearchConditionEntity> CREATOR = new Parcelable.Creator<StudioSearchConditionEntity>() {
        @Override
        public StudioSearchConditionEntity createFromParcel(Parcel source) {
            return new StudioSearchConditionEntity(source);
        }

        @Override
        public StudioSearchConditionEntity[] newArray(int size) {
            return new StudioSearchConditionEntity[size];
        }
    };
}
