/*
 * Holds one comment entry (a type code, nickname, creation time, comment text, id and head image
 * address) and lets Android move it between components as a Parcelable. writeToParcel writes the
 * six fields in declaration order, and the Parcel constructor reads them back in that order,
 * mixing int, string and long calls. CREATOR connects the constructor to the platform.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfareStateEntity implements Parcelable {
    private int type;
    private String nickName;
    /**
     * A long, written with writeLong and read with readLong; changing it to an int would need both
     * parcel methods changed together.
     */
    private long createTime;
    private String commentContent;
    private int id;
    private String headImageUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, long, string, int, string. Reading with readInt where a
        // writeLong was used, for example, would shift every later field, so keep both methods in
        // step.
        dest.writeInt(this.type);
        dest.writeString(this.nickName);
        dest.writeLong(this.createTime);
        dest.writeString(this.commentContent);
        dest.writeInt(this.id);
        dest.writeString(this.headImageUrl);
    }

    public WelfareStateEntity() {
    }

    protected WelfareStateEntity(Parcel in) {
        this.type = in.readInt();
        this.nickName = in.readString();
        this.createTime = in.readLong();
        this.commentContent = in.readString();
        this.id = in.readInt();
        this.headImageUrl = in.readString();
    }

    public static final Creator<WelfareStateEntity> CREATOR = new Creator<WelfareStateEntity>() {
        @Override
        public WelfareStateEntity createFromParcel(Parcel source) {
            return new WelfareStateEntity(source);
        }

        @Override
        public WelfareStateEntity[] newArray(int size) {
            return new WelfareStateEntity[size];
        }
    };
}
