/*
 * Holds one analysis report as plain mutable state: the outer class keeps report-level values and
 * points to static nested classes for the doctor and for the member, and the doctor in turn points
 * to department, base, title and hospital objects. No method computes, checks or converts
 * anything: every getter returns its field and every setter overwrites it, so the object tree can
 * be filled in any order, and whatever is left unset stays null. Several values exist under both a
 * camelCase and an underscore spelling, and each such pair is two unlinked fields with their own
 * accessors. The same kind of value also often appears at more than one level, such as hospitalId
 * on the report, on the doctor and inside the doctor's hospital object, and nothing keeps those
 * copies equal.
 */
package com.ixrarel.doctor.bean;

/**
 * Every field is a wrapper type (String, Long, Integer, Double, Boolean) or an object reference,
 * so null marks a value that was never set. Unboxing such a null, as in int id = report.getId() or
 * if (report.getFree()), throws NullPointerException.
 */
public class AnalyseReportBean {
    /**
     * Age is kept as text, unlike sex, which is an Integer. Numeric use needs a parse such as
     * Integer.parseInt, which throws NumberFormatException on non-digit text or on null.
     */
    private String age;
    private String checkName;
    /**
     * createTime and create_time are separate fields with separate accessors, and writing one
     * never updates the other. A reader must check both, for example falling back to
     * getCreate_time() when getCreateTime() is null; no unit is enforced for either Long.
     */
    private Long createTime;
    private Long create_time;
    /**
     * Points to the nested class below, which declares no members, so an instance carries no
     * values and only null versus non-null can be observed.
     */
    private DetectDatasDTO detectDatas;
    private String dname;
    /**
     * Stored by reference: getDoctorDto() hands back this same object, so changing its fields
     * through the getter changes what this report holds.
     */
    private DoctorDtoDTO doctorDto;
    /**
     * Has three states: TRUE, FALSE, or null when never set. Boolean.TRUE.equals(getFree()) reads
     * null as false without unboxing.
     */
    private Boolean free;
    /**
     * headImageUrl and head_image_url are unlinked twins, like createTime and create_time.
     * memberDto has its own headImageUrl as well, a third independent copy.
     */
    private String headImageUrl;
    private String head_image_url;
    /**
     * Independent of doctorDto.hospitalId and doctorDto.hospitalDto.id; setting one leaves the
     * others as they were.
     */
    private Integer hospitalId;
    /**
     * id and memberId are separate Integers here, and memberDto.id is a third field that nothing
     * ties to memberId.
     */
    private Integer id;
    private String interpretingData;
    /**
     * isDelete, printStatus, returnVisitStatus and status are stored exactly as given. No setter
     * here checks them against a set of codes, so any Integer, including a negative one or null,
     * is accepted.
     */
    private Integer isDelete;
    private Long lastUpdateTime;
    /**
     * Member details live both here and in the report's flat fields name, age, sex and
     * headImageUrl. The two sets are filled separately and may disagree.
     */
    private MemberDtoDTO memberDto;
    private Integer memberId;
    private Double money;
    private String name;
    private Integer printStatus;
    /**
     * readId and read_id are another unlinked pair: setReadId writes only readId, and setRead_id
     * writes only read_id.
     */
    private Integer readId;
    private Integer read_id;
    private Integer returnVisitStatus;
    private Integer sex;
    private Integer status;
    /**
     * Every class in this file except DetectDatasDTO declares its own totalNum. Each is a separate
     * field, and nothing sums or copies them between levels.
     */
    private Integer totalNum;

    /**
     * Like every getter in this file, this returns the field unchanged with no default, so a field
     * that was never set reads as null.
     */
    public String getAge() {
        return age;
    }

