/*
 * Models a server reply whose payload groups lists of strings under the JSON keys "1" to "5". It
 * also keeps the common reply fields code, message, success, statusCode, remark, returnTime,
 * addition and totalNum, each with a getter and setter. It is a plain class for Gson mapping and
 * is neither Parcelable nor Serializable.
 */
package com.ixrarel.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UseWayBean {

    private String code;
    private String message;
    private boolean success;
    private String statusCode;
    private String remark;
    private String returnTime;
    private String addition;
    private int totalNum;
    /**
     * Stays null when the reply has no object key or the key holds JSON null.
     */
    private ObjectBean object;

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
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

    public void setObject(ObjectBean object) {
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

    public static class ObjectBean {

        /**
         * The Java field name can change freely as long as the annotation keeps its key, because
         * Gson matches the JSON key from the annotation rather than from the field name.
         */
        @SerializedName("1")
        private List<String> items1;
        @SerializedName("2")
        private List<String> items2;
        @SerializedName("3")
        private List<String> items3;
        @SerializedName("4")
        private List<String> items4;
        @SerializedName("5")
        private List<String> items5;

        public List<String> getItems1() {
            return items1;
        }

        public List<String> getItems2() {
            return items2;
        }

        public List<String> getItems3() {
            return items3;
        }

        public List<String> getItems4() {
            return items4;
        }

        public List<String> getItems5() {
            return items5;
        }

        public void setItems1(List<String> items1) {
            this.items1 = items1;
        }

        public void setItems2(List<String> items2) {
            this.items2 = items2;
        }

        public void setItems3(List<String> items3) {
            this.items3 = items3;
        }

        public void setItems4(List<String> items4) {
            this.items4 = items4;
        }

        public void setItems5(List<String> items5) {
            this.items5 = items5;
        }
    }
}
