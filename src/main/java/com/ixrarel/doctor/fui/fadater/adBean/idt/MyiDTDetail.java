/*
 * Holds one doctor's profile as a flat set of fields plus nested records for hospital, department,
 * title, base data, a studio list and service settings, and lets the whole tree cross Android
 * component boundaries as a Parcelable. Each nested class is its own small Parcelable with a
 * Creator, a no-arg constructor for building it in code and a protected Parcel constructor for
 * rebuilding it. writeToParcel on the outer object writes the scalar fields first, then the four
 * nested objects, then the two lists, and the Parcel constructor reads them back in exactly that
 * order. Every writer and its matching reader must stay in step, since a Parcel carries no field
 * names.
 */
package com.ixrarel.doctor.fui.fadater.adBean.idt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Values are read back by position only, and the class stores and parcels them without checking or
 * converting them, so any int flag or id keeps whatever value a setter or the parcel gave it.
 */
public class MyiDTDetail implements Parcelable {

    /**
     * Written first as two 8-byte doubles, so a reader of this parcel must start with two
     * readDouble calls before anything else.
     */
    private double latitude;
    private double longitude;
    /**
     * Parceled with writeString, which carries null as well as text, so this and the other String
     * fields may round-trip as null.
     */
    private String tocken;
    /**
     * The outer object and each nested record have their own totalNum; they are parceled
     * separately and nothing here keeps them in step.
     */
    private int totalNum;
    /**
     * This int and the similar is-prefixed ints below are plain ints in the parcel; the class
     * attaches no meaning to their values.
     */
    private int isDelete;
    /**
     * Both times are longs written with writeLong, so they take 8 bytes each; reading one with
     * readInt would shift every later field.
     */
    private long createTime;
    private long lastUpdateTime;
    private String loginName;
    private String nickName;
    private String password;
    private String ryId;
    private String ryToken;
    private String headImageUrl;
    private String hospitalId;
    private String hospitalName;
    private String departMentName;
    private int departmentId;
    /**
     * A String field separate from departMentName above; each has its own accessor pair and its
     * own slot in the parcel, this one written right after departmentId.
     */
    private String getDepartmentName;
    private int doctorTitleId;
    /**
     * Kept apart from doctorTitleId; the two ints are written back to back and neither is derived
     * from the other, so setting one leaves the other unchanged.
     */
    private int doctor_title_id;
    private int account;
    private int isAuth;
    private int isExpert;
    private int isTip;
    private String inviteCode;
    private int sex;
    private int isUse;
    private int isOnline;
    private String doctorSign;
    private String qrCodeUrl;
    private String qualiUrl;
    private String certiUrl;
    private String introduce;
    private String remark;
    private String goodAt;
    private String shareContent;
    private String ryUserId;
    private String departPhone;
    private String areaName;

    /**
     * These five strings are written in this order between areaName and perferential; adding a
     * field among them means adding its write and its read at the matching position.
     */
    private String bigDataUrl;
    private String bigdataLoginUrl;
    private String operationGuide;
    private String deviceAppplyUrl;
    private String signatureUrl;

    /**
     * Four ints written one after another after signatureUrl and read back in the same order.
     */
    private int perferential;
    private int partner;
    private int pharmacist;
    private int prescription;

    private String customerPhone;

    private String customerEmail;
    /**
     * introduceUrl is the last scalar written; everything after it in the parcel is nested objects
     * and lists.
     */
    private String introduceUrl;

    // Not written to or read from the parcel.
    private String positionName;
    /**
     * Unlike positionName, these three objects are parceled, near the end of writeToParcel, with
     * writeParcelable, which records the class name ahead of the content so the reader can find
     * the right Creator.
     */
    private HospitalDto hospitalDto;
    private DepartmentDto departmentDto;
    private DoctorTitleDto doctorTitleDto;

    /**
     * Small Parcelable record held in doctorBase; its qualiUrl and certiUrl are separate from the
     * outer fields of the same names and are not synced with them.
     */
    public static class DoctorBase implements Parcelable {

        private int totalNum;
        private int id;
        private String qualiUrl;
        private String certiUrl;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQualiUrl() {
            return qualiUrl;
        }

        public void setQualiUrl(String qualiUrl) {
            this.qualiUrl = qualiUrl;
        }

        public String getCertiUrl() {
            return certiUrl;
        }

        public void setCertiUrl(String certiUrl) {
            this.certiUrl = certiUrl;
        }

