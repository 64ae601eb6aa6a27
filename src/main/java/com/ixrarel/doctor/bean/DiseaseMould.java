/*
 * Holds a record made of a disease id and name, title, questionType, content, num and remark, plus
 * bookkeeping ints, four long time fields and a list of ItemListBean rows, each with its own
 * content, selected value, ids and times. The outer class is Parcelable: writeToParcel and the
 * protected constructor that CREATOR calls share one fixed sequence of int, long and string
 * fields. The only constructor takes a Parcel, so outside this package and its subclasses,
 * instances come from CREATOR. ItemListBean is a plain getter/setter holder and does not implement
 * Parcelable.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiseaseMould implements Parcelable {

    /**
     * diseaseId and diseaseName are stored separately and nothing keeps them consistent, so a
     * setter on one leaves the other as it was.
     */
    private int diseaseId;
    private String diseaseName;
    private String title;
    /**
     * questionType is an int that the bean neither checks nor interprets.
     */
    private int questionType;
    private String content;
    private int num;
    private String remark;
    private int totalNum;
    private int id;
    private int isDelete;
    /**
     * The two spellings of the creation and update times are four separate longs; each has its own
     * getter, setter and parcel slot, and all start at 0.
     */
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    /**
     * Null until setItemList is called; getItemList hands back the stored list itself, so changes
     * made through it change this record.
     */
    private List<ItemListBean> itemList;

    /**
     * Reads fourteen fields in this order: diseaseId, diseaseName, title, questionType, content,
     * num, remark, totalNum, id, isDelete, then createTime, lastUpdateTime, create_time,
     * last_update_time. writeToParcel must write the same sequence.
     */
    protected DiseaseMould(Parcel in) {
        diseaseId = in.readInt();
        diseaseName = in.readString();
        title = in.readString();
        questionType = in.readInt();
        content = in.readString();
        num = in.readInt();
        remark = in.readString();
        totalNum = in.readInt();
        id = in.readInt();
        isDelete = in.readInt();
        createTime = in.readLong();
        lastUpdateTime = in.readLong();
        create_time = in.readLong();
        last_update_time = in.readLong();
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

    public int getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public int getNum() {
        return num;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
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

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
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
        // Writes in exactly the sequence the Parcel constructor reads, and the types must match
        // too: an int written here and read back with readLong would misalign every later field.
        dest.writeInt(diseaseId);
        dest.writeString(diseaseName);
        dest.writeString(title);
        dest.writeInt(questionType);
        dest.writeString(content);
        dest.writeInt(num);
        dest.writeString(remark);
        dest.writeInt(totalNum);
        dest.writeInt(id);
        dest.writeInt(isDelete);
        // The four times go last as longs; a new field has to be appended after them in both
        // methods so that every earlier position stays where it is.
        dest.writeLong(createTime);
        dest.writeLong(lastUpdateTime);
        dest.writeLong(create_time);
        dest.writeLong(last_update_time);
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances; createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<DiseaseMould> CREATOR = new Creator<DiseaseMould>() {
        @Override
        public DiseaseMould createFromParcel(Parcel in) {
            return new DiseaseMould(in);
        }

        @Override
        public DiseaseMould[] newArray(int size) {
            return new DiseaseMould[size];
        }
    };

    /**
     * Static nested class with only the default constructor, so rows can be built without an outer
     * DiseaseMould; its fields start at null or 0.
     */
    public static class ItemListBean {

        private String content;
        private int totalNum;
        private int id;
        /**
         * selected is an int rather than a boolean, so any value set is kept as given, and a fresh
         * row reports 0.
         */
        private int selected;
        /**
         * diseaseQuestionId is stored as given; nothing here ties it to the outer record's id.
         */
        private int diseaseQuestionId;
        private int isDelete;
        private long createTime;
        private long lastUpdateTime;
        private int num;
        /**
         * As in the outer class, create_time and last_update_time are kept apart from createTime
         * and lastUpdateTime.
         */
        private long create_time;
        private long last_update_time;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDiseaseQuestionId() {
            return diseaseQuestionId;
        }

        public int getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public long getLast_update_time() {
            return last_update_time;
        }

        public int getNum() {
            return num;
        }

        public int getSelected() {
            return selected;
        }

        public int getTotalNum() {
            return totalNum;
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

        public void setDiseaseQuestionId(int diseaseQuestionId) {
            this.diseaseQuestionId = diseaseQuestionId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLast_update_time(long last_update_time) {
            this.last_update_time = last_update_time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
