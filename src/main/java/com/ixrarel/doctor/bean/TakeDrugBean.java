/*
 * Holds a parsed reply as a tree of plain Java objects and does no processing of its own. The root
 * TakeDrugBean carries four String fields and one ObjectBean. ObjectBean adds many scalar fields,
 * six nested object beans (advertising, doctor, member, pharmacist, request and user) and a list
 * of DetailListBean items. Data goes in only through setters and comes out only through getters,
 * so a reader walks from the root through getObject() down to the nested beans. No state is shared
 * between instances and no call order is required: any getter may run before its setter and then
 * returns the Java default (null, 0.0 or false).
 */
package com.ixrarel.doctor.bean;

import java.util.List;

/**
 * Root of the tree. A reader reaches every nested value through getObject(), which is null until
 * setObject runs. A chain such as getObject().getDoctorDto().getHospitalDto() therefore needs a
 * null check at each step, or it throws NullPointerException at the first missing link.
 */
public class TakeDrugBean {

    /**
     * Until set, each String field here is null rather than empty. Comparisons should call equals
     * on a non-null literal or use Objects.equals. The == operator tests identity, and
     * field.equals(...) throws when the field is still null.
     */
    private String addition;
    private String message;
    /**
     * The single payload slot. It holds one ObjectBean, not a list, so a reply carrying several
     * records cannot be stored here without changing this type.
     */
    private ObjectBean object;
    private String remark;
    /**
     * The status code is held as text, not as a number. It must be compared with equals, because
     * two Strings with the same characters can still fail ==. Any numeric range test needs
     * Integer.parseInt first, which throws NumberFormatException on non-digit text.
     */
    private String statusCode;

    /**
     * Returns the stored reference unchanged. Nothing is substituted for null, so a bean whose
     * addition was never set hands back null.
     */
    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the very ObjectBean instance held in the field, not a copy. Changes a caller makes
     * through its setters are seen by every other holder of this TakeDrugBean.
     */
    public ObjectBean getObject() {
        return object;
    }

    /**
     * Replaces the whole payload at once. Null is accepted and makes later getObject calls return
     * null, which drops every nested bean reachable from here.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Gives back the text exactly as stored, with no trimming or parsing. " 0" and "0" stay
     * different values.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The central record. Scalar fields sit beside six nested object beans and one list of
     * DetailListBean items. Each nested type is a static class, so it can be created with new
     * ObjectBean.DoctorDtoBean() without an outer instance, and one can be built or tested on its
     * own.
     */
    public static class ObjectBean {

        /**
         * Null until set. It is a separate object from the doctor and pharmacist beans even though
         * its own hospital sub-object has a similar name.
         */
        private AdvertisingDtoBean advertisingDto;
        private String allergies;
        /**
         * createTime and create_time are two independent fields, each with its own accessors.
         * Nothing here copies one into the other. Calling setCreateTime(5) leaves getCreate_time
         * at its earlier value, which is 0.0 if it was never set.
         */
        private double createTime;
        private double create_time;
        private String diagnosticResult;
        private DoctorDtoBean doctorDto;
        /**
         * Numeric ids are stored as double, which holds whole numbers exactly only up to 2^53
         * (9007199254740992). Above that, neighbouring values merge: 9007199254740993 becomes
         * 9007199254740992. String.valueOf(12.0) yields "12.0", so cast to long before showing or
         * sending an id as text; (long) 12.0 gives 12.
         */
        private double doctorId;
        /**
         * A primitive double cannot be null. An id that was never set reads as 0.0 and cannot be
         * told apart from a real zero value.
         */
        private double id;
        /**
         * Stored as a double, not a boolean, so any test on it is a numeric comparison. An unset
         * value reads 0.0, the same as an explicit zero.
         */
        private double isDelete;
        private double lastUpdateTime;
        /**
         * Free text kept as given. Line breaks and length are not checked or altered here.
         */
        private String medicalAdvice;
        /**
         * memberAge is text while memberSex is a double. Arithmetic on the age needs a parse such
         * as Integer.parseInt, which throws NumberFormatException on input like "12.5" or an empty
         * string.
         */
        private String memberAge;
        /**
         * The member appears twice: as the flat fields memberId, memberName, memberAge and
         * memberSex, and as this nested memberDto. The code keeps no link between the two, so
         * updating one leaves the other as it was.
         */
        private MemberDtoBean memberDto;
        private double memberId;
        private String memberName;
        private double memberSex;
        private double openTime;
        /**
         * orderId is a double while orderNumber below is a String. They are unrelated fields, and
         * neither is derived from the other here.
         */
        private double orderId;
        private String orderNumber;
        private double payStatus;
        /**
         * Typed as PharmacistDtoBean, a different class from DoctorDtoBean even though most fields
         * match. A doctor object cannot be stored here without copying its fields into a new
         * PharmacistDtoBean.
         */
        private PharmacistDtoBean pharmacistDto;
        private double pharmacistId;
        private String prescriptionNumber;
        private double readStatus;
        /**
         * Typed as RequestDtoBean, which has only id, preferential and totalNum. requestId above
         * is a separate flat field that is not checked against requestDto.getId().
         */
        private RequestDtoBean requestDto;
        private double requestId;
        private double status;
        /**
         * Every nested class in this file declares its own totalNum, while TakeDrugBean does not.
         * Each instance keeps its own value, and none is summed from or checked against the
         * others.
         */
        private double totalNum;
        private double type;
        private UserDtoBean userDto;
        private double userId;
        /**
         * Null until setDetailList runs, so iterating it needs a null check. Here an empty list
         * and null are two different states.
         */
        private List<DetailListBean> detailList;

