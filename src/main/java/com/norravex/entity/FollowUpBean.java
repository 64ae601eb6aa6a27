package com.norravex.entity;

import java.io.Serializable;
import java.util.List;

public class FollowUpBean implements Serializable {
    public int appointStatus;
    public MemberBean member;
    public int servCount;
    public List<String> orderUserIntroduce;
    public String graphicCount;
    public String voiceCount;
    public String videoCount;
    public String phoneCount;
    public int mediaCount;
    public String isRefund;
    private int serviceType;
    private String doctorDto;
    private int id;
    private int userId;
    private UserInfoBean userDto;
    private String remark;
    private String studioName;
    private String diseaseDesc;
    private List orderItems;
    private String orderReserveDto;
    private int remainingCount;
    private int monthEffectiveDay;
    private int effectiveCount;
    private int orderStatus;
    private String endDate;
    private String totalDay;
    private String useMonth;
    private String orderNumber;
    private String paymentDate;
    private String money;
    private String tradeName;
    private String count;
    private long createTime;
    private String isUse;
    private int hospitalDto;
    private String formatTime;
    private int studioId;
    private String effective_day;
    private List<MemberBean> serviceMembers;
    private String diseaseId;
    private ServiceEntity servpItemDto;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(String doctorDto) {
        this.doctorDto = doctorDto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public List getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List orderItems) {
        this.orderItems = orderItems;
    }

    public String getOrderReserveDto() {
        return orderReserveDto;
    }

    public void setOrderReserveDto(String orderReserveDto) {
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

    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public String getUseMonth() {
        return useMonth;
    }

    public void setUseMonth(String useMonth) {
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public int getHospitalDto() {
        return hospitalDto;
    }

    public void setHospitalDto(int hospitalDto) {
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

    public static class Collection implements Serializable {


    }
}
