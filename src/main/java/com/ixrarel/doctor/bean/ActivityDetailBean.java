/*
 * Parcelable holder for five values: totalNum, id, title, type and url. It can be passed between
 * Android components, and it is rebuilt through CREATOR from the exact sequence that writeToParcel
 * writes.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityDetailBean implements Parcelable {
    private int totalNum;
    private int id;
    private String title;
    private int type;
    private String url;

    /**
     * Reads the fields in the order writeToParcel writes them: totalNum, id, title, type, url.
     * Reordering either side shifts every later value into the wrong field.
     */
    protected ActivityDetailBean(Parcel in) {
        totalNum = in.readInt();
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
        url = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and to allocate typed arrays when
     * unparceling.
     */
    public static final Creator<ActivityDetailBean> CREATOR = new Creator<ActivityDetailBean>() {
        @Override
        public ActivityDetailBean createFromParcel(Parcel in) {
            return new ActivityDetailBean(in);
        }

        @Override
        public ActivityDetailBean[] newArray(int size) {
            return new ActivityDetailBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalNum);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(url);
    }
}