    public String getCheckName() {
        return checkName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Returns only the underscore twin and does not fall back to createTime, so it can be null
     * while getCreateTime() holds a value.
     */
    public Long getCreate_time() {
        return create_time;
    }

    public DetectDatasDTO getDetectDatas() {
        return detectDatas;
    }

    public String getDname() {
        return dname;
    }

    public DoctorDtoDTO getDoctorDto() {
        return doctorDto;
    }

    public Boolean getFree() {
        return free;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getHead_image_url() {
        return head_image_url;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Integer getId() {
        return id;
    }

    public String getInterpretingData() {
        return interpretingData;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public MemberDtoDTO getMemberDto() {
        return memberDto;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public Integer getPrintStatus() {
        return printStatus;
    }

    public Integer getReadId() {
        return readId;
    }

    /**
     * Reads read_id only; getReadId() is the separate accessor for readId.
     */
    public Integer getRead_id() {
        return read_id;
    }

    public Integer getReturnVisitStatus() {
        return returnVisitStatus;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     * Each setter overwrites one field with its argument, null included, and does nothing else.
     * Setters can therefore be called in any order, and repeated calls keep the last value.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes create_time alone. To keep both timestamp spellings equal, a caller also has to call
     * setCreateTime with the same value.
     */
    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    /**
     * Stores the reference given, so a later change to that object made through another reference
     * also shows up here.
     */
    public void setDetectDatas(DetectDatasDTO detectDatas) {
        this.detectDatas = detectDatas;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setDoctorDto(DoctorDtoDTO doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * Affects head_image_url only; setHeadImageUrl and memberDto's setHeadImageUrl each change
     * their own field.
     */
    public void setHead_image_url(String head_image_url) {
        this.head_image_url = head_image_url;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInterpretingData(String interpretingData) {
        this.interpretingData = interpretingData;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMemberDto(MemberDtoDTO memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    /**
     * Stored as a Double with no rounding or sign check, so any value, including NaN, a negative
     * number or null, is kept as passed.
     */
    public void setMoney(Double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrintStatus(Integer printStatus) {
        this.printStatus = printStatus;
    }

    public void setReadId(Integer readId) {
        this.readId = readId;
    }

    public void setRead_id(Integer read_id) {
        this.read_id = read_id;
    }

    public void setReturnVisitStatus(Integer returnVisitStatus) {
        this.returnVisitStatus = returnVisitStatus;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Declares no fields or methods. Because it is static, it can be created as new
     * AnalyseReportBean.DetectDatasDTO() without an outer report.
     */
    public static class DetectDatasDTO {
    }

    /**
     * Static nested class, built with new AnalyseReportBean.DoctorDtoDTO() and attached with
     * setDoctorDto. It mixes flat values (departmentId, departmentName, hospitalId, hospitalName,
     * certiUrl, qualiUrl, seniUrl) with nested objects that hold the same kinds of values, and no
     * method here copies between them.
     */
    public static class DoctorDtoDTO {
        /**
         * account, postalMoney and totalMoney are three separate Doubles. None is derived from the
         * others here, so totalMoney is whatever the filler set, not a sum.
         */
        private Double account;
        private String areaName;
        /**
         * certiUrl, qualiUrl and seniUrl also exist inside doctorBase, and the two copies are
         * filled and read independently.
         */
        private String certiUrl;
        /**
         * Another createTime/create_time twin pair, separate from the report's own pair.
         */
        private Long createTime;
        private Long create_time;
        private String departPhone;
        /**
         * Parallel to the flat departmentId and departmentName below. departmentDto.getId() may
         * differ from getDepartmentId() because nothing syncs them.
         */
        private DepartmentDtoDTO departmentDto;
        private Integer departmentId;
        private String departmentName;
        private DoctorBaseDTO doctorBase;
        private String doctorSign;
        /**
         * Title data is held three ways: in this object, in doctorTitleId and in doctor_title_id.
         * All three are set independently.
         */
        private DoctorTitleDtoDTO doctorTitleDto;
        private Integer doctorTitleId;
        private Integer doctor_title_id;
        private String goodAt;
        private String headImageUrl;
        /**
         * Parallel to hospitalId and hospitalName; hospitalDto.getName() and getHospitalName() are
         * separate strings.
         */
        private HospitalDtoDTO hospitalDto;
        private Integer hospitalId;
        private String hospitalName;
        private Integer id;
        private String introduce;
        private String inviteCode;
        /**
         * isAuth and is_auth form an unlinked pair. Both, like isExpert, isOnline, isTip and
         * isUse, are nullable Integers rather than booleans, so code must compare values instead
         * of testing truth.
         */
        private Integer isAuth;
        private Integer isDelete;
        private Integer isExpert;
        private Integer isOnline;
        private Integer isTip;
        private Integer isUse;
        private Integer is_auth;
        private Long lastUpdateTime;
        /**
         * latitude and longitude are stored without range checks, so out-of-range numbers or null
         * pass through unchanged.
         */
        private Double latitude;
        private String loginName;
        private Double longitude;
        private String nickName;
        private String positionName;
        private Double postalMoney;
        private Integer preferential;
        private Integer prescription;
        private Integer prescriptionType;
        private String qrCodeUrl;
        private String qualiUrl;
        private String remark;
        /**
         * ryId, ryToken and ryUserId are three separate strings, and none is computed from another
         * in this class.
         */
        private String ryId;
        private String ryToken;
        private String ryUserId;
        private String seniUrl;
        private Integer sex;
        private String shareContent;
        private String token;
        private Double totalMoney;
        private Integer totalNum;

        public Double getAccount() {
            return account;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCertiUrl() {
            return certiUrl;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public String getDepartPhone() {
            return departPhone;
        }

        /**
         * Returns the nested object itself, not a copy, so edits made through it change this
         * doctor.
         */
        public DepartmentDtoDTO getDepartmentDto() {
            return departmentDto;
        }

        public Integer getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public DoctorBaseDTO getDoctorBase() {
            return doctorBase;
        }

        public String getDoctorSign() {
            return doctorSign;
        }

        public DoctorTitleDtoDTO getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public Integer getDoctorTitleId() {
            return doctorTitleId;
        }

        /**
         * Reads doctor_title_id only; it does not consult doctorTitleId or doctorTitleDto.
         */
        public Integer getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public HospitalDtoDTO getHospitalDto() {
            return hospitalDto;
        }

        public Integer getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public Integer getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public Integer getIsAuth() {
            return isAuth;
        }

        public Integer getIsDelete() {
            return isDelete;
        }

        public Integer getIsExpert() {
            return isExpert;
        }

        public Integer getIsOnline() {
            return isOnline;
        }

        public Integer getIsTip() {
            return isTip;
        }

        public Integer getIsUse() {
            return isUse;
        }

        public Integer getIs_auth() {
            return is_auth;
        }

        public Long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public Double getLatitude() {
            return latitude;
        }

        public String getLoginName() {
            return loginName;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPositionName() {
            return positionName;
        }

        public Double getPostalMoney() {
            return postalMoney;
        }

        public Integer getPreferential() {
            return preferential;
        }

        public Integer getPrescription() {
            return prescription;
        }

        public Integer getPrescriptionType() {
            return prescriptionType;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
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

        public String getSeniUrl() {
            return seniUrl;
        }

        public Integer getSex() {
            return sex;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getToken() {
            return token;
        }

        public Double getTotalMoney() {
            return totalMoney;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        /**
         * Each DoctorDtoDTO setter writes its one field and nothing else, so they can be called in
         * any order.
         */
        public void setAccount(Double account) {
            this.account = account;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCertiUrl(String certiUrl) {
            this.certiUrl = certiUrl;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        /**
         * Only create_time changes; createTime on this doctor keeps its previous value.
         */
        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public void setDepartPhone(String departPhone) {
            this.departPhone = departPhone;
        }

        public void setDepartmentDto(DepartmentDtoDTO departmentDto) {
            this.departmentDto = departmentDto;
        }

        public void setDepartmentId(Integer departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDoctorBase(DoctorBaseDTO doctorBase) {
            this.doctorBase = doctorBase;
        }

        public void setDoctorSign(String doctorSign) {
            this.doctorSign = doctorSign;
        }

        public void setDoctorTitleDto(DoctorTitleDtoDTO doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setDoctorTitleId(Integer doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        /**
         * Writes doctor_title_id alone, leaving doctorTitleId and doctorTitleDto.id as they were.
         */
        public void setDoctor_title_id(Integer doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHospitalDto(HospitalDtoDTO hospitalDto) {
            this.hospitalDto = hospitalDto;
        }

        public void setHospitalId(Integer hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsAuth(Integer isAuth) {
            this.isAuth = isAuth;
        }

        public void setIsDelete(Integer isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsExpert(Integer isExpert) {
            this.isExpert = isExpert;
        }

        public void setIsOnline(Integer isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsTip(Integer isTip) {
            this.isTip = isTip;
        }

        public void setIsUse(Integer isUse) {
            this.isUse = isUse;
        }

        /**
         * Sets is_auth only; setIsAuth is needed to change isAuth.
         */
        public void setIs_auth(Integer is_auth) {
            this.is_auth = is_auth;
        }

        public void setLastUpdateTime(Long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setPostalMoney(Double postalMoney) {
            this.postalMoney = postalMoney;
        }

        public void setPreferential(Integer preferential) {
            this.preferential = preferential;
        }

        public void setPrescription(Integer prescription) {
            this.prescription = prescription;
        }

        public void setPrescriptionType(Integer prescriptionType) {
            this.prescriptionType = prescriptionType;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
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

        public void setSeniUrl(String seniUrl) {
            this.seniUrl = seniUrl;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Static class nested in DoctorDtoDTO, so outside code names it
         * AnalyseReportBean.DoctorDtoDTO.DepartmentDtoDTO and can create it without a doctor
         * instance. Its id and name are not tied to the doctor's departmentId and departmentName.
         */
        public static class DepartmentDtoDTO {
            private Integer id;
            private String imageUrl;
            private String name;
            private Integer totalNum;

            public Integer getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Holds a second copy of the doctor's certiUrl, qualiUrl and seniUrl under the same names,
         * and its setters update only this copy.
         */
        public static class DoctorBaseDTO {
            private String certiUrl;
            private Integer id;
            private String qualiUrl;
            private String seniUrl;
            private Integer totalNum;

            public String getCertiUrl() {
                return certiUrl;
            }

            public Integer getId() {
                return id;
            }

            public String getQualiUrl() {
                return qualiUrl;
            }

            public String getSeniUrl() {
                return seniUrl;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public void setCertiUrl(String certiUrl) {
                this.certiUrl = certiUrl;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setQualiUrl(String qualiUrl) {
                this.qualiUrl = qualiUrl;
            }

            public void setSeniUrl(String seniUrl) {
                this.seniUrl = seniUrl;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * level and type are free Integers with no range checks. The id here is separate from the
         * doctor's doctorTitleId and doctor_title_id.
         */
        public static class DoctorTitleDtoDTO {
            private Integer id;
            private Integer level;
            private String name;
            private Integer totalNum;
            private Integer type;

            public Integer getId() {
                return id;
            }

            public Integer getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public Integer getType() {
                return type;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }

        /**
         * Its id makes a third hospital id, alongside DoctorDtoDTO.hospitalId and the report's
         * hospitalId. level is an unchecked Integer.
         */
        public static class HospitalDtoDTO {
            private Integer id;
            private String imageUrl;
            private Integer level;
            private String name;
            private String phone;
            private Integer totalNum;

            public Integer getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public Integer getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }
        }
    }

    /**
     * Static class nested directly in the report and created with new
     * AnalyseReportBean.MemberDtoDTO(). Its fields duplicate the report's flat member values
     * without any link.
     */
    public static class MemberDtoDTO {
        /**
         * Text, as on the outer report, while sex here is an Integer.
         */
        private String age;
        private String headImageUrl;
        private Integer id;
        private String name;
        private String phone;
        private Integer sex;
        private Integer totalNum;

        public String getAge() {
            return age;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getSex() {
            return sex;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        /**
         * Setters store the argument as is; none validates phone or age text.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }
    }
}
