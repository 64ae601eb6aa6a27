/*
 * Holds a nested response record as plain mutable fields: an outer envelope with addition,
 * message, remark and statusCode strings, plus one ObjectBean payload that itself nests
 * department, doctor-base, title, hospital and member records. No method computes anything. Each
 * getter returns its field as stored, and each setter overwrites it without checks, so null and
 * any double are accepted. Until set, String and nested-bean fields read as null and double fields
 * read as 0.0, so callers must null-check before walking into a nested record. Every numeric field
 * is a double, so a whole number such as 12 reads back as 12.0.
 */
package com.ixrarel.doctor.base;

public class DoctorAndManBean {

    private String addition;
    private String message;
    /**
     * The only nested field in the envelope; getObject returns null until setObject has stored an
     * instance.
     */
    private ObjectBean object;
    private String remark;
    /**
     * Kept as a String, so comparing it with == tests object identity rather than content; equals
     * or parsing is needed to check a code.
     */
    private String statusCode;

    public String getAddition() {
        return addition;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored ObjectBean instance itself, so edits made through the returned reference
     * are seen by every holder of this envelope.
     */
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

    /**
     * Replaces the payload reference outright; the previously stored ObjectBean is left untouched
     * and is no longer reachable from here.
     */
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
     * Payload record with flat fields plus five nested beans. Several names, such as certiUrl,
     * qualiUrl, otherCertificateUrls and headImageUrl, also appear in nested beans. Each copy is a
     * separate field, and no setter here updates the other copy.
     */
    public static class ObjectBean {

        private String areaName;
        private String certiUrl;
        private String departPhone;
        private DepartmentDtoBean departmentDto;
        /**
         * A primitive double cannot hold null, so a value that was never set and an explicit 0
         * both read as 0.0. Whole numbers are exact only up to 2^53 (9007199254740992), and a long
         * cast is needed before using the value as an integer key.
         */
        private double departmentId;
        private String departmentName;
        private DoctorBaseBean doctorBase;
        private String doctorSign;
        private DoctorTitleDtoBean doctorTitleDto;
        private double doctorTitleId;
        /**
         * doctorTitleId and doctor_title_id are two distinct fields with their own accessors.
         * Setting one leaves the other at its previous value, or at 0.0 if it was never set.
         */
        private double doctor_title_id;
        private String goodAt;
        private String headImageUrl;
        private HospitalDtoBean hospitalDto;
        private double hospitalId;
        private String hospitalName;
        private double id;
        private String introduce;
        /**
         * Held as a double rather than a boolean, so any test against it is a numeric comparison,
         * and nothing limits it to particular values.
         */
        private double isExpert;
        private String loginName;
        /**
         * The only route from the payload to MemberDtoBean; it stays null until setMemberDto runs.
         */
        private MemberDtoBean memberDto;
        private String nickName;
        private String otherCertificateUrls;
        private String positionName;
        private double preferential;
        private double prescription;
        private String qualiUrl;
        private String remark;
        private String ryId;
        private String ryToken;
        private String ryUserId;
        private double sex;
        private String shareContent;
        /**
         * The five nested beans each carry their own totalNum as well. Nothing in this file
         * derives this value from theirs, so it holds only what was last set.
         */
        private double totalNum;

        public String getAreaName() {
            return areaName;
        }

        public String getCertiUrl() {
            return certiUrl;
        }

        public String getDepartPhone() {
            return departPhone;
        }

        /**
         * Returns null until setDepartmentDto is called, so a chained call such as
         * getDepartmentDto().getName() throws NullPointerException in that case.
         */
        public DepartmentDtoBean getDepartmentDto() {
            return departmentDto;
        }

        public double getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public DoctorBaseBean getDoctorBase() {
            return doctorBase;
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

        /**
         * Under JavaBeans naming, this getter exposes a property called doctor_title_id, separate
         * from the doctorTitleId property behind getDoctorTitleId.
         */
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

        public String getHospitalName() {
            return hospitalName;
        }

        public double getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public double getIsExpert() {
            return isExpert;
        }

        public String getLoginName() {
            return loginName;
        }

        public MemberDtoBean getMemberDto() {
            return memberDto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOtherCertificateUrls() {
            return otherCertificateUrls;
        }

        public String getPositionName() {
            return positionName;
        }

        public double getPreferential() {
            return preferential;
        }

        public double getPrescription() {
            return prescription;
        }

        public String getQualiUrl() {
            return qualiUrl;
        }

        public String getRemark() {
            return remark;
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

        public double getSex() {
            return sex;
        }

        public String getShareContent() {
            return shareContent;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCertiUrl(String certiUrl) {
            this.certiUrl = certiUrl;
        }

        public void setDepartPhone(String departPhone) {
            this.departPhone = departPhone;
        }

        /**
         * Stores the caller's instance, not a copy, so later edits to that DepartmentDtoBean show
         * through getDepartmentDto.
         */
        public void setDepartmentDto(DepartmentDtoBean departmentDto) {
            this.departmentDto = departmentDto;
        }

        public void setDepartmentId(double departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDoctorBase(DoctorBaseBean doctorBase) {
            this.doctorBase = doctorBase;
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

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        /**
         * Accepts any double, including negatives, fractions and NaN; nothing rejects an id that
         * is not a whole number.
         */
        public void setId(double id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsExpert(double isExpert) {
            this.isExpert = isExpert;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setMemberDto(MemberDtoBean memberDto) {
            this.memberDto = memberDto;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOtherCertificateUrls(String otherCertificateUrls) {
            this.otherCertificateUrls = otherCertificateUrls;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setPreferential(double preferential) {
            this.preferential = preferential;
        }

        public void setPrescription(double prescription) {
            this.prescription = prescription;
        }

        public void setQualiUrl(String qualiUrl) {
            this.qualiUrl = qualiUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public void setSex(double sex) {
            this.sex = sex;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Department record nested under ObjectBean. Its id, name and totalNum are independent of
         * ObjectBean's departmentId and departmentName, and nothing here keeps them in step.
         */
        public static class DepartmentDtoBean {

            private double id;
            private String imageUrl;
            private String name;
            private double totalNum;

            public double getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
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

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Repeats the certiUrl, qualiUrl and otherCertificateUrls names of ObjectBean as separate
         * fields. A reader must choose which object to read from and may find one set null while
         * the other is filled.
         */
        public static class DoctorBaseBean {

            private String certiUrl;
            private double id;
            /**
             * A single String despite the plural name; this class does no splitting into separate
             * URLs.
             */
            private String otherCertificateUrls;
            private String qualiUrl;
            private double totalNum;

            public String getCertiUrl() {
                return certiUrl;
            }

            public double getId() {
                return id;
            }

            public String getOtherCertificateUrls() {
                return otherCertificateUrls;
            }

            public String getQualiUrl() {
                return qualiUrl;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setCertiUrl(String certiUrl) {
                this.certiUrl = certiUrl;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setOtherCertificateUrls(String otherCertificateUrls) {
                this.otherCertificateUrls = otherCertificateUrls;
            }

            public void setQualiUrl(String qualiUrl) {
                this.qualiUrl = qualiUrl;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Title record whose level and type are doubles with no range check, so negatives or NaN
         * are stored exactly as given.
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
         * Keeps phone as a String, so leading zeros and symbols such as '+' survive, where a
         * numeric type would drop them.
         */
        public static class HospitalDtoBean {

            private double id;
            private String imageUrl;
            private double level;
            private String name;
            private String phone;
            private double totalNum;

            public double getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public double getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setId(double id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLevel(double level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Member record with mixed typing: age is a String, while createTime, lastUpdateTime,
         * ownerId and perfection are doubles.
         */
        public static class MemberDtoBean {

            private String age;
            /**
             * Any whole number up to 2^53 is held exactly. Beyond that, neighbouring values round
             * together, for example 9007199254740993 is stored as 9007199254740992.
             */
            private double createTime;
            /**
             * A separate field from createTime with its own accessors, like doctorTitleId and
             * doctor_title_id in ObjectBean; nothing copies one into the other.
             */
            private double create_time;
            private String headImageUrl;
            private double id;
            private String idCard;
            private String idCardClear;
            private String inviteCode;
            private double isDelete;
            private double lastUpdateTime;
            private String name;
            private double ownerId;
            private double perfection;
            private String phone;
            private double sex;
            private String source;
            private double totalNum;
            private String uid;

            public String getAge() {
                return age;
            }

            public double getCreateTime() {
                return createTime;
            }

            public double getCreate_time() {
                return create_time;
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

            public double getIsDelete() {
                return isDelete;
            }

            public double getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getName() {
                return name;
            }

            public double getOwnerId() {
                return ownerId;
            }

            public double getPerfection() {
                return perfection;
            }

            public String getPhone() {
                return phone;
            }

            public double getSex() {
                return sex;
            }

            public String getSource() {
                return source;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public String getUid() {
                return uid;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setCreateTime(double createTime) {
                this.createTime = createTime;
            }

            public void setCreate_time(double create_time) {
                this.create_time = create_time;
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

            public void setIsDelete(double isDelete) {
                this.isDelete = isDelete;
            }

            public void setLastUpdateTime(double lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOwnerId(double ownerId) {
                this.ownerId = ownerId;
            }

            public void setPerfection(double perfection) {
                this.perfection = perfection;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSex(double sex) {
                this.sex = sex;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
