/*
 * Names a doctor's studio and ties it to hospital, studio, doctor and disease ids. Being
 * Serializable, it can be put whole into an Intent extra or Bundle.
 */
package com.norravex.entity;

import java.io.Serializable;

public class DoctorStudioBean implements Serializable {
    private String studioName;
    /**
     * hospitalId and studioId are long, while doctorId and diseaseId are strings, so callers
     * comparing ids across beans must convert.
     */
    private long hospitalId;
    private long studioId;
    private String doctorId;
    private String diseaseId;

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public long getStudioId() {
        return studioId;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }
}