        /**
         * Android looks up this static CREATOR by name when rebuilding a DoctorBase from a parcel;
         * newArray only allocates an array of nulls of the given size.
         */
        public static final Creator<DoctorBase> CREATOR = new Creator<DoctorBase>() {
            @Override
            public DoctorBase createFromParcel(Parcel in) {
                // Delegates to the protected Parcel constructor, which must consume exactly what
                // writeToParcel produced so data after it in a shared parcel lines up.
                return new DoctorBase(in);
            }

            @Override
            public DoctorBase[] newArray(int size) {
                return new DoctorBase[size];
            }
        };

        /**
         * Returns 0 because none of the fields is a file descriptor; the same holds for every
         * class in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes int, int, String, String, and the Parcel constructor below reads the same four in
         * the same order. Swapping the two string reads would still succeed but silently exchange
         * qualiUrl and certiUrl, since nothing in the parcel names them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalNum);
            dest.writeInt(id);
            dest.writeString(qualiUrl);
            dest.writeString(certiUrl);
        }

        /**
         * Used when building the record in code; all fields start at 0 or null.
         */
        public DoctorBase() {}

        /**
         * Protected, so code outside this package and its subclasses gets a DoctorBase from a
         * parcel only through CREATOR.
         */
        protected DoctorBase(Parcel in) {
            totalNum = in.readInt();
            id = in.readInt();
            qualiUrl = in.readString();
            certiUrl = in.readString();
        }
    }

    /**
     * Title record kept in doctorTitleDto; it holds its own id besides the outer doctorTitleId and
     * doctor_title_id ints, and nothing here ties them together.
     */
    public static class DoctorTitleDto implements Parcelable {
        private int totalNum;
        private int id;
        private String name;
        private int level;
        private int type;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static final Creator<DoctorTitleDto> CREATOR = new Creator<DoctorTitleDto>() {
            @Override
            public DoctorTitleDto createFromParcel(Parcel in) {
                return new DoctorTitleDto(in);
            }

            @Override
            public DoctorTitleDto[] newArray(int size) {
                return new DoctorTitleDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is int, int, String, int, int. For example, writing level before name on this side
         * only would make the reader take level's int as the length that opens name, misreading
         * name and every field after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalNum);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(level);
            dest.writeInt(type);
        }

        public DoctorTitleDto() {}

        /**
         * Mirrors writeToParcel field for field; any change to one must be made to the other.
         */
        protected DoctorTitleDto(Parcel in) {
            totalNum = in.readInt();
            id = in.readInt();
            name = in.readString();
            level = in.readInt();
            type = in.readInt();
        }
    }

    /**
     * positionName is held in memory only, so an object rebuilt through CREATOR has it null until
     * setPositionName is called again.
     */
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * Returns the stored reference, so changes made through it show up in this object and in the
     * next writeToParcel.
     */
    public HospitalDto getHospitalDto() {
        return hospitalDto;
    }

    /**
     * Stores the given object itself; null is accepted and is parceled as null.
     */
    public void setHospitalDto(HospitalDto hospitalDto) {
        this.hospitalDto = hospitalDto;
    }

    public DepartmentDto getDepartmentDto() {
        return departmentDto;
    }

    public void setDepartmentDto(DepartmentDto departmentDto) {
        this.departmentDto = departmentDto;
    }

    public DoctorTitleDto getDoctorTitleDto() {
        return doctorTitleDto;
    }

    public void setDoctorTitleDto(DoctorTitleDto doctorTitleDto) {
        this.doctorTitleDto = doctorTitleDto;
    }

    /**
     * Hospital record held in hospitalDto; its id is an int while the outer hospitalId is a
     * String, and the two are kept separately.
     */
    public static class HospitalDto implements Parcelable {
        private int totalNum;
        private int id;
        private String name;
        private String phone;
        private int level;
        private String imageUrl;
        private String visiCardConfig;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVisiCardConfig() {
            return visiCardConfig;
        }

        public void setVisiCardConfig(String visiCardConfig) {
            this.visiCardConfig = visiCardConfig;
        }

