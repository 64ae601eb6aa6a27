package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class CallOutpatientBean implements Serializable {
    private long id;
    private String memberMedicalRecordDto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMemberMedicalRecordDto() {
        return memberMedicalRecordDto;
    }

    public void setMemberMedicalRecordDto(String memberMedicalRecordDto) {
        this.memberMedicalRecordDto = memberMedicalRecordDto;
    }
}
