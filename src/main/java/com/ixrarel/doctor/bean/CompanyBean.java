/*
 * Holds a status wrapper with four string fields and a nested ObjectBean that carries a company id
 * and a total count. Every accessor only reads or writes its field, with no checks, and unset
 * values keep Java's defaults: null for the strings and object, 0.0 for the doubles.
 */
package com.ixrarel.doctor.bean;

public class CompanyBean {

    /**
     * Null until setObject is called, so a chained call such as getObject().getCompanyId() needs a
     * null check first.
     */
    private ObjectBean object;
    private String remark;
    private String addition;
    private String message;
    private String statusCode;

    public String getAddition() {
        return addition;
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

    public String getStatusCode() {
        return statusCode;
    }

    public void setAddition(String addition) {
        this.addition = addition;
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

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public static class ObjectBean {
        /**
         * Ids are held as double, so whole numbers above 2^53 round; for example, 9007199254740993
         * is stored as 9007199254740992.
         */
        private double companyId;
        private double totalNum;

        public double getCompanyId() {
            return companyId;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public void setCompanyId(double companyId) {
            this.companyId = companyId;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }
    }
}
