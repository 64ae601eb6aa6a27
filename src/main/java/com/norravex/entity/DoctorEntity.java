/*
 * Holds one doctor's profile, as plain fields with getters and setters: credentials, contact and
 * login data, hospital and department, service prices and flags coded as ints. The class is an
 * Android Parcelable, so writeToParcel and the protected Parcel constructor must read and write
 * the same fields in the same order and with matching types. Several getters create an empty
 * object or list on first call and store it in the field. A few getters derive values instead:
 * getExpertStr, isPharmacist, getPhoneByAccount and getSendBean. Ten declared fields never go into
 * the parcel, so a copy rebuilt from a parcel holds them at their defaults.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrarel.doctor.bean.DepartmentBean;
import com.norravex.entity.doctor.DoctorTitleDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Some fields are public and others private with accessors. Code that writes a public field
 * directly skips any setter, though every setter here is a plain assignment.
 */
public class DoctorEntity implements Parcelable {
    /**
     * Written to the parcel as one byte, 1 for true and 0 for false. Both the public field and the
     * isForYou()/setForYou pair reach the same value.
     */
    public boolean isForYou =false;
    /**
     * Starts as null until setServNeedPay runs or getServNeedPay creates an empty ServerBean.
     * Either way it goes into the parcel with writeParcelable, and a null is carried as null.
     */
    private ServerBean servNeedPay;
    public ServerBean servHot;

    /**
     * These string fields start as "" rather than null, so a new entity returns "" from their
     * getters. A value read from a parcel replaces the initializer, so a null that was written
     * comes back as null.
     */
    public String qualiUrl = "";//执业证
    public String certiUrl = "";//行医证
    public String qualiNum = ""; //执业证号
    public String certiNum = "";//行医证号
    public String idNum = ""; //身份证号
    public String ryAppSecret; //融云AppSecret
    public String ryAppId; //融云APPID

    /**
     * The three content fields also start as "" and keep that value until a setter or the parcel
     * constructor replaces it.
     */
    public String contentArticle = "";
    public String contentProject = "";
    public String contentPrize = "";
    public String unionId;

    /**
     * The three service slots start as null. getVoice, getVideo and getText each create and store
     * an empty ServiceEntity on first call, so after that call they never return null.
     */
    private ServiceEntity voice;
    private ServiceEntity video;
    private ServiceEntity text;

    /**
     * Android looks up a static field named CREATOR to rebuild this type from a Parcel or to size
     * an array of it. The field must stay public and static.
     */
    public static final Creator<DoctorEntity> CREATOR = new Creator<DoctorEntity>() {
        @Override
        public DoctorEntity createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return new DoctorEntity(in);
        }

