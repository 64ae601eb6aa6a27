package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class Hhc100Bean implements Serializable {
    private String imageUrl;
    private String name;
    private String applicableThrong;
    private String validPeriod;
    private String physicalExaminationBusinessHospitalDto;
    private String buyNum;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplicableThrong() {
        return applicableThrong;
    }

    public void setApplicableThrong(String applicableThrong) {
        this.applicableThrong = applicableThrong;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getPhysicalExaminationBusinessHospitalDto() {
        return physicalExaminationBusinessHospitalDto;
    }

    public void setPhysicalExaminationBusinessHospitalDto(String physicalExaminationBusinessHospitalDto) {
        this.physicalExaminationBusinessHospitalDto = physicalExaminationBusinessHospitalDto;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }
}
