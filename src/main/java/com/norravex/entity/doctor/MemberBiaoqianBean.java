/*
 * Holds a count, an id, an image URL and a label, and copies them across an Android Parcel.
 * writeToParcel, the Parcel constructor and readFromParcel all walk the fields in one order, so a
 * parcelled instance comes back with equal values.
 */
package com.norravex.entity.doctor;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberBiaoqianBean implements Parcelable {
    /**
     * Boxed Integer rather than int, so null stays distinct from zero through a parcel round trip,
     * because writeValue records a type tag before the value.
     */
    private Integer totalNum;

    private Integer id;

    private String headImageUrl;

    private String label;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     * Refills an existing object from a parcel. It must read in the same order that writeToParcel
     * writes, or values land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        totalNum = (Integer) source.readValue(Integer.class
                .getClassLoader());
        id = (Integer) source.readValue(Integer.class.getClassLoader());
        headImageUrl = source.readString();
        label = source.readString();
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: totalNum, id, headImageUrl, label. Changing it means
        // changing both readers to match.
        dest.writeValue(totalNum);
        dest.writeValue(id);
        dest.writeString(headImageUrl);
        dest.writeString(label);
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates, so
     * every slot starts out null.
     */
    public static final Parcelable.Creator<MemberBiaoqianBean> CREATOR = new Creator<MemberBiaoqianBean>() {

        @Override
        public MemberBiaoqianBean createFromParcel(Parcel source) {

            MemberBiaoqianBean result = new MemberBiaoqianBean(source);

            return result;
        }

        @Override
        public MemberBiaoqianBean[] newArray(int size) {

            return new MemberBiaoqianBean[size];
        }

    };

    protected MemberBiaoqianBean(Parcel in) {
        totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        headImageUrl = in.readString();
        label = in.readString();
    }

    public MemberBiaoqianBean()
    {

    }
}
