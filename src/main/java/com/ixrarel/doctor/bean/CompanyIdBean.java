/*
 * Holds a status wrapper with a success flag, a code, a return time and a top-level count beside
 * the usual message fields, and a nested ObjectBean whose company id and count are ints. Nothing
 * links the fields: setting one never changes another. Unset fields keep Java defaults: false, 0
 * or null.
 */
package com.ixrarel.doctor.bean;

public class CompanyIdBean {

    private ObjectBean object;
    private boolean success;
    private String code;
    private String message;
    private String remark;
    private String addition;
    private String statusCode;
    private String returnTime;
    /**
     * Independent of object.totalNum; the two counts are stored separately and nothing here keeps
     * them equal.
     */
    private int totalNum;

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

    /**
     * The boolean getter uses the is prefix, following the JavaBeans convention, so the property
     * reads as success.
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
         * The int range caps ids at 2147483647; a larger id cannot be held in this field.
         */
        private int companyId;
        private int totalNum;

        public int getCompanyId() {
            return companyId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
