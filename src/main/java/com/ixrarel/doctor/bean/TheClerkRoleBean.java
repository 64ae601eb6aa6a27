/*
 * Holds a list result as plain mutable data: four status strings (addition, message, remark,
 * statusCode) and a list of ObjectBean records, in addition to whatever BaseBean adds. Each
 * ObjectBean groups profile strings, numeric ids and flags, and nested records for department,
 * title, hospital and service config. Access goes getter by getter with no logic, so nulls must be
 * checked at each level. Most numeric fields are doubles, including ids and flags, which affects
 * how they print and compare.
 */
package com.ixrarel.doctor.bean;

import com.ixrarel.doctor.bean.lx.BaseBean;

import java.util.List;

public class TheClerkRoleBean extends BaseBean {

    private String addition;
    private String message;
    private String remark;
    private String statusCode;
    /**
     * The list reference is stored and returned as is. It is null until setObject is called, and
     * an empty list is a separate state that callers should also handle.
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

    /**
     * One record in the object list. Ids such as id, departmentId and hospitalId are doubles, so a
     * stored 3 reads back as 3.0 and String.valueOf(getId()) gives "3.0", not "3". Cast to long or
     * int before using one as a key or in text.
     */
    public static class ObjectBean {

        private String areaName;
        private String departPhone;
        private DepartmentDtoBean departmentDto;
        private double departmentId;
        private String departmentName;
        private String doctorSign;
        private DoctorTitleDtoBean doctorTitleDto;
        /**
         * doctorTitleId and doctor_title_id are separate fields with separate accessors; setting
         * one leaves the other at its previous value, or 0.0 if it was never set.
         */
        private double doctorTitleId;
        private double doctor_title_id;
        private String goodAt;
        private String headImageUrl;
        private HospitalDtoBean hospitalDto;
        private double hospitalId;
        /**
         * inviolable is the only int among this record's own numeric fields; every other number
         * declared directly in ObjectBean is a double.
         */
        private int inviolable;
        private double id;
        private String inviteCode;
        /**
         * isAuth and is_auth, like the other is-prefixed flags here, are doubles rather than
         * booleans, so they must be compared numerically instead of tested as true or false. The
         * two spellings are independent fields.
         */
        private double isAuth;
        private double is_auth;
        private double isOnline;
        private double isTip;
        private String loginName;
        private String nickName;
        private double partner;
        private String positionName;
        private String qrCodeUrl;
        private String remark;
        private String ryId;
        private String ryUserId;
        /**
         * ryId, ryUserId and ryToken are three separate strings returned as stored; no relation
         * between them is enforced here.
         */
        private String ryToken;
        private double sex;
        private double totalNum;
        /**
         * account, postalMoney, preferential and totalMoney hold amounts as double, which cannot
         * represent most decimal fractions exactly. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or comparison.
         */
        private double account;
        /**
         * postalMoney has a getter but no setter in this class, so code using only these accessors
         * can read it but not change it; unset, it reads 0.0.
         */
        private double postalMoney;
        private double preferential;
        private String hospitalName;
        /**
         * servConfig has only a getter here, so it stays null for any instance filled only through
         * the shown setters.
         */
        private ServConfigBean servConfig;
        /**
         * The field is spelled ShowHide while its accessors are isShowHide and setShowHide. The
         * setter can assign without this. because its parameter name differs in case.
         */
        private boolean ShowHide;
        /**
         * Read-only in the same way as postalMoney: getTotalMoney exists, but no setter does.
         */
        private double totalMoney;
        private String shareContent;
        private double isExpert;
        private String introduce;

