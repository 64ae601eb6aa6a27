/*
 * Mutable holder for a response. It carries a success flag, message, code and statusCode strings,
 * returnTime, remark and addition strings, a totalNum count and a list of strings named object,
 * all read and written through plain getters and setters.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class ECGLoadFileBean {

    /**
     * A primitive, so a bean built without setting it reports false from isSuccess.
     */
    private boolean success;
    private String message;
    private String code;
    private String statusCode;
    private String returnTime;
    private String remark;
    private String addition;
    private int totalNum;
    /**
     * Starts as null. getObject returns this same list rather than a copy, so a caller's changes
     * show up in the bean.
     */
    private List<String> object;

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getObject() {
        return object;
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

    public int getTotalNum() {
        return totalNum;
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

    public void setObject(List<String> object) {
        this.object = object;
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

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