        public static final Creator<HospitalDto> CREATOR = new Creator<HospitalDto>() {
            @Override
            public HospitalDto createFromParcel(Parcel in) {
                return new HospitalDto(in);
            }

            @Override
            public HospitalDto[] newArray(int size) {
                return new HospitalDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Seven values: int, int, String, String, int, String, String. The mix of ints and strings
         * is what makes order matter: if phone and level swapped places on one side only, the
         * reader would take phone's length prefix as level.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalNum);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeInt(level);
            dest.writeString(imageUrl);
            dest.writeString(visiCardConfig);
        }

        public HospitalDto() {}

        /**
         * Reads the same seven values in the order written above.
         */
        protected HospitalDto(Parcel in) {
            totalNum = in.readInt();
            id = in.readInt();
            name = in.readString();
            phone = in.readString();
            level = in.readInt();
            imageUrl = in.readString();
            visiCardConfig = in.readString();
        }
    }

    /**
     * Department record held in departmentDto; its name is independent of the outer departMentName
     * and getDepartmentName strings.
     */
    public static class DepartmentDto implements Parcelable {
        private int totalNum;
        private int id;
        private String name;
        private String imageUrl;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public static final Creator<DepartmentDto> CREATOR = new Creator<DepartmentDto>() {
            @Override
            public DepartmentDto createFromParcel(Parcel in) {
                return new DepartmentDto(in);
            }

            @Override
            public DepartmentDto[] newArray(int size) {
                return new DepartmentDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes int, int, String, String, matched one for one by the constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalNum);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(imageUrl);
        }

        public DepartmentDto() {}

