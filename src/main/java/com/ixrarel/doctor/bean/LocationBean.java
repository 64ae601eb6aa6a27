/*
 * Models a response envelope: status code, message, remark and addition strings, plus an
 * ObjectBean payload holding one user's profile and session data. Both classes only store and
 * return values; neither checks or converts anything. Callers read statusCode and message first,
 * then take the user fields from getObject.
 */
package com.ixrarel.doctor.bean;

public class LocationBean {

    private String             addition;
    private String             message;
    /**
     * Null when the payload is absent. getObject returns it without a check, so test for null
     * before reading user fields.
     */
    private ObjectBean         object;
    private String             remark;
    /**
     * A String, not a number, so compare it with equals. Using == on strings compares references.
     */
    private String             statusCode;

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

    /**
     * A static nested class, so it can be created on its own with no enclosing LocationBean
     * instance.
     */
    public static class ObjectBean {

        private String age;
        private String birthday;
        private String headImageUrl;
        /**
         * id and the other numeric flags and counts are doubles. Comparisons with whole numbers
         * still work through promotion, so isOnline == 1 is true for 1.0. String concatenation
         * prints "1.0", though, so cast to an integer type for display.
         */
        private double id;
        private String idCard;
        private String idCardClear;
        private String inviteCode;
        /**
         * Reached through isIsCustomer and setIsCustomer. By JavaBeans naming, that getter exposes
         * a property called "isCustomer".
         */
        private boolean isCustomer;//是否是客户
        private double isOnline;
        private double isSend;
        private double isUse;
        /**
         * latitude and longitude stay 0.0 when never set, and nothing marks that as missing. A
         * zero pair cannot be told apart from a real point at 0,0.
         */
        private double latitude;
        private String loginName;
        private String loginPhone;
        private double longitude;
        private double newUserStatus;
        private String nickName;
        /**
         * The password and the token strings are held as plain fields and returned as stored.
         * Nothing here transforms them.
         */
        private String password;
        private String qrCodeUrl;
        private String ryId;
        private String ryToken;
        private String ryUserId;
        private String sex;
        private String token;
        private double totalNum;

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public double getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdCardClear() {
            return idCardClear;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public double getIsOnline() {
            return isOnline;
        }

        public double getIsSend() {
            return isSend;
        }

        public double getIsUse() {
            return isUse;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getNewUserStatus() {
            return newUserStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getRyId() {
            return ryId;
        }

        public String getRyToken() {
            return ryToken;
        }

        public String getRyUserId() {
            return ryUserId;
        }

        public String getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public boolean isIsCustomer() {
            return isCustomer;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdCardClear(String idCardClear) {
            this.idCardClear = idCardClear;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsCustomer(boolean isCustomer) {
            this.isCustomer = isCustomer;
        }

        public void setIsOnline(double isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsSend(double isSend) {
            this.isSend = isSend;
        }

        public void setIsUse(double isUse) {
            this.isUse = isUse;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setNewUserStatus(double newUserStatus) {
            this.newUserStatus = newUserStatus;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        public void setRyUserId(String ryUserId) {
            this.ryUserId = ryUserId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }
    }
}
