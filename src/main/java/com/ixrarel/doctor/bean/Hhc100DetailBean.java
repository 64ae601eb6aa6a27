package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class Hhc100DetailBean implements Serializable {
    private String physicalExaminationBusinessDto;
    private double price;

    public String getPhysicalExaminationBusinessDto() {
        return physicalExaminationBusinessDto;
    }

    public void setPhysicalExaminationBusinessDto(String physicalExaminationBusinessDto) {
        this.physicalExaminationBusinessDto = physicalExaminationBusinessDto;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
