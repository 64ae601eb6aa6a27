/*
 * Collects a chosen doctor service package order in one mutable object that can be passed between
 * Android components as a Parcelable. It holds the service type and disease, the studio and
 * doctor, the hospital details, the member and address ids, the service item with its count, day,
 * month and money, the order text, the agreement id, a JSON string and the list of the package's
 * doctors. Setters fill it field by field and writeToParcel flattens it. CREATOR rebuilds a copy
 * through the protected Parcel constructor, which must read every field in exactly the order
 * writeToParcel writes it.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A doctor service package (family or private doctor) chosen for an order.
 */
public class DoctorServiceOrder implements Parcelable {
    private int serviceType;
    private int diseaseId;
    private String diseaseName;
    private int studioId;
    private String studioName;
    private int doctorId;
    private String doctorName;
    private String headImageUrl;
    private int hospitalId;
    private String hospitalName;
    private String departmentName;
    private String positionName;
    /**
     * expert is an int flag rather than a boolean; getExpert and isExpert both return it
     * unchanged.
     */
    private int expert;
    private String memberId;
    private int userAddressId;
    private int servpItemId;
    private int count;
    /**
     * count and day are ints but month and money are strings; the bean stores them as given and
     * does not relate them to each other.
     */
    private int day;
    private String month;
    private String money;
    private String orderInfo;
    private int agreementId;
    /**
     * Stored as a raw string; the bean neither builds nor parses the JSON in it.
     */
    private String jsonData;
    /**
     * Starts as an empty list, so a new order writes an empty list rather than null.
     */
    private List<ServiceDoctorDto> doctorDtos = new ArrayList<>();

    /**
     * Leaves every field at its Java default apart from doctorDtos, so ints are 0 and strings are
     * null until the setters run.
     */
    public DoctorServiceOrder() {
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public int getStudioId() {
        return studioId;
    }

    public void setStudioId(int studioId) {
        this.studioId = studioId;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getExpert() {
        return expert;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public int getServpItemId() {
        return servpItemId;
    }

    public void setServpItemId(int servpItemId) {
        this.servpItemId = servpItemId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public List<ServiceDoctorDto> getDoctorDtos() {
        return doctorDtos;
    }

    public void setDoctorDtos(List<ServiceDoctorDto> doctorDtos) {
        this.doctorDtos = doctorDtos;
    }

    /**
     * Gives the same value as getExpert under an is-style name; it returns the int, so callers
     * compare it with a number instead of using it as a condition.
     */
    public int isExpert() {
        return expert;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serviceType);
        dest.writeInt(this.diseaseId);
        dest.writeString(this.diseaseName);
        dest.writeInt(this.studioId);
        dest.writeString(this.studioName);
        dest.writeInt(this.doctorId);
        dest.writeString(this.doctorName);
        dest.writeString(this.headImageUrl);
        dest.writeInt(this.hospitalId);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentName);
        dest.writeString(this.positionName);
        dest.writeInt(this.expert);
        dest.writeString(this.memberId);
        dest.writeInt(this.userAddressId);
        dest.writeInt(this.servpItemId);
        dest.writeInt(this.count);
        dest.writeInt(this.day);
        dest.writeString(this.month);
        dest.writeString(this.money);
        dest.writeString(this.orderInfo);
        dest.writeInt(this.agreementId);
        dest.writeString(this.jsonData);
        // Each doctor is written by its own writeToParcel; a null list is written as a length of
        // -1.
        dest.writeTypedList(this.doctorDtos);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Swapping two reads of the
     * same type would silently put values in the wrong fields, and mixing up an int read with a
     * string read would misalign everything after it.
     */
    protected DoctorServiceOrder(Parcel in) {
        this.serviceType = in.readInt();
        this.diseaseId = in.readInt();
        this.diseaseName = in.readString();
        this.studioId = in.readInt();
        this.studioName = in.readString();
        this.doctorId = in.readInt();
        this.doctorName = in.readString();
        this.headImageUrl = in.readString();
        this.hospitalId = in.readInt();
        this.hospitalName = in.readString();
        this.departmentName = in.readString();
        this.positionName = in.readString();
        this.expert = in.readInt();
        this.memberId = in.readString();
        this.userAddressId = in.readInt();
        this.servpItemId = in.readInt();
        this.count = in.readInt();
        this.day = in.readInt();
        this.month = in.readString();
        this.money = in.readString();
        this.orderInfo = in.readString();
        this.agreementId = in.readInt();
        this.jsonData = in.readString();
        // Rebuilds the doctor list with ServiceDoctorDto.CREATOR; a list written as null comes
        // back as null, not as the empty default.
        this.doctorDtos = in.createTypedArrayList(ServiceDoctorDto.CREATOR);
    }

    public static final Creator<DoctorServiceOrder> CREATOR = new Creator<DoctorServiceOrder>() {
        @Override
        public DoctorServiceOrder createFromParcel(Parcel source) {
            return new DoctorServiceOrder(source);
        }

        @Override
        public DoctorServiceOrder[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new DoctorServiceOrder[size];
        }
    };
}
