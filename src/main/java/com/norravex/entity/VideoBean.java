/*
 * Bundles a name, report text and list of URLs with an exam time and the related user and doctor
 * objects in one Serializable holder.
 */
package com.norravex.entity;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {
    public String name;
    public String reportContent;
    /**
     * Public with no accessors, like name and reportContent, and null until assigned.
     */
    public List<String> urls;
    private String examTime;
    private UserInfoBean userDto;
    private DoctorEntity doctorDto;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public UserInfoBean getUserDto() {
        return userDto;
    }

    public void setUserDto(UserInfoBean userDto) {
        this.userDto = userDto;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }
}
