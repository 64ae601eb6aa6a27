/*
 * Holds one hospital health-check package with only fields and plain accessors: identifiers, name,
 * image, counts, prices, timestamps, status flags and nested objects of HhcDetailBean types. The
 * class is Serializable, so it can travel whole through Java object serialization. Every field is
 * serialized, including the applicable-group list and the nested business object, and each of
 * those objects must itself be Serializable or writing fails with NotSerializableException. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * members changes it, and objects serialized before the change can no longer be read.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalHealthCheckBean implements Serializable {

    private int applicability;
    private String applicableThrong;
    /**
     * Kept apart from the applicableThrong string. No accessor derives one from the other, so both
     * must be set on their own.
     */
    private List<HhcDetailBean.ApplicableThrongDto> applicableThrongDtos;
    private int buyNum;
    private int chooseNum;
    /**
     * createTime and create_time are two independent long fields, each with its own getter and
     * setter. Setting one leaves the other at its old value, which is 0 when unset.
     */
    private long createTime;
    private long create_time;
    private int dailyReservationQuota;
    private int hospitalId;
    private int id;
    private String imageUrl;
    private int isDelete;
    private long lastUpdateTime;
    /**
     * The three prices are doubles, so sums can carry binary rounding. For example, 0.1 + 0.2
     * yields 0.30000000000000004, so round before showing or comparing amounts.
     */
    private double manTotalPrice;
    private String name;
    /**
     * A nested object that is serialized along with this bean. It is null until set, and
     * getPhysicalExaminationBusiness returns it without a check.
     */
    private HhcDetailBean.PhysicalExaminationBusiness physicalExaminationBusiness;
    /**
     * Stored separately from physicalExaminationBusiness. Neither setter updates the other, so the
     * id and the object can disagree.
     */
    private int physicalExaminationBusinessId;
    private int status;
    private String supplement;
    private int totalNum;
    private double totalPrice;
    private double womanTotalPrice;

    public int getApplicability() {
        return applicability;
    }

    public String getApplicableThrong() {
        return applicableThrong;
    }

    public List<HhcDetailBean.ApplicableThrongDto> getApplicableThrongDtos() {
        return applicableThrongDtos;
    }

    public int getBuyNum() {
        return buyNum;
    }

    /**
     * chooseNum has a getter but no setter among these methods. Code using only the public methods
     * cannot change it from its default of 0.
     */
    public int getChooseNum() {
        return chooseNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDailyReservationQuota() {
        return dailyReservationQuota;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public double getManTotalPrice() {
        return manTotalPrice;
    }

    public String getName() {
        return name;
    }

    public HhcDetailBean.PhysicalExaminationBusiness getPhysicalExaminationBusiness() {
        return physicalExaminationBusiness;
    }

    public int getPhysicalExaminationBusinessId() {
        return physicalExaminationBusinessId;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplement() {
        return supplement;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getWomanTotalPrice() {
        return womanTotalPrice;
    }

    public void setApplicability(int applicability) {
        this.applicability = applicability;
    }

    public void setApplicableThrong(String applicableThrong) {
        this.applicableThrong = applicableThrong;
    }

    public void setApplicableThrongDtos(List<HhcDetailBean.ApplicableThrongDto> applicableThrongDtos) {
        this.applicableThrongDtos = applicableThrongDtos;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDailyReservationQuota(int dailyReservationQuota) {
        this.dailyReservationQuota = dailyReservationQuota;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setManTotalPrice(double manTotalPrice) {
        this.manTotalPrice = manTotalPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhysicalExaminationBusiness(HhcDetailBean.PhysicalExaminationBusiness physicalExaminationBusiness) {
        this.physicalExaminationBusiness = physicalExaminationBusiness;
    }

    public void setPhysicalExaminationBusinessId(int physicalExaminationBusinessId) {
        this.physicalExaminationBusinessId = physicalExaminationBusinessId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setWomanTotalPrice(double womanTotalPrice) {
        this.womanTotalPrice = womanTotalPrice;
    }
}
