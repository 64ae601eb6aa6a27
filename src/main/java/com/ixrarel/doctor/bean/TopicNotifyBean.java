/*
 * Holds one topic notice: id and delete flag, title, content and url text, a notice type, read and
 * total counts, two creation timestamps, and assessment data such as an end time and a double
 * finishing award. Each field has a plain getter and setter. The public no-argument constructor
 * leaves every field at its Java default (0, 0.0 or null) until a setter fills it. It declares
 * Parcelable, and describeContents returns 0.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicNotifyBean implements Parcelable {

    private int id;
    private int isDelete;
    private String title;
    private String content;
    private int noticeType;
    private String url;
    private long createTime;
    private int totalNum;
    private int read;
    /**
     * Kept apart from createTime: each has its own accessor pair, and setting one leaves the other
     * unchanged.
     */
    private long create_time;
    private int isValidity;
    private int isAssess;
    /**
     * Stored as a double, so it can carry a fractional value; it is 0.0 until set.
     */
    private double assessFinishAward;
    private long assessEnd;

    public long getAssessEnd() {
        return assessEnd;
    }

    public double getAssessFinishAward() {
        return assessFinishAward;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getIsAssess() {
        return isAssess;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsValidity() {
        return isValidity;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getRead() {
        return read;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUrl() {
        return url;
    }

    public void setAssessEnd(long assessEnd) {
        this.assessEnd = assessEnd;
    }

    public void setAssessFinishAward(double assessFinishAward) {
        this.assessFinishAward = assessFinishAward;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAssess(int isAssess) {
        this.isAssess = isAssess;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsValidity(int isValidity) {
        this.isValidity = isValidity;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Creates an empty notice for callers to fill through the setters.
     */
    public TopicNotifyBean() {
    }
}
