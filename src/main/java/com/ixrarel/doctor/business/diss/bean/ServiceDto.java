/*
 * Holds one service package as plain fields with getters and setters and no logic of its own. The
 * agreement, doctors and month options are separate objects referenced from here, so the package
 * is filled by setting each part and read back the same way.
 */
package com.ixrarel.doctor.business.diss.bean;

import java.util.List;

/**
 * A service package of a studio: its doctors and its month options.
 */
public class ServiceDto {
    private int id;
    private String name;
    private int totalServiceCount;
    /**
     * Starts as an empty string, so getPriceRange returns a non-null value until a caller sets
     * null.
     */
    private String priceRange = "";
    private AgreementDto agreementDto;
    /**
     * Both lists stay null until their setters run, so a reader has to handle null as well as
     * empty.
     */
    private List<ServiceDoctorDto> doctorDtos;
    private List<ServiceItemDto> serviceItemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalServiceCount() {
        return totalServiceCount;
    }

    public void setTotalServiceCount(int totalServiceCount) {
        this.totalServiceCount = totalServiceCount;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public AgreementDto getAgreementDto() {
        return agreementDto;
    }

    public void setAgreementDto(AgreementDto agreementDto) {
        this.agreementDto = agreementDto;
    }

    public List<ServiceDoctorDto> getDoctorDtos() {
        return doctorDtos;
    }

    public void setDoctorDtos(List<ServiceDoctorDto> doctorDtos) {
        this.doctorDtos = doctorDtos;
    }

    public List<ServiceItemDto> getServiceItemList() {
        return serviceItemList;
    }

    public void setServiceItemList(List<ServiceItemDto> serviceItemList) {
        this.serviceItemList = serviceItemList;
    }
}
