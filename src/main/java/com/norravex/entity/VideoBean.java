package com.norravex.entity;

import java.io.Serializable;

public class VideoBean implements Serializable {
    public String name;
    public String reportContent;
    public String urls;
    private String examTime;
    private String userDto;
    private String doctorDto;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getUserDto() {
        return userDto;
    }

    public void setUserDto(String userDto) {
        this.userDto = userDto;
    }

    public String getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(String doctorDto) {
        this.doctorDto = doctorDto;
    }
}
