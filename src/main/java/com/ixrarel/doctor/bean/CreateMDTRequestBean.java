package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class CreateMDTRequestBean implements Serializable {
    private long requestId;
    private String consultationPresetTime;
    private String diseaseDesc;
    private MemberDtoBean memberDto;
    private MedicalRecordDtoBean medicalRecordDto;
    private List<OcStudioDtosBean> ocStudioDtos;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getConsultationPresetTime() {
        return consultationPresetTime;
    }

    public void setConsultationPresetTime(String consultationPresetTime) {
        this.consultationPresetTime = consultationPresetTime;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public MedicalRecordDtoBean getMedicalRecordDto() {
        return medicalRecordDto;
    }

    public void setMedicalRecordDto(MedicalRecordDtoBean medicalRecordDto) {
        this.medicalRecordDto = medicalRecordDto;
    }

    public List<OcStudioDtosBean> getOcStudioDtos() {
        return ocStudioDtos;
    }

    public void setOcStudioDtos(List<OcStudioDtosBean> ocStudioDtos) {
        this.ocStudioDtos = ocStudioDtos;
    }

    public static class MemberDtoBean implements Serializable {


    }

    public static class MedicalRecordDtoBean implements Serializable {


    }

    public static class OcStudioDtosBean implements Serializable {


    }
}