        public double getAccount() {
            return account;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDepartPhone() {
            return departPhone;
        }

        public DepartmentDtoBean getDepartmentDto() {
            return departmentDto;
        }

        public double getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDoctorSign() {
            return doctorSign;
        }

        public DoctorTitleDtoBean getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public double getDoctorTitleId() {
            return doctorTitleId;
        }

        public double getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public HospitalDtoBean getHospitalDto() {
            return hospitalDto;
        }

        public double getHospitalId() {
            return hospitalId;
        }

        public int getInviolable() {
            return inviolable;
        }

        public double getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public double getIsAuth() {
            return isAuth;
        }

        public double getIs_auth() {
            return is_auth;
        }

        public double getIsOnline() {
            return isOnline;
        }

        public double getIsTip() {
            return isTip;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public double getPartner() {
            return partner;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getRyId() {
            return ryId;
        }

        public String getRyUserId() {
            return ryUserId;
        }

        public String getRyToken() {
            return ryToken;
        }

        public double getSex() {
            return sex;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public double getPostalMoney() {
            return postalMoney;
        }

        public double getPreferential() {
            return preferential;
        }

        public ServConfigBean getServConfig() {
            return servConfig;
        }

        public boolean isShowHide() {
            return ShowHide;
        }

        public void setAccount(double account) {
            this.account = account;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setDepartPhone(String departPhone) {
            this.departPhone = departPhone;
        }

        public void setDepartmentDto(DepartmentDtoBean departmentDto) {
            this.departmentDto = departmentDto;
        }

        public void setDepartmentId(double departmentId) {
            this.departmentId = departmentId;
        }

        public void setDoctorSign(String doctorSign) {
            this.doctorSign = doctorSign;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBean doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setDoctorTitleId(double doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(double doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHospitalDto(HospitalDtoBean hospitalDto) {
            this.hospitalDto = hospitalDto;
        }

        public void setHospitalId(double hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setInviolable(int inviolable) {
            this.inviolable = inviolable;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsAuth(double isAuth) {
            this.isAuth = isAuth;
        }

        public void setIs_auth(double is_auth) {
            this.is_auth = is_auth;
        }

        public void setIsOnline(double isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsTip(double isTip) {
            this.isTip = isTip;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPartner(double partner) {
            this.partner = partner;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public void setRyUserId(String ryUserId) {
            this.ryUserId = ryUserId;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        public void setSex(double sex) {
            this.sex = sex;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }

        public void setPreferential(double preferential) {
            this.preferential = preferential;
        }

        public void setShowHide(boolean showHide) {
            ShowHide = showHide;
        }

        /**
         * Nested department record with only an id and a totalNum, both doubles. It carries no
         * name, unlike the separate departmentName string on the enclosing record.
         */
        public static class DepartmentDtoBean {

            private double id;
            private double totalNum;

            public double getId() {
                return id;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Title record. level and type are doubles with no range check, so any value, including
         * negatives or fractions, is accepted.
         */
        public static class DoctorTitleDtoBean {

            private double id;
            private double level;
            private String name;
            private double totalNum;
            private double type;

            public double getId() {
                return id;
            }

            public double getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public double getType() {
                return type;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setLevel(double level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            public void setType(double type) {
                this.type = type;
            }
        }

        /**
         * Hospital record with the same id, level, name and totalNum shape as the title record,
         * minus type. Its name is independent of the enclosing hospitalName string, so the two can
         * differ.
         */
        public static class HospitalDtoBean {

            private double id;
            private double level;
            private String name;
            private double totalNum;

            public double getId() {
                return id;
            }

            public double getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setLevel(double level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Service config with a double price and an int totalNum; this is the only int totalNum
         * among this file's records.
         */
        public static class ServConfigBean {

            /**
             * price is a double, so the rounding caution for the money fields above applies here
             * too.
             */
            private double price;
            private int totalNum;

            public double getPrice() {
                return price;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        /**
         * Returns 0.0 for any instance where the field was never assigned, since this class has no
         * setter for it.
         */
        public double getTotalMoney() {
            return totalMoney;
        }

        /**
         * isExpert is a double flag like isAuth and must be compared numerically.
         */
        public double getIsExpert() {
            return isExpert;
        }

        /**
         * introduce is free text returned as stored; it is null if never set.
         */
        public String getIntroduce() {
            return introduce;
        }

        public void setIsExpert(double isExpert) {
            this.isExpert = isExpert;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
