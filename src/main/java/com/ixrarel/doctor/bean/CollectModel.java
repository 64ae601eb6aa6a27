/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so CREATOR returns an empty instance.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectModel implements Parcelable {

    /**
     * The only constructor and protected, so code outside this package and its subclasses gets
     * instances only through CREATOR.
     */
    protected CollectModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectModel> CREATOR = new Creator<CollectModel>() {
        @Override
        public CollectModel createFromParcel(Parcel in) {
            return new CollectModel(in);
        }

        @Override
        public CollectModel[] newArray(int size) {
            return new CollectModel[size];
        }
    };
}
