/*
 * Describes one ECG test entry in a list: the person (name, sex, age, phone, member id), the
 * device serial and data id, the start time, duration, report status, type and a validity flag. It
 * uses writeValue and readValue for every boxed field, and each value carries its own type tag, so
 * nulls survive the trip. The Parcel constructor and readFromParcel read the same fixed sequence
 * that writeToParcel writes, so all three must be kept in step.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class EcgTestListbean implements Parcelable {
    public EcgTestListbean() {
    }

    /**
     * Called by CREATOR and reads fields in writeToParcel order. For example, a parcel holding
     * totalNum 3 then a null type yields totalNum 3 and type null, because readValue returns null
     * for a null written by writeValue.
     */
    protected EcgTestListbean(Parcel in) {
        // Each cast must match what writeValue stored at this position. A type mismatch caused by
        // reordering throws ClassCastException.
        totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        age = in.readString();
        phone = in.readString();
        deviceSn = in.readString();
        testStartTime = (Long) in.readValue(Long.class.getClassLoader());
        reportStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        testDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        deviceDataId = in.readString();
        memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The Boolean is read with readValue too, so a null validity flag stays null instead of
        // becoming false.
        valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gives Parcel and Intent code a way to rebuild instances and arrays. createFromParcel goes
     * through the protected constructor.
     */
    public static final Creator<EcgTestListbean> CREATOR = new Creator<EcgTestListbean>() {
        @Override
        public EcgTestListbean createFromParcel(Parcel in) {
            return new EcgTestListbean(in);
        }

        @Override
        public EcgTestListbean[] newArray(int size) {
            return new EcgTestListbean[size];
        }
    };

    /**
     * Fields are declared in alphabetical order, not in the parcel order used by writeToParcel.
     */
    private String age;
    private String deviceDataId;
    private String deviceSn;
    private Integer id;
    private Integer memberId;
    private String name;
    private String phone;
    private Integer reportStatus;
    private Integer sex;
    private Integer testDuration;
    private Long testStartTime;
    private Integer totalNum;
    private Integer type;
    private Boolean valid;

    public String getAge() {
        return age;
    }

    public String getDeviceDataId() {
        return deviceDataId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMemberId() {
        return memberId;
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

    public Integer getSex() {
        return sex;
    }

    public Integer getTestDuration() {
        return testDuration;
    }

    public Long getTestStartTime() {
        return testStartTime;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getValid() {
        return valid;
    }

    /**
     * Overwrites every field of an existing instance with values read in the same order as the
     * Parcel constructor. This lets one object be refilled from a parcel instead of creating a new
     * one.
     */
    public void readFromParcel(Parcel source) {
        totalNum =  (Integer) source.readValue(Integer.class.getClassLoader());
        type =  (Integer) source.readValue(Integer.class.getClassLoader());
        name = source.readString();
        sex =  (Integer) source.readValue(Integer.class.getClassLoader());
        age = source.readString();
        phone = source.readString();
        deviceSn = source.readString();
        testStartTime =  (Long) source.readValue(Long.class.getClassLoader());
        reportStatus =  (Integer) source.readValue(Integer.class.getClassLoader());
        testDuration =  (Integer) source.readValue(Integer.class.getClassLoader());
        deviceDataId = source.readString();
        memberId =  (Integer) source.readValue(Integer.class.getClassLoader());
        valid =  (Boolean) source.readValue(Boolean.class.getClassLoader());
        id =  (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDeviceDataId(String deviceDataId) {
        this.deviceDataId = deviceDataId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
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

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTestDuration(Integer testDuration) {
        this.testDuration = testDuration;
    }

    public void setTestStartTime(Long testStartTime) {
        this.testStartTime = testStartTime;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and all other fields through writeValue. The order is
        // totalNum, type, name, sex, age, phone, deviceSn, testStartTime, reportStatus,
        // testDuration, deviceDataId, memberId, valid, id.
        dest.writeValue(this.totalNum);
        dest.writeValue(this.type);
        dest.writeString(this.name);
        dest.writeValue(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.phone);
        dest.writeString(this.deviceSn);
        // A Long written by writeValue must be read back as a Long. Casting it to Integer on the
        // read side would throw ClassCastException.
        dest.writeValue(this.testStartTime);
        dest.writeValue(this.reportStatus);
        dest.writeValue(this.testDuration);
        dest.writeString(this.deviceDataId);
        dest.writeValue(this.memberId);
        dest.writeValue(this.valid);
        dest.writeValue(this.id);
    }
}
