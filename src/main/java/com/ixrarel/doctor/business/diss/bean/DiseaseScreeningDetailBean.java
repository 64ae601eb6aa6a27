/*
 * Holds the detail of one disease screening order as plain mutable fields with a getter and setter
 * each: order identity and status, payment data, the hospital and doctor, prices, and the
 * detections and tertiary doctors. No method derives or checks anything. Every getter returns the
 * stored field as is, so the lists handed out are the bean's own lists and changes made through
 * them show up in the bean. Some fields start with a value and others stay null until set, which
 * matters to readers that do not check for null.
 */
package com.ixrarel.doctor.business.diss.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A disease screening order with its detections and doctors.
 */
public class DiseaseScreeningDetailBean {
    private int id;
    private int status;
    private String payType;
    private int serviceUseStatus;
    private String orderNum;
    /**
     * Prices are kept as strings, so the bean neither parses nor rounds them; any arithmetic has
     * to convert them first.
     */
    private String price;
    /**
     * Payment time and payment expiry are stored as long values; the bean neither compares them
     * nor checks that one comes after the other.
     */
    private long payTime;
    private long payExpireTime;
    private String themeName;
    private String companyName;
    /**
     * Starts as an empty string rather than null, so reading it before a setter runs gives a
     * non-null value; setHospitalName(null) can still make it null.
     */
    private String hospitalName = "";
    private String hospitalAddr;
    private String doctorName;
    private String doctorPhone;
    private String detectPrice;
    private String minTertiaryDoctorPrice;
    /**
     * These counts are stored apart from the detection lists and are not checked against the sizes
     * of those lists.
     */
    private int mustDetectNum;
    private int anyDetectNum;
    /**
     * The two detection lists have no initial value and are null until set.
     */
    private List<DetectBean> mustDetectDtos;
    private List<DetectBean> anyDetectDtos;
    /**
     * Starts as an empty list, unlike the detection lists, so it can be iterated before any setter
     * runs.
     */
    private List<TertiaryDoctorDtos> tertiaryDoctorDtos = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getServiceUseStatus() {
        return serviceUseStatus;
    }

    public void setServiceUseStatus(int serviceUseStatus) {
        this.serviceUseStatus = serviceUseStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(long payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalAddr() {
        return hospitalAddr;
    }

    public void setHospitalAddr(String hospitalAddr) {
        this.hospitalAddr = hospitalAddr;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getDetectPrice() {
        return detectPrice;
    }

    public void setDetectPrice(String detectPrice) {
        this.detectPrice = detectPrice;
    }

    public String getMinTertiaryDoctorPrice() {
        return minTertiaryDoctorPrice;
    }

    public void setMinTertiaryDoctorPrice(String minTertiaryDoctorPrice) {
        this.minTertiaryDoctorPrice = minTertiaryDoctorPrice;
    }

    public int getMustDetectNum() {
        return mustDetectNum;
    }

    public void setMustDetectNum(int mustDetectNum) {
        this.mustDetectNum = mustDetectNum;
    }

    public int getAnyDetectNum() {
        return anyDetectNum;
    }

    public void setAnyDetectNum(int anyDetectNum) {
        this.anyDetectNum = anyDetectNum;
    }

    public List<DetectBean> getMustDetectDtos() {
        return mustDetectDtos;
    }

    public void setMustDetectDtos(List<DetectBean> mustDetectDtos) {
        this.mustDetectDtos = mustDetectDtos;
    }

    public List<DetectBean> getAnyDetectDtos() {
        return anyDetectDtos;
    }

    public void setAnyDetectDtos(List<DetectBean> anyDetectDtos) {
        this.anyDetectDtos = anyDetectDtos;
    }

    public List<TertiaryDoctorDtos> getTertiaryDoctorDtos() {
        return tertiaryDoctorDtos;
    }

    public void setTertiaryDoctorDtos(List<TertiaryDoctorDtos> tertiaryDoctorDtos) {
        this.tertiaryDoctorDtos = tertiaryDoctorDtos;
    }
}
