/*
 * A patient record that an Android screen can fill through its setters and hand to another
 * component as a Parcelable. writeToParcel flattens every field, including the nested
 * OrderInfoDto, in one fixed sequence. The protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two lists must change together. Besides the plain
 * accessors, getSexString, getAgeInt and getTimeStr derive display values from the stored sex
 * code, age string and createTime.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrarel.doctor.utils.MyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PatientBean implements Parcelable {

    private String id;
    private String isOnline;
    private int isDelete;
    private String headImageUrl;
    private String name;
    private String isUse;
    /**
     * getSexString treats only 1 as the first label; every other value, including the default 0,
     * gets the second.
     */
    private int sex;
    private String age;
    private String address;
    private String idCard;
    private String source;
    private double height;
    private double weight;
    private int ownerId;
    /**
     * getTimeStr reads this as milliseconds since the epoch, because it is passed straight to new
     * Date(long).
     */
    private long createTime;
    private String memberId;
    private String visitCardId;


    private boolean isCheck;

    private String ryId;

    private long totalNum;
    private int registered;

    private String phone;

    private String idCardClear;
    private String visitCard;

    private boolean isFlag;//标记
    /**
     * May stay null; writeParcelable then records a null marker and readParcelable returns null
     * for it on the way back.
     */
    private OrderInfoDto orderInfoDto;

    /**
     * Returns the same static CREATOR instance declared further down; class initialisation has
     * assigned it before any call can run.
     */
    public static Creator<PatientBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Declared here but written and read as the very last item of the parcel, after orderInfoDto.
     */
    private int checkStatus;

    public int getCheckStatus() {
        return checkStatus;
    }

    public OrderInfoDto getOrderInfoDtolist() {
        return orderInfoDto;
    }

    public void setOrderInfoDtolist(OrderInfoDto orderInfoDto) {
        this.orderInfoDto = orderInfoDto;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCardClear() {
        return idCardClear;
    }

    public void setIdCardClear(String idCardClear) {
        this.idCardClear = idCardClear;
    }

    public String getVisitCard() {
        return visitCard;
    }

    public void setVisitCard(String visitCard) {
        this.visitCard = visitCard;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public int getRegistered() {
        return registered;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }

    public String getVisitCardId() {
        return visitCardId;
    }

    public void setVisitCardId(String visitCardId) {
        this.visitCardId = visitCardId;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRyId() {
        return ryId;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getId() {
        return id;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Only the exact value 1 selects the first label; for example 2, 0 or -1 all return the
     * second.
     */
    public String getSexString() {
        return sex == 1 ? "男" : "女";
    }

    public String getAge() {
        return age;
    }

    /**
     * The derived value is recomputed from the stored age string by MyUtil.getAge on every call,
     * and the stored string itself is left unchanged.
     */
    public String getAgeInt() {
        return MyUtil.getAge(age);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps only the calendar date of createTime, formatted as yyyy-MM-dd in the device's default
     * time zone, so the same instant can show a different day on devices set to different zones;
     * for example createTime 0 gives 1970-01-01 where the zone is UTC. A new SimpleDateFormat is
     * built on each call, so no formatter instance is shared between threads.
     */
    public String getTimeStr(){
        Date date = new Date(createTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Lists the fields in declaration order, quoting the string ones, and appends orderInfoDto
     * through its own toString; checkStatus is not among them.
     */
    @Override
    public String toString() {
        return "PatientBean{" +
                "id='" + id + '\'' +
                ", isOnline='" + isOnline + '\'' +
                ", isDelete=" + isDelete +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", name='" + name + '\'' +
                ", isUse='" + isUse + '\'' +
                ", sex=" + sex +
                ", age='" + age + '\'' +
                ", address='" + address + '\'' +
                ", idCard='" + idCard + '\'' +
                ", source='" + source + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", ownerId=" + ownerId +
                ", createTime=" + createTime +
                ", memberId='" + memberId + '\'' +
                ", visitCardId='" + visitCardId + '\'' +
                ", isCheck=" + isCheck +
                ", ryId='" + ryId + '\'' +
                ", totalNum=" + totalNum +
                ", registered=" + registered +
                ", phone='" + phone + '\'' +
                ", idCardClear='" + idCardClear + '\'' +
                ", visitCard='" + visitCard + '\'' +
                ", isFlag=" + isFlag +
                ", orderInfoDto=" + orderInfoDto +
                '}';
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here is the wire format: the Parcel constructor reads the same types in the
     * same order. Adding, removing or moving one field without mirroring it there shifts every
     * later read onto the wrong bytes. flags is passed on unchanged to the nested OrderInfoDto.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.isOnline);
        dest.writeInt(this.isDelete);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.name);
        dest.writeString(this.isUse);
        dest.writeInt(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.address);
        dest.writeString(this.idCard);
        dest.writeString(this.source);
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
        dest.writeInt(this.ownerId);
        dest.writeLong(this.createTime);
        dest.writeString(this.memberId);
        dest.writeString(this.visitCardId);
        // Stored as byte 1 for true and 0 for false; the constructor turns any non-zero byte back
        // into true, and isFlag below follows the same rule.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.ryId);
        dest.writeLong(this.totalNum);
        dest.writeInt(this.registered);
        dest.writeString(this.phone);
        dest.writeString(this.idCardClear);
        dest.writeString(this.visitCard);
        dest.writeByte(this.isFlag ? (byte) 1 : (byte) 0);
        // Writes the nested object together with its class name so readParcelable can find its
        // CREATOR; a null reference becomes a null marker.
        dest.writeParcelable(this.orderInfoDto, flags);
        dest.writeInt(this.checkStatus);
    }

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public PatientBean() {
    }

    /**
     * Called by CREATOR.createFromParcel. It expects the parcel to be positioned at data written
     * by writeToParcel and consumes exactly those items.
     */
    protected PatientBean(Parcel in) {
        this.id = in.readString();
        this.isOnline = in.readString();
        this.isDelete = in.readInt();
        this.headImageUrl = in.readString();
        this.name = in.readString();
        this.isUse = in.readString();
        this.sex = in.readInt();
        this.age = in.readString();
        this.address = in.readString();
        this.idCard = in.readString();
        this.source = in.readString();
        this.height = in.readDouble();
        this.weight = in.readDouble();
        this.ownerId = in.readInt();
        this.createTime = in.readLong();
        this.memberId = in.readString();
        this.visitCardId = in.readString();
        this.isCheck = in.readByte() != 0;
        this.ryId = in.readString();
        this.totalNum = in.readLong();
        this.registered = in.readInt();
        this.phone = in.readString();
        this.idCardClear = in.readString();
        this.visitCard = in.readString();
        this.isFlag = in.readByte() != 0;
        // OrderInfoDto's class loader is passed so the nested class can be resolved when the
        // parcel is read back.
        this.orderInfoDto = in.readParcelable(OrderInfoDto.class.getClassLoader());
        this.checkStatus = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<PatientBean> CREATOR = new Creator<PatientBean>() {
        @Override
        public PatientBean createFromParcel(Parcel source) {
            return new PatientBean(source);
        }

        @Override
        public PatientBean[] newArray(int size) {
            return new PatientBean[size];
        }
    };

    /**
     * Nested order summary parcelled as tradeName then id. Its only constructor takes a Parcel, so
     * outside code receives instances from CREATOR rather than from a plain new.
     */
    public static class OrderInfoDto implements Parcelable {
        private String tradeName;
        private int id;

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        /**
         * A string then an int; the Parcel constructor below must read them in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tradeName);
            dest.writeInt(this.id);
        }

        protected OrderInfoDto(Parcel in) {
            this.tradeName = in.readString();
            this.id = in.readInt();
        }

        public static final Creator<OrderInfoDto> CREATOR = new Creator<OrderInfoDto>() {
            @Override
            public OrderInfoDto createFromParcel(Parcel source) {
                return new OrderInfoDto(source);
            }

            @Override
            public OrderInfoDto[] newArray(int size) {
                return new OrderInfoDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
