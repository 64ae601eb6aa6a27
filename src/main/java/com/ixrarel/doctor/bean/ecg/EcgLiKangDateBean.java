/*
 * Groups a member's profile (name, phone, age, sex) with a list of ECG test records. Each record
 * holds a device serial, a heart rate, a test start time and ECG data as a string. It is not
 * Parcelable and has no logic, so it is filled and read through its setters and getters.
 */
package com.ixrarel.doctor.bean.ecg;

import java.util.List;

public class EcgLiKangDateBean {
    private String age;
    /**
     * Null until set, so callers iterating it need a null check. The list is stored by reference,
     * so later changes to the caller's list show here.
     */
    private List<EcgTestRecordDtosDTO> ecgTestRecordDtos;
    private String memberName;
    private String phone;
    /**
     * These boxed Integers can be null, so unboxing one into an int without a check throws
     * NullPointerException.
     */
    private Integer setCount;
    private Integer sex;
    private Integer totalNum;

    public String getAge() {
        return age;
    }

    public List<EcgTestRecordDtosDTO> getEcgTestRecordDtos() {
        return ecgTestRecordDtos;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSetCount() {
        return setCount;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setEcgTestRecordDtos(List<EcgTestRecordDtosDTO> ecgTestRecordDtos) {
        this.ecgTestRecordDtos = ecgTestRecordDtos;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSetCount(Integer setCount) {
        this.setCount = setCount;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * One entry of ecgTestRecordDtos. Being a static nested class, it can be created without an
     * outer EcgLiKangDateBean.
     */
    public static class EcgTestRecordDtosDTO {
        private String deviceSn;
        private String fastEcgData;
        private Integer heartRate;
        /**
         * Boxed Long, so a missing value stays null rather than becoming 0.
         */
        private Long testStartTime;
        private Integer totalNum;

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getFastEcgData() {
            return fastEcgData;
        }

        public Integer getHeartRate() {
            return heartRate;
        }

        public Long getTestStartTime() {
            return testStartTime;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setFastEcgData(String fastEcgData) {
            this.fastEcgData = fastEcgData;
        }

        public void setHeartRate(Integer heartRate) {
            this.heartRate = heartRate;
        }

        public void setTestStartTime(Long testStartTime) {
            this.testStartTime = testStartTime;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }
    }
}
