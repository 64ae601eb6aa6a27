/*
 * Describes a doctor's studio as a plain mutable bean: the studio and disease ids, a display name,
 * an image URL, two introduction texts, the studio's doctor and the list of services it offers.
 * Getters return the stored values directly. None of the fields has an initial value, so the
 * strings, the doctor and the service list are null until set.
 */
package com.ixrarel.doctor.business.diss.bean;

import java.util.List;

/**
 * A doctor's studio with the service packages it sells.
 */
public class DoctorsAndServiceBean {
    private int studioId;
    private int diseaseId;
    private String name;
    private String imgUrl;
    private String introduce;
    private String introduceForUse;
    /**
     * Uses the same ServiceDoctorDto type that DoctorServiceOrder keeps in its doctor list.
     */
    private ServiceDoctorDto doctorDto;
    private List<ServiceDto> serviceDtos;

    public int getStudioId() {
        return studioId;
    }

    public void setStudioId(int studioId) {
        this.studioId = studioId;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduceForUse() {
        return introduceForUse;
    }

    public void setIntroduceForUse(String introduceForUse) {
        this.introduceForUse = introduceForUse;
    }

    public ServiceDoctorDto getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(ServiceDoctorDto doctorDto) {
        this.doctorDto = doctorDto;
    }

    public List<ServiceDto> getServiceDtos() {
        return serviceDtos;
    }

    public void setServiceDtos(List<ServiceDto> serviceDtos) {
        this.serviceDtos = serviceDtos;
    }
}
