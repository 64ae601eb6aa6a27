/*
 * Carries an order-like record of ids, times, payment and status codes, counts and text, plus
 * nested doctor and hospital records, and is Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor must list the flat fields in exactly the same order and
 * with the same types, because a Parcel stores no field names. CREATOR is what Android calls to
 * rebuild an instance. Only the flat fields travel: doctorDto and hospitalDto are never written,
 * so a rebuilt copy has both set to null.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateMDTBean implements Parcelable {
    /**
     * doctorId and doctor_id are separate fields, as are hospitalId and hospital_id and the two
     * pairs of times. Each has its own accessor and parcel slot, and nothing copies one into the
     * other.
     */
    private int doctorId;
    private int doctor_id;
    private int totalNum;
    private int id;
    /**
     * Times are held as long, so whole values up to 2^63-1 stay exact. An unset time reads 0.
     */
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    /**
     * orderNumber is a string, so leading zeros or non-digit characters are kept as given.
     */
    private String orderNumber;
    private String tradeName;
    private int hospitalId;
    private int hospital_id;
    private int orderType;
    private int orderStatus;
    private int payType;
    private int payStatus;
    /**
     * The amount is a double, so a value such as 0.1 is not exact. It passes through the parcel
     * with writeDouble and readDouble and is not rounded here.
     */
    private double money;
    private int count;
    private int checkStatus;
    /**
     * isUse, checkStatus and the other status fields are bare ints; no allowed range is enforced
     * here.
     */
    private int isUse;
    private int serviceType;
    private String remark;
    private String inviteCode;
    private int servCount;
    private int usedMonth;
    private int effectiveCount;
    /**
     * formatTime is its own string and is not computed from createTime or create_time in this
     * class.
     */
    private String formatTime;
    private String hospital_name;
    /**
     * The nested records are reached only through these setters. They are not Parcelable and are
     * left out of writeToParcel, so they do not survive a trip through a parcel.
     */
    private DoctorDtoBean doctorDto;
    private HospitalDtoBean hospitalDto;

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public DoctorDtoBean getDoctorDto() {
        return doctorDto;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public int getEffectiveCount() {
        return effectiveCount;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public HospitalDtoBean getHospitalDto() {
        return hospitalDto;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public int getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsUse() {
        return isUse;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public int getServCount() {
        return servCount;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getTradeName() {
        return tradeName;
    }

    public int getUsedMonth() {
        return usedMonth;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDoctorDto(DoctorDtoBean doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setEffectiveCount(int effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setHospitalDto(HospitalDtoBean hospitalDto) {
        this.hospitalDto = hospitalDto;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServCount(int servCount) {
        this.servCount = servCount;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public void setUsedMonth(int usedMonth) {
        this.usedMonth = usedMonth;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case Android's
     * CONTENTS_FILE_DESCRIPTOR flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 values in a fixed order: four ints, four longs, two strings, six ints, one double,
     * four ints, two strings, three ints, two strings. The flags argument is ignored. A new field
     * must go at the same position here and in the Parcel constructor. A mismatch, such as writing
     * an int where a long is read, shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.doctorId);
        parcel.writeInt(this.doctor_id);
        parcel.writeInt(this.totalNum);
        parcel.writeInt(this.id);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.lastUpdateTime);
        parcel.writeLong(this.create_time);
        parcel.writeLong(this.last_update_time);
        // writeString accepts null and readString then returns null, so an unset string
        // round-trips as null rather than as an empty string.
        parcel.writeString(this.orderNumber);
        parcel.writeString(this.tradeName);
        parcel.writeInt(this.hospitalId);
        parcel.writeInt(this.hospital_id);
        parcel.writeInt(this.orderType);
        parcel.writeInt(this.orderStatus);
        parcel.writeInt(this.payType);
        parcel.writeInt(this.payStatus);
        // money sits between payStatus and count, and readDouble takes it back at the same point
        // in the constructor.
        parcel.writeDouble(this.money);
        parcel.writeInt(this.count);
        parcel.writeInt(this.checkStatus);
        parcel.writeInt(this.isUse);
        parcel.writeInt(this.serviceType);
        parcel.writeString(this.remark);
        parcel.writeString(this.inviteCode);
        parcel.writeInt(this.servCount);
        parcel.writeInt(this.usedMonth);
        parcel.writeInt(this.effectiveCount);
        // These last two strings close the layout; anything appended after them must also be read
        // after hospital_name.
        parcel.writeString(this.formatTime);
        parcel.writeString(this.hospital_name);
    }

    /**
     * This is the only constructor, so instances come from a Parcel. It reads in the same order as
     * writeToParcel; for example, the fifth value read is the first long, createTime. doctorDto
     * and hospitalDto stay null.
     */
    protected CreateMDTBean(Parcel parcel) {
        this.doctorId = parcel.readInt();
        this.doctor_id = parcel.readInt();
        this.totalNum = parcel.readInt();
        this.id = parcel.readInt();
        this.createTime = parcel.readLong();
        this.lastUpdateTime = parcel.readLong();
        this.create_time = parcel.readLong();
        this.last_update_time = parcel.readLong();
        this.orderNumber = parcel.readString();
        this.tradeName = parcel.readString();
        this.hospitalId = parcel.readInt();
        this.hospital_id = parcel.readInt();
        this.orderType = parcel.readInt();
        this.orderStatus = parcel.readInt();
        this.payType = parcel.readInt();
        this.payStatus = parcel.readInt();
        this.money = parcel.readDouble();
        this.count = parcel.readInt();
        this.checkStatus = parcel.readInt();
        this.isUse = parcel.readInt();
        this.serviceType = parcel.readInt();
        this.remark = parcel.readString();
        this.inviteCode = parcel.readString();
        this.servCount = parcel.readInt();
        this.usedMonth = parcel.readInt();
        this.effectiveCount = parcel.readInt();
        this.formatTime = parcel.readString();
        this.hospital_name = parcel.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the class, so renaming
     * or removing it makes unparceling fail.
     */
    public static final Creator<CreateMDTBean> CREATOR = new Creator<CreateMDTBean>() {
        @Override
        public CreateMDTBean createFromParcel(Parcel source) {
            return new CreateMDTBean(source);
        }

        @Override
        public CreateMDTBean[] newArray(int size) {
            return new CreateMDTBean[size];
        }
    };

    /**
     * Plain holder for the doctor tied to the record. doctorTitleId and doctor_title_id are
     * independent fields, and the three ry strings are stored as given with no checks.
     */
    public static class DoctorDtoBean {
        private int doctorTitleId;
        private int doctor_title_id;
        private String headImageUrl;
        private int id;
        /**
         * isExpert is an int flag, not a boolean, so checks on it compare numbers.
         */
        private int isExpert;
        private String loginName;
        private String nickName;
        private int preferential;
        private String ryId;
        /**
         * Kept in memory only; it is never put into a parcel, because the whole DoctorDtoBean is
         * left out of writeToParcel.
         */
        private String ryToken;
        private String ryUserId;
        private int totalNum;

        public int getDoctorTitleId() {
            return doctorTitleId;
        }

        public int getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPreferential() {
            return preferential;
        }

        public String getRyId() {
            return ryId;
        }

        public String getRyToken() {
            return ryToken;
        }

        public String getRyUserId() {
            return ryUserId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setDoctorTitleId(int doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(int doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExpert(int isExpert) {
            this.isExpert = isExpert;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        public void setRyUserId(String ryUserId) {
            this.ryUserId = ryUserId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * Plain holder for the hospital tied to the record. isCommunity and level are ints with no
     * range checks, and unset values read as 0 or null.
     */
    public static class HospitalDtoBean {
        private int id;
        private String imageUrl;
        private int isCommunity;
        private int level;
        private String name;
        private int totalNum;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsCommunity() {
            return isCommunity;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsCommunity(int isCommunity) {
            this.isCommunity = isCommunity;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
