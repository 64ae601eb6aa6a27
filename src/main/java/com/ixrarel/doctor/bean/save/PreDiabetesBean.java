package com.ixrarel.doctor.bean.save;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class PreDiabetesBean implements Parcelable {
    private int needQuery;

    public int getNeedQuery() {
        return needQuery;
    }

    public void setNeedQuery(int needQuery) {
        this.needQuery = needQuery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.needQuery);
    }

    public PreDiabetesBean() {
    }

    protected PreDiabetesBean(Parcel in) {
        this.needQuery = in.readInt();
    }

    public static final Creator<PreDiabetesBean> CREATOR = new Creator<PreDiabetesBean>() {
        @Override
        public PreDiabetesBean createFromParcel(Parcel source) {
            return new PreDiabetesBean(source);
        }

        @Override
        public PreDiabetesBean[] newArray(int size) {
            return new PreDiabetesBean[size];
        }
    };

    public static class QuestionsDTO implements Serializable {


    }
}
