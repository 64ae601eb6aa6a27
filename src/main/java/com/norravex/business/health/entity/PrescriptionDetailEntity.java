/*
 * Serializable prescription record as plain strings: hospital, department, doctors, medical
 * number, allergy, description, price and two time values. Its drugs are a list of
 * DrugsDetailEntity rows. BluePrintEntity embeds it through presEntity. Every accessor only stores
 * or returns the field, with no checks or copies, so the drug list is shared with whoever set it.
 */
package com.norravex.business.health.entity;

import java.io.Serializable;
import java.util.List;

public class PrescriptionDetailEntity implements Serializable {
    private String hospitalName;
    private String departmentName;
    /**
     * doctorName and prescriptionDoctor are separate fields, and setting one leaves the other
     * untouched.
     */
    private String doctorName;
    private String medicalNumber;
    /**
     * Null until set; an empty list and null are kept as given.
     */
    private List<DrugsDetailEntity> drugsDetail;
    private String prescriptionDoctor;
    private String doctorTitleName;
    private String allergy;
    private String desp;
    /**
     * Held as text, so any sum or comparison of prices needs parsing by the caller.
     */
    private String price;
    /**
     * Both time values are strings; nothing here parses or formats them, so their format is
     * whatever the producer supplied.
     */
    private String createTimeStamp;
    private String openTime;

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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getMedicalNumber() {
        return medicalNumber;
    }

    public void setMedicalNumber(String medicalNumber) {
        this.medicalNumber = medicalNumber;
    }

    public List<DrugsDetailEntity> getDrugsDetail() {
        return drugsDetail;
    }

    public void setDrugsDetail(List<DrugsDetailEntity> drugsDetail) {
        this.drugsDetail = drugsDetail;
    }

    public String getPrescriptionDoctor() {
        return prescriptionDoctor;
    }

    public void setPrescriptionDoctor(String prescriptionDoctor) {
        this.prescriptionDoctor = prescriptionDoctor;
    }

    public String getDoctorTitleName() {
        return doctorTitleName;
    }

    public void setDoctorTitleName(String doctorTitleName) {
        this.doctorTitleName = doctorTitleName;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(String createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
