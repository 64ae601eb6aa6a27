/*
 * Holds a user's profile and login data as a mutable bean that can be cloned and passed between
 * Android components through a Parcel. Age is stored as a string that may be a date text or a
 * small number, and the age helpers turn either form into whole years through CustomTimeUtils.
 * Several getters replace null with an empty string or a fresh MemberBean, so callers of those
 * never see null. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, because a Parcel carries no field names.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.CustomTimeUtils;

import java.util.Calendar;

/**
 * Des: 用户信息
 */
public class UserInfoBean implements Cloneable, Parcelable {
    public long id;
    public String idCard;
    public String token; // 登录token
    public String headImageUrl = "";
    public String nickName;
    /**
     * Read by getAgeInteger, which parses texts of one or two characters as years and hands longer
     * non-blank texts to CustomTimeUtils.getInstance(age) as a date; setAge and newInstance store
     * the date form.
     */
    public String age;
    /**
     * getSexString gives labels only for 1 and 0 and an empty string for any other value;
     * newInstance starts at 1.
     */
    public int sex;
    public double height;
    /**
     * Private and reached only through getMemberDto, which fills it on first read.
     */
    private MemberBean memberDto; // 成员信息
    public boolean isCustomer;
    public String operationGuide; // 操作指南
    public String idCardClear;
    public double weight;
    public String phone;
    public int language = 0;
    public String loginName;
    public int isVip;
    public String vipNumber;
    public String area;
    public String address;
    public String password;
    public String code;
    private long createTime;
    private long lastUpdateTime;
    private String isUse;
    private String appIdAt3rd;
    private int userType;
    private int isDelete;
    private String isOnline; // 是否在线
    private String accountType;
    private String sdkAppId;
    private String identifier;
    private String userSig;

    public String ryToken; // 融云token
    public String ryAppId; // 融云appid
    public String ryUserId; // 融云用户id
    public String medicalCode;
    public String unionId;
    public AddressBean userAddressDto;
    private String depart;
    private String service;
    private String helpUrl;
    public int newUserStatus;
    /**
     * A boxed Long so it can stay null; writeToParcel uses writeValue for it, which carries that
     * null across a Parcel.
     */
    public Long hospitalId;
    public String qrCodeUrl; // 二维码
    public long isAuth;
    /**通用字段，作为完善资料的百分比**/
    public float perfection;

    public UserInfoBean() {
    }

    /**
     * Desc:计算年龄；age 为空时以当前时间为准，为数字时视为 age 年前出生，否则视为出生日期
     */
    public static int getAgeInteger(String age) {
        // Blank input skips parsing and measures from the calendar of a default CustomTimeUtils
        // instance.
        if (CustomTextUtils.isBlank(age)) {
            return CustomTimeUtils.getAge(CustomTimeUtils.getInstance().getCalendar());
        } else if (!CustomTextUtils.isBlank(age) && CustomTextUtils.isNumeric(age)) {
            // A numeric text counts as years: for "30" the year field is moved back 30 from
            // getYear(), and getYYYYMMDD turns that into a date text so the final line can parse
            // it like any other date.
            CustomTimeUtils utils = CustomTimeUtils.getInstance();
            utils.set(Calendar.YEAR, utils.getYear() - Integer.parseInt(age));
            age = utils.getYYYYMMDD();
        }
        // Non-blank, non-numeric text, such as a date text, reaches this line unchanged and is
        // read as the birth date.
        return CustomTimeUtils.getAge(CustomTimeUtils.getInstance(age).getCalendar());
    }


    public static UserInfoBean newInstance() {
        // Builds a default profile: age is the formatted date 18 years before the year from
        // getYear(), sex is 1, and height, weight and language are 0.
        UserInfoBean bean = new UserInfoBean();
        CustomTimeUtils utils = CustomTimeUtils.getInstance();
        utils.set(Calendar.YEAR, utils.getYear() - 18);
        bean.age = utils.getYYYYMMDD();
        bean.sex = 1;
        bean.height = 0;
        bean.weight = 0;
        bean.language = 0;
        return bean;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the memberDto, userAddressDto
        // and hospitalId objects with its source; changing a nested bean through one copy shows in
        // the other.
        return super.clone();
    }


    public String getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAppIdAt3rd() {
        return appIdAt3rd;
    }

