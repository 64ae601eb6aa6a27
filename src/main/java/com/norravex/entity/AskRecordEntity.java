/*
 * Serializable bean with getters and setters for one record: two times, an apply-record id, a
 * nested DoctorEntity and a url.
 */
package com.norravex.entity;

import java.io.Serializable;

public class AskRecordEntity implements Serializable {
    /**
     * actualTime is a String while createTime is a long, and neither format nor unit is fixed
     * here.
     */
    private String actualTime;
    private String applyRecordId;
    private long createTime;
    /**
     * Serializing this object with a non-null doctorDto requires DoctorEntity to be Serializable
     * as well, or Java serialization throws NotSerializableException.
     */
    private DoctorEntity doctorDto;
    private String url;

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getApplyRecordId() {
        return applyRecordId;
    }

    public void setApplyRecordId(String applyRecordId) {
        this.applyRecordId = applyRecordId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