        public AdvertisingDtoBean getAdvertisingDto() {
            return advertisingDto;
        }

        public void setAdvertisingDto(AdvertisingDtoBean advertisingDto) {
            this.advertisingDto = advertisingDto;
        }

        public String getAllergies() {
            return allergies;
        }

        public void setAllergies(String allergies) {
            this.allergies = allergies;
        }

        /**
         * Whole values below 2^53 come back exactly through a double. (long) getCreateTime()
         * restores the integer, but only when the stored value has no fraction: (long) 7.9
         * truncates to 7.
         */
        public double getCreateTime() {
            return createTime;
        }

        public void setCreateTime(double createTime) {
            this.createTime = createTime;
        }

        /**
         * The underscore is kept in the accessor name. JavaBeans introspection maps getCreate_time
         * to a property called create_time, separate from createTime.
         */
        public double getCreate_time() {
            return create_time;
        }

        public void setCreate_time(double create_time) {
            this.create_time = create_time;
        }

        public String getDiagnosticResult() {
            return diagnosticResult;
        }

        public void setDiagnosticResult(String diagnosticResult) {
            this.diagnosticResult = diagnosticResult;
        }

        public DoctorDtoBean getDoctorDto() {
            return doctorDto;
        }

        public void setDoctorDto(DoctorDtoBean doctorDto) {
            this.doctorDto = doctorDto;
        }

        /**
         * doctorId sits beside doctorDto, whose getId reads a different field. The two are never
         * compared, so they can hold different numbers.
         */
        public double getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(double doctorId) {
            this.doctorId = doctorId;
        }

        /**
         * Returns the record's own id. Because it is a double, comparing two ids with == works
         * only while both are whole numbers below 2^53; past that, distinct ids can compare equal.
         */
        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        /**
         * Returns whatever number was last set, or 0.0. No check limits it to a fixed set of
         * values.
         */
        public double getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(double isDelete) {
            this.isDelete = isDelete;
        }

