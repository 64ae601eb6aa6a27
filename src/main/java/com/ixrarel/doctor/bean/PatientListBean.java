/*
 * Holds a person's profile record, with body measurements, identity fields and medical history,
 * together with that person's orders, check entries, labels and visit card, and can flatten the
 * whole tree into an Android Parcel and rebuild it. PatientListBean.writeToParcel writes its own
 * values first and then hands each nested object or list to that type's writeToParcel. The
 * protected Parcel constructors read the same values back in the same order, and each class's
 * CREATOR reaches its constructor. CheckListBean and its two nested classes are Serializable
 * instead, so they travel inside the parcel through writeList and Java serialization. No method
 * derives one field from another: every getter and setter reads or writes exactly one field.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object of the tree. Its parcel layout is fixed by writeToParcel and the protected Parcel
 * constructor, which must list the same fields, with the same Parcel types, in the same order. A
 * field added to one side at a different position from the other makes every later value load from
 * the wrong offset.
 */
public class PatientListBean implements Parcelable {

    /**
     * id and memberId are separate ints, and neither is derived from the other here. Both default
     * to 0 when unset, so 0 cannot be told apart from an absent value.
     */
    private int id;
    private int memberId;
    private String name;
    private String phone;
    private String headImageUrl;
    /**
     * sex is an int here, in CheckListBean and in VisitCardDtoBean.MemberDtoBean, but a String in
     * OrderListBean.UserDtoBean, so code copying it between these classes has to convert it.
     */
    private int sex;
    /**
     * age, waistline, hips, bmi and bmiRule are kept as Strings, so this class applies no numeric
     * check or range to them.
     */
    private String age;
    /**
     * height and weight are doubles and travel through writeDouble and readDouble, so fractional
     * values survive a parcel round trip unchanged.
     */
    private double height;
    private double weight;
    private String waistline;
    private String hips;
    /**
     * bmi is stored as given. Nothing here computes it from height and weight, so after setHeight
     * or setWeight it keeps its old value until setBmi is also called.
     */
    private String bmi;
    private String bmiRule;
    private String idCard;
    private String idCardClear;
    private String address;
    private String source;
    private String inviteCode;
    private String ryId;
    /**
     * registered is a boxed Integer, unlike the other numbers, so it can be null. writeToParcel
     * uses writeValue so that a null survives the round trip.
     */
    private Integer registered;
    /**
     * Orders are Parcelable and go through writeTypedList, while checkList entries are
     * Serializable and go through writeList, so the two lists use different element encodings
     * inside the same parcel.
     */
    private List<OrderListBean> orderList;
    private List<CheckListBean> checkList;
    private List<String> labelList;
    /**
     * Elements are rebuilt with DiseaseTypeBean.CREATOR, so that type must stay Parcelable for the
     * constructor's createTypedArrayList call to compile.
     */
    private List<DiseaseTypeBean> doctorMemberLabelDtos;
    /**
     * Refers to the VisitCardDtoBean declared further down in this class. Its own HospitalDtoBean
     * and MemberDtoBean are different classes from the ones with the same names inside
     * OrderListBean and CheckListBean.
     */
    private VisitCardDtoBean visitCardDto;
    private MemberInfoDtoBean memberInfoDto;

