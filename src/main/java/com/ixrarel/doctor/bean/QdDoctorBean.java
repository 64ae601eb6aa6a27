package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class QdDoctorBean implements Serializable {
    private String quickConsultationDoctorDto;

    public String getQuickConsultationDoctorDto() {
        return quickConsultationDoctorDto;
    }

    public void setQuickConsultationDoctorDto(String quickConsultationDoctorDto) {
        this.quickConsultationDoctorDto = quickConsultationDoctorDto;
    }
}