    public String getArea() {
        // A null area comes back as an empty string, as do depart, operationGuide and service in
        // their own getters.
        return area == null ? "" : area;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public double getHeight() {
        return height;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardClear() {
        return idCardClear;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getIsUse() {
        return isUse;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getLanguage() {
        return language;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMedicalCode() {
        return medicalCode;
    }

    public MemberBean getMemberDto() {
        // Creates an empty MemberBean on first access and stores it, so this getter never returns
        // null and later calls return the same object; once it has run, writeToParcel writes a
        // non-null member.
        if (memberDto == null) {
            memberDto = new MemberBean();
        }
        return memberDto;
    }

    public int getNewUserStatus() {
        return newUserStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOperationGuide() {
        return operationGuide == null ? "" : operationGuide;
    }

    public String getPassword() {
        return password;
    }

    public float getPerfection() {
        return perfection;
    }

    public String getPhone() {
        return phone;
    }

    public String getRyAppId() {
        return ryAppId;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getRyUserId() {
        return ryUserId;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getService() {
        return service == null ? "" : service;
    }

    public int getSex() {
        return sex;
    }

    public String getSexString() {
        // Only 1 and 0 have labels; sex 2, for example, gives "".
        return (sex == 1) ? "男" : (sex == 0) ? "女" : "";
    }

    public double getStepSize() {
        // Scales height by 0.45, so height 170 gives about 76.5; the factor is a float literal
        // widened to double, so the product differs from an exact 170 × 0.45 in its last digits.
        return height * 0.45f;
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }

    public AddressBean getUserAddressDto() {
        return userAddressDto;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getUserType() {
        return userType;
    }

    public String getVipNumber() {
        return vipNumber;
    }

    public boolean isCertity() {
        // True when any one of idCard, phone or nickName is non-empty, so a profile with only a
        // nickname passes.
        return (!TextUtils.isEmpty(idCard)) || !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(nickName);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        // Only non-blank text that fails the numeric check, such as a date text, is kept as given.
        if (!CustomTextUtils.isBlank(age) && !CustomTextUtils.isNumeric(age)) {
            this.age = age;
            return;
        }
        // Blank or numeric input is replaced by the formatted date 20 years before getYear(); for
        // example setAge("35") stores that date rather than 35, while the static getAgeInteger
        // would count back 35 years.
        CustomTimeUtils util = CustomTimeUtils.getInstance();
        util.set(Calendar.YEAR, util.getYear() - 20);
        this.age = util.getYYYYMMDD();
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
        this.appIdAt3rd = appIdAt3rd;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(int height) {
        // The int is widened to the double field, so heights set this way are whole numbers.
        this.height = height;
    }

    public void setHeight(String height) {
        // Text that is blank or fails the numeric check sets height to 0 instead of keeping the
        // old value; numeric text goes through Integer.parseInt, so the stored height is a whole
        // number.
        if (!CustomTextUtils.isBlank(height) && CustomTextUtils.isNumeric(height)) {
            this.height = Integer.parseInt(height);
        } else {
            this.height = 0;
        }
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardClear(String idCardClear) {
        this.idCardClear = idCardClear;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMedicalCode(String medicalCode) {
        this.medicalCode = medicalCode;
    }

    public void setMemberDto(MemberBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setNewUserStatus(int newUserStatus) {
        this.newUserStatus = newUserStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperationGuide(String operationGuide) {
        this.operationGuide = operationGuide;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPerfection(float perfection) {
        this.perfection = perfection;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRyAppId(String ryAppId) {
        this.ryAppId = ryAppId;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public void setRyUserId(String ryUserId) {
        this.ryUserId = ryUserId;
    }

    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserAddressDto(AddressBean userAddressDto) {
        this.userAddressDto = userAddressDto;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVipNumber(String vipNumber) {
        this.vipNumber = vipNumber;
    }

    public void setWeight(String weight) {
        // Same rule as setHeight(String): blank or non-numeric text resets weight to 0, and
        // numeric text is parsed as an int.
        if (!CustomTextUtils.isBlank(weight) && CustomTextUtils.isNumeric(weight)) {
            this.weight = Integer.parseInt(weight);
        } else {
            this.weight = 0;
        }
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAgeInteger() {
        // Texts of one or two characters are taken as years, so "35" returns 35; a text such as
        // "3a" or " 5" makes valueOf throw, the catch swallows it, and the method ends with 0.
        if (!TextUtils.isEmpty(age) && age.length() < 3) {
            try {
                return Integer.valueOf(age);
            } catch (Exception e) {
                // not a number: falls through to 0
            }
        } else if (CustomTextUtils.isBlank(age)) {
            // Reached for null, empty, or blank text of three or more characters such as three
            // spaces; it measures from a default CustomTimeUtils instance, as the static overload
            // does.
            return CustomTimeUtils.getAge(CustomTimeUtils.getInstance().getCalendar());
        } else {
            // Longer text, for example a date text, is handed to CustomTimeUtils as a birth date;
            // unlike the static overload, a numeric text of three or more characters is not
            // counted back as years here.
            return CustomTimeUtils.getAge(CustomTimeUtils.getInstance(age).getCalendar());
        }
        // Only a failed parse of a one- or two-character text reaches this line.
        return 0;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out memberDto, isCustomer, operationGuide, idCardClear,
        // phone, address, depart, service, helpUrl, newUserStatus, hospitalId, qrCodeUrl and
        // isAuth.
        return "UserInfoBean{" + "id=" + id + ", idCard='" + idCard + '\'' + ", token='" + token + '\'' + ", headImageUrl='" + headImageUrl + '\'' + ", nickName='" + nickName + '\'' + ", age='" + age + '\'' + ", sex=" + sex + ", height=" + height + ", weight=" + weight + ", language=" + language + ", loginName='" + loginName + '\'' + ", isVip=" + isVip + ", vipNumber='" + vipNumber + '\'' + ", area='" + area + '\'' + ", password='" + password + '\'' + ", code='" + code + '\'' + ", createTime=" + createTime + ", lastUpdateTime=" + lastUpdateTime + ", isUse='" + isUse + '\'' + ", appIdAt3rd='" + appIdAt3rd + '\'' + ", userType=" + userType + ", isDelete=" + isDelete + ", isOnline='" + isOnline + '\'' + ", accountType='" + accountType + '\'' + ", sdkAppId='" + sdkAppId + '\'' + ", identifier='" + identifier + '\'' + ", userSig='" + userSig + '\'' + ", ryToken='" + ryToken + '\'' + ", ryAppId='" + ryAppId + '\'' + ", ryUserId='" + ryUserId + '\'' + ", medicalCode='" + medicalCode + '\'' + ", unionId='" + unionId + '\'' + ", userAddressDto=" + userAddressDto + ", perfection=" + perfection + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with UserInfoBean(Parcel): adding, removing or reordering
        // a field here without the same change there shifts every later read onto the wrong bytes.
        dest.writeLong(this.id);
        dest.writeString(this.idCard);
        dest.writeString(this.token);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.age);
        dest.writeInt(this.sex);
        dest.writeDouble(this.height);
        // memberDto is written as it stands, so it is null when getMemberDto was never called;
        // readParcelable then restores null.
        dest.writeParcelable(this.memberDto, flags);
        // The boolean goes out as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isCustomer ? (byte) 1 : (byte) 0);
        dest.writeString(this.operationGuide);
        dest.writeString(this.idCardClear);
        dest.writeDouble(this.weight);
        dest.writeInt(this.language);
        dest.writeString(this.loginName);
        dest.writeInt(this.isVip);
        dest.writeString(this.vipNumber);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.password);
        dest.writeString(this.code);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.isUse);
        dest.writeString(this.appIdAt3rd);
        dest.writeInt(this.userType);
        dest.writeInt(this.isDelete);
        dest.writeString(this.isOnline);
        dest.writeString(this.accountType);
        dest.writeString(this.sdkAppId);
        dest.writeString(this.identifier);
        dest.writeString(this.userSig);
        dest.writeString(this.ryToken);
        dest.writeString(this.ryAppId);
        dest.writeString(this.ryUserId);
        dest.writeString(this.medicalCode);
        dest.writeString(this.unionId);
        dest.writeParcelable(this.userAddressDto, flags);
        dest.writeString(this.depart);
        dest.writeString(this.service);
        dest.writeString(this.helpUrl);
        dest.writeInt(this.newUserStatus);
        // writeValue tags the value with its type, which lets a null hospitalId survive the round
        // trip; readValue reverses it.
        dest.writeValue(this.hospitalId);
        dest.writeString(this.qrCodeUrl);
        dest.writeLong(this.isAuth);
        dest.writeFloat(this.perfection);
    }

    protected UserInfoBean(Parcel in) {
        // Reads in writeToParcel's order; the nested beans are loaded with their own class loaders
        // so their CREATOR fields can be found.
        this.id = in.readLong();
        this.idCard = in.readString();
        this.token = in.readString();
        this.headImageUrl = in.readString();
        this.nickName = in.readString();
        this.age = in.readString();
        this.sex = in.readInt();
        this.height = in.readDouble();
        this.memberDto = in.readParcelable(MemberBean.class.getClassLoader());
        this.isCustomer = in.readByte() != 0;
        this.operationGuide = in.readString();
        this.idCardClear = in.readString();
        this.weight = in.readDouble();
        this.language = in.readInt();
        this.loginName = in.readString();
        this.isVip = in.readInt();
        this.vipNumber = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.password = in.readString();
        this.code = in.readString();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.isUse = in.readString();
        this.appIdAt3rd = in.readString();
        this.userType = in.readInt();
        this.isDelete = in.readInt();
        this.isOnline = in.readString();
        this.accountType = in.readString();
        this.sdkAppId = in.readString();
        this.identifier = in.readString();
        this.userSig = in.readString();
        this.ryToken = in.readString();
        this.ryAppId = in.readString();
        this.ryUserId = in.readString();
        this.medicalCode = in.readString();
        this.unionId = in.readString();
        this.userAddressDto = in.readParcelable(AddressBean.class.getClassLoader());
        this.depart = in.readString();
        this.service = in.readString();
        this.helpUrl = in.readString();
        this.newUserStatus = in.readInt();
        // readValue returns Object, hence the cast; a null that was written comes back as null.
        this.hospitalId = (Long) in.readValue(Long.class.getClassLoader());
        this.qrCodeUrl = in.readString();
        this.isAuth = in.readLong();
        this.perfection = in.readFloat();
    }

    /**
     * The Android framework looks up this static field by name to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
