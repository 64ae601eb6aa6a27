/*
 * Holds one topic record: a name, a total count, an id, several timestamps kept as longs, and int
 * flags, with a getter and setter for each field. It travels between Android components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The name field is
 * reachable through two accessor pairs, getName/setName and getThemeName/setThemeName.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicBean implements Parcelable {
    private String name;
    private int totalNum;
    private long id;
    private int isDelete;
    private long createTime;
    private long lastUpdateTime;
    /**
     * Kept apart from createTime: setting one leaves the other unchanged, and both are parceled.
     */
    private long create_time;
    private int type;
    private long beginTime;
    private long finishTime;
    private int read;
    private int finished;
    private long studyFinishTime;
    private String introduceUrl;

    public long getBeginTime() {
        return beginTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getFinished() {
        return finished;
    }

    public long getId() {
        return id;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public int getRead() {
        return read;
    }

    public long getStudyFinishTime() {
        return studyFinishTime;
    }

    /**
     * Returns the same name field as getName; no separate theme name is stored.
     */
    public String getThemeName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setStudyFinishTime(long studyFinishTime) {
        this.studyFinishTime = studyFinishTime;
    }

    /**
     * Writes the shared name field, so it replaces what setName stored, and the reverse is also
     * true.
     */
    public void setThemeName(String name) {
        this.name = name;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.totalNum);
        dest.writeLong(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.type);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.finishTime);
        // The name is written a second time at this position, and the constructor reads a string
        // here too. Removing only one side would misalign every field after it.
        dest.writeString(this.name);
        dest.writeInt(this.read);
        dest.writeInt(this.finished);
        dest.writeLong(this.studyFinishTime);
        dest.writeString(this.introduceUrl);
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel, reading in exactly the write order.
     */
    protected TopicBean(Parcel in) {
        this.name = in.readString();
        this.totalNum = in.readInt();
        this.id = in.readLong();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.type = in.readInt();
        this.beginTime = in.readLong();
        this.finishTime = in.readLong();
        // The second string read lands on name again, so the later copy is the one kept; with
        // writeToParcel both copies hold the same value.
        this.name = in.readString();
        this.read = in.readInt();
        this.finished = in.readInt();
        this.studyFinishTime = in.readLong();
        this.introduceUrl = in.readString();
    }

    /**
     * The framework uses createFromParcel to unparcel one bean and newArray to allocate a typed
     * array of the given size.
     */
    public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
}
