/*
 * Carries what one printout shows, as a single Serializable value. A few public fields (logo URL,
 * advert texts, a Bitmap, a level) are read and written directly. The rest are private and reached
 * through getters and setters that only store and return. The prescription part is a nested
 * PrescriptionDetailEntity, the results are a list of strings, and the check items are a map from
 * a string key to PrintCheckItem, each holding its rows as Content values. No setter copies or
 * checks its argument, so lists and maps stay shared with whoever passed them in, and every field
 * reads back as null until set.
 */
package com.norravex.business.health.entity;

import android.graphics.Bitmap;
import java.util.Map;
import java.io.Serializable;
import java.util.List;

public class BluePrintEntity implements Serializable {
    /**
     * These public fields have no accessors, unlike the private ones below, so callers assign them
     * straight on the instance.
     */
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
    /**
     * The keys are whatever the caller puts in; iteration order is that of the Map implementation
     * passed to setPrintContent.
     */
    private Map<String, PrintCheckItem> printContent;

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

    public Map<String, PrintCheckItem> getPrintContent() {
        return printContent;
    }

    public void setPrintContent(Map<String, PrintCheckItem> printContent) {
        this.printContent = printContent;
    }

    /**
     * One check item of the printout: its name and reference range, with its readings kept as
     * Content rows in the order of the list given.
     */
    public static class PrintCheckItem implements Serializable {
        private String testName;
        private String referenceRange;
        private List<Content> contents;

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public String getReferenceRange() {
            return referenceRange;
        }

        public void setReferenceRange(String referenceRange) {
            this.referenceRange = referenceRange;
        }

        public List<Content> getContents() {
            return contents;
        }

        public void setContents(List<Content> contents) {
            this.contents = contents;
        }
    }

    /**
     * One reading row. Name, result, value and check time are all plain strings, and nothing here
     * parses or formats them.
     */
    public static class Content implements Serializable {
        private String testName;
        private String result;
        private String testValue;
        private String checkTime;

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getTestValue() {
            return testValue;
        }

        public void setTestValue(String testValue) {
            this.testValue = testValue;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
    }
}
