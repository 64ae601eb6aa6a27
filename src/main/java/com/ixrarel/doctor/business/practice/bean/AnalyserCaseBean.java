/*
 * Holds one case with an id, a title and a content, and can be passed between Android components
 * as a Parcelable.
 */
package com.ixrarel.doctor.business.practice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalyserCaseBean implements Parcelable {
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public AnalyserCaseBean() {
    }

    protected AnalyserCaseBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild the object from a parcel through the protected constructor,
     * and to build typed arrays through newArray.
     */
    public static final Creator<AnalyserCaseBean> CREATOR = new Creator<AnalyserCaseBean>() {
        @Override
        public AnalyserCaseBean createFromParcel(Parcel source) {
            return new AnalyserCaseBean(source);
        }

        @Override
        public AnalyserCaseBean[] newArray(int size) {
            return new AnalyserCaseBean[size];
        }
    };
}
