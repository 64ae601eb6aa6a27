/*
 * Describes one follow-up service order as a flat set of fields: who ordered it (user, member),
 * the doctor and hospital, the studio, ordered and remaining counts per service channel, money and
 * payment data, and the validity window. It is Parcelable so it can be passed whole between
 * Android components. writeToParcel and the Parcel constructor walk all the fields in one fixed
 * order. Nested objects go through writeValue or writeParcelable so their own parceling runs
 * inside this one. Lists and nested beans may be null, and both paths carry null through.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class FollowUpBean implements Parcelable {
    /**
     * appointStatus, the per-channel counts and isRefund are read and written directly as public
     * fields. member and orderUserIntroduce are public yet also have accessors.
     */
    public int appointStatus;
    public MemberBean member;
    public int servCount;
    public List<String> orderUserIntroduce;
    /**
     * graphicCount through mediaCount hold per-channel counts as plain ints, 0 until set.
     */
    public int graphicCount;
    public int voiceCount;
    public int videoCount;
    public int phoneCount;
    public int mediaCount;
    /**
     * Parceled as one byte: true is written as 1, and any nonzero byte reads back as true.
     */
    public boolean isRefund;
    private int serviceType;
    private DoctorEntity doctorDto;
    /**
     * id is a long while userId and studioId below are int, so values over 2147483647 only fit in
     * id.
     */
    private long id;
    private int userId;
    private UserInfoBean userDto;
    private String remark;
    private String studioName;
    private String diseaseDesc;
    /**
     * orderItems holds one OrderItemsBean per doctor. Each element is parceled through its own
     * writeToParcel when the list is written.
     */
    private List<OrderItemsBean> orderItems;
    private OrderReserveDto orderReserveDto;
    /**
     * remainingCount is an int here, unlike the String remainingCount in OrderItemsBean.
     */
    private int remainingCount;
    private int monthEffectiveDay;
    private int effectiveCount;
    private int orderStatus;
    /**
     * endDate, paymentDate and formatTime are kept as strings as received, while createTime,
     * enableTime and expireTime are long timestamps. No conversion between them happens in this
     * class.
     */
    private String endDate;
    private int totalDay;
    private int useMonth;
    private String orderNumber;
    private String paymentDate;
    private String money;
    private String tradeName;
    private int count;
    private long createTime;
    private int isUse;
    private HospitalBean hospitalDto;
    private String formatTime;
    private int studioId;
    /**
     * effective_day is a String and effectiveDay below is an int. They are separate fields, each
     * parceled on its own.
     */
    private String effective_day;
    /**
     * serviceMembers is a list of MemberBean, apart from the single member field above; both are
     * parceled with writeValue.
     */
    private List<MemberBean> serviceMembers;
    private String diseaseId;
    private ServiceEntity servpItemDto;
    /**
     * addtion, totalMonth, effectiveDay, enableTime, expireTime and enableStatus have getters
     * only. Within this class only the Parcel constructor assigns them.
     */
    private String addtion;
    private int totalMonth;
    private int effectiveDay;
    private long enableTime;
    private long expireTime;
    private int enableStatus;

    public String getAddtion() {
        return addtion;
    }

    public int getTotalMonth() {
        return totalMonth;
    }

    public int getEffectiveDay() {
        return effectiveDay;
    }

    public long getEnableTime() {
        return enableTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserInfoBean getUserDto() {
        return userDto;
    }

    public void setUserDto(UserInfoBean userDto) {
        this.userDto = userDto;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public OrderReserveDto getOrderReserveDto() {
        return orderReserveDto;
    }

    public void setOrderReserveDto(OrderReserveDto orderReserveDto) {
        this.orderReserveDto = orderReserveDto;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public int getMonthEffectiveDay() {
        return monthEffectiveDay;
    }

    public void setMonthEffectiveDay(int monthEffectiveDay) {
        this.monthEffectiveDay = monthEffectiveDay;
    }

    public int getEffectiveCount() {
        return effectiveCount;
    }

    public void setEffectiveCount(int effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getUseMonth() {
        return useMonth;
    }

    public void setUseMonth(int useMonth) {
        this.useMonth = useMonth;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public HospitalBean getHospitalDto() {
        return hospitalDto;
    }

    public void setHospitalDto(HospitalBean hospitalDto) {
        this.hospitalDto = hospitalDto;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public int getStudioId() {
        return studioId;
    }

    public void setStudioId(int studioId) {
        this.studioId = studioId;
    }

    public String getEffective_day() {
        return effective_day;
    }

    public void setEffective_day(String effective_day) {
        this.effective_day = effective_day;
    }

    public List<MemberBean> getServiceMembers() {
        return serviceMembers;
    }

    public void setServiceMembers(List<MemberBean> serviceMembers) {
        this.serviceMembers = serviceMembers;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public ServiceEntity getServpItemDto() {
        return servpItemDto;
    }

    public void setServpItemDto(ServiceEntity servpItemDto) {
        this.servpItemDto = servpItemDto;
    }

    public List<String> getOrderUserIntroduce() {
        return orderUserIntroduce;
    }

    public void setOrderUserIntroduce(List<String> orderUserIntroduce) {
        this.orderUserIntroduce = orderUserIntroduce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appointStatus);
        // writeValue tags the value with its type before its contents. The nested bean must
        // therefore be a type Parcel can write, such as Parcelable or Serializable, or null.
        dest.writeValue(this.member);
        dest.writeInt(this.servCount);
        // A List goes through writeValue as a list tag, its size, and then each element written
        // with writeValue again.
        dest.writeValue(this.orderUserIntroduce);
        dest.writeInt(this.graphicCount);
        dest.writeInt(this.voiceCount);
        dest.writeInt(this.videoCount);
        dest.writeInt(this.phoneCount);
        dest.writeInt(this.mediaCount);
        dest.writeByte(this.isRefund ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serviceType);
        dest.writeValue(this.doctorDto);
        dest.writeLong(this.id);
        dest.writeInt(this.userId);
        dest.writeValue(this.userDto);
        dest.writeString(this.remark);
        dest.writeString(this.studioName);
        dest.writeString(this.diseaseDesc);
        dest.writeValue(this.orderItems);
        // writeParcelable writes the class name and then the object's own fields. A null
        // orderReserveDto is written as a null marker and read back as null.
        dest.writeParcelable(this.orderReserveDto, flags);
        dest.writeInt(this.remainingCount);
        dest.writeInt(this.monthEffectiveDay);
        dest.writeInt(this.effectiveCount);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.endDate);
        dest.writeInt(this.totalDay);
        dest.writeInt(this.useMonth);
        dest.writeString(this.orderNumber);
        dest.writeString(this.paymentDate);
        dest.writeString(this.money);
        dest.writeString(this.tradeName);
        dest.writeInt(this.count);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isUse);
        dest.writeValue(this.hospitalDto);
        dest.writeString(this.formatTime);
        dest.writeInt(this.studioId);
        dest.writeString(this.effective_day);
        dest.writeValue(this.serviceMembers);
        dest.writeString(this.diseaseId);
        dest.writeValue(this.servpItemDto);
        dest.writeString(this.addtion);
        dest.writeInt(this.totalMonth);
        dest.writeInt(this.effectiveDay);
        dest.writeLong(this.enableTime);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.enableStatus);
    }

    public FollowUpBean() {
    }

    protected FollowUpBean(Parcel in) {
        // Must mirror writeToParcel field for field. Nothing here checks the data, so a mismatch
        // shows up as wrong values or a failed cast rather than an error at this line.
        this.appointStatus = in.readInt();
        // readValue needs a class loader that can see MemberBean and the other beans;
        // FollowUpBean's own loader is passed for all nested values.
        this.member = (MemberBean) in.readValue(FollowUpBean.class.getClassLoader());
        this.servCount = in.readInt();
        // The cast is unchecked. readValue returns the list it rebuilt, and an element of another
        // type would only fail later, where it is used as a String.
        this.orderUserIntroduce = (List<String>) in.readValue(FollowUpBean.class.getClassLoader());
        this.graphicCount = in.readInt();
        this.voiceCount = in.readInt();
        this.videoCount = in.readInt();
        this.phoneCount = in.readInt();
        this.mediaCount = in.readInt();
        this.isRefund = in.readByte() != 0;
        this.serviceType = in.readInt();
        this.doctorDto = (DoctorEntity) in.readValue(FollowUpBean.class.getClassLoader());
        this.id = in.readLong();
        this.userId = in.readInt();
        this.userDto = (UserInfoBean) in.readValue(FollowUpBean.class.getClassLoader());
        this.remark = in.readString();
        this.studioName = in.readString();
        this.diseaseDesc = in.readString();
        this.orderItems = (List<OrderItemsBean>) in.readValue(FollowUpBean.class.getClassLoader());
        // Uses OrderReserveDto's class loader to find its CREATOR, which rebuilds the day and
        // timeRange pair.
        this.orderReserveDto = in.readParcelable(OrderReserveDto.class.getClassLoader());
        this.remainingCount = in.readInt();
        this.monthEffectiveDay = in.readInt();
        this.effectiveCount = in.readInt();
        this.orderStatus = in.readInt();
        this.endDate = in.readString();
        this.totalDay = in.readInt();
        this.useMonth = in.readInt();
        this.orderNumber = in.readString();
        this.paymentDate = in.readString();
        this.money = in.readString();
        this.tradeName = in.readString();
        this.count = in.readInt();
        this.createTime = in.readLong();
        this.isUse = in.readInt();
        this.hospitalDto = (HospitalBean) in.readValue(FollowUpBean.class.getClassLoader());
        this.formatTime = in.readString();
        this.studioId = in.readInt();
        this.effective_day = in.readString();
        // An unchecked cast like the other lists. The list read back is a new instance, not the
        // one that was written.
        this.serviceMembers = (List<MemberBean>) in.readValue(FollowUpBean.class.getClassLoader());
        this.diseaseId = in.readString();
        this.servpItemDto = (ServiceEntity) in.readValue(FollowUpBean.class.getClassLoader());
        this.addtion = in.readString();
        this.totalMonth = in.readInt();
        this.effectiveDay = in.readInt();
        this.enableTime = in.readLong();
        this.expireTime = in.readLong();
        this.enableStatus = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling a FollowUpBean. That
     * includes a FollowUpBean inside another Parcelable that wrote it with writeParcelable or
     * writeValue.
     */
    public static final Creator<FollowUpBean> CREATOR = new Creator<FollowUpBean>() {
        @Override
        public FollowUpBean createFromParcel(Parcel source) {
            return new FollowUpBean(source);
        }

        @Override
        public FollowUpBean[] newArray(int size) {
            return new FollowUpBean[size];
        }
    };
}
