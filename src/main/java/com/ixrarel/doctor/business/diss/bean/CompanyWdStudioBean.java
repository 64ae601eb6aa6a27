package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyWdStudioBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public CompanyWdStudioBean() {
    }

    protected CompanyWdStudioBean(Parcel in) {
    }

    public static final Creator<CompanyWdStudioBean> CREATOR = new Creator<CompanyWdStudioBean>() {
        @Override
        public CompanyWdStudioBean createFromParcel(Parcel source) {
            return new CompanyWdStudioBean(source);
        }

        @Override
        public CompanyWdStudioBean[] newArray(int size) {
            return new CompanyWdStudioBean[size];
        }
    };
}
