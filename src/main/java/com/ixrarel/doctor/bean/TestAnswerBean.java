/*
 * Models a response envelope with a success flag, code, status code, message, remark, addition,
 * return time and total count, wrapping a list of ObjectBean records. ObjectBean carries many
 * ints, longs and strings, along with a java.io.File, an array of Listener.TimeData, a boolean and
 * a send time. Neither class is Parcelable or has its own logic: each method reads or writes a
 * single field, and the getters return the stored list, array and File without copying.
 */
package com.ixrarel.doctor.bean;

import com.ixrarel.doctor.business.mine.order.util.Listener;

import java.io.File;
import java.util.List;

public class TestAnswerBean {

    /**
     * totalNum exists both here and on each ObjectBean, and the two are separate values.
     */
    private int totalNum;
    private String addition;
    private String code;
    private String message;
    private String remark;
    private String returnTime;
    private String statusCode;
    /**
     * Primitive boolean, so it is false until setSuccess is called.
     */
    private boolean success;

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Boolean getter uses the is-prefix convention, so the property is success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
    /**
     * Declared after the envelope accessors. It is null until setObject is called, and getObject
     * returns it as is.
     */
    private List<ObjectBean> object;
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Each record is filled field by field; until assigned, primitives are 0 or false and
     * references are null.
     */
    public static class ObjectBean {
        /**
         * Holds only a File reference; nothing here opens, creates or deletes the file.
         */
        private File fileMp3;
        /**
         * The field is named isOn, but its accessors are isOn() and setOn, so the bean property
         * name is on.
         */
        private boolean isOn;
        /**
         * C-style array declaration, equivalent to Listener.TimeData[] data2.
         */
        private Listener.TimeData data2[];
        /**
         * sendTime, monitorTime and expectedDateOfChildbirth are longs, so they can hold values
         * larger than an int; their units are not fixed here.
         */
        private long sendTime;
        private int time;
        private int totalNum;
        private int id;
        private int memberId;
        private int userId;
        private String snNum;
        private int doctorId;
        private int status;
        private int unscrambleStatus;
        private String contractionsUrl;
        private int gongsuo;
        private int shou;
        private int taixin;
        private long monitorTime;
        private String heartRateUrl;
        private long expectedDateOfChildbirth;
        private String memberName;
        private int sex;
        private int gestationalAge;
        private int fetalHeartRateId;
        private int heartRateProductRecordId;
        private String serviceName;
        /**
         * timeOn is a String while time and duration are ints, and none of them is converted to
         * another here.
         */
        private String timeOn;
        private int duration;
        private int isDelete;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getTimeOn() {
            return timeOn;
        }

        public void setTimeOn(String timeOn) {
            this.timeOn = timeOn;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public File getFileMp3() {
            return fileMp3;
        }

        /**
         * Stores the given File as is; passing null clears it.
         */
        public void setFileMp3(File fileMp3) {
            this.fileMp3 = fileMp3;
        }

        public boolean isOn() {
            return isOn;
        }

        public void setOn(boolean on) {
            isOn = on;
        }

        /**
         * Returns the array itself, so writing into its elements changes this record's data.
         */
        public Listener.TimeData[] getData2() {
            return data2;
        }

        /**
         * Keeps the caller's array by reference, so later changes the caller makes to it show up
         * here.
         */
        public void setData2(Listener.TimeData[] data2) {
            this.data2 = data2;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * Count for this record, independent of the envelope's totalNum.
         */
        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUnscrambleStatus() {
            return unscrambleStatus;
        }

        public void setUnscrambleStatus(int unscrambleStatus) {
            this.unscrambleStatus = unscrambleStatus;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getSnNum() {
            return snNum;
        }

        public void setSnNum(String snNum) {
            this.snNum = snNum;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContractionsUrl() {
            return contractionsUrl;
        }

        public void setContractionsUrl(String contractionsUrl) {
            this.contractionsUrl = contractionsUrl;
        }

        public int getGongsuo() {
            return gongsuo;
        }

        public void setGongsuo(int gongsuo) {
            this.gongsuo = gongsuo;
        }

        public int getShou() {
            return shou;
        }

        public void setShou(int shou) {
            this.shou = shou;
        }

        public int getTaixin() {
            return taixin;
        }

        public void setTaixin(int taixin) {
            this.taixin = taixin;
        }

        public long getMonitorTime() {
            return monitorTime;
        }

        public void setMonitorTime(long monitorTime) {
            this.monitorTime = monitorTime;
        }

        public String getHeartRateUrl() {
            return heartRateUrl;
        }

        public void setHeartRateUrl(String heartRateUrl) {
            this.heartRateUrl = heartRateUrl;
        }

        public long getExpectedDateOfChildbirth() {
            return expectedDateOfChildbirth;
        }

        public void setExpectedDateOfChildbirth(long expectedDateOfChildbirth) {
            this.expectedDateOfChildbirth = expectedDateOfChildbirth;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getGestationalAge() {
            return gestationalAge;
        }

        public void setGestationalAge(int gestationalAge) {
            this.gestationalAge = gestationalAge;
        }

        public int getFetalHeartRateId() {
            return fetalHeartRateId;
        }

        public void setFetalHeartRateId(int fetalHeartRateId) {
            this.fetalHeartRateId = fetalHeartRateId;
        }

        public int getHeartRateProductRecordId() {
            return heartRateProductRecordId;
        }

        public void setHeartRateProductRecordId(int heartRateProductRecordId) {
            this.heartRateProductRecordId = heartRateProductRecordId;
        }
    }



}
