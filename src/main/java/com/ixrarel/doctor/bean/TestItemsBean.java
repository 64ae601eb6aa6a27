/*
 * Models a response envelope with a success flag, codes, message, remark, addition, return time
 * and total count, wrapping a list of TestitemDto. It has no logic beyond field accessors and is
 * not Parcelable. A nested ObjectBean holds a device id, device name, id and count.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class TestItemsBean {

    private String addition;
    private String code;
    private String message;
    private String remark;
    private String returnTime;
    private String statusCode;
    /**
     * Primitive boolean, false until setSuccess is called.
     */
    private boolean success;
    private int totalNum;
    /**
     * Null until setObject is called; getObject returns the stored list without copying.
     */
    private List<TestitemDto> object;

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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<TestitemDto> getObject() {
        return object;
    }

    public void setObject(List<TestitemDto> object) {
        this.object = object;
    }

    /**
     * Static nested holder with only accessors; its ints are 0 and deviceName is null until set.
     */
    public static class ObjectBean {

        private int deviceId;
        private String deviceName;
        private int id;
        private int totalNum;

        public int getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getId() {
            return id;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