        @Override
        public DoctorEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            return new DoctorEntity[size];
        }
    };

    /**
     * Returns the same CREATOR instance for callers that want it through a method.
     */
    public static Parcelable.Creator<DoctorEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * Creates and stores an empty ArrayList on first call. Items added to the returned list stay
     * in this entity and are written to the parcel.
     */
    public List<StudioBean> getDoctorServpItemList() {
        if (doctorServpItemList == null) {
            doctorServpItemList = new ArrayList<>();
        }
        return doctorServpItemList;
    }

    public void setDoctorServpItemList(List<StudioBean> doctorServpItemList) {
        this.doctorServpItemList = doctorServpItemList;
    }

    /**
     * Parceled as a typed list of StudioBean. A list that is still null is written as null and
     * read back as null.
     */
    private List<StudioBean> doctorServpItemList;
    private List<ServiceTime> serv;
    /**
     * Starts at 0. Like the other int flags, it goes into the parcel with writeInt.
     */
    private int isFocus = 0;
    private String treatmentTime;
    private String eamil;
    private String age;
    public int hasSign;
    public int hasHelp;
    public int commonentCount;
    public int buyCount;
    public String ryUserId;

    public void setServNeedPay(ServerBean servNeedPay) {
        this.servNeedPay = servNeedPay;
    }

    /**
     * Public string written to the parcel, right after ryUserId.
     */
    public String servTime;//诊室时间
    private String name;
    /**
     * Primitive long, so it can't be null. getId boxes it into a Long, and both setId overloads
     * store into it.
     */
    private long id;
    private String headImageUrl;
    private String goodAt;//擅长
    private String isUse;
    private String positionName; //职称
    private int isAuth; //是否认证
    private int userType;  // 用户类型（1-普通用户、2-签约基层专家、3-健康专员、4-HR负责人）
    private String areaName;
    private String account;//账号：1.code 2.{countryCode}-{手机号}
    /**
     * The -1 initializer only applies to entities built by the plain constructors. The parcel
     * constructor overwrites it with whatever int was written.
     */
    private int sex = -1; //性别（0-女、1-男、-1-未填写）
    private String loginName; //登陆账号
    /**
     * getExpertStr reads this field. Only the value 1 gives the first label, and every other
     * value, including the default 0, gives the second.
     */
    private int isExpert; //是否是专家销售(根据“职位”来设置) 1,三甲专家 2，专科专家
    private int pharmacist;//执业药师（0-不是、1-是）
    private String introduce; //介绍
    private String nickName;
    private String ryToken;
    private String doctorSign;
    private String token;//登录token
    private String phone;
    private String inviteCode;
    private String departPhone;
    private String hospitalName;
    private String departmentName;
    private HospitalBean hospitalDto;
    private DepartmentBean departmentDto;
    private String displayStudioLabel;
    private List<StudioBean> wdstudio;
    private List<ServiceEntity> serviceList;//价格
    private String remark;
    private String langType;
    private int is_leader;
    private String password;
    /**
     * The initializer "0" lets getSendBean parse a price on a new entity and get 0.0. The parcel
     * constructor replaces it with the string that was written, which may differ.
     */
    private String displayPrice = "0"; //（查询用）通用问诊的标准价格
    /**
     * Exposed only through getDoctor_title_id and setDoctor_title_id, and parceled with writeInt.
     */
    private int doctorTitleId;
    private int departmentId; //科室ID
    private int level;//等级（1-普通用户、2-签约基层专家、3-健康专员、4-HR负责人）
    private int isDelete;//（0-未删除、1-已删除 ）
    /**
     * Stored as a double and parceled with writeDouble and readDouble, so the value keeps its full
     * precision through a round trip.
     */
    private double postal_money; //邮费
    private int isTip; //（不能做消息操作提示  0-否、1-是）
    private long createTime; //创建时间
    private int isRecon; //（只能在线预约  0-否、1-是）
    private long lastUpdateTime; //最近更新时间
    private String consultPrice; //问诊价格
    private String helpUrl; //求助
    private String bigdataUrl;
    private String bigdataLoginUrl;
    public String operationGuide;

    /**
     * Filled lazily by getStudioList. It is parceled as a typed list right after operationGuide.
     */
    private List<StudioBean> studioList; /*****所属出诊列表*******/

    private DoctorTitleDto doctorTitleDto; //专家职称

    private String deviceApplyUrl;

    private CommunityIsAdmin admin;

    private int preferential;//是否开启药品优惠

    private int isEnter;//是否入驻

    /**
     * This field, prescriptionType, qrCodeUrl, servConfig, hospitalId, idCard, withdrawPassword,
     * seniUrl, introduceUrl and appointBeforeQrCodeUrl are never written by writeToParcel. After a
     * parcel round trip they are null or 0.
     */
    private List<Map<String, String>> serviceConfig; /*服务配置{服务ID:是否收费(0,1)} */

    private String prescriptionType; /*处方类型 Rx处方药, OTX非处方外带(Over The-Counter), OTC处方外带*/

    private int prescription;/*是否拥有处方权*/
    private int partner;/*是否是平台合作伙伴*/
    private String qrCodeUrl;/*二维码*/

    private DoctorBase doctorBase;

    private ServConfig servConfig; /* 价格配置 */

    /**
     * Boxed Long, unlike id, so getHospitalId can return null when nothing has been set.
     */
    private Long hospitalId;/*医院id*/

    private String idCard;/*身份证号码*/

    private String withdrawPassword;/*提现密码*/

    private String seniUrl;/*申请成为高级/资深专家的申请表(基层专家/健康专员)*/
    private String introduceUrl; /*医院介绍函(HR负责人)*/

    private String otherCertificateUrls;/*其他证书（除了医生资格证、执业证书）*/
    private int isOnline;/*是否在线*/
    private String appointBeforeQrCodeUrl;/*公立医院门诊预约卡图片*/

    private int companyId;/*公司Id*/
    private String signatureUrl;/*签名*/

    /**
     * Reads the same public isForYou field that callers can also access directly.
     */
    public boolean isForYou() {
        return isForYou;
    }

    public void setForYou(boolean forYou) {
        isForYou = forYou;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public CommunityIsAdmin getAdmin() {
        return admin;
    }

    public void setAdmin(CommunityIsAdmin admin) {
        this.admin = admin;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAppointBeforeQrCodeUrl() {
        return appointBeforeQrCodeUrl;
    }

    public void setAppointBeforeQrCodeUrl(String appointBeforeQrCodeUrl) {
        this.appointBeforeQrCodeUrl = appointBeforeQrCodeUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBigdataLoginUrl() {
        return bigdataLoginUrl;
    }

    public void setBigdataLoginUrl(String bigdataLoginUrl) {
        this.bigdataLoginUrl = bigdataLoginUrl;
    }

    public String getBigdataUrl() {
        return bigdataUrl;
    }

    public void setBigdataUrl(String bigdataUrl) {
        this.bigdataUrl = bigdataUrl;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getCertiNum() {
        return certiNum;
    }

    public void setCertiNum(String certiNum) {
        this.certiNum = certiNum;
    }

    public String getCertiUrl() {
        return certiUrl;
    }

    public void setCertiUrl(String certiUrl) {
        this.certiUrl = certiUrl;
    }

    public int getCommonentCount() {
        return commonentCount;
    }

    public void setCommonentCount(int commonentCount) {
        this.commonentCount = commonentCount;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public String getContentArticle() {
        return contentArticle;
    }

    public void setContentArticle(String contentArticle) {
        this.contentArticle = contentArticle;
    }

    public String getContentPrize() {
        return contentPrize;
    }

    public void setContentPrize(String contentPrize) {
        this.contentPrize = contentPrize;
    }

    public String getContentProject() {
        return contentProject;
    }

    public void setContentProject(String contentProject) {
        this.contentProject = contentProject;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDepartPhone() {
        return departPhone;
    }

    public void setDepartPhone(String departPhone) {
        this.departPhone = departPhone;
    }

    /**
     * Creates an empty DepartmentBean on first call and stores it. After that, writeToParcel
     * writes this object instead of null, and the caller may change the stored instance through
     * the returned reference.
     */
    public DepartmentBean getDepartmentDto() {
        if (departmentDto == null) {
            departmentDto = new DepartmentBean();
        }
        return departmentDto;
    }

    public void setDepartmentDto(DepartmentBean departmentDto) {
        this.departmentDto = departmentDto;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Returns "" in place of null but does not store it. The field stays null, so writeToParcel
     * still writes null.
     */
    public String getDeviceApplyUrl() {
        if (deviceApplyUrl == null) {
            return "";
        }
        return deviceApplyUrl;
    }

    public void setDeviceApplyUrl(String deviceApplyUrl) {
        this.deviceApplyUrl = deviceApplyUrl;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getDisplayStudioLabel() {
        return displayStudioLabel;
    }

    public void setDisplayStudioLabel(String displayStudioLabel) {
        this.displayStudioLabel = displayStudioLabel;
    }

    public DoctorBase getDoctorBase() {
        return doctorBase;
    }

    public void setDoctorBase(DoctorBase doctorBase) {
        this.doctorBase = doctorBase;
    }

    public String getDoctorSign() {
        return doctorSign;
    }

    public void setDoctorSign(String doctorSign) {
        this.doctorSign = doctorSign;
    }

    public DoctorTitleDto getDoctorTitleDto() {
        return doctorTitleDto;
    }

    public void setDoctorTitleDto(DoctorTitleDto doctorTitleDto) {
        this.doctorTitleDto = doctorTitleDto;
    }

    /**
     * The name uses underscores while the field is doctorTitleId. Both accessors read and write
     * that one int.
     */
    public int getDoctor_title_id() {
        return doctorTitleId;
    }

    public void setDoctor_title_id(int doctor_title_id) {
        this.doctorTitleId = doctor_title_id;
    }

    public String getEamil() {
        return eamil;
    }

    public void setEamil(String eamil) {
        this.eamil = eamil;
    }

    /**
     * Maps isExpert to a display label. For example, 1 gives the first string, while 0 or 2 give
     * the second. No value leads to null.
     */
    public String getExpertStr() {
        if (isExpert == 1) {
            return "三甲专家";
        }
        return "专科专家";
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public int getHasHelp() {
        return hasHelp;
    }

    public void setHasHelp(int hasHelp) {
        this.hasHelp = hasHelp;
    }

    public int getHasSign() {
        return hasSign;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /**
     * Creates an empty HospitalBean on first call and stores it in the field, so this getter never
     * returns null.
     */
    public HospitalBean getHospitalDto() {
        if (hospitalDto == null) {
            hospitalDto = new HospitalBean();
        }
        return hospitalDto;
    }

    public void setHospitalDto(HospitalBean hospitalDto) {
        this.hospitalDto = hospitalDto;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * Boxes the primitive id, so the result is never null. A new entity built with the no-argument
     * constructor returns 0.
     */
    public Long getId() {
        return id;
    }

    /**
     * The int overload widens to long, so setId(5) and setId(5L) store the same value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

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

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsEnter() {
        return isEnter;
    }

    public void setIsEnter(int isEnter) {
        this.isEnter = isEnter;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsRecon() {
        return isRecon;
    }

    public void setIsRecon(int isRecon) {
        this.isRecon = isRecon;
    }

    public int getIsTip() {
        return isTip;
    }

    public void setIsTip(int isTip) {
        this.isTip = isTip;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Like getDeviceApplyUrl, it turns null into "" only in the returned value. The public field
     * itself can still be read as null.
     */
    public String getOperationGuide() {
        if (operationGuide == null) {
            return "";
        }
        return operationGuide;
    }

    public void setOperationGuide(String operationGuide) {
        this.operationGuide = operationGuide;
    }

    public String getOtherCertificateUrls() {
        return otherCertificateUrls;
    }

    public void setOtherCertificateUrls(String otherCertificateUrls) {
        this.otherCertificateUrls = otherCertificateUrls;
    }

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPharmacist() {
        return pharmacist;
    }

    public void setPharmacist(int pharmacist) {
        this.pharmacist = pharmacist;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * If loginName contains "+86-", returns everything after its first four characters. For
     * example, "+86-12345" gives "12345". Otherwise it returns the phone field. The check uses
     * contains but cuts from index 4, so the prefix is expected at the very start.
     */
    public String getPhoneByAccount() {
        if (loginName.contains("+86-")) {
            return loginName.substring(4);
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public double getPostal_money() {
        return postal_money;
    }

    public void setPostal_money(double postal_money) {
        this.postal_money = postal_money;
    }

    public int getPreferential() {
        return preferential;
    }

    public void setPreferential(int preferential) {
        this.preferential = preferential;
    }

    public int getPrescription() {
        return prescription;
    }

    public void setPrescription(int prescription) {
        this.prescription = prescription;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQualiNum() {
        return qualiNum;
    }

    public void setQualiNum(String qualiNum) {
        this.qualiNum = qualiNum;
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

    public String getRyAppId() {
        return ryAppId;
    }

    public void setRyAppId(String ryAppId) {
        this.ryAppId = ryAppId;
    }

    public String getRyAppSecret() {
        return ryAppSecret;
    }

    public void setRyAppSecret(String ryAppSecret) {
        this.ryAppSecret = ryAppSecret;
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

    /**
     * Builds a new SendBean for this doctor with a count of 1 and a unit price parsed from
     * displayPrice. The entity is not changed.
     */
    public FollowUpDoctorBean.SendBean getSendBean() {
        FollowUpDoctorBean.SendBean sendBean = new FollowUpDoctorBean.SendBean();
        sendBean.setDoctorId(id);
        sendBean.setCount(1);
        // Double.parseDouble throws NumberFormatException for text that isn't a number and
        // NullPointerException for null. On a new entity, "0" becomes 0.0.
        sendBean.setPer_price(Double.parseDouble(displayPrice));
        return sendBean;
    }

    public String getSeniUrl() {
        return seniUrl;
    }

    public void setSeniUrl(String seniUrl) {
        this.seniUrl = seniUrl;
    }

    /**
     * Creates and stores an empty list on first call, so callers can add ServiceTime items without
     * a null check.
     */
    public List<ServiceTime> getServ() {
        if (serv == null) {
            serv = new ArrayList<>();
        }
        return serv;
    }

    public void setServ(List<ServiceTime> serv) {
        this.serv = serv;
    }

    public ServConfig getServConfig() {
        return servConfig;
    }

    public void setServConfig(ServConfig servConfig) {
        this.servConfig = servConfig;
    }

    public ServerBean getServHot() {
        return servHot;
    }

    public void setServHot(ServerBean servHot) {
        this.servHot = servHot;
    }

    /**
     * Creates and stores an empty ServerBean on first call. servHot has no such getter and can
     * still return null.
     */
    public ServerBean getServNeedPay() {
        if (servNeedPay == null) {
            servNeedPay = new ServerBean();
        }
        return servNeedPay;
    }

    public String getServTime() {
        return servTime;
    }

    public void setServTime(String servTime) {
        this.servTime = servTime;
    }

    public List<Map<String, String>> getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(List<Map<String, String>> serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    /**
     * Creates and stores an empty ArrayList the first time it is needed. It is the list that
     * writeToParcel writes with writeTypedList.
     */
    public List<ServiceEntity> getServiceList() {
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        }
        return serviceList;
    }

    public void setServiceList(List<ServiceEntity> serviceList) {
        this.serviceList = serviceList;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    /**
     * Same lazy pattern: the list created here is stored and later parceled.
     */
    public List<StudioBean> getStudioList() {
        if (studioList == null) {
            studioList = new ArrayList<>();
        }
        return studioList;
    }

    public void setStudioList(List<StudioBean> studioList) {
        this.studioList = studioList;
    }

    /**
     * Creates and stores an empty ServiceEntity on first call. The voice and video getters below
     * behave the same way.
     */
    public ServiceEntity getText() {
        if (text == null) {
            text = new ServiceEntity();
        }
        return text;
    }

    public void setText(ServiceEntity text) {
        this.text = text;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public ServiceEntity getVideo() {
        if (video == null) {
            video = new ServiceEntity();
        }
        return video;
    }

    public void setVideo(ServiceEntity video) {
        this.video = video;
    }

    public ServiceEntity getVoice() {
        if (voice == null) {
            voice = new ServiceEntity();
        }
        return voice;
    }

    public void setVoice(ServiceEntity voice) {
        this.voice = voice;
    }

    /**
     * Never returns an empty list. If the field is null or holds no items, one default StudioBean
     * is added and stored. For example, a new entity returns a list of size 1.
     */
    public List<StudioBean> getWdstudio() {
        if (wdstudio == null) {
            wdstudio = new ArrayList<>();
        }
        // The placeholder goes into the stored list. It stays there, and writeToParcel writes it
        // if this getter ran before.
        if (wdstudio.isEmpty()) {
            wdstudio.add(new StudioBean());
        }
        return wdstudio;
    }

    public void setWdstudio(List<StudioBean> wdstudio) {
        this.wdstudio = wdstudio;
    }

    public String getWithdrawPassword() {
        return withdrawPassword;
    }

    public void setWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
    }

    /**
     * Only the value 1 counts as true. Any other int, including the default 0, gives false.
     */
    public boolean isPharmacist() {
        return pharmacist == 1;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so it doesn't trigger lazy creation, and a null field prints
        // as "null". operationGuide and every field declared after doctorTitleDto are left out.
        // Nested objects and lists print through their own toString.
        return "DoctorEntity{" +
                "isForYou=" + isForYou +
                ", servNeedPay=" + servNeedPay +
                ", servHot=" + servHot +
                ", qualiUrl='" + qualiUrl + '\'' +
                ", certiUrl='" + certiUrl + '\'' +
                ", qualiNum='" + qualiNum + '\'' +
                ", certiNum='" + certiNum + '\'' +
                ", idNum='" + idNum + '\'' +
                ", ryAppSecret='" + ryAppSecret + '\'' +
                ", ryAppId='" + ryAppId + '\'' +
                ", contentArticle='" + contentArticle + '\'' +
                ", contentProject='" + contentProject + '\'' +
                ", contentPrize='" + contentPrize + '\'' +
                ", unionId='" + unionId + '\'' +
                ", voice=" + voice +
                ", video=" + video +
                ", text=" + text +
                ", doctorServpItemList=" + doctorServpItemList +
                ", serv=" + serv +
                ", isFocus=" + isFocus +
                ", treatmentTime='" + treatmentTime + '\'' +
                ", eamil='" + eamil + '\'' +
                ", age='" + age + '\'' +
                ", hasSign=" + hasSign +
                ", hasHelp=" + hasHelp +
                ", commonentCount=" + commonentCount +
                ", buyCount=" + buyCount +
                ", ryUserId='" + ryUserId + '\'' +
                ", servTime='" + servTime + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", goodAt='" + goodAt + '\'' +
                ", isUse='" + isUse + '\'' +
                ", positionName='" + positionName + '\'' +
                ", isAuth=" + isAuth +
                ", userType=" + userType +
                ", areaName='" + areaName + '\'' +
                ", account='" + account + '\'' +
                ", sex=" + sex +
                ", loginName='" + loginName + '\'' +
                ", isExpert=" + isExpert +
                ", pharmacist=" + pharmacist +
                ", introduce='" + introduce + '\'' +
                ", nickName='" + nickName + '\'' +
                ", ryToken='" + ryToken + '\'' +
                ", doctorSign='" + doctorSign + '\'' +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", departPhone='" + departPhone + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", hospitalDto=" + hospitalDto +
                ", departmentDto=" + departmentDto +
                ", displayStudioLabel='" + displayStudioLabel + '\'' +
                ", wdstudio=" + wdstudio +
                ", serviceList=" + serviceList +
                ", remark='" + remark + '\'' +
                ", langType='" + langType + '\'' +
                ", is_leader=" + is_leader +
                ", password='" + password + '\'' +
                ", displayPrice='" + displayPrice + '\'' +
                ", doctor_title_id=" + doctorTitleId +
                ", departmentId=" + departmentId +
                ", level=" + level +
                ", isDelete=" + isDelete +
                ", postal_money=" + postal_money +
                ", isTip=" + isTip +
                ", createTime=" + createTime +
                ", isRecon=" + isRecon +
                ", lastUpdateTime=" + lastUpdateTime +
                ", consultPrice='" + consultPrice + '\'' +
                ", helpUrl='" + helpUrl + '\'' +
                ", bigdataUrl='" + bigdataUrl + '\'' +
                ", bigdataLoginUrl='" + bigdataLoginUrl + '\'' +
                ", studioList=" + studioList +
                ", doctorTitleDto=" + doctorTitleDto +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is paired with the read at the same position in the Parcel constructor.
        // Inserting, removing or reordering a line on only one side shifts every later field.
        dest.writeByte(this.isForYou ? (byte) 1 : (byte) 0);
        // writeParcelable records the object's class as well as its data, so readParcelable can
        // find the right CREATOR. A null field is written as a null marker.
        dest.writeParcelable(this.servNeedPay, flags);
        dest.writeParcelable(this.servHot, flags);
        dest.writeString(this.qualiUrl);
        dest.writeString(this.certiUrl);
        dest.writeString(this.qualiNum);
        dest.writeString(this.certiNum);
        dest.writeString(this.idNum);
        dest.writeString(this.ryAppSecret);
        dest.writeString(this.ryAppId);
        dest.writeString(this.contentArticle);
        dest.writeString(this.contentProject);
        dest.writeString(this.contentPrize);
        dest.writeString(this.unionId);
        dest.writeParcelable(this.voice, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.text, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns -1 back into
        // null. Null lists survive the round trip as null, not as empty lists.
        dest.writeTypedList(this.doctorServpItemList);
        dest.writeTypedList(this.serv);
        dest.writeInt(this.isFocus);
        dest.writeString(this.treatmentTime);
        dest.writeString(this.eamil);
        dest.writeString(this.age);
        dest.writeInt(this.hasSign);
        dest.writeInt(this.hasHelp);
        dest.writeInt(this.commonentCount);
        dest.writeInt(this.buyCount);
        dest.writeString(this.ryUserId);
        dest.writeString(this.servTime);
        dest.writeString(this.name);
        // Written as a long to match readLong, even though some callers set the id through the int
        // overload.
        dest.writeLong(this.id);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.goodAt);
        dest.writeString(this.isUse);
        dest.writeString(this.positionName);
        dest.writeInt(this.isAuth);
        dest.writeInt(this.userType);
        dest.writeString(this.areaName);
        dest.writeString(this.account);
        dest.writeInt(this.sex);
        dest.writeString(this.loginName);
        dest.writeInt(this.isExpert);
        dest.writeInt(this.pharmacist);
        dest.writeString(this.introduce);
        dest.writeString(this.nickName);
        dest.writeString(this.ryToken);
        dest.writeString(this.doctorSign);
        dest.writeString(this.token);
        dest.writeString(this.phone);
        dest.writeString(this.inviteCode);
        dest.writeString(this.departPhone);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentName);
        dest.writeParcelable(this.hospitalDto, flags);
        dest.writeParcelable(this.departmentDto, flags);
        dest.writeString(this.displayStudioLabel);
        // Uses the raw field, not getWdstudio, so writing does not add a placeholder. A null or
        // empty list is written as it stands.
        dest.writeTypedList(this.wdstudio);
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.remark);
        dest.writeString(this.langType);
        dest.writeInt(this.is_leader);
        dest.writeString(this.password);
        dest.writeString(this.displayPrice);
        dest.writeInt(this.doctorTitleId);
        dest.writeInt(this.departmentId);
        dest.writeInt(this.level);
        dest.writeInt(this.isDelete);
        // The only double in the layout. Its read must stay a readDouble at the same position.
        dest.writeDouble(this.postal_money);
        dest.writeInt(this.isTip);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isRecon);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.consultPrice);
        dest.writeString(this.helpUrl);
        dest.writeString(this.bigdataUrl);
        dest.writeString(this.bigdataLoginUrl);
        // Raw field, so a null is written as null, even though getOperationGuide would have
        // returned "".
        dest.writeString(this.operationGuide);
        dest.writeTypedList(this.studioList);
        dest.writeParcelable(this.doctorTitleDto, flags);
        // Also written raw, so the "" from getDeviceApplyUrl does not apply here.
        dest.writeString(this.deviceApplyUrl);
        dest.writeParcelable(this.admin, flags);
        dest.writeInt(this.preferential);
        dest.writeInt(this.isEnter);
        dest.writeInt(this.prescription);
        dest.writeInt(this.partner);
        dest.writeParcelable(this.doctorBase, flags);
        dest.writeString(this.otherCertificateUrls);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.companyId);
        // Last field in the layout. A new field appended after it must also be read after
        // signatureUrl in the Parcel constructor.
        dest.writeString(this.signatureUrl);
    }

    /**
     * Sets only the id. The other fields keep their initializers: "" for the credential and
     * content strings, -1 for sex, "0" for displayPrice, and null or 0 for the rest.
     */
    public DoctorEntity(long id) {
        this.id = id;
    }

    /**
     * Sets id, avatar URL and nickname and leaves every other field at its initializer.
     */
    public DoctorEntity(long id, String headImageUrl, String nickName) {
        this.id = id;
        this.headImageUrl = headImageUrl;
        this.nickName = nickName;
    }

    /**
     * Leaves every field at its declared initializer.
     */
    public DoctorEntity(){}

    /**
     * Field initializers run before this body, then each read overwrites them in the exact order
     * writeToParcel used. Fields that writeToParcel skips keep their initializer values.
     */
    protected DoctorEntity(Parcel in) {
        // Any nonzero byte counts as true, matching the 1 or 0 written for the boolean.
        this.isForYou = in.readByte() != 0;
        // Passes the element class's loader so readParcelable can resolve the class name stored by
        // writeParcelable.
        this.servNeedPay = in.readParcelable(ServerBean.class.getClassLoader());
        this.servHot = in.readParcelable(ServerBean.class.getClassLoader());
        this.qualiUrl = in.readString();
        this.certiUrl = in.readString();
        this.qualiNum = in.readString();
        this.certiNum = in.readString();
        this.idNum = in.readString();
        this.ryAppSecret = in.readString();
        this.ryAppId = in.readString();
        this.contentArticle = in.readString();
        this.contentProject = in.readString();
        this.contentPrize = in.readString();
        this.unionId = in.readString();
        this.voice = in.readParcelable(ServiceEntity.class.getClassLoader());
        this.video = in.readParcelable(ServiceEntity.class.getClassLoader());
        this.text = in.readParcelable(ServiceEntity.class.getClassLoader());
        // Rebuilds each list with the element type's CREATOR. A list written as null comes back as
        // null, not as an empty list.
        this.doctorServpItemList = in.createTypedArrayList(StudioBean.CREATOR);
        this.serv = in.createTypedArrayList(ServiceTime.CREATOR);
        this.isFocus = in.readInt();
        this.treatmentTime = in.readString();
        this.eamil = in.readString();
        this.age = in.readString();
        this.hasSign = in.readInt();
        this.hasHelp = in.readInt();
        this.commonentCount = in.readInt();
        this.buyCount = in.readInt();
        this.ryUserId = in.readString();
        this.servTime = in.readString();
        this.name = in.readString();
        // Read as a long at the same position where writeToParcel wrote this.id.
        this.id = in.readLong();
        this.headImageUrl = in.readString();
        this.goodAt = in.readString();
        this.isUse = in.readString();
        this.positionName = in.readString();
        this.isAuth = in.readInt();
        this.userType = in.readInt();
        this.areaName = in.readString();
        this.account = in.readString();
        this.sex = in.readInt();
        this.loginName = in.readString();
        this.isExpert = in.readInt();
        this.pharmacist = in.readInt();
        this.introduce = in.readString();
        this.nickName = in.readString();
        this.ryToken = in.readString();
        this.doctorSign = in.readString();
        this.token = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.departPhone = in.readString();
        this.hospitalName = in.readString();
        this.departmentName = in.readString();
        this.hospitalDto = in.readParcelable(HospitalBean.class.getClassLoader());
        this.departmentDto = in.readParcelable(DepartmentBean.class.getClassLoader());
        this.displayStudioLabel = in.readString();
        // May come back empty or null. getWdstudio adds its placeholder only when it is next
        // called.
        this.wdstudio = in.createTypedArrayList(StudioBean.CREATOR);
        this.serviceList = in.createTypedArrayList(ServiceEntity.CREATOR);
        this.remark = in.readString();
        this.langType = in.readString();
        this.is_leader = in.readInt();
        this.password = in.readString();
        // Replaces the "0" initializer with the string that was written, and getSendBean parses
        // this value.
        this.displayPrice = in.readString();
        this.doctorTitleId = in.readInt();
        this.departmentId = in.readInt();
        this.level = in.readInt();
        this.isDelete = in.readInt();
        this.postal_money = in.readDouble();
        this.isTip = in.readInt();
        this.createTime = in.readLong();
        this.isRecon = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.consultPrice = in.readString();
        this.helpUrl = in.readString();
        this.bigdataUrl = in.readString();
        this.bigdataLoginUrl = in.readString();
        // Read raw into the public field. A written null stays null here, and getOperationGuide
        // maps it to "" only when read.
        this.operationGuide = in.readString();
        this.studioList = in.createTypedArrayList(StudioBean.CREATOR);
        this.doctorTitleDto = in.readParcelable(DoctorTitleDto.class.getClassLoader());
        this.deviceApplyUrl = in.readString();
        this.admin = in.readParcelable(CommunityIsAdmin.class.getClassLoader());
        this.preferential = in.readInt();
        this.isEnter = in.readInt();
        this.prescription = in.readInt();
        this.partner = in.readInt();
        this.doctorBase = in.readParcelable(DoctorBase.class.getClassLoader());
        this.otherCertificateUrls = in.readString();
        this.isOnline = in.readInt();
        this.companyId = in.readInt();
        // Final read, paired with the final writeString in writeToParcel. Both methods must end on
        // the same field.
        this.signatureUrl = in.readString();
    }
}
