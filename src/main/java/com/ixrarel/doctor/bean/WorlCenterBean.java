/*
 * Holds one named entry with an id, image URL, sort number, index flag, remark, two timestamps and
 * a nested list of StudioTypeBean items, and supplies the text and string id that
 * BaseDropDownMenuActivity.IMenuText asks for. It is passed as a Parcelable: writeToParcel
 * flattens the fields in a fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrarel.doctor.base.BaseDropDownMenuActivity;
import com.norravex.entity.StudioTypeBean;

import java.util.ArrayList;
import java.util.List;

public class WorlCenterBean implements Parcelable,BaseDropDownMenuActivity.IMenuText {

    private long createTime;
    private int id;
    private String imageUrl;
    private int isIndex;
    private String name;
    private String remark;
    private int sortNum;
    private long lastUpdateTime;
    /**
     * Public with no getter or setter; it is parceled last with writeList and rebuilt using
     * StudioTypeBean's class loader.
     */
    public List<StudioTypeBean> workcenters;


    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsIndex() {
        return isIndex;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public String getMenuText() {
        return getName();
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    @Override
    public String getTargetId() {
        // The menu takes the id as a string, so the int id is turned into text by concatenation;
        // id 42 gives "42", and an unset id gives "0".
        return ""+getId();
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public WorlCenterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the constructor below reads createTime,
        // imageUrl, name, remark, sortNum, id, isIndex, lastUpdateTime and then the list in
        // exactly this order, so any change here must be made there too.
        dest.writeLong(this.createTime);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeInt(this.sortNum);
        dest.writeInt(this.id);
        dest.writeInt(this.isIndex);
        dest.writeLong(this.lastUpdateTime);
        dest.writeList(this.workcenters);
    }

    protected WorlCenterBean(Parcel in) {
        this.createTime = in.readLong();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
        this.sortNum = in.readInt();
        this.id = in.readInt();
        this.isIndex = in.readInt();
        this.lastUpdateTime = in.readLong();
        // A fresh list is allocated before readList fills it, so an unparceled bean always has a
        // non-null, possibly empty workcenters list.
        this.workcenters = new ArrayList<StudioTypeBean>();
        in.readList(this.workcenters, StudioTypeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorlCenterBean> CREATOR = new Parcelable.Creator<WorlCenterBean>() {
        @Override
        public WorlCenterBean createFromParcel(Parcel source) {
            return new WorlCenterBean(source);
        }

        @Override
        public WorlCenterBean[] newArray(int size) {
            return new WorlCenterBean[size];
        }
    };
}
