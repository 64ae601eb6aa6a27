/*
 * Holds a member's head image URL, name, numeric member id and portrait image type code, any of
 * which may be null. Instances move between Android components as a Parcelable. The two strings
 * are written first with writeString, then the two Integers with writeValue, and the Parcel
 * constructor reads them back in that order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberImgTypeBean implements Parcelable {
    private String headImageUrl;
    private String name;
    private Integer memberId;
    private Integer portraitImgType;
    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public Integer getPortraitImgType() {
        return portraitImgType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitImgType(Integer portraitImgType) {
        this.portraitImgType = portraitImgType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImageUrl);
        dest.writeString(this.name);
        // writeValue is used instead of writeInt so a null memberId or portraitImgType is kept
        // rather than throwing on unboxing.
        dest.writeValue(this.memberId);
        dest.writeValue(this.portraitImgType);
    }

    public MemberImgTypeBean() {
    }

    /**
     * Must read headImageUrl, name, memberId and portraitImgType in exactly the write order. The
     * Integer casts rely on writeValue having stored either an Integer or null.
     */
    protected MemberImgTypeBean(Parcel in) {
        this.headImageUrl = in.readString();
        this.name = in.readString();
        this.memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.portraitImgType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MemberImgTypeBean> CREATOR = new Parcelable.Creator<MemberImgTypeBean>() {
        @Override
        public MemberImgTypeBean createFromParcel(Parcel source) {
            return new MemberImgTypeBean(source);
        }

        @Override
        public MemberImgTypeBean[] newArray(int size) {
            return new MemberImgTypeBean[size];
        }
    };
}
