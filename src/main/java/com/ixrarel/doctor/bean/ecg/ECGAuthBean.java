/*
 * Holds a login result: client name, coordinates, login and user ids, tokens, a user code, a total
 * count, and a nested LoginObjDTO with the logged-in account's profile, ids, flags, amounts and
 * texts. Both the outer bean and the nested DTO are Parcelable, so the whole result can be handed
 * between Android components. The outer writeToParcel writes the DTO in place with
 * writeParcelable, and the outer Parcel constructor calls back into LoginObjDTO through
 * readParcelable, so the two sequences nest. Every boxed field goes through writeValue and
 * readValue, which keep null apart from zero, while every string uses writeString and readString.
 */
package com.ixrarel.doctor.bean.ecg;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGAuthBean implements Parcelable {

    private String client;
    /**
     * Boxed Double rather than double, so an absent coordinate stays null instead of 0.0; the same
     * holds for every Integer, Long and Double field here.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Nothing here ties loginId to userId or to loginObj's id; each is stored and parceled on its
     * own.
     */
    private Integer loginId;
    /**
     * Nested profile, parceled as its own object in the middle of the outer sequence, between
     * loginId and token.
     */
    private LoginObjDTO loginObj;
    /**
     * Outer token, held apart from loginObj's token and from obrofenAccessToken; each is parceled
     * in its own string slot.
     */
    private String token;
    private Integer userId;
    private Integer totalNum;
    /**
     * uid and userCode are plain strings with no format checked here.
     */
    private String uid;
    private String userCode;
    /**
     * Last value written and read; a new field added after it must go at the end of both
     * writeToParcel and the constructor.
     */
    private String obrofenAccessToken;


    public String getClient() {
        return client;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLoginId() {
        return loginId;
    }

    /**
     * Returns the same LoginObjDTO instance this bean holds, so changes made through it are seen
     * here.
     */
    public LoginObjDTO getLoginObj() {
        return loginObj;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getObrofenAccessToken() {
        return obrofenAccessToken;
    }

    public String getToken() {
        return token;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public String getUid() {
        return uid;
    }

    public String getUserCode() {
        return userCode;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLoginId(Integer loginId) {
        this.loginId = loginId;
    }

    public void setLoginObj(LoginObjDTO loginObj) {
        this.loginObj = loginObj;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setObrofenAccessToken(String obrofenAccessToken) {
        this.obrofenAccessToken = obrofenAccessToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Profile of the logged-in account, nested so it can be parceled inside ECGAuthBean and also
     * stand alone through its own CREATOR. Its 44 fields are written and read in one fixed
     * sequence that differs from the order of its getters.
     */
    public static class LoginObjDTO implements Parcelable {

        /**
         * Own latitude, longitude, token and totalNum, separate from the same-named fields of the
         * outer bean; neither copy is derived from the other in this code.
         */
        private Double latitude;
        private Double longitude;
        private String token;
        private Integer totalNum;
        private Integer id;
        private Integer isDelete;
        /**
         * createTime and create_time are two separate Long fields, each with its own accessors and
         * its own slot in the parcel sequence; setting one leaves the other unchanged.
         */
        private Long createTime;
        private Long lastUpdateTime;
        private Long create_time;
        private String loginName;
        private String nickName;
        private String withdrawPassword;
        private String ryId;
        private String ryToken;
        private String unionId;
        private String headImageUrl;
        /**
         * hospitalId and departmentId are boxed Integer ids; null stands for unset.
         */
        private Integer hospitalId;
        private Integer departmentId;
        /**
         * doctorTitleId and doctor_title_id are likewise independent, as are isAuth and is_auth
         * below.
         */
        private Integer doctorTitleId;
        private Integer doctor_title_id;
        /**
         * Money amounts held as boxed Double, so they can be null, and parceled through writeValue
         * as doubles.
         */
        private Double account;
        private Double postalMoney;
        private Double totalMoney;
        private Integer isAuth;
        private Integer is_auth;
        /**
         * isExpert, isTip, isUse and isOnline are Integer, not Boolean, so they hold whatever
         * number is set; this class never checks them.
         */
        private Integer isExpert;
        private Integer isTip;
        private String inviteCode;
        /**
         * Integer code; no values are defined or checked here.
         */
        private Integer sex;
        private Integer isUse;
        private Integer isOnline;
        private String idCard;
        private String doctorSign;
        private String qrCodeUrl;
        private String introduce;
        private String remark;
        private String goodAt;
        private String shareContent;
        private String ryUserId;
        private String departPhone;
        private String areaName;
        /**
         * preferential and prescription are Integer values parceled near the end, just before
         * introduceUrl.
         */
        private Integer preferential;
        private Integer prescription;
        private String introduceUrl;


        public Double getAccount() {
            return account;
        }

        public String getAreaName() {
            return areaName;
        }

        /**
         * Returns the camel-case field only; create_time is read through getCreate_time.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public String getDepartPhone() {
            return departPhone;
        }

        public Integer getDepartmentId() {
            return departmentId;
        }

        public String getDoctorSign() {
            return doctorSign;
        }

        public Integer getDoctorTitleId() {
            return doctorTitleId;
        }

        public Integer getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Integer getHospitalId() {
            return hospitalId;
        }

        public Integer getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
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

        public Double getPostalMoney() {
            return postalMoney;
        }

        public Integer getPreferential() {
            return preferential;
        }

        public Integer getPrescription() {
            return prescription;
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

        public String getRyToken() {
            return ryToken;
        }

        public String getRyUserId() {
            return ryUserId;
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

        public String getUnionId() {
            return unionId;
        }

        public String getWithdrawPassword() {
            return withdrawPassword;
        }

        /**
         * Stores the reference as given; a null account is kept and later parceled as null.
         */
        public void setAccount(Double account) {
            this.account = account;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public void setDepartPhone(String departPhone) {
            this.departPhone = departPhone;
        }

        public void setDepartmentId(Integer departmentId) {
            this.departmentId = departmentId;
        }

        public void setDoctorSign(String doctorSign) {
            this.doctorSign = doctorSign;
        }

        public void setDoctorTitleId(Integer doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(Integer doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHospitalId(Integer hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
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

        public void setPostalMoney(Double postalMoney) {
            this.postalMoney = postalMoney;
        }

        public void setPreferential(Integer preferential) {
            this.preferential = preferential;
        }

        public void setPrescription(Integer prescription) {
            this.prescription = prescription;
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

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        public void setRyUserId(String ryUserId) {
            this.ryUserId = ryUserId;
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

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setWithdrawPassword(String withdrawPassword) {
            this.withdrawPassword = withdrawPassword;
        }

        /**
         * Leaves every field null, since all of them are boxed types or strings.
         */
        public LoginObjDTO() {
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors; none of the fields are of such a type.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The position of each write is what the constructor relies on: it reads slot by slot
            // with no names, so moving, adding or removing a line here without the same change at
            // the matching read shifts every later field into the wrong slot.
            dest.writeValue(this.latitude);
            dest.writeValue(this.longitude);
            // writeString is used for String fields and writeValue for boxed numbers; the reader
            // must use the matching call for each slot, because writeValue also writes a type tag,
            // so a mismatch misreads that slot and every one after it.
            dest.writeString(this.token);
            dest.writeValue(this.totalNum);
            dest.writeValue(this.id);
            dest.writeValue(this.isDelete);
            // Long timestamps go through writeValue like the numbers above, so a null time is kept
            // as null.
            dest.writeValue(this.createTime);
            dest.writeValue(this.lastUpdateTime);
            dest.writeValue(this.create_time);
            dest.writeString(this.loginName);
            dest.writeString(this.nickName);
            dest.writeString(this.withdrawPassword);
            dest.writeString(this.ryId);
            dest.writeString(this.ryToken);
            dest.writeString(this.unionId);
            dest.writeString(this.headImageUrl);
            dest.writeValue(this.hospitalId);
            dest.writeValue(this.departmentId);
            dest.writeValue(this.doctorTitleId);
            dest.writeValue(this.doctor_title_id);
            // Amounts are written as boxed Double values and read back with casts to Double.
            dest.writeValue(this.account);
            dest.writeValue(this.postalMoney);
            dest.writeValue(this.totalMoney);
            dest.writeValue(this.isAuth);
            dest.writeValue(this.is_auth);
            dest.writeValue(this.isExpert);
            dest.writeValue(this.isTip);
            dest.writeString(this.inviteCode);
            // sex follows inviteCode and precedes isUse and isOnline; these three Integers in a
            // row are told apart only by position.
            dest.writeValue(this.sex);
            dest.writeValue(this.isUse);
            dest.writeValue(this.isOnline);
            // From here a run of string slots, idCard through areaName, ends with two Integers and
            // one more string.
            dest.writeString(this.idCard);
            dest.writeString(this.doctorSign);
            dest.writeString(this.qrCodeUrl);
            dest.writeString(this.introduce);
            dest.writeString(this.remark);
            dest.writeString(this.goodAt);
            dest.writeString(this.shareContent);
            dest.writeString(this.ryUserId);
            dest.writeString(this.departPhone);
            dest.writeString(this.areaName);
            dest.writeValue(this.preferential);
            dest.writeValue(this.prescription);
            // Last slot; the constructor's final read must be introduceUrl as well.
            dest.writeString(this.introduceUrl);
        }

        protected LoginObjDTO(Parcel in) {
            // Each readValue returns Object, so the cast must match the type written in that slot;
            // a Long read into an Integer field would throw ClassCastException.
            this.latitude = (Double) in.readValue(Double.class.getClassLoader());
            this.longitude = (Double) in.readValue(Double.class.getClassLoader());
            this.token = in.readString();
            this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
            // Three Long slots in a row: createTime, lastUpdateTime, then create_time, matching
            // the writes.
            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
            this.lastUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
            this.create_time = (Long) in.readValue(Long.class.getClassLoader());
            this.loginName = in.readString();
            this.nickName = in.readString();
            this.withdrawPassword = in.readString();
            this.ryId = in.readString();
            this.ryToken = in.readString();
            this.unionId = in.readString();
            this.headImageUrl = in.readString();
            this.hospitalId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.departmentId = (Integer) in.readValue(Integer.class.getClassLoader());
            // doctorTitleId is read before doctor_title_id, as written; swapping them would
            // silently exchange the two values, since both are Integer.
            this.doctorTitleId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.doctor_title_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.account = (Double) in.readValue(Double.class.getClassLoader());
            this.postalMoney = (Double) in.readValue(Double.class.getClassLoader());
            this.totalMoney = (Double) in.readValue(Double.class.getClassLoader());
            // isAuth then is_auth, again two values of the same type side by side, so order alone
            // tells them apart.
            this.isAuth = (Integer) in.readValue(Integer.class.getClassLoader());
            this.is_auth = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isExpert = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isTip = (Integer) in.readValue(Integer.class.getClassLoader());
            this.inviteCode = in.readString();
            this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isUse = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isOnline = (Integer) in.readValue(Integer.class.getClassLoader());
            this.idCard = in.readString();
            this.doctorSign = in.readString();
            this.qrCodeUrl = in.readString();
            this.introduce = in.readString();
            this.remark = in.readString();
            this.goodAt = in.readString();
            this.shareContent = in.readString();
            this.ryUserId = in.readString();
            this.departPhone = in.readString();
            this.areaName = in.readString();
            this.preferential = (Integer) in.readValue(Integer.class.getClassLoader());
            this.prescription = (Integer) in.readValue(Integer.class.getClassLoader());
            this.introduceUrl = in.readString();
        }

        /**
         * Lets readParcelable in ECGAuthBean, and any other reader, rebuild a LoginObjDTO from its
         * parcel slots.
         */
        public static final Parcelable.Creator<LoginObjDTO> CREATOR = new Parcelable.Creator<LoginObjDTO>() {
            @Override
            public LoginObjDTO createFromParcel(Parcel source) {
                return new LoginObjDTO(source);
            }

            @Override
            public LoginObjDTO[] newArray(int size) {
                // Array factory for Parcel's typed-array reads; elements start out null.
                return new LoginObjDTO[size];
            }
        };
    }

    /**
     * Leaves every field null, including loginObj.
     */
    public ECGAuthBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is client, latitude, longitude, loginId, loginObj, token, userId, totalNum, uid,
     * userCode, obrofenAccessToken. The Parcel constructor reads it back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.client);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeValue(this.loginId);
        // writeParcelable records which class follows and then calls LoginObjDTO.writeToParcel
        // with the same flags, so the DTO's 44 slots sit between loginId and token.
        dest.writeParcelable(this.loginObj, flags);
        dest.writeString(this.token);
        dest.writeValue(this.userId);
        dest.writeValue(this.totalNum);
        dest.writeString(this.uid);
        dest.writeString(this.userCode);
        dest.writeString(this.obrofenAccessToken);
    }

    /**
     * Reads in the order writeToParcel wrote; the nested DTO is read in full before token, so the
     * outer reads after it depend on LoginObjDTO's reader consuming exactly what its writer
     * produced.
     */
    protected ECGAuthBean(Parcel in) {
        this.client = in.readString();
        // latitude and longitude come back as Double through readValue; a coordinate written as
        // null stays null.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.loginId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader passed here is used to find LoginObjDTO's class by the name written in
        // the parcel.
        this.loginObj = in.readParcelable(LoginObjDTO.class.getClassLoader());
        this.token = in.readString();
        // userId then totalNum, both Integer, so their order alone keeps them apart.
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = in.readString();
        this.userCode = in.readString();
        // Last read; anything written after obrofenAccessToken would be left unread.
        this.obrofenAccessToken = in.readString();
    }

    /**
     * Rebuilds an ECGAuthBean by calling the protected Parcel constructor; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<ECGAuthBean> CREATOR = new Creator<ECGAuthBean>() {
        @Override
        public ECGAuthBean createFromParcel(Parcel source) {
            return new ECGAuthBean(source);
        }

        @Override
        public ECGAuthBean[] newArray(int size) {
            return new ECGAuthBean[size];
        }
    };
}
