package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseasePackageListBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DiseasePackageListBean() {
    }

    protected DiseasePackageListBean(Parcel in) {
    }

    public static final Creator<DiseasePackageListBean> CREATOR = new Creator<DiseasePackageListBean>() {
        @Override
        public DiseasePackageListBean createFromParcel(Parcel source) {
            return new DiseasePackageListBean(source);
        }

        @Override
        public DiseasePackageListBean[] newArray(int size) {
            return new DiseasePackageListBean[size];
        }
    };
}
