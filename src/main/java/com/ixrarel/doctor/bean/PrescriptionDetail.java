package com.ixrarel.doctor.bean;

import com.norravex.entity.MemberBean;
import java.io.Serializable;
import java.util.List;

public class PrescriptionDetail implements Serializable {
    public PrescriptionDetail.advertisingDto advertisingDto;
    private MemberBean memberDto;
    private String doctorDto;
    private String pharmacistDto;
    private String allergies;
    private String diagnosticResult;
    private List detailList;
    private int price;
    private String prescriptionNumber;
    private String openTime;

    public MemberBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberBean memberDto) {
        this.memberDto = memberDto;
    }

    public String getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(String doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getPharmacistDto() {
        return pharmacistDto;
    }

    public void setPharmacistDto(String pharmacistDto) {
        this.pharmacistDto = pharmacistDto;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getDiagnosticResult() {
        return diagnosticResult;
    }

    public void setDiagnosticResult(String diagnosticResult) {
        this.diagnosticResult = diagnosticResult;
    }

    public List getDetailList() {
        return detailList;
    }

    public void setDetailList(List detailList) {
        this.detailList = detailList;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public static class advertisingDto implements Serializable {
        public String title;
        public String advertising;
        public String logoUrl;


    }
}
