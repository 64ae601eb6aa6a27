/*
 * Wraps a list of ObjectBean records next to the same four string status fields. Each record is a
 * flat set of address, name, contact, region-id and time fields. Every member is a direct getter
 * or setter; no value is derived, checked or converted, so what is set is exactly what is read
 * back.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class CooperationBean {

    private String addition;
    private String message;
    private String remark;
    private String statusCode;
    /**
     * getObject returns this exact list reference and setObject stores the caller's list, so a
     * change made through either side is seen by the other. The field is null until set, so
     * iterating it needs a null check first.
     */
    private List<ObjectBean> object;

    public String getAddition() {
        return addition;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String address;
        /**
         * Every numeric field here, ids and times included, is a double. Integers beyond 2^53
         * round: 9007199254740993 reads back as 9007199254740992. Casting a stored whole value to
         * long gives it back without a fraction.
         */
        private double cityId;
        /**
         * createTime and create_time are two separate fields with their own accessors. Setting one
         * leaves the other at its prior value, 0.0 by default, so the reader has to know which one
         * was filled.
         */
        private double createTime;
        private double create_time;
        private String detailAddress;
        private double districtId;
        private double id;
        private String imageUrl;
        private String introduce;
        /**
         * Held as a number rather than a boolean, so any test of it compares against a numeric
         * value.
         */
        private double isDelete;
        private double joinTime;
        private double lastUpdateTime;
        private String name;
        private String phone;
        private double provinceId;
        private String remark;
        /**
         * The list keeps whatever order it was set in; nothing in this class sorts by sortNum.
         */
        private double sortNum;
        /**
         * totalNum sits on every record as well as being absent from the wrapper, so each entry
         * carries its own value.
         */
        private double totalNum;

        public String getAddress() {
            return address;
        }

        public double getCityId() {
            return cityId;
        }

        public double getCreateTime() {
            return createTime;
        }

        public double getCreate_time() {
            return create_time;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public double getDistrictId() {
            return districtId;
        }

        public double getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public double getIsDelete() {
            return isDelete;
        }

        public double getJoinTime() {
            return joinTime;
        }

        public double getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public double getProvinceId() {
            return provinceId;
        }

        public String getRemark() {
            return remark;
        }

        public double getSortNum() {
            return sortNum;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(double cityId) {
            this.cityId = cityId;
        }

        public void setCreateTime(double createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(double create_time) {
            this.create_time = create_time;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setDistrictId(double districtId) {
            this.districtId = districtId;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsDelete(double isDelete) {
            this.isDelete = isDelete;
        }

        public void setJoinTime(double joinTime) {
            this.joinTime = joinTime;
        }

        public void setLastUpdateTime(double lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceId(double provinceId) {
            this.provinceId = provinceId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSortNum(double sortNum) {
            this.sortNum = sortNum;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }
    }
}
