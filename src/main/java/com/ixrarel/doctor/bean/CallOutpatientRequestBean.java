package com.ixrarel.doctor.bean;

import com.norravex.entity.MemberBean;
import java.io.Serializable;

public class CallOutpatientRequestBean implements Serializable {
    private String diseaseDesc;
    private String doctorId;
    private String videoMaterial;
    private MemberBean memberDto;

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getVideoMaterial() {
        return videoMaterial;
    }

    public void setVideoMaterial(String videoMaterial) {
        this.videoMaterial = videoMaterial;
    }

    public MemberBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberBean memberDto) {
        this.memberDto = memberDto;
    }

    public static class Patient implements Serializable {


    }
}
