package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBean implements Serializable {
    private int userId;
    private String memberId;
    private String companyId;
    private long hospitalId;
    private String chronicDiseasePackageId;
    private String month;
    private String time;
    private String vipHealthCheckOrders;
    private String pharmacistId;
    private String serviceDoctorIds;
    private List<DoctorServiceOrder> doctorServiceOrders;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getChronicDiseasePackageId() {
        return chronicDiseasePackageId;
    }

    public void setChronicDiseasePackageId(String chronicDiseasePackageId) {
        this.chronicDiseasePackageId = chronicDiseasePackageId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVipHealthCheckOrders() {
        return vipHealthCheckOrders;
    }

    public void setVipHealthCheckOrders(String vipHealthCheckOrders) {
        this.vipHealthCheckOrders = vipHealthCheckOrders;
    }

    public String getPharmacistId() {
        return pharmacistId;
    }

    public void setPharmacistId(String pharmacistId) {
        this.pharmacistId = pharmacistId;
    }

    public String getServiceDoctorIds() {
        return serviceDoctorIds;
    }

    public void setServiceDoctorIds(String serviceDoctorIds) {
        this.serviceDoctorIds = serviceDoctorIds;
    }

    public List<DoctorServiceOrder> getDoctorServiceOrders() {
        return doctorServiceOrders;
    }

    public void setDoctorServiceOrders(List<DoctorServiceOrder> doctorServiceOrders) {
        this.doctorServiceOrders = doctorServiceOrders;
    }
}
