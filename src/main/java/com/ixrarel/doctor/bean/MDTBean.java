/*
 * Holds one record's fields (id, name, price, type, label string, image and QR-code URLs,
 * introduction text, several timestamps, an attached DoctorEntity, a boxed service count and two
 * lists of nested entries) behind plain getters and setters. A subset of the scalar and string
 * fields crosses Android process or component boundaries through Parcelable: writeToParcel
 * flattens them and the Parcel constructor, reached through CREATOR, reads them back. Those two
 * methods must stay in lockstep, field for field and type for type. The nested static classes are
 * simple holders that are not Parcelable and take no part in that transfer.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norravex.entity.DoctorEntity;

import java.util.List;

public class MDTBean implements Parcelable {

    private long id;
    /**
     * Kept next to create_time as a second, independent field with its own accessors; nothing here
     * copies one into the other, so a caller reads whichever one the data source filled and gets 0
     * from the other.
     */
    private long createTime;
    /**
     * Both timestamp spellings are written to and read from the parcel as separate longs, so each
     * survives a round trip on its own.
     */
    private long create_time;
    private int totalNum;

    private int typeId;

    private int isDelete;

    private String name;

    private double price;

    /**
     * Paired with last_update_time in the same way as createTime and create_time: two independent
     * fields, neither derived from the other.
     */
    private long lastUpdateTime;
    private long last_update_time;

    /**
     * A single string as it stands; the structured label entries are held separately in
     * ocStudioLableDtos, and no code here keeps the two consistent.
     */
    private String lables;

    private String qrCodeUrl;
    private String introduce;
    private String imgUrl;
    private String typeName;

    /**
     * Returned and stored by reference through its getter and setter; it is not part of the parcel
     * payload.
     */
    private DoctorEntity doctorDto;

    /**
     * Boxed Integer, so an unset value reads back as null rather than 0; callers that unbox it
     * must handle that case.
     */
    private Integer serviceNum;
    /**
     * Lets an instance be created empty and filled through the setters, separately from the Parcel
     * constructor used by CREATOR.
     */
    public MDTBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Element type of the ocStudioDoctorDtos list: pairs a DoctorEntity with application text, an
     * integer flag and both timestamp spellings. It implements nothing, so a list of these is not
     * carried by MDTBean's parcel methods.
     */
    public static class OcStudioDoctorDtos {

        private int totalNum;
        private String applyContent;
        private int applyFlag;

        private long createTime;
        private long create_time;



        private DoctorEntity doctorDto;

        public String getApplyContent() {
            return applyContent;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public DoctorEntity getDoctorDto() {
            return doctorDto;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setApplyContent(String applyContent) {
            this.applyContent = applyContent;
        }

        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDoctorDto(DoctorEntity doctorDto) {
            this.doctorDto = doctorDto;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * Element type of the ocStudioLableDtos list, holding a name and a count; like the other
     * nested holder it has no parcel support.
     */
    public static class OcStudioLableDtosBean {


        private int totalNum;


        private String name;

        public int getTotalNum() {
            return totalNum;
        }

        public String getName() {
            return name;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLables() {
        return lables;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public String getName() {
        return name;
    }

    public List<OcStudioDoctorDtos> getOcStudioDoctorDtos() {
        return ocStudioDoctorDtos;
    }

    public List<OcStudioLableDtosBean> getOcStudioLableDtos() {
        return ocStudioLableDtos;
    }

    public double getPrice() {
        return price;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public Integer getServiceNum() {
        return serviceNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    /**
     * Takes an int and widens it into the long id field, so this setter can only assign values
     * within int range even though getId returns a long.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLables(String lables) {
        this.lables = lables;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcStudioDoctorDtos(List<OcStudioDoctorDtos> ocStudioDoctorDtos) {
        this.ocStudioDoctorDtos = ocStudioDoctorDtos;
    }

    public void setOcStudioLableDtos(List<OcStudioLableDtosBean> ocStudioLableDtos) {
        this.ocStudioLableDtos = ocStudioLableDtos;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setServiceNum(Integer serviceNum) {
        this.serviceNum = serviceNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Declared after the accessors that use them; Java field order does not affect access. These
     * lists are stored and returned by reference and are not written to the parcel.
     */
    private List<OcStudioDoctorDtos> ocStudioDoctorDtos;
    private List<OcStudioLableDtosBean> ocStudioLableDtos;
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // totalNum goes first; the constructor's first readInt depends on that.
        dest.writeInt(this.totalNum);
        dest.writeLong(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        // writeString accepts null, and readString returns it as null, so unset strings round-trip
        // unchanged.
        dest.writeString(this.name);
        dest.writeInt(this.typeId);
        dest.writeString(this.lables);
        dest.writeString(this.imgUrl);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.introduce);
        dest.writeString(this.typeName);
        // price is written last as a double; the constructor ends with readDouble to match.
        dest.writeDouble(this.price);
    }

    /**
     * Rebuilds an instance by reading exactly the sequence writeToParcel produced. A mismatch in
     * type or order does not fail cleanly; it shifts every later value. Protected so that creation
     * goes through CREATOR.
     */
    protected MDTBean(Parcel in) {
        this.totalNum = in.readInt();
        this.id = in.readLong();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        this.name = in.readString();
        this.typeId = in.readInt();
        this.lables = in.readString();
        this.imgUrl = in.readString();
        this.qrCodeUrl = in.readString();
        this.introduce = in.readString();
        this.typeName = in.readString();
        this.price = in.readDouble();
    }

    /**
     * Static field that Android's Parcel machinery looks up by name to unparcel MDTBean.
     * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
     * for parcelled arrays.
     */
    public static final Creator<MDTBean> CREATOR = new Creator<MDTBean>() {
        @Override
        public MDTBean createFromParcel(Parcel source) {
            return new MDTBean(source);
        }

        @Override
        public MDTBean[] newArray(int size) {
            return new MDTBean[size];
        }
    };
}
