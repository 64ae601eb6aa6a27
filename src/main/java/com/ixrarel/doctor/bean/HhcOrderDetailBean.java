package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class HhcOrderDetailBean implements Serializable {
    private String physicalExaminationOrderDto;
    private String member;

    public String getPhysicalExaminationOrderDto() {
        return physicalExaminationOrderDto;
    }

    public void setPhysicalExaminationOrderDto(String physicalExaminationOrderDto) {
        this.physicalExaminationOrderDto = physicalExaminationOrderDto;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
