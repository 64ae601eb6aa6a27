package com.norravex.entity;

import java.io.Serializable;

public class OrderItemsBean implements Serializable {
    private DoctorEntity doctorDto;
    private String remainingCount;

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(String remainingCount) {
        this.remainingCount = remainingCount;
    }
}