        public double getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(double lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getMedicalAdvice() {
            return medicalAdvice;
        }

        public void setMedicalAdvice(String medicalAdvice) {
            this.medicalAdvice = medicalAdvice;
        }

        /**
         * Returns text, so any ordering on it is by character, not by number: "9" sorts after "10"
         * in String.compareTo.
         */
        public String getMemberAge() {
            return memberAge;
        }

        public void setMemberAge(String memberAge) {
            this.memberAge = memberAge;
        }

        /**
         * Null until set. Reading getMemberDto().getName() on a bean built only through the flat
         * member fields throws NullPointerException.
         */
        public MemberDtoBean getMemberDto() {
            return memberDto;
        }

        public void setMemberDto(MemberDtoBean memberDto) {
            this.memberDto = memberDto;
        }

        public double getMemberId() {
            return memberId;
        }

        public void setMemberId(double memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * Returns a double code. Its meaning is not defined in this class, and any value,
         * including a fraction, is accepted by the setter.
         */
        public double getMemberSex() {
            return memberSex;
        }

        public void setMemberSex(double memberSex) {
            this.memberSex = memberSex;
        }

        public double getOpenTime() {
            return openTime;
        }

        public void setOpenTime(double openTime) {
            this.openTime = openTime;
        }

        public double getOrderId() {
            return orderId;
        }

        public void setOrderId(double orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns the order number as text. Leading zeros survive here, while a conversion to
         * double would drop them: "007" would become 7.0.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the stored number without interpretation. An unset bean reports 0.0.
         */
        public double getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(double payStatus) {
            this.payStatus = payStatus;
        }

        public PharmacistDtoBean getPharmacistDto() {
            return pharmacistDto;
        }

        public void setPharmacistDto(PharmacistDtoBean pharmacistDto) {
            this.pharmacistDto = pharmacistDto;
        }

        public double getPharmacistId() {
            return pharmacistId;
        }

        public void setPharmacistId(double pharmacistId) {
            this.pharmacistId = pharmacistId;
        }

        /**
         * Stored as text, independent of id and orderNumber. No format is enforced.
         */
        public String getPrescriptionNumber() {
            return prescriptionNumber;
        }

        public void setPrescriptionNumber(String prescriptionNumber) {
            this.prescriptionNumber = prescriptionNumber;
        }

        public double getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(double readStatus) {
            this.readStatus = readStatus;
        }

        /**
         * Returns the nested request object, or null when none was set. Its preferential value is
         * separate from the preferential fields on the doctor and pharmacist beans.
         */
        public RequestDtoBean getRequestDto() {
            return requestDto;
        }

        public void setRequestDto(RequestDtoBean requestDto) {
            this.requestDto = requestDto;
        }

        public double getRequestId() {
            return requestId;
        }

        public void setRequestId(double requestId) {
            this.requestId = requestId;
        }

        public double getStatus() {
            return status;
        }

        public void setStatus(double status) {
            this.status = status;
        }

        /**
         * Returns this record's own totalNum. It is not the size of detailList;
         * getDetailList().size() must be read separately.
         */
        public double getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Returns the stored type code as a double. A switch statement cannot take a double, so a
         * branch on it needs an if chain or a cast to int first, and (int) 2.0 gives 2.
         */
        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        public UserDtoBean getUserDto() {
            return userDto;
        }

        public void setUserDto(UserDtoBean userDto) {
            this.userDto = userDto;
        }

        /**
         * userId is a flat field separate from userDto.getId(). Nothing here keeps the two in
         * step.
         */
        public double getUserId() {
            return userId;
        }

        public void setUserId(double userId) {
            this.userId = userId;
        }

        /**
         * Hands back the stored list itself. Adding or removing items through the returned
         * reference changes what this bean holds.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * Keeps the caller's list object without copying it. Later changes the caller makes to
         * that list show up through getDetailList.
         */
        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * Nested object whose hospital sub-object is of type HospitalDtoBeanXX. That type carries
         * only id, name and totalNum, fewer fields than the HospitalDtoBean used under
         * DoctorDtoBean.
         */
        public static class AdvertisingDtoBean {

            /**
             * The advertising text and the title below are separate Strings. Neither is built from
             * the other.
             */
            private String advertising;
            private double createTime;
            private double create_time;
            /**
             * hospitalDto and hospitalId are kept side by side with no consistency check between
             * getHospitalDto().getId() and hospitalId.
             */
            private HospitalDtoBeanXX hospitalDto;
            private double hospitalId;
            private double id;
            private double isDelete;
            private double lastUpdateTime;
            /**
             * Stored as a plain String. It is not parsed or validated as a URL, so any text is
             * accepted.
             */
            private String logoUrl;
            private String title;
            private double totalNum;

            public String getAdvertising() {
                return advertising;
            }

            public void setAdvertising(String advertising) {
                this.advertising = advertising;
            }

            public double getCreateTime() {
                return createTime;
            }

            public void setCreateTime(double createTime) {
                this.createTime = createTime;
            }

            public double getCreate_time() {
                return create_time;
            }

            public void setCreate_time(double create_time) {
                this.create_time = create_time;
            }

            /**
             * Returns null until setHospitalDto runs, even when hospitalId holds a non-zero value.
             */
            public HospitalDtoBeanXX getHospitalDto() {
                return hospitalDto;
            }

            public void setHospitalDto(HospitalDtoBeanXX hospitalDto) {
                this.hospitalDto = hospitalDto;
            }

            public double getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(double hospitalId) {
                this.hospitalId = hospitalId;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public double getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(double isDelete) {
                this.isDelete = isDelete;
            }

            public double getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(double lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            /**
             * A separate type from HospitalDtoBean and from PharmacistDtoBean.HospitalDtoBeanX
             * even where their fields overlap. A value cannot be assigned between them without
             * copying each field by hand.
             */
            public static class HospitalDtoBeanXX {

                private double id;
                private String name;
                private double totalNum;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                /**
                 * Returns the stored name or null. No default text is provided.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }
            }
        }

        /**
         * Nested doctor record. It shares most fields with PharmacistDtoBean, but it has address
         * and unionId and lacks introduceUrl, latitude and longitude. Its four sub-objects use the
         * un-suffixed types DepartmentDtoBean, DoctorBaseBean, DoctorTitleDtoBean and
         * HospitalDtoBean.
         */
        public static class DoctorDtoBean {

            /**
             * account is a double, not a String. String.valueOf on it adds ".0" to whole values,
             * so 5 prints as "5.0".
             */
            private double account;
            private String address;
            private String areaName;
            /**
             * certiUrl and qualiUrl appear both directly on this class and inside doctorBase. The
             * two copies are independent fields that can disagree.
             */
            private String certiUrl;
            private double createTime;
            private double create_time;
            private String departPhone;
            /**
             * departmentDto, departmentId and departmentName describe the department three ways.
             * No code here derives one from another.
             */
            private DepartmentDtoBean departmentDto;
            private double departmentId;
            private String departmentName;
            private DoctorBaseBean doctorBase;
            private String doctorSign;
            private DoctorTitleDtoBean doctorTitleDto;
            /**
             * doctorTitleId and doctor_title_id are two distinct fields with separate accessors.
             * Setting one leaves the other unchanged.
             */
            private double doctorTitleId;
            private double doctor_title_id;
            private String goodAt;
            private String headImageUrl;
            /**
             * Typed as this class's own HospitalDtoBean, which has eight fields, not the
             * three-field HospitalDtoBeanXX used under AdvertisingDtoBean.
             */
            private HospitalDtoBean hospitalDto;
            private double hospitalId;
            private String hospitalName;
            private double id;
            private String introduce;
            private String inviteCode;
            /**
             * isAuth and is_auth are separate doubles, and the same holds for isDelete, isExpert,
             * isOnline, isTip and isUse. Each defaults to 0.0 and accepts any number.
             */
            private double isAuth;
            private double isDelete;
            private double isExpert;
            private double isOnline;
            private double isTip;
            private double isUse;
            private double is_auth;
            private double lastUpdateTime;
            private String loginName;
            private String nickName;
            private String positionName;
            /**
             * preferential and prescription are doubles holding whatever number was set. They are
             * not linked to RequestDtoBean.preferential.
             */
            private double preferential;
            private double prescription;
            private String qrCodeUrl;
            private String qualiUrl;
            private String remark;
            /**
             * ryId, ryToken and ryUserId are three independent Strings. They are stored and
             * returned unchanged, and each is null until set.
             */
            private String ryId;
            private String ryToken;
            private String ryUserId;
            private double sex;
            private String shareContent;
            private String token;
            private double totalNum;
            private String unionId;

            /**
             * Returns the raw double. Formatting for display, such as a fixed number of decimals,
             * is left to the caller.
             */
            public double getAccount() {
                return account;
            }

            public void setAccount(double account) {
                this.account = account;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCertiUrl() {
                return certiUrl;
            }

            public void setCertiUrl(String certiUrl) {
                this.certiUrl = certiUrl;
            }

            public double getCreateTime() {
                return createTime;
            }

            public void setCreateTime(double createTime) {
                this.createTime = createTime;
            }

            public double getCreate_time() {
                return create_time;
            }

            public void setCreate_time(double create_time) {
                this.create_time = create_time;
            }

            public String getDepartPhone() {
                return departPhone;
            }

            public void setDepartPhone(String departPhone) {
                this.departPhone = departPhone;
            }

            public DepartmentDtoBean getDepartmentDto() {
                return departmentDto;
            }

            public void setDepartmentDto(DepartmentDtoBean departmentDto) {
                this.departmentDto = departmentDto;
            }

            public double getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(double departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            /**
             * Returns the nested base object or null. Its certiUrl can differ from this class's
             * getCertiUrl.
             */
            public DoctorBaseBean getDoctorBase() {
                return doctorBase;
            }

            public void setDoctorBase(DoctorBaseBean doctorBase) {
                this.doctorBase = doctorBase;
            }

            public String getDoctorSign() {
                return doctorSign;
            }

            public void setDoctorSign(String doctorSign) {
                this.doctorSign = doctorSign;
            }

            public DoctorTitleDtoBean getDoctorTitleDto() {
                return doctorTitleDto;
            }

            public void setDoctorTitleDto(DoctorTitleDtoBean doctorTitleDto) {
                this.doctorTitleDto = doctorTitleDto;
            }

            public double getDoctorTitleId() {
                return doctorTitleId;
            }

            public void setDoctorTitleId(double doctorTitleId) {
                this.doctorTitleId = doctorTitleId;
            }

            /**
             * The underscore accessor maps to the property doctor_title_id under JavaBeans naming,
             * separate from doctorTitleId.
             */
            public double getDoctor_title_id() {
                return doctor_title_id;
            }

            public void setDoctor_title_id(double doctor_title_id) {
                this.doctor_title_id = doctor_title_id;
            }

            public String getGoodAt() {
                return goodAt;
            }

            public void setGoodAt(String goodAt) {
                this.goodAt = goodAt;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            /**
             * Returns this doctor's HospitalDtoBean, or null. It is a different object from any
             * hospital reachable through advertisingDto.
             */
            public HospitalDtoBean getHospitalDto() {
                return hospitalDto;
            }

            public void setHospitalDto(HospitalDtoBean hospitalDto) {
                this.hospitalDto = hospitalDto;
            }

            public double getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(double hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            /**
             * getIsAuth and getIs_auth read different fields, so they can return different numbers
             * for the same doctor.
             */
            public double getIsAuth() {
                return isAuth;
            }

            public void setIsAuth(double isAuth) {
                this.isAuth = isAuth;
            }

            public double getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(double isDelete) {
                this.isDelete = isDelete;
            }

            public double getIsExpert() {
                return isExpert;
            }

            public void setIsExpert(double isExpert) {
                this.isExpert = isExpert;
            }

            public double getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(double isOnline) {
                this.isOnline = isOnline;
            }

            public double getIsTip() {
                return isTip;
            }

            public void setIsTip(double isTip) {
                this.isTip = isTip;
            }

            public double getIsUse() {
                return isUse;
            }

            public void setIsUse(double isUse) {
                this.isUse = isUse;
            }

            /**
             * The underscore accessor name yields the JavaBeans property is_auth, separate from
             * isAuth.
             */
            public double getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(double is_auth) {
                this.is_auth = is_auth;
            }

            public double getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(double lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public double getPreferential() {
                return preferential;
            }

            public void setPreferential(double preferential) {
                this.preferential = preferential;
            }

            /**
             * Returns a double. A check that treats it as a yes/no flag must compare against a
             * number, because Java does not convert a double to boolean.
             */
            public double getPrescription() {
                return prescription;
            }

            public void setPrescription(double prescription) {
                this.prescription = prescription;
            }

            public String getQrCodeUrl() {
                return qrCodeUrl;
            }

            public void setQrCodeUrl(String qrCodeUrl) {
                this.qrCodeUrl = qrCodeUrl;
            }

            public String getQualiUrl() {
                return qualiUrl;
            }

            public void setQualiUrl(String qualiUrl) {
                this.qualiUrl = qualiUrl;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRyId() {
                return ryId;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public String getRyToken() {
                return ryToken;
            }

            public void setRyToken(String ryToken) {
                this.ryToken = ryToken;
            }

            public String getRyUserId() {
                return ryUserId;
            }

            public void setRyUserId(String ryUserId) {
                this.ryUserId = ryUserId;
            }

            public double getSex() {
                return sex;
            }

            public void setSex(double sex) {
                this.sex = sex;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            /**
             * Returns the stored String exactly as set, or null.
             */
            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            /**
             * unionId is found only on this doctor class. PharmacistDtoBean has no such field.
             */
            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            /**
             * Same four fields as PharmacistDtoBean.DepartmentDtoBeanX, but a different type, so
             * values must be copied field by field between them.
             */
            public static class DepartmentDtoBean {

                private double id;
                private String imageUrl;
                /**
                 * The department name here and departmentName on the outer doctor are separate
                 * fields.
                 */
                private String name;
                private double totalNum;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }
            }

            /**
             * Holds its own certiUrl and qualiUrl, independent of the same-named fields on the
             * outer DoctorDtoBean.
             */
            public static class DoctorBaseBean {

                private String certiUrl;
                private double id;
                private String qualiUrl;
                private double totalNum;

                public String getCertiUrl() {
                    return certiUrl;
                }

                public void setCertiUrl(String certiUrl) {
                    this.certiUrl = certiUrl;
                }

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public String getQualiUrl() {
                    return qualiUrl;
                }

                public void setQualiUrl(String qualiUrl) {
                    this.qualiUrl = qualiUrl;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }
            }

            /**
             * level and type are doubles. Ordering titles by level is a numeric comparison, so 2.0
             * sorts before 10.0, unlike a String order.
             */
            public static class DoctorTitleDtoBean {

                private double id;
                /**
                 * Any double is accepted. Equality tests such as level == 1 hold only for an exact
                 * 1.0.
                 */
                private double level;
                private String name;
                private double totalNum;
                private double type;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public double getLevel() {
                    return level;
                }

                public void setLevel(double level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }

                public double getType() {
                    return type;
                }

                public void setType(double type) {
                    this.type = type;
                }
            }

            /**
             * Eight fields, matching PharmacistDtoBean.HospitalDtoBeanX, but a distinct type from
             * it and from HospitalDtoBeanXX.
             */
            public static class HospitalDtoBean {

                private double id;
                private String imageUrl;
                private double level;
                private String name;
                private String phone;
                private double totalNum;
                /**
                 * useLogo is a double, not a boolean. Any test on it compares numbers, and it
                 * reads 0.0 when unset.
                 */
                private double useLogo;
                /**
                 * Kept as one raw String. No parsing of its contents happens in this class.
                 */
                private String visitCardConfig;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public double getLevel() {
                    return level;
                }

                public void setLevel(double level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }

                public double getUseLogo() {
                    return useLogo;
                }

                public void setUseLogo(double useLogo) {
                    this.useLogo = useLogo;
                }

                public String getVisitCardConfig() {
                    return visitCardConfig;
                }

                public void setVisitCardConfig(String visitCardConfig) {
                    this.visitCardConfig = visitCardConfig;
                }
            }
        }

        /**
         * age and bmi are Strings while height and weight are doubles. bmi is never computed from
         * height and weight here, so the stored values can disagree.
         */
        public static class MemberDtoBean {

            private String age;
            private String area;
            private String bmi;
            private String bmiRule;
            private String headImageUrl;
            /**
             * Stored as a double, with no unit implied by the code. The setter accepts zero or
             * negative values unchanged.
             */
            private double height;
            private double id;
            /**
             * idCard and idCardClear are two separate Strings. This class enforces no relation
             * between them.
             */
            private String idCard;
            private String idCardClear;
            private String name;
            /**
             * ownerId is a double like the other ids and is subject to the same 2^53 limit on
             * exact whole numbers.
             */
            private double ownerId;
            private String phone;
            /**
             * sex here and memberSex on ObjectBean are separate fields, and nothing keeps them
             * equal.
             */
            private double sex;
            private String source;
            private double totalNum;
            private double weight;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBmi() {
                return bmi;
            }

            public void setBmi(String bmi) {
                this.bmi = bmi;
            }

            public String getBmiRule() {
                return bmiRule;
            }

            public void setBmiRule(String bmiRule) {
                this.bmiRule = bmiRule;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public double getHeight() {
                return height;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getIdCardClear() {
                return idCardClear;
            }

            public void setIdCardClear(String idCardClear) {
                this.idCardClear = idCardClear;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(double ownerId) {
                this.ownerId = ownerId;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public double getSex() {
                return sex;
            }

            public void setSex(double sex) {
                this.sex = sex;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }

        /**
         * Nested pharmacist record. It mirrors DoctorDtoBean except that it lacks address and
         * unionId and adds introduceUrl, latitude and longitude. Its sub-objects use the
         * X-suffixed types, which are distinct classes from the doctor's.
         */
        public static class PharmacistDtoBean {

            private double account;
            private String areaName;
            private String certiUrl;
            private double createTime;
            private double create_time;
            private String departPhone;
            /**
             * Typed as DepartmentDtoBeanX, so a DoctorDtoBean.DepartmentDtoBean cannot be assigned
             * here directly.
             */
            private DepartmentDtoBeanX departmentDto;
            private double departmentId;
            private String departmentName;
            private DoctorBaseBeanX doctorBase;
            private String doctorSign;
            private DoctorTitleDtoBeanX doctorTitleDto;
            private double doctorTitleId;
            private double doctor_title_id;
            private String goodAt;
            private String headImageUrl;
            /**
             * Typed as HospitalDtoBeanX. It has the same fields as DoctorDtoBean.HospitalDtoBean
             * but is a different class.
             */
            private HospitalDtoBeanX hospitalDto;
            private double hospitalId;
            private String hospitalName;
            private double id;
            private String introduce;
            /**
             * introduceUrl is stored apart from introduce. Both are plain Strings with no format
             * check.
             */
            private String introduceUrl;
            private String inviteCode;
            private double isAuth;
            private double isDelete;
            private double isExpert;
            private double isOnline;
            private double isTip;
            private double isUse;
            private double is_auth;
            private double lastUpdateTime;
            /**
             * latitude and longitude are plain doubles with no range check. The setters accept any
             * value, and the usual bounds are -90 to 90 for latitude and -180 to 180 for
             * longitude.
             */
            private double latitude;
            private String loginName;
            private double longitude;
            private String nickName;
            private String positionName;
            private double preferential;
            private double prescription;
            private String qrCodeUrl;
            private String qualiUrl;
            private String remark;
            private String ryId;
            private String ryToken;
            private String ryUserId;
            private double sex;
            private String shareContent;
            private String token;
            private double totalNum;

            public double getAccount() {
                return account;
            }

            public void setAccount(double account) {
                this.account = account;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCertiUrl() {
                return certiUrl;
            }

            public void setCertiUrl(String certiUrl) {
                this.certiUrl = certiUrl;
            }

            public double getCreateTime() {
                return createTime;
            }

            public void setCreateTime(double createTime) {
                this.createTime = createTime;
            }

            public double getCreate_time() {
                return create_time;
            }

            public void setCreate_time(double create_time) {
                this.create_time = create_time;
            }

            public String getDepartPhone() {
                return departPhone;
            }

            public void setDepartPhone(String departPhone) {
                this.departPhone = departPhone;
            }

            public DepartmentDtoBeanX getDepartmentDto() {
                return departmentDto;
            }

            public void setDepartmentDto(DepartmentDtoBeanX departmentDto) {
                this.departmentDto = departmentDto;
            }

            public double getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(double departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public DoctorBaseBeanX getDoctorBase() {
                return doctorBase;
            }

            public void setDoctorBase(DoctorBaseBeanX doctorBase) {
                this.doctorBase = doctorBase;
            }

            public String getDoctorSign() {
                return doctorSign;
            }

            public void setDoctorSign(String doctorSign) {
                this.doctorSign = doctorSign;
            }

            public DoctorTitleDtoBeanX getDoctorTitleDto() {
                return doctorTitleDto;
            }

            public void setDoctorTitleDto(DoctorTitleDtoBeanX doctorTitleDto) {
                this.doctorTitleDto = doctorTitleDto;
            }

            public double getDoctorTitleId() {
                return doctorTitleId;
            }

            public void setDoctorTitleId(double doctorTitleId) {
                this.doctorTitleId = doctorTitleId;
            }

            public double getDoctor_title_id() {
                return doctor_title_id;
            }

            public void setDoctor_title_id(double doctor_title_id) {
                this.doctor_title_id = doctor_title_id;
            }

            public String getGoodAt() {
                return goodAt;
            }

            public void setGoodAt(String goodAt) {
                this.goodAt = goodAt;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public HospitalDtoBeanX getHospitalDto() {
                return hospitalDto;
            }

            public void setHospitalDto(HospitalDtoBeanX hospitalDto) {
                this.hospitalDto = hospitalDto;
            }

            public double getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(double hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            /**
             * Returns the pharmacist-only introduceUrl, or null. DoctorDtoBean has no matching
             * accessor.
             */
            public String getIntroduceUrl() {
                return introduceUrl;
            }

            public void setIntroduceUrl(String introduceUrl) {
                this.introduceUrl = introduceUrl;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public double getIsAuth() {
                return isAuth;
            }

            public void setIsAuth(double isAuth) {
                this.isAuth = isAuth;
            }

            public double getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(double isDelete) {
                this.isDelete = isDelete;
            }

            public double getIsExpert() {
                return isExpert;
            }

            public void setIsExpert(double isExpert) {
                this.isExpert = isExpert;
            }

            public double getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(double isOnline) {
                this.isOnline = isOnline;
            }

            public double getIsTip() {
                return isTip;
            }

            public void setIsTip(double isTip) {
                this.isTip = isTip;
            }

            public double getIsUse() {
                return isUse;
            }

            public void setIsUse(double isUse) {
                this.isUse = isUse;
            }

            public double getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(double is_auth) {
                this.is_auth = is_auth;
            }

            public double getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(double lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            /**
             * Returns the raw double, which is 0.0 when unset. A reader cannot tell an unset
             * position from a real value of zero.
             */
            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public double getPreferential() {
                return preferential;
            }

            public void setPreferential(double preferential) {
                this.preferential = preferential;
            }

            public double getPrescription() {
                return prescription;
            }

            public void setPrescription(double prescription) {
                this.prescription = prescription;
            }

            public String getQrCodeUrl() {
                return qrCodeUrl;
            }

            public void setQrCodeUrl(String qrCodeUrl) {
                this.qrCodeUrl = qrCodeUrl;
            }

            public String getQualiUrl() {
                return qualiUrl;
            }

            public void setQualiUrl(String qualiUrl) {
                this.qualiUrl = qualiUrl;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRyId() {
                return ryId;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public String getRyToken() {
                return ryToken;
            }

            public void setRyToken(String ryToken) {
                this.ryToken = ryToken;
            }

            public String getRyUserId() {
                return ryUserId;
            }

            public void setRyUserId(String ryUserId) {
                this.ryUserId = ryUserId;
            }

            public double getSex() {
                return sex;
            }

            public void setSex(double sex) {
                this.sex = sex;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            /**
             * Same four fields as DoctorDtoBean.DepartmentDtoBean, declared again as a separate
             * type.
             */
            public static class DepartmentDtoBeanX {

                private double id;
                private String imageUrl;
                private String name;
                private double totalNum;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }
            }

            /**
             * Same fields as DoctorDtoBean.DoctorBaseBean. Code that handles both must treat them
             * as unrelated classes.
             */
            public static class DoctorBaseBeanX {

                private String certiUrl;
                private double id;
                private String qualiUrl;
                private double totalNum;

                public String getCertiUrl() {
                    return certiUrl;
                }

                public void setCertiUrl(String certiUrl) {
                    this.certiUrl = certiUrl;
                }

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public String getQualiUrl() {
                    return qualiUrl;
                }

                public void setQualiUrl(String qualiUrl) {
                    this.qualiUrl = qualiUrl;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }
            }

            /**
             * Mirrors DoctorTitleDtoBean with id, level, name, totalNum and type, all as their own
             * fields.
             */
            public static class DoctorTitleDtoBeanX {

                private double id;
                private double level;
                private String name;
                private double totalNum;
                private double type;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public double getLevel() {
                    return level;
                }

                public void setLevel(double level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }

                public double getType() {
                    return type;
                }

                public void setType(double type) {
                    this.type = type;
                }
            }

            /**
             * Eight fields matching DoctorDtoBean.HospitalDtoBean. This is a different type from
             * AdvertisingDtoBean.HospitalDtoBeanXX, which has only three.
             */
            public static class HospitalDtoBeanX {

                private double id;
                private String imageUrl;
                private double level;
                private String name;
                private String phone;
                private double totalNum;
                private double useLogo;
                private String visitCardConfig;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public double getLevel() {
                    return level;
                }

                public void setLevel(double level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public double getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(double totalNum) {
                    this.totalNum = totalNum;
                }

                public double getUseLogo() {
                    return useLogo;
                }

                public void setUseLogo(double useLogo) {
                    this.useLogo = useLogo;
                }

                public String getVisitCardConfig() {
                    return visitCardConfig;
                }

                public void setVisitCardConfig(String visitCardConfig) {
                    this.visitCardConfig = visitCardConfig;
                }
            }
        }

        /**
         * Holds only three doubles. Each defaults to 0.0 when the object exists but a field was
         * never set.
         */
        public static class RequestDtoBean {

            private double id;
            private double preferential;
            private double totalNum;

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public double getPreferential() {
                return preferential;
            }

            public void setPreferential(double preferential) {
                this.preferential = preferential;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Nested user record. isCustomer is the only boolean field in this file, while every other
         * is-named field is a double.
         */
        public static class UserDtoBean {

            private String headImageUrl;
            private double id;
            /**
             * Defaults to false when unset, so a missing value cannot be told apart from an
             * explicit false.
             */
            private boolean isCustomer;
            /**
             * A double status code. No values are defined here, and the setter stores any number.
             */
            private double newUserStatus;
            private String nickName;
            private String ryId;
            private String ryUserId;
            private double totalNum;

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            /**
             * The accessor uses the boolean is-prefix on a field that already starts with is.
             * JavaBeans introspection reads isIsCustomer as the property isCustomer, which matches
             * setIsCustomer.
             */
            public boolean isIsCustomer() {
                return isCustomer;
            }

            public void setIsCustomer(boolean isCustomer) {
                this.isCustomer = isCustomer;
            }

            public double getNewUserStatus() {
                return newUserStatus;
            }

            public void setNewUserStatus(double newUserStatus) {
                this.newUserStatus = newUserStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * ryId and ryUserId here are separate from the same-named fields on the doctor and
             * pharmacist beans.
             */
            public String getRyId() {
                return ryId;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public String getRyUserId() {
                return ryUserId;
            }

            public void setRyUserId(String ryUserId) {
                this.ryUserId = ryUserId;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * One item of ObjectBean's detailList. prescriptionId is its own field and is not tied by
         * any code to the parent ObjectBean's id.
         */
        public static class DetailListBean {

            private double createTime;
            private double create_time;
            /**
             * dosageNum and number are Strings while drugId is a double. Arithmetic on the
             * quantities needs a parse first, and Double.parseDouble("2") gives 2.0.
             */
            private String dosageNum;
            private double drugId;
            private String drugName;
            private double id;
            private double isDelete;
            private String number;
            /**
             * numberUnit and unit are two separate Strings. Neither is derived from the other.
             */
            private String numberUnit;
            private double prescriptionId;
            /**
             * The standard text is stored as given, with no parsing or splitting.
             */
            private String standard;
            private double totalNum;
            private String unit;
            /**
             * usages and usagesData are independent Strings. This class never builds one from the
             * other.
             */
            private String usages;
            private String usagesData;

            public double getCreateTime() {
                return createTime;
            }

            public void setCreateTime(double createTime) {
                this.createTime = createTime;
            }

            public double getCreate_time() {
                return create_time;
            }

            public void setCreate_time(double create_time) {
                this.create_time = create_time;
            }

            public String getDosageNum() {
                return dosageNum;
            }

            public void setDosageNum(String dosageNum) {
                this.dosageNum = dosageNum;
            }

            /**
             * Returns the drug id as a double. Cast to long before using it as a text key, so that
             * 3.0 becomes "3" and not "3.0".
             */
            public double getDrugId() {
                return drugId;
            }

            public void setDrugId(double drugId) {
                this.drugId = drugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public double getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(double isDelete) {
                this.isDelete = isDelete;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getNumberUnit() {
                return numberUnit;
            }

            public void setNumberUnit(String numberUnit) {
                this.numberUnit = numberUnit;
            }

            /**
             * Returns the stored value only. Matching it against the parent record is left to the
             * caller.
             */
            public double getPrescriptionId() {
                return prescriptionId;
            }

            public void setPrescriptionId(double prescriptionId) {
                this.prescriptionId = prescriptionId;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUsages() {
                return usages;
            }

            public void setUsages(String usages) {
                this.usages = usages;
            }

            public String getUsagesData() {
                return usagesData;
            }

            public void setUsagesData(String usagesData) {
                this.usagesData = usagesData;
            }
        }
    }
}
