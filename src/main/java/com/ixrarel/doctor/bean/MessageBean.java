package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private long doctorId;
    private String doctorImg;
    private String doctorName;
    private long id;
    private int applyFlag;
    private int source;
    private String doctorDto;
    private String wdStudioDto;
    private String expertDto;
    private String lastUpdateTime;
    private String applyContent;

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getApplyFlag() {
        return applyFlag;
    }

    public void setApplyFlag(int applyFlag) {
        this.applyFlag = applyFlag;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(String doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getWdStudioDto() {
        return wdStudioDto;
    }

    public void setWdStudioDto(String wdStudioDto) {
        this.wdStudioDto = wdStudioDto;
    }

    public String getExpertDto() {
        return expertDto;
    }

    public void setExpertDto(String expertDto) {
        this.expertDto = expertDto;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }
}
