/*
 * Holds a search response: a status code, a message, two extra strings and a list of ObjectBean
 * drug entries. Each entry has a code, name, package, standard and unit, plus a numeric id, total
 * and type. The class has only getters and setters and is not Parcelable.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class SearchDrugBean {

    private String addition;
    private String message;
    private String remark;
    /**
     * statusCode is a String, so compare it with equals rather than ==.
     */
    private String statusCode;
    /**
     * object stays null until it is set. getObject returns the stored list itself, so any change a
     * caller makes shows up here.
     */
    private List<ObjectBean> object;

    public String getAddition() {
        return addition;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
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

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * This is a nested static class, so entries can be created without a SearchDrugBean instance;
     * it is a plain holder with no Parcel support.
     */
    public static class ObjectBean {

        private String code;
        private String drugPackage;
        /**
         * id, totalNum and type are doubles, so a caller that needs an int must cast. The cast
         * truncates: (int) 12.0 gives 12, and (int) 12.9 also gives 12.
         */
        private double id;
        private String name;
        private String standard;
        private double totalNum;
        private double type;
        private String unit;

        public String getCode() {
            return code;
        }

        public String getDrugPackage() {
            return drugPackage;
        }

        public double getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStandard() {
            return standard;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public double getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDrugPackage(String drugPackage) {
            this.drugPackage = drugPackage;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }

        public void setType(double type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
