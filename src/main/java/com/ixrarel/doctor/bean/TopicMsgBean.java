/*
 * Models a server reply about topics: status fields such as code, message, success and statusCode,
 * plus totalNum and a list of ObjectBean items in object. The outer bean is Parcelable, and
 * writeToParcel and the Parcel constructor, reached through CREATOR, move the fields in one fixed
 * order. The item list goes through Parcel.writeList and readArrayList. ObjectBean implements
 * Serializable rather than Parcelable, so each item is written through Java serialization inside
 * the Parcel.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TopicMsgBean implements Parcelable {

    private String code;
    private String message;
    private boolean success;
    private String statusCode;
    private String remark;
    private String returnTime;
    private String addition;
    private int totalNum;
    /**
     * May be null; a null list is parceled as such and comes back null.
     */
    private List<ObjectBean> object;

    /**
     * One notice entry in the reply list. It is Serializable so that writeList can store it as a
     * generic value, and every field it holds must stay serializable for that to work.
     */
    public static class ObjectBean implements Serializable {

        private int id;
        private int isDelete;
        private String title;
        private String content;
        private int noticeType;
        private String url;
        /**
         * Independent of createTime, with its own accessor pair.
         */
        private long create_time;
        private long createTime;
        private int totalNum;
        private int read;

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

        public int getIsDelete() {
            return isDelete;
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

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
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
    }

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        // success is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.statusCode);
        dest.writeString(this.remark);
        dest.writeString(this.returnTime);
        dest.writeString(this.addition);
        dest.writeInt(this.totalNum);
        // writeList records the list size and then each element as a typed value; ObjectBean items
        // go through Java serialization because they are Serializable.
        dest.writeList(this.object);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Adding or removing a field on only one side
     * shifts every later read.
     */
    protected TopicMsgBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Any nonzero byte becomes true, which matches the 1 written for true.
        this.success = in.readByte() != 0;
        this.statusCode = in.readString();
        this.remark = in.readString();
        this.returnTime = in.readString();
        this.addition = in.readString();
        this.totalNum = in.readInt();
        // Passes ObjectBean's class loader so the serialized items resolve to that class. The
        // result is an ArrayList, or null if a null list was written.
        this.object = in.readArrayList(ObjectBean.class.getClassLoader());
    }

    /**
     * The framework unparcels through this: createFromParcel runs the protected constructor, and
     * newArray allocates a typed array.
     */
    public static final Parcelable.Creator<TopicMsgBean> CREATOR = new Parcelable.Creator<TopicMsgBean>() {
        @Override
        public TopicMsgBean createFromParcel(Parcel source) {
            return new TopicMsgBean(source);
        }

        @Override
        public TopicMsgBean[] newArray(int size) {
            return new TopicMsgBean[size];
        }
    };
}
