/*
 * Holds an ECG test summary for a person: name, phone, age, sex, report status, test counts and
 * the time of the last test. Every field is a boxed type, so each may be null. It declares
 * Parcelable, and values are set and read through its setters and getters.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class EcgTestBean implements Parcelable {
    private String age;
    private Integer id;
    private String name;
    private String phone;
    private Integer reportStatus;
    private Integer setCount;
    private Integer sex;
    private Integer testCount;
    /**
     * Boxed Long that stays null until set. Unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long testTimeLast;
    private Integer totalNum;

    public String getAge() {
        return age;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }

    public Integer getSetCount() {
        return setCount;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public Long getTestTimeLast() {
        return testTimeLast;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setSetCount(Integer setCount) {
        this.setCount = setCount;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }

    public void setTestTimeLast(Long testTimeLast) {
        this.testTimeLast = testTimeLast;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * No-argument constructor. Every field starts null, since none is primitive.
     */
    public EcgTestBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
