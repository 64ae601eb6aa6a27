/*
 * Holds a reply code and a list of records, each with member, service, send time, opinion, two
 * chart links and several int counters. Each record also carries a File, a boolean flag, a text
 * time and an array of Listener.TimeData, so a record holds values beyond plain text and numbers.
 * Every value is reached through plain getters and setters with no checks.
 */
package com.ixrarel.doctor.bean;

import com.ixrarel.doctor.business.mine.order.util.Listener;
import java.io.File;
import java.io.Serializable;
import java.util.List;

public class OverAnswerBean implements Serializable {
    /**
     * Kept as a string, so comparisons must use equals rather than ==.
     */
    private String code;
    private List<ObjectBean> object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the held list itself, not a copy, so changes through it change this bean; it is null
     * when never set.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {
        private int sex;
        private String memberName;
        private String serviceName;
        /**
         * sendTime and monitorTime are longs while time and duration are ints; this class does not
         * convert between them.
         */
        private long sendTime;
        private String opinion;
        private String heartRateUrl;
        private String contractionsUrl;
        private long monitorTime;
        private int gestationalAge;
        private int duration;
        private int taixin;
        private int gongsuo;
        private int shou;
        private int time;
        /**
         * timeOn is text and on is a boolean; they are independent fields, and setting one does
         * not change the other or time.
         */
        private String timeOn;
        private boolean on;
        /**
         * java.io.File is Serializable and writes only its path, so a serialized record keeps the
         * path but not the file's contents.
         */
        private File fileMp3;
        /**
         * Serializing a record with a non-null data2 needs Listener.TimeData to be Serializable;
         * Java serialization throws NotSerializableException otherwise.
         */
        private Listener.TimeData[] data2;

        /**
         * sex is an int code with no values defined here.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getHeartRateUrl() {
            return heartRateUrl;
        }

        public void setHeartRateUrl(String heartRateUrl) {
            this.heartRateUrl = heartRateUrl;
        }

        public String getContractionsUrl() {
            return contractionsUrl;
        }

        public void setContractionsUrl(String contractionsUrl) {
            this.contractionsUrl = contractionsUrl;
        }

        public long getMonitorTime() {
            return monitorTime;
        }

        public void setMonitorTime(long monitorTime) {
            this.monitorTime = monitorTime;
        }

        public int getGestationalAge() {
            return gestationalAge;
        }

        public void setGestationalAge(int gestationalAge) {
            this.gestationalAge = gestationalAge;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getTaixin() {
            return taixin;
        }

        public void setTaixin(int taixin) {
            this.taixin = taixin;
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

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getTimeOn() {
            return timeOn;
        }

        public void setTimeOn(String timeOn) {
            this.timeOn = timeOn;
        }

        public boolean isOn() {
            return on;
        }

        public void setOn(boolean on) {
            this.on = on;
        }

        public File getFileMp3() {
            return fileMp3;
        }

        public void setFileMp3(File fileMp3) {
            this.fileMp3 = fileMp3;
        }

        /**
         * Returns the array itself, so writes into its slots change the record.
         */
        public Listener.TimeData[] getData2() {
            return data2;
        }

        public void setData2(Listener.TimeData[] data2) {
            this.data2 = data2;
        }
    }
}
