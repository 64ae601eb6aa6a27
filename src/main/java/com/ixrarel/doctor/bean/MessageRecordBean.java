/*
 * Models a message record with sender, text, type and extra payload, two separate creation
 * timestamps, and a nested list of ItemListBean entries. Each entry describes a user-to-user
 * record with names, avatar URL, status and timestamps. The outer writeToParcel writes its scalar
 * fields, then hands the list to writeList, which writes each item with its class name and its own
 * writeToParcel output. Reading reverses this and rebuilds items through ItemListBean's class
 * loader, so every write and read pair must keep an identical field order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MessageRecordBean implements Parcelable {

    private String client;
    private int totalNum;

    private int id;
    private int isDelete;
    /**
     * createTime and create_time are separate fields, each with its own accessor and parcel slot.
     * Setting one leaves the other unchanged.
     */
    private long createTime;
    private long create_time;
    private int sendId;
    private String message;
    private String type;
    private String extra;
    /**
     * May be null on an instance built with the no-argument constructor. After unparceling it is a
     * non-null ArrayList.
     */
    private List<ItemListBean> itemList;

    public String getClient() {
        return client;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getSendId() {
        return sendId;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order with the list last. The Parcel constructor reads
        // in this same order, so a new field needs the same position on both sides.
        dest.writeString(this.client);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.sendId);
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.extra);
        // writeList writes each element through writeValue. For a Parcelable, that stores the
        // class name followed by the element's writeToParcel output.
        dest.writeList(this.itemList);
    }

    public MessageRecordBean() {
    }

    protected MessageRecordBean(Parcel in) {
        this.client = in.readString();
        this.totalNum = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.create_time = in.readLong();
        this.sendId = in.readInt();
        this.message = in.readString();
        this.type = in.readString();
        this.extra = in.readString();
        // A fresh list is created first because readList appends into the list it is given. The
        // ItemListBean class loader lets the stored class name be resolved.
        this.itemList = new ArrayList<ItemListBean>();
        in.readList(this.itemList, ItemListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageRecordBean> CREATOR = new Parcelable.Creator<MessageRecordBean>() {
        @Override
        public MessageRecordBean createFromParcel(Parcel source) {
            return new MessageRecordBean(source);
        }

        @Override
        public MessageRecordBean[] newArray(int size) {
            return new MessageRecordBean[size];
        }
    };

    /**
     * Declared static so it can hold its own static CREATOR and be built without an outer
     * MessageRecordBean instance.
     */
    public static class ItemListBean implements Parcelable {

        /**
         * Although its accessors sit at the end of the class, totalNum is the first value written
         * and read.
         */
        private int totalNum;
        private int id;
        private int isDelete;
        private long createTime;
        private long lastUpdateTime;
        private long create_time;
        private int rongCloudSystemMessageRecordId;
        private String fromUserId;
        private String toUserId;
        private long msgTimeStamp;
        private int status;
        private String nickName;
        private String headImageUrl;

        public int getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getRongCloudSystemMessageRecordId() {
            return rongCloudSystemMessageRecordId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public long getMsgTimeStamp() {
            return msgTimeStamp;
        }

        public int getStatus() {
            return status;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setRongCloudSystemMessageRecordId(int rongCloudSystemMessageRecordId) {
            this.rongCloudSystemMessageRecordId = rongCloudSystemMessageRecordId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setMsgTimeStamp(long msgTimeStamp) {
            this.msgTimeStamp = msgTimeStamp;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public int getTotalNum() {
            return totalNum;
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
            // This write order must mirror the Parcel constructor below: totalNum, id, isDelete,
            // createTime, lastUpdateTime, create_time, the record id, fromUserId, toUserId,
            // msgTimeStamp, status, nickName, headImageUrl.
            dest.writeInt(this.totalNum);
            dest.writeInt(this.id);
            dest.writeInt(this.isDelete);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeInt(this.rongCloudSystemMessageRecordId);
            dest.writeString(this.fromUserId);
            dest.writeString(this.toUserId);
            dest.writeLong(this.msgTimeStamp);
            dest.writeInt(this.status);
            dest.writeString(this.nickName);
            dest.writeString(this.headImageUrl);
        }

        public ItemListBean() {
        }

        /**
         * Reached through CREATOR when readList meets an ItemListBean entry. A change in field
         * order on only one side would misassign every later int, long and string.
         */
        protected ItemListBean(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readInt();
            this.isDelete = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.rongCloudSystemMessageRecordId = in.readInt();
            this.fromUserId = in.readString();
            this.toUserId = in.readString();
            this.msgTimeStamp = in.readLong();
            this.status = in.readInt();
            this.nickName = in.readString();
            this.headImageUrl = in.readString();
        }

        /**
         * Uses the Creator type inherited from Parcelable, the same interface written as
         * Parcelable.Creator in the outer class.
         */
        public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
            @Override
            public ItemListBean createFromParcel(Parcel source) {
                return new ItemListBean(source);
            }

            @Override
            public ItemListBean[] newArray(int size) {
                return new ItemListBean[size];
            }
        };
    }
}
