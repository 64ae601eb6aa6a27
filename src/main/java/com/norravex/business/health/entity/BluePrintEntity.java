package com.norravex.business.health.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class BluePrintEntity implements Serializable {
    public String logoUrl;
    public String advertTitle;
    public String Advertisement;
    public Bitmap bitmap;
    public String level;
    private String title;
    private String patienInfo;
    private String doctorName;
    private String measureTime;
    private PrescriptionDetailEntity presEntity;
    private List<String> result;
    private String printContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPatienInfo() {
        return patienInfo;
    }

    public void setPatienInfo(String patienInfo) {
        this.patienInfo = patienInfo;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public PrescriptionDetailEntity getPresEntity() {
        return presEntity;
    }

    public void setPresEntity(PrescriptionDetailEntity presEntity) {
        this.presEntity = presEntity;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public String getPrintContent() {
        return printContent;
    }

    public void setPrintContent(String printContent) {
        this.printContent = printContent;
    }

    public static class PrintCheckItem implements Serializable {


    }

    public static class Content implements Serializable {


    }
}
