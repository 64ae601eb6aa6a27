package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorServiceOrder implements Serializable {
    private List doctorDtos;

    public List getDoctorDtos() {
        return doctorDtos;
    }

    public void setDoctorDtos(List doctorDtos) {
        this.doctorDtos = doctorDtos;
    }
}
