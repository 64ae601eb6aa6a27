package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class OutPatientBean implements Serializable {
    private PatientBean memberDto;
    private OutPatientBean.MemberMedicalRecordDtoBean memberMedicalRecordDto;
    private long id;
    private String prescriptionAdvice;
    private String checkAdvice;
    private String nonPharmaceuticalIntervention;
    private String doctorDto;
    private String timeStr;
    private int status;

    public PatientBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(PatientBean memberDto) {
        this.memberDto = memberDto;
    }

    public OutPatientBean.MemberMedicalRecordDtoBean getMemberMedicalRecordDto() {
        return memberMedicalRecordDto;
    }

    public void setMemberMedicalRecordDto(OutPatientBean.MemberMedicalRecordDtoBean memberMedicalRecordDto) {
        this.memberMedicalRecordDto = memberMedicalRecordDto;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPrescriptionAdvice() {
        return prescriptionAdvice;
    }

    public void setPrescriptionAdvice(String prescriptionAdvice) {
        this.prescriptionAdvice = prescriptionAdvice;
    }

    public String getCheckAdvice() {
        return checkAdvice;
    }

    public void setCheckAdvice(String checkAdvice) {
        this.checkAdvice = checkAdvice;
    }

    public String getNonPharmaceuticalIntervention() {
        return nonPharmaceuticalIntervention;
    }

    public void setNonPharmaceuticalIntervention(String nonPharmaceuticalIntervention) {
        this.nonPharmaceuticalIntervention = nonPharmaceuticalIntervention;
    }

    public String getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(String doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class MemberMedicalRecordDtoBean implements Serializable {


    }
}