        /**
         * Reads the four values back in the order writeToParcel wrote them.
         */
        protected DepartmentDto(Parcel in) {
            totalNum = in.readInt();
            id = in.readInt();
            name = in.readString();
            imageUrl = in.readString();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Accepts any double; no range is enforced on latitude or longitude before they are stored or
     * parceled.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * Accessor for departMentName; the similarly named getGetDepartmentName below reads the other
     * field.
     */
    public String getDepartMentName() {
        return departMentName;
    }

    public void setDepartMentName(String departMentName) {
        this.departMentName = departMentName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * The doubled Get comes from the field being named getDepartmentName; this returns that field,
     * not departMentName.
     */
    public String getGetDepartmentName() {
        return getDepartmentName;
    }

    public void setGetDepartmentName(String getDepartmentName) {
        this.getDepartmentName = getDepartmentName;
    }

    public int getDoctorTitleId() {
        return doctorTitleId;
    }

    public void setDoctorTitleId(int doctorTitleId) {
        this.doctorTitleId = doctorTitleId;
    }

    /**
     * Accessor for doctor_title_id, separate from getDoctorTitleId above.
     */
    public int getDoctor_title_id() {
        return doctor_title_id;
    }

    public void setDoctor_title_id(int doctor_title_id) {
        this.doctor_title_id = doctor_title_id;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getIsTip() {
        return isTip;
    }

    public void setIsTip(int isTip) {
        this.isTip = isTip;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getDoctorSign() {
        return doctorSign;
    }

    public void setDoctorSign(String doctorSign) {
        this.doctorSign = doctorSign;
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

    public String getCertiUrl() {
        return certiUrl;
    }

    public void setCertiUrl(String certiUrl) {
        this.certiUrl = certiUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getRyUserId() {
        return ryUserId;
    }

    public void setRyUserId(String ryUserId) {
        this.ryUserId = ryUserId;
    }

    public String getDepartPhone() {
        return departPhone;
    }

    public void setDepartPhone(String departPhone) {
        this.departPhone = departPhone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBigDataUrl() {
        return bigDataUrl;
    }

    public void setBigDataUrl(String bigDataUrl) {
        this.bigDataUrl = bigDataUrl;
    }

    public String getBigdataLoginUrl() {
        return bigdataLoginUrl;
    }

    public void setBigdataLoginUrl(String bigdataLoginUrl) {
        this.bigdataLoginUrl = bigdataLoginUrl;
    }

    public String getOperationGuide() {
        return operationGuide;
    }

    public void setOperationGuide(String operationGuide) {
        this.operationGuide = operationGuide;
    }

    public String getDeviceAppplyUrl() {
        return deviceAppplyUrl;
    }

    public void setDeviceAppplyUrl(String deviceAppplyUrl) {
        this.deviceAppplyUrl = deviceAppplyUrl;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public int getPerferential() {
        return perferential;
    }

    public void setPerferential(int perferential) {
        this.perferential = perferential;
    }

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public int getPharmacist() {
        return pharmacist;
    }

    public void setPharmacist(int pharmacist) {
        this.pharmacist = pharmacist;
    }

    public int getPrescription() {
        return prescription;
    }

    public void setPrescription(int prescription) {
        this.prescription = prescription;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    /**
     * Record type for the serviceConfig list; each entry has isOpen, servType and name, and the
     * list is parceled entry by entry through this class's writeToParcel.
     */
    public static class ServiceConfig implements Parcelable {
        private int isOpen;
        private int servType;
        private String name;

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getServType() {
            return servType;
        }

        public void setServType(int servType) {
            this.servType = servType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static final Creator<ServiceConfig> CREATOR = new Creator<ServiceConfig>() {
            @Override
            public ServiceConfig createFromParcel(Parcel in) {
                return new ServiceConfig(in);
            }

            @Override
            public ServiceConfig[] newArray(int size) {
                return new ServiceConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * int, int, String, in the same order the constructor below reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isOpen);
            dest.writeInt(servType);
            dest.writeString(name);
        }

        public ServiceConfig() {}

        /**
         * Reads isOpen, servType and name in the order they were written.
         */
        protected ServiceConfig(Parcel in) {
            isOpen = in.readInt();
            servType = in.readInt();
            name = in.readString();
        }
    }

    /**
     * Parceled after the three other records with writeParcelable; a null value round-trips as
     * null.
     */
    private DoctorBase doctorBase;
    /**
     * On read the element type's CREATOR rebuilds each entry as a new object, keeping the list's
     * order.
     */
    private ArrayList<MyiDT.MyCreatedTeamBean> studioList;
    /**
     * Parceled last; a null list and an empty list stay distinct across the parcel.
     */
    private ArrayList<ServiceConfig> serviceConfig;

    public DoctorBase getDoctorBase() {
        return doctorBase;
    }

    public void setDoctorBase(DoctorBase doctorBase) {
        this.doctorBase = doctorBase;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<MyiDT.MyCreatedTeamBean> getStudioList() {
        return studioList;
    }

    /**
     * Keeps the caller's list; later changes the caller makes to it also change what this object
     * holds and parcels.
     */
    public void setStudioList(ArrayList<MyiDT.MyCreatedTeamBean> studioList) {
        this.studioList = studioList;
    }

    public ArrayList<ServiceConfig> getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(ArrayList<ServiceConfig> serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    /**
     * All fields start at 0 or null; writeToParcel accepts that state because writeString,
     * writeParcelable and writeTypedList all take null.
     */
    public MyiDTDetail() {}

    /**
     * Writes the 51 scalar values, then the four nested objects, then the two lists. The Parcel
     * constructor reads them back in the same order, so any field added, removed or moved here
     * must be mirrored there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout opens with two doubles, then tocken, then totalNum; the constructor begins
        // with the same sequence.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(tocken);
        dest.writeInt(totalNum);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(lastUpdateTime);
        dest.writeString(loginName);
        dest.writeString(nickName);
        dest.writeString(password);
        dest.writeString(ryId);
        dest.writeString(ryToken);
        dest.writeString(headImageUrl);
        dest.writeString(hospitalId);
        dest.writeString(hospitalName);
        dest.writeString(departMentName);
        dest.writeInt(departmentId);
        dest.writeString(getDepartmentName);
        dest.writeInt(doctorTitleId);
        dest.writeInt(doctor_title_id);
        dest.writeInt(account);
        dest.writeInt(isAuth);
        dest.writeInt(isExpert);
        dest.writeInt(isTip);
        dest.writeString(inviteCode);
        dest.writeInt(sex);
        dest.writeInt(isUse);
        dest.writeInt(isOnline);
        dest.writeString(doctorSign);
        dest.writeString(qrCodeUrl);
        dest.writeString(qualiUrl);
        dest.writeString(certiUrl);
        dest.writeString(introduce);
        dest.writeString(remark);
        dest.writeString(goodAt);
        dest.writeString(shareContent);
        dest.writeString(ryUserId);
        dest.writeString(departPhone);
        dest.writeString(areaName);
        dest.writeString(bigDataUrl);
        dest.writeString(bigdataLoginUrl);
        dest.writeString(operationGuide);
        dest.writeString(deviceAppplyUrl);
        dest.writeString(signatureUrl);
        dest.writeInt(perferential);
        dest.writeInt(partner);
        dest.writeInt(pharmacist);
        dest.writeInt(prescription);
        dest.writeString(customerPhone);
        dest.writeString(customerEmail);
        dest.writeString(introduceUrl);

        // flags are passed through to each nested writeToParcel; a null field writes a null marker
        // in place of a class name and content.
        dest.writeParcelable(this.hospitalDto, flags);
        dest.writeParcelable(this.departmentDto, flags);
        dest.writeParcelable(this.doctorTitleDto, flags);
        dest.writeParcelable(this.doctorBase, flags);
        // writeTypedList writes the element count and then each element without its class name; a
        // null list is written as count -1. For a two-entry list the reader sees 2, then both
        // entries in order.
        dest.writeTypedList(this.studioList);
        dest.writeTypedList(this.serviceConfig);
    }

    /**
     * Rebuilds the object by reading every value in the exact order writeToParcel wrote it; a
     * mismatch need not throw here but leaves later fields misread.
     */
    protected MyiDTDetail(Parcel in) {
        // The first two reads must be readDouble to match the two writeDouble calls that open the
        // layout.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.tocken = in.readString();
        this.totalNum = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.loginName = in.readString();
        this.nickName = in.readString();
        this.password = in.readString();
        this.ryId = in.readString();
        this.ryToken = in.readString();
        this.headImageUrl = in.readString();
        this.hospitalId = in.readString();
        this.hospitalName = in.readString();
        this.departMentName = in.readString();
        this.departmentId = in.readInt();
        this.getDepartmentName = in.readString();
        this.doctorTitleId = in.readInt();
        this.doctor_title_id = in.readInt();
        this.account = in.readInt();
        this.isAuth = in.readInt();
        this.isExpert = in.readInt();
        this.isTip = in.readInt();
        this.inviteCode = in.readString();
        this.sex = in.readInt();
        this.isUse = in.readInt();
        this.isOnline = in.readInt();
        this.doctorSign = in.readString();
        this.qrCodeUrl = in.readString();
        this.qualiUrl = in.readString();
        this.certiUrl = in.readString();
        this.introduce = in.readString();
        this.remark = in.readString();
        this.goodAt = in.readString();
        this.shareContent = in.readString();
        this.ryUserId = in.readString();
        this.departPhone = in.readString();
        this.areaName = in.readString();
        this.bigDataUrl = in.readString();
        this.bigdataLoginUrl = in.readString();
        this.operationGuide = in.readString();
        this.deviceAppplyUrl = in.readString();
        this.signatureUrl = in.readString();
        this.perferential = in.readInt();
        this.partner = in.readInt();
        this.pharmacist = in.readInt();
        this.prescription = in.readInt();
        this.customerPhone = in.readString();
        this.customerEmail = in.readString();
        this.introduceUrl = in.readString();

        // Each nested read passes that class's own class loader so readParcelable can load the
        // class name stored by writeParcelable; a null marker gives back null.
        this.hospitalDto = in.readParcelable(HospitalDto.class.getClassLoader());
        this.departmentDto = in.readParcelable(DepartmentDto.class.getClassLoader());
        this.doctorTitleDto = in.readParcelable(DoctorTitleDto.class.getClassLoader());
        this.doctorBase = in.readParcelable(DoctorBase.class.getClassLoader());
        // createTypedArrayList reads the count written by writeTypedList: -1 gives null, 0 gives
        // an empty ArrayList, and n builds n entries with the given CREATOR, which must match the
        // class whose writeToParcel wrote them.
        this.studioList = in.createTypedArrayList(MyiDT.MyCreatedTeamBean.CREATOR);
        this.serviceConfig = in.createTypedArrayList(ServiceConfig.CREATOR);
    }

    /**
     * 0 means the parcel carries no file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A public static field named exactly CREATOR is how Android finds the factory that rebuilds a
     * MyiDTDetail from a parcel.
     */
    public static final Parcelable.Creator<MyiDTDetail> CREATOR = new Parcelable.Creator<MyiDTDetail>() {
        @Override
        public MyiDTDetail createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which must consume exactly what
            // writeToParcel produced so anything written after this object in the same parcel
            // lines up.
            return new MyiDTDetail(source);
        }

        @Override
        public MyiDTDetail[] newArray(int size) {
            // Allocates an array of nulls of the requested size; it creates no MyiDTDetail.
            return new MyiDTDetail[size];
        }
    };

    /**
     * Returns the same static CREATOR, giving a getter-style way to reach it.
     */
    public static Parcelable.Creator<MyiDTDetail> getCREATOR() {
        return CREATOR;
    }
}