    /**
     * Leaves ints and doubles at 0 and every reference, including all four lists, at null. Only
     * the Parcel constructor guarantees a non-null checkList.
     */
    public PatientListBean() {
    }
    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmiRule() {
        return bmiRule;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     * After unparceling it is never null, but on an instance built with the no-argument
     * constructor it stays null until setCheckList is called.
     */
    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public List<DiseaseTypeBean> getDoctorMemberLabelDtos() {return doctorMemberLabelDtos; }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public double getHeight() {
        return height;
    }

    public String getHips() {
        return hips;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardClear() {
        return idCardClear;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public int getMemberId() {
        return memberId;
    }
    public MemberInfoDtoBean getMemberInfoDto() {
        return memberInfoDto;
    }

    public String getName() {
        return name;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * May return null. Assigning the result straight to an int auto-unboxes it and throws
     * NullPointerException when no value was set.
     */
    public Integer getRegistered() {
        return registered;
    }

    public String getRyId() {
        return ryId;
    }

    public int getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public VisitCardDtoBean getVisitCardDto() {
        return visitCardDto;
    }

    public String getWaistline() {
        return waistline;
    }

    public double getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBmiRule(String bmiRule) {
        this.bmiRule = bmiRule;
    }

    /**
     * Stores the caller's list reference without copying it. Null is accepted, but a later parcel
     * round trip turns it into an empty list, because the Parcel constructor always creates a
     * fresh ArrayList before readList fills it.
     */
    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    public void setDoctorMemberLabelDtos(List<DiseaseTypeBean> doctorMemberLabelDtos) {
        this.doctorMemberLabelDtos = doctorMemberLabelDtos;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * Changes only height. bmi and bmiRule keep their earlier values.
     */
    public void setHeight(double height) {
        this.height = height;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardClear(String idCardClear) {
        this.idCardClear = idCardClear;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberInfoDto(MemberInfoDtoBean memberInfoDto) {
        this.memberInfoDto = memberInfoDto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistered(Integer registered) {
        this.registered = registered;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVisitCardDto(VisitCardDtoBean visitCardDto) {
        this.visitCardDto = visitCardDto;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }


    /**
     * One order attached to the person, with payment, service-period and count fields plus five
     * nested parcelable objects. Its parcel layout is the sequence in writeToParcel, and the
     * protected constructor must mirror it field for field.
     */
    public static class OrderListBean implements Parcelable {

        private int userId;
        private int id;
        /**
         * createTime and create_time, lastUpdateTime and last_update_time, hospitalId and
         * hospital_id, and doctorId and doctor_id are independent pairs. Each member is stored,
         * parceled and returned on its own, and nothing keeps the two halves of a pair equal.
         */
        private long createTime;
        private long lastUpdateTime;
        private long create_time;
        private long last_update_time;
        private String orderNumber;
        private String tradeName;
        private int memberId;
        private int studioId;
        private int hospitalId;
        private int hospital_id;
        private int servpItemId;
        /**
         * orderType, orderStatus, payType, payStatus, checkStatus and isUse are plain ints. This
         * class never tests or maps their values, so their meaning has to come from the code that
         * reads them.
         */
        private int orderType;
        private int orderStatus;
        private int payType;
        private int payStatus;
        /**
         * money is a double written with writeDouble, so the exact binary value is kept across a
         * parcel. No rounding to a currency unit happens here.
         */
        private double money;
        private int count;
        private int checkStatus;
        private String payInfo;
        private String orderInfo;
        private String addtion;
        private int isUse;
        private String time;
        private int serviceType;
        private String remark;
        private String inviteCode;
        /**
         * totalDay, totalMonth, servCount, usedMonth and effectiveCount are stored independently.
         * Nothing here checks that usedMonth stays within totalMonth or computes one of them from
         * another.
         */
        private int totalDay;
        private int totalMonth;
        private int servCount;
        private int usedMonth;
        /**
         * endDate and paymentDate are longs with no conversion applied in this class. time and
         * formatTime are separate String fields and are not derived from them.
         */
        private long endDate;
        private long paymentDate;
        /**
         * userDto and the other nested objects are written with writeParcelable, which records the
         * concrete class name before the contents. A null reference is written as a null marker
         * and comes back as null.
         */
        private UserDtoBean userDto;
        private MemberBean member;
        private WdStudioDtoBean wdStudioDto;
        private HospitalDtoBean hospitalDto;
        private String aliInfo;
        private int effectiveCount;
        private String formatTime;
        private int doctorId;
        private int doctor_id;
        private String diseaseDesc;
        private DoctorDtoBean doctorDto;

        /**
         * Leaves every int, long and double at 0 and every String and nested object at null.
         */
        public OrderListBean() {
        }

        public String getAddtion() {
            return addtion;
        }

        public String getAliInfo() {
            return aliInfo;
        }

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

        public String getDiseaseDesc() {
            return diseaseDesc;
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

        public long getEndDate() {
            return endDate;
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

        public MemberBean getMember() {
            return member;
        }

        public int getMemberId() {
            return memberId;
        }

        public double getMoney() {
            return money;
        }

        public String getOrderInfo() {
            return orderInfo;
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

        public String getPayInfo() {
            return payInfo;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayType() {
            return payType;
        }

        public long getPaymentDate() {
            return paymentDate;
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

        public int getServpItemId() {
            return servpItemId;
        }

        public int getStudioId() {
            return studioId;
        }

        public String getTime() {
            return time;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public int getTotalMonth() {
            return totalMonth;
        }

        public String getTradeName() {
            return tradeName;
        }

        public int getUsedMonth() {
            return usedMonth;
        }

        public UserDtoBean getUserDto() {
            return userDto;
        }

        public int getUserId() {
            return userId;
        }

        public WdStudioDtoBean getWdStudioDto() {
            return wdStudioDto;
        }

        public void setAddtion(String addtion) {
            this.addtion = addtion;
        }

        public void setAliInfo(String aliInfo) {
            this.aliInfo = aliInfo;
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

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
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

        public void setEndDate(long endDate) {
            this.endDate = endDate;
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

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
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

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPaymentDate(long paymentDate) {
            this.paymentDate = paymentDate;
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

        public void setServpItemId(int servpItemId) {
            this.servpItemId = servpItemId;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }

        public void setTotalMonth(int totalMonth) {
            this.totalMonth = totalMonth;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public void setUsedMonth(int usedMonth) {
            this.usedMonth = usedMonth;
        }

        public void setUserDto(UserDtoBean userDto) {
            this.userDto = userDto;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWdStudioDto(WdStudioDtoBean wdStudioDto) {
            this.wdStudioDto = wdStudioDto;
        }

        /**
         * Account details of the user attached to an order. Its parcel layout is one int, one byte
         * for the boolean and eight Strings, in the order used by writeToParcel.
         */
        public static class UserDtoBean implements Parcelable {

            private int id;
            /**
             * The getter for this field is isCustomer and the setter is setCustomer, in the
             * boolean bean style. The field name itself keeps the is prefix.
             */
            private boolean isCustomer;
            private String loginName;
            private String nickName;
            private String ryId;
            private String ryUserId;
            private String ryToken;
            private String headImageUrl;
            /**
             * sex and age are both Strings here, unlike the int sex in the outer class.
             */
            private String sex;
            private String age;

            public UserDtoBean() {
            }

            public String getAge() {
                return age;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public int getId() {
                return id;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getNickName() {
                return nickName;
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

            public String getSex() {
                return sex;
            }

            public boolean isCustomer() {
                return isCustomer;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setCustomer(boolean customer) {
                isCustomer = customer;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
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

            public void setSex(String sex) {
                this.sex = sex;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                // The flag is stored as a byte: 1 for true and 0 for false.
                dest.writeByte(this.isCustomer ? (byte) 1 : (byte) 0);
                dest.writeString(this.loginName);
                dest.writeString(this.nickName);
                dest.writeString(this.ryId);
                dest.writeString(this.ryUserId);
                dest.writeString(this.ryToken);
                dest.writeString(this.headImageUrl);
                dest.writeString(this.sex);
                dest.writeString(this.age);
            }

            /**
             * Rebuilds an instance from a parcel positioned at the start of the block that
             * writeToParcel wrote. Each read consumes the next value, so no read may be skipped or
             * reordered.
             */
            protected UserDtoBean(Parcel in) {
                this.id = in.readInt();
                // Any non-zero byte reads as true, so the 1 written for true maps back to true and
                // the 0 maps back to false.
                this.isCustomer = in.readByte() != 0;
                this.loginName = in.readString();
                this.nickName = in.readString();
                this.ryId = in.readString();
                this.ryUserId = in.readString();
                this.ryToken = in.readString();
                this.headImageUrl = in.readString();
                this.sex = in.readString();
                this.age = in.readString();
            }

            /**
             * Android finds this static CREATOR field by name when it reads a UserDtoBean, for
             * example through OrderListBean's readParcelable call. createFromParcel delegates to
             * the Parcel constructor, and newArray returns an array of the given size filled with
             * nulls.
             */
            public static final Creator<UserDtoBean> CREATOR = new Creator<UserDtoBean>() {
                @Override
                public UserDtoBean createFromParcel(Parcel source) {
                    return new UserDtoBean(source);
                }

                @Override
                public UserDtoBean[] newArray(int size) {
                    return new UserDtoBean[size];
                }
            };
        }

        /**
         * Holds only an id, so its parcel form is a single int: writing id 42 reads back as 42.
         */
        public static class MemberBean implements Parcelable {

            private int id;

            public MemberBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
            }

            protected MemberBean(Parcel in) {
                this.id = in.readInt();
            }

            public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
                @Override
                public MemberBean createFromParcel(Parcel source) {
                    return new MemberBean(source);
                }

                @Override
                public MemberBean[] newArray(int size) {
                    return new MemberBean[size];
                }
            };
        }

        /**
         * Two ints, id then studioId, written and read in that order. Swapping the order on one
         * side only swaps the values: with id 3 and studioId 8 written, reading studioId first
         * would give studioId 3 and id 8.
         */
        public static class WdStudioDtoBean implements Parcelable {

            private int id;
            private int studioId;

            public WdStudioDtoBean() {
            }

            public int getId() {
                return id;
            }

            public int getStudioId() {
                return studioId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStudioId(int studioId) {
                this.studioId = studioId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.studioId);
            }

            protected WdStudioDtoBean(Parcel in) {
                this.id = in.readInt();
                this.studioId = in.readInt();
            }

            public static final Creator<WdStudioDtoBean> CREATOR = new Creator<WdStudioDtoBean>() {
                @Override
                public WdStudioDtoBean createFromParcel(Parcel source) {
                    return new WdStudioDtoBean(source);
                }

                @Override
                public WdStudioDtoBean[] newArray(int size) {
                    return new WdStudioDtoBean[size];
                }
            };
        }

        /**
         * Hospital reference for an order, carrying only an int id. It is a different class from
         * VisitCardDtoBean.HospitalDtoBean, which has a String id, a name and an image URL and a
         * different parcel layout.
         */
        public static class HospitalDtoBean implements Parcelable {

            private int id;

            public HospitalDtoBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
            }

            protected HospitalDtoBean(Parcel in) {
                this.id = in.readInt();
            }

            public static final Creator<HospitalDtoBean> CREATOR = new Creator<HospitalDtoBean>() {
                @Override
                public HospitalDtoBean createFromParcel(Parcel source) {
                    return new HospitalDtoBean(source);
                }

                @Override
                public HospitalDtoBean[] newArray(int size) {
                    return new HospitalDtoBean[size];
                }
            };
        }

        /**
         * Doctor reference for an order: id and preferential, both ints, parceled in that order.
         * CheckListBean uses DoctorDtoBeanX instead, which is Serializable and adds a nickName.
         */
        public static class DoctorDtoBean implements Parcelable {

            private int id;
            private int preferential;

            public DoctorDtoBean() {
            }

            public int getId() {
                return id;
            }

            public int getPreferential() {
                return preferential;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPreferential(int preferential) {
                this.preferential = preferential;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.preferential);
            }

            protected DoctorDtoBean(Parcel in) {
                this.id = in.readInt();
                this.preferential = in.readInt();
            }

            public static final Creator<DoctorDtoBean> CREATOR = new Creator<DoctorDtoBean>() {
                @Override
                public DoctorDtoBean createFromParcel(Parcel source) {
                    return new DoctorDtoBean(source);
                }

                @Override
                public DoctorDtoBean[] newArray(int size) {
                    return new DoctorDtoBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userId);
            dest.writeInt(this.id);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeLong(this.last_update_time);
            dest.writeString(this.orderNumber);
            dest.writeString(this.tradeName);
            dest.writeInt(this.memberId);
            dest.writeInt(this.studioId);
            dest.writeInt(this.hospitalId);
            dest.writeInt(this.hospital_id);
            dest.writeInt(this.servpItemId);
            dest.writeInt(this.orderType);
            dest.writeInt(this.orderStatus);
            dest.writeInt(this.payType);
            dest.writeInt(this.payStatus);
            dest.writeDouble(this.money);
            dest.writeInt(this.count);
            dest.writeInt(this.checkStatus);
            dest.writeString(this.payInfo);
            dest.writeString(this.orderInfo);
            dest.writeString(this.addtion);
            dest.writeInt(this.isUse);
            dest.writeString(this.time);
            dest.writeInt(this.serviceType);
            dest.writeString(this.remark);
            dest.writeString(this.inviteCode);
            dest.writeInt(this.totalDay);
            dest.writeInt(this.totalMonth);
            dest.writeInt(this.servCount);
            dest.writeInt(this.usedMonth);
            dest.writeLong(this.endDate);
            dest.writeLong(this.paymentDate);
            // flags is passed through, so the nested objects see the same write flags as this one.
            dest.writeParcelable(this.userDto, flags);
            dest.writeParcelable(this.member, flags);
            dest.writeParcelable(this.wdStudioDto, flags);
            dest.writeParcelable(this.hospitalDto, flags);
            dest.writeString(this.aliInfo);
            dest.writeInt(this.effectiveCount);
            dest.writeString(this.formatTime);
            dest.writeInt(this.doctorId);
            dest.writeInt(this.doctor_id);
            dest.writeString(this.diseaseDesc);
            dest.writeParcelable(this.doctorDto, flags);
        }

        protected OrderListBean(Parcel in) {
            // Reads the values in the order writeToParcel wrote them. Each readParcelable call
            // gets the nested class's own class loader, which Parcel uses to find the class named
            // in the stream and its CREATOR.
            this.userId = in.readInt();
            this.id = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.last_update_time = in.readLong();
            this.orderNumber = in.readString();
            this.tradeName = in.readString();
            this.memberId = in.readInt();
            this.studioId = in.readInt();
            this.hospitalId = in.readInt();
            this.hospital_id = in.readInt();
            this.servpItemId = in.readInt();
            this.orderType = in.readInt();
            this.orderStatus = in.readInt();
            this.payType = in.readInt();
            this.payStatus = in.readInt();
            this.money = in.readDouble();
            this.count = in.readInt();
            this.checkStatus = in.readInt();
            this.payInfo = in.readString();
            this.orderInfo = in.readString();
            this.addtion = in.readString();
            this.isUse = in.readInt();
            this.time = in.readString();
            this.serviceType = in.readInt();
            this.remark = in.readString();
            this.inviteCode = in.readString();
            this.totalDay = in.readInt();
            this.totalMonth = in.readInt();
            this.servCount = in.readInt();
            this.usedMonth = in.readInt();
            this.endDate = in.readLong();
            this.paymentDate = in.readLong();
            // readParcelable returns null when writeParcelable was given null, so userDto, member,
            // wdStudioDto, hospitalDto and doctorDto can each be null after unparceling.
            this.userDto = in.readParcelable(UserDtoBean.class.getClassLoader());
            this.member = in.readParcelable(MemberBean.class.getClassLoader());
            this.wdStudioDto = in.readParcelable(WdStudioDtoBean.class.getClassLoader());
            this.hospitalDto = in.readParcelable(HospitalDtoBean.class.getClassLoader());
            this.aliInfo = in.readString();
            this.effectiveCount = in.readInt();
            this.formatTime = in.readString();
            this.doctorId = in.readInt();
            this.doctor_id = in.readInt();
            this.diseaseDesc = in.readString();
            this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        }

        /**
         * PatientListBean's Parcel constructor passes this CREATOR to createTypedArrayList to
         * rebuild orderList. writeTypedList stores no class names, only a presence marker per
         * element, so this CREATOR alone decides how each non-null element is read.
         */
        public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel source) {
                return new OrderListBean(source);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };
    }

    /**
     * Free-text history details for the person, plus three timestamps. The image fields are plain
     * Strings, and nothing here loads or checks them.
     */
    public static class MemberInfoDtoBean implements Parcelable {

        private int id;
        private int memberId;
        private String lifeStyle;
        private String internetUsageHabits;
        private String currentMedicalHistoryImage;
        private String currentMedicalHistory;
        private String historicalMedicalHistory;
        private String historicalMedicalHistoryImage;
        private String allergyHistory;
        private String content;
        private long createTime;
        private long lastUpdateTime;
        /**
         * create_time is separate from createTime. Both are parceled, and neither is set from the
         * other.
         */
        private long create_time;

        /**
         * Leaves the ids and the three timestamps at 0 and every String at null.
         */
        public MemberInfoDtoBean() {
        }
        public String getAllergyHistory() {
            return allergyHistory;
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

        public String getCurrentMedicalHistory() {
            return currentMedicalHistory;
        }

        public String getCurrentMedicalHistoryImage() {
            return currentMedicalHistoryImage;
        }

        public String getHistoricalMedicalHistory() {
            return historicalMedicalHistory;
        }

        public String getHistoricalMedicalHistoryImage() {
            return historicalMedicalHistoryImage;
        }

        public int getId() {
            return id;
        }

        public String getInternetUsageHabits() {
            return internetUsageHabits;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLifeStyle() {
            return lifeStyle;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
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

        public void setCurrentMedicalHistory(String currentMedicalHistory) {
            this.currentMedicalHistory = currentMedicalHistory;
        }

        public void setCurrentMedicalHistoryImage(String currentMedicalHistoryImage) {
            this.currentMedicalHistoryImage = currentMedicalHistoryImage;
        }

        public void setHistoricalMedicalHistory(String historicalMedicalHistory) {
            this.historicalMedicalHistory = historicalMedicalHistory;
        }

        public void setHistoricalMedicalHistoryImage(String historicalMedicalHistoryImage) {
            this.historicalMedicalHistoryImage = historicalMedicalHistoryImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInternetUsageHabits(String internetUsageHabits) {
            this.internetUsageHabits = internetUsageHabits;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLifeStyle(String lifeStyle) {
            this.lifeStyle = lifeStyle;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The parcel order here is id, the three longs, memberId and then the eight Strings, which
         * differs from the field declaration order. Only the match with the constructor below
         * matters, not the declaration order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeInt(this.memberId);
            dest.writeString(this.lifeStyle);
            dest.writeString(this.internetUsageHabits);
            dest.writeString(this.currentMedicalHistoryImage);
            dest.writeString(this.currentMedicalHistory);
            dest.writeString(this.historicalMedicalHistory);
            dest.writeString(this.historicalMedicalHistoryImage);
            dest.writeString(this.allergyHistory);
            dest.writeString(this.content);
        }

        /**
         * Mirrors writeToParcel step for step. For example, with id 5 and memberId 9 it reads 5,
         * then the three longs, then 9. Moving memberId next to id on one side only would shift
         * every later read.
         */
        protected MemberInfoDtoBean(Parcel in) {
            this.id = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.memberId = in.readInt();
            this.lifeStyle = in.readString();
            this.internetUsageHabits = in.readString();
            this.currentMedicalHistoryImage = in.readString();
            this.currentMedicalHistory = in.readString();
            this.historicalMedicalHistory = in.readString();
            this.historicalMedicalHistoryImage = in.readString();
            this.allergyHistory = in.readString();
            this.content = in.readString();
        }

        public static final Creator<MemberInfoDtoBean> CREATOR = new Creator<MemberInfoDtoBean>() {
            public MemberInfoDtoBean createFromParcel(Parcel source) {
                return new MemberInfoDtoBean(source);
            }

            public MemberInfoDtoBean[] newArray(int size) {
                return new MemberInfoDtoBean[size];
            }
        };
    }

    /**
     * Returns 0 because this object's own fields include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalars in declaration order, then registered, then the four lists in declaration
     * order, and last the two nested objects. The protected constructor reads them back in this
     * exact sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headImageUrl);
        dest.writeInt(this.sex);
        dest.writeString(this.age);
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
        dest.writeString(this.waistline);
        dest.writeString(this.hips);
        dest.writeString(this.bmi);
        dest.writeString(this.bmiRule);
        dest.writeString(this.idCard);
        dest.writeString(this.idCardClear);
        dest.writeString(this.address);
        dest.writeString(this.source);
        dest.writeString(this.inviteCode);
        dest.writeString(this.ryId);
        // writeValue stores a type tag before the value, so a null Integer is written as a null
        // tag and readValue later returns null instead of 0.
        dest.writeValue(this.registered);
        // writeTypedList writes the element count, or -1 for a null list, followed by each
        // element's own writeToParcel output.
        dest.writeTypedList(this.orderList);
        // checkList holds Serializable elements, so writeList writes each one with a type tag and
        // Java serialization. CheckListBean and everything it references must therefore stay
        // Serializable.
        dest.writeList(this.checkList);
        // A null labelList is written as a -1 count, and createStringArrayList turns that back
        // into null.
        dest.writeStringList(this.labelList);
        dest.writeTypedList(this.doctorMemberLabelDtos);
        dest.writeParcelable(this.visitCardDto, flags);
        dest.writeParcelable(this.memberInfoDto, flags);
    }

    /**
     * Rebuilds the whole tree by reading in writeToParcel's order. Each nested object or list is
     * read by delegating to that type's CREATOR or class loader.
     */
    protected PatientListBean(Parcel in) {
        this.id = in.readInt();
        this.memberId = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.headImageUrl = in.readString();
        this.sex = in.readInt();
        this.age = in.readString();
        this.height = in.readDouble();
        this.weight = in.readDouble();
        this.waistline = in.readString();
        this.hips = in.readString();
        this.bmi = in.readString();
        this.bmiRule = in.readString();
        this.idCard = in.readString();
        this.idCardClear = in.readString();
        this.address = in.readString();
        this.source = in.readString();
        this.inviteCode = in.readString();
        this.ryId = in.readString();
        // readValue returns Object, so the cast is needed. A null written by writeValue comes back
        // as null, and the cast keeps it null.
        this.registered = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written. Otherwise it returns a
        // new ArrayList of OrderListBean built by OrderListBean.CREATOR.
        this.orderList = in.createTypedArrayList(OrderListBean.CREATOR);
        // checkList is always replaced by a fresh ArrayList before readList fills it, so after
        // unparceling it is never null. A list written as null comes back empty, and a list of
        // three entries comes back as three deserialized copies.
        this.checkList = new ArrayList<>();
        // The CheckListBean class loader is handed to readList, which uses it to resolve the
        // classes of the Serializable elements as it reads them.
        in.readList(this.checkList, CheckListBean.class.getClassLoader());
        this.labelList = in.createStringArrayList();
        // Relies on DiseaseTypeBean.CREATOR reading exactly what DiseaseTypeBean writes, because
        // writeTypedList stored the elements without class names.
        this.doctorMemberLabelDtos = in.createTypedArrayList(DiseaseTypeBean.CREATOR);
        // These two readParcelable calls come last, matching the two writeParcelable calls that
        // end writeToParcel. Either may return null.
        this.visitCardDto = in.readParcelable(VisitCardDtoBean.class.getClassLoader());
        this.memberInfoDto = in.readParcelable(MemberInfoDtoBean.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild a PatientListBean from a parcel. newArray returns a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<PatientListBean> CREATOR = new Parcelable.Creator<PatientListBean>() {
        @Override
        public PatientListBean createFromParcel(Parcel source) {
            return new PatientListBean(source);
        }

        @Override
        public PatientListBean[] newArray(int size) {
            return new PatientListBean[size];
        }
    };

    /**
     * Visit-card record. Its ids (userId, idX, hospitalId and memberId) are Strings, unlike the
     * int ids in OrderListBean. Its nested MemberDtoBean and HospitalDtoBean are the classes
     * declared inside this class.
     */
    public static class VisitCardDtoBean implements Parcelable {

        private String userId;
        private int totalNum;
        /**
         * Gson reads and writes this field under the JSON key id, not idX. getIdX and setIdX still
         * use the Java name.
         */
        @SerializedName("id")
        private String idX;
        /**
         * isDelete is an int, not a boolean, and is passed through unchanged. No code here
         * interprets its values.
         */
        private int isDelete;
        private long createTime;
        private long lastUpdateTime;
        private long create_time;
        private long last_update_time;
        private String visitCard;
        private String hospitalId;
        private String memberId;
        /**
         * Resolves to VisitCardDtoBean.MemberDtoBean, the Parcelable version, not to
         * CheckListBean.MemberDtoBean, which is Serializable and has int ids.
         */
        private MemberDtoBean memberDto;
        /**
         * Resolves to VisitCardDtoBean.HospitalDtoBean. An OrderListBean.HospitalDtoBean cannot be
         * assigned here even though the simple names match.
         */
        private HospitalDtoBean hospitalDto;

        public VisitCardDtoBean() {
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public HospitalDtoBean getHospitalDto() {
            return hospitalDto;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getIdX() {
            return idX;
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

        public MemberDtoBean getMemberDto() {
            return memberDto;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getUserId() {
            return userId;
        }

        public String getVisitCard() {
            return visitCard;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setHospitalDto(HospitalDtoBean hospitalDto) {
            this.hospitalDto = hospitalDto;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setIdX(String idX) {
            this.idX = idX;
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

        public void setMemberDto(MemberDtoBean memberDto) {
            this.memberDto = memberDto;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVisitCard(String visitCard) {
            this.visitCard = visitCard;
        }

        /**
         * Person summary inside a visit card. Gson maps the JSON keys id, name, sex and age onto
         * idX, nameX, sexX and ageX, while totalNum has no annotation and uses its own name.
         */
        public static class MemberDtoBean implements Parcelable {

            private int totalNum;
            @SerializedName("id")
            private String idX;
            @SerializedName("name")
            private String nameX;
            /**
             * SerializedName(value = "sex") gives the same mapping as SerializedName("sex"), with
             * the attribute name written out.
             */
            @SerializedName(value = "sex")
            private int sexX;
            @SerializedName(value = "age")
            private String ageX;

            public MemberDtoBean() {
            }

            public String getAgeX() {
                return ageX;
            }

            public String getIdX() {
                return idX;
            }

            public String getNameX() {
                return nameX;
            }

            public int getSexX() {
                return sexX;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setAgeX(String ageX) {
                this.ageX = ageX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public void setSexX(int sexX) {
                this.sexX = sexX;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Parcel order is totalNum, idX, nameX, sexX, ageX, and the constructor below reads
             * the same five values in the same order.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.totalNum);
                dest.writeString(this.idX);
                dest.writeString(this.nameX);
                dest.writeInt(this.sexX);
                dest.writeString(this.ageX);
            }

            protected MemberDtoBean(Parcel in) {
                this.totalNum = in.readInt();
                this.idX = in.readString();
                this.nameX = in.readString();
                this.sexX = in.readInt();
                this.ageX = in.readString();
            }

            public static final Creator<MemberDtoBean> CREATOR = new Creator<MemberDtoBean>() {
                public MemberDtoBean createFromParcel(Parcel source) {
                    return new MemberDtoBean(source);
                }

                public MemberDtoBean[] newArray(int size) {
                    return new MemberDtoBean[size];
                }
            };
        }

        /**
         * Hospital summary inside a visit card: idX comes from the JSON key id and nameX from
         * name, while imageUrl and totalNum use their own names. Its layout of one int and three
         * Strings is unrelated to the single int of OrderListBean.HospitalDtoBean.
         */
        public static class HospitalDtoBean implements Parcelable {

            private int totalNum;
            @SerializedName("id")
            private String idX;
            @SerializedName(value = "name")
            private String nameX;
            private String imageUrl;

            public HospitalDtoBean() {
            }

            public String getIdX() {
                return idX;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getNameX() {
                return nameX;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes totalNum, then idX, nameX and imageUrl, the order in which the constructor
             * reads them.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.totalNum);
                dest.writeString(this.idX);
                dest.writeString(this.nameX);
                dest.writeString(this.imageUrl);
            }

            protected HospitalDtoBean(Parcel in) {
                this.totalNum = in.readInt();
                this.idX = in.readString();
                this.nameX = in.readString();
                this.imageUrl = in.readString();
            }

            public static final Creator<HospitalDtoBean> CREATOR = new Creator<HospitalDtoBean>() {
                public HospitalDtoBean createFromParcel(Parcel source) {
                    return new HospitalDtoBean(source);
                }

                public HospitalDtoBean[] newArray(int size) {
                    return new HospitalDtoBean[size];
                }
            };
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes userId first, as a String, then totalNum and idX, the four timestamps, the three
         * remaining Strings and finally the two nested objects through writeParcelable.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeInt(this.totalNum);
            dest.writeString(this.idX);
            dest.writeInt(this.isDelete);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeLong(this.last_update_time);
            dest.writeString(this.visitCard);
            dest.writeString(this.hospitalId);
            dest.writeString(this.memberId);
            dest.writeParcelable(this.memberDto, flags);
            dest.writeParcelable(this.hospitalDto, flags);
        }

        /**
         * Reads back in writeToParcel's order. The nested readParcelable calls return null for
         * objects that were written as null.
         */
        protected VisitCardDtoBean(Parcel in) {
            this.userId = in.readString();
            this.totalNum = in.readInt();
            this.idX = in.readString();
            this.isDelete = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.last_update_time = in.readLong();
            this.visitCard = in.readString();
            this.hospitalId = in.readString();
            this.memberId = in.readString();
            // Each loader belongs to the nested class itself, which lets Parcel find
            // VisitCardDtoBean.MemberDtoBean and VisitCardDtoBean.HospitalDtoBean by the class
            // names that writeParcelable stored.
            this.memberDto = in.readParcelable(MemberDtoBean.class.getClassLoader());
            this.hospitalDto = in.readParcelable(HospitalDtoBean.class.getClassLoader());
        }

        public static final Creator<VisitCardDtoBean> CREATOR = new Creator<VisitCardDtoBean>() {
            public VisitCardDtoBean createFromParcel(Parcel source) {
                return new VisitCardDtoBean(source);
            }

            public VisitCardDtoBean[] newArray(int size) {
                return new VisitCardDtoBean[size];
            }
        };
    }

    /**
     * A check entry tied to a person and a doctor. It implements Serializable rather than
     * Parcelable, so it travels in PatientListBean's parcel through writeList and Java
     * serialization. Every field must therefore be serializable, which holds for its primitives,
     * its Strings and its two nested Serializable classes.
     */
    public static class CheckListBean implements Serializable {

        private String dname;
        private String headImageUrl;
        /**
         * headImageUrl and head_image_url are independent fields, so setting one leaves the other
         * unchanged.
         */
        private String head_image_url;
        private String name;
        private int sex;
        private String age;
        /**
         * Resolves to the CheckListBean.MemberDtoBean declared below, not to the visit card's
         * class of the same simple name.
         */
        private MemberDtoBean memberDto;
        private DoctorDtoBeanX doctorDto;
        private int id;
        private long createTime;
        private long lastUpdateTime;
        private long create_time;
        private int status;
        /**
         * readId and read_id are separate ints, like create_time beside createTime. Each has its
         * own getter and setter, and neither is copied from the other.
         */
        private int readId;
        private int read_id;
        private double money;
        private int memberId;
        private String checkName;

        public CheckListBean() {
        }

        public String getAge() {
            return age;
        }

        public String getCheckName() {
            return checkName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getDname() {
            return dname;
        }

        public DoctorDtoBeanX getDoctorDto() {
            return doctorDto;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getHead_image_url() {
            return head_image_url;
        }

        public int getId() {
            return id;
        }

        public MemberDtoBean getMemberDto() {
            return memberDto;
        }

        public int getMemberId() {
            return memberId;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public int getReadId() {
            return readId;
        }

        public int getRead_id() {
            return read_id;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Returns the raw int status despite the is prefix, so callers compare it with a number
         * instead of testing it as a boolean. setStatus is the only method in this class that
         * writes it.
         */
        public int isStatus() {
            return status;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setDoctorDto(DoctorDtoBeanX doctorDto) {
            this.doctorDto = doctorDto;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHead_image_url(String head_image_url) {
            this.head_image_url = head_image_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberDto(MemberDtoBean memberDto) {
            this.memberDto = memberDto;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadId(int readId) {
            this.readId = readId;
        }

        public void setRead_id(int read_id) {
            this.read_id = read_id;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Serializable person summary used by CheckListBean. It has an int id and an int sex,
         * unlike the String id of VisitCardDtoBean.MemberDtoBean.
         */
        public static class MemberDtoBean implements Serializable {

            private int id;
            private String name;
            private String age;
            private int sex;
            private String headImageUrl;

            public MemberDtoBean() {
            }

            public String getAge() {
                return age;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }

        /**
         * Serializable doctor summary used by CheckListBean. Compared with
         * OrderListBean.DoctorDtoBean it adds nickName and uses Java serialization instead of a
         * parcel layout.
         */
        public static class DoctorDtoBeanX implements Serializable {

            private int id;
            private int preferential;
            private String nickName;

            public DoctorDtoBeanX() {
            }

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPreferential() {
                return preferential;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPreferential(int preferential) {
                this.preferential = preferential;
            }
        }
    }
}
