/*
 * Holds one referral record: ids, names, timestamps and status codes, plus nested objects for the
 * patient, the medical record, and the doctors and hospitals on the out and in sides. Values come
 * in through setters and go out through getters, and two getters turn millisecond timestamps into
 * day strings. The object can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, and the platform calls
 * CREATOR to rebuild the object. memberDto is the only nested object that travels in the parcel.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;

/**
 * Any field added here that must survive parceling has to go into both writeToParcel and the
 * Parcel constructor at the same position. Otherwise every field after it is read from the wrong
 * bytes.
 */
public class ReferralBean implements Parcelable {

    /**
     * Set only through setTotalNum and parceled first. Nothing else in this class reads it.
     */
    private int totalNum;
    private long id;
    private int isDelete;
    /**
     * createTime and create_time are independent fields, and neither is derived from the other.
     * getCreateTimeStr formats only createTime. Both are parceled, createTime first.
     */
    private long createTime;
    private long create_time;
    private int memberId;
    /**
     * The only nested object written to the parcel. Because writeParcelable takes a Parcelable,
     * PatientBean must implement Parcelable for this class to compile.
     */
    private PatientBean memberDto;
    private int memberMedicalRecordId;
    private int diseaseId;
    private String diseaseName;
    private int outDoctorId;
    private String outDoctorSign;
    private int outHospitalId;
    private int outDepartmentId;
    private String outDepartmentName;
    private int outPrincipalId;
    private int inHospitalId;
    private int inPrincipalId;
    private long inTime;
    private int status;
    private int confirmType;
    private String confirmName;
    private String confirmPhone;
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so it is null on any
     * instance rebuilt through CREATOR. The same holds for the five doctor and hospital objects
     * declared below.
     */
    private MemberMedicalRecordDtoBean memberMedicalRecordDto;

    private DoctorDtoBean inDoctorDto;
    private DoctorDtoBean inPrincipalDto;

    private HospitalDtoBean inHospitalDto;

    private DoctorDtoBean outDoctorDto;
    private DoctorDtoBean outPrincipalDto;
    private HospitalDtoBean outHospitalDto;

    /**
     * Returns whatever setInDoctorDto stored, or null on an instance created from a parcel, since
     * this field is not parceled.
     */
    public DoctorDtoBean getInDoctorDto() {
        return inDoctorDto;
    }

    public DoctorDtoBean getInPrincipalDto() {
        return inPrincipalDto;
    }

    public HospitalDtoBean getInHospitalDto() {
        return inHospitalDto;
    }

    public HospitalDtoBean getOutHospitalDto() {
        return outHospitalDto;
    }

    public MemberMedicalRecordDtoBean getMemberMedicalRecordDto() {
        return memberMedicalRecordDto;
    }

    public DoctorDtoBean getOutDoctorDto() {
        return outDoctorDto;
    }

    public DoctorDtoBean getOutPrincipalDto() {
        return outPrincipalDto;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public long getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }
    /**
     * Builds a new formatter on every call, because SimpleDateFormat instances are not safe to
     * share across threads. DateFormat.format(Object) accepts the boxed long as milliseconds since
     * the epoch and uses the default time zone. For example, 86400000 gives 1970-01-02 in UTC. An
     * unset createTime of 0 gives 1970-01-01 in UTC, or 1969-12-31 in zones west of UTC.
     */
    public String getCreateTimeStr() {
        return new SimpleDateFormat("yyyy-MM-dd").format(createTime);
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getMemberId() {
        return memberId;
    }

    /**
     * Returns null if no patient was set, or if null was written to the parcel, since
     * readParcelable gives back null for a null entry.
     */
    public PatientBean getMemberDto() {
        return memberDto;
    }

    public int getMemberMedicalRecordId() {
        return memberMedicalRecordId;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public int getOutDoctorId() {
        return outDoctorId;
    }

    public String getOutDoctorSign() {
        return outDoctorSign;
    }

    public int getOutHospitalId() {
        return outHospitalId;
    }

    public int getOutDepartmentId() {
        return outDepartmentId;
    }

    public String getOutDepartmentName() {
        return outDepartmentName;
    }

    public int getOutPrincipalId() {
        return outPrincipalId;
    }

    public int getInHospitalId() {
        return inHospitalId;
    }

    public int getInPrincipalId() {
        return inPrincipalId;
    }

    public long getInTime() {
        return inTime;
    }
    /**
     * Same conversion as getCreateTimeStr, applied to inTime, so the same time-zone dependence and
     * zero-value result apply.
     */
    public String getInTimeStr() {
        return new SimpleDateFormat("yyyy-MM-dd").format(inTime);
    }

    /**
     * Raw int code as received. This class assigns no meaning to particular values.
     */
    public int getStatus() {
        return status;
    }

    public int getConfirmType() {
        return confirmType;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public String getConfirmPhone() {
        return confirmPhone;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberDto(PatientBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberMedicalRecordId(int memberMedicalRecordId) {
        this.memberMedicalRecordId = memberMedicalRecordId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setOutDoctorId(int outDoctorId) {
        this.outDoctorId = outDoctorId;
    }

    public void setOutDoctorSign(String outDoctorSign) {
        this.outDoctorSign = outDoctorSign;
    }

    public void setOutHospitalId(int outHospitalId) {
        this.outHospitalId = outHospitalId;
    }

    public void setOutDepartmentId(int outDepartmentId) {
        this.outDepartmentId = outDepartmentId;
    }

    public void setOutDepartmentName(String outDepartmentName) {
        this.outDepartmentName = outDepartmentName;
    }

    public void setOutPrincipalId(int outPrincipalId) {
        this.outPrincipalId = outPrincipalId;
    }

    public void setInHospitalId(int inHospitalId) {
        this.inHospitalId = inHospitalId;
    }

    public void setInPrincipalId(int inPrincipalId) {
        this.inPrincipalId = inPrincipalId;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public void setConfirmPhone(String confirmPhone) {
        this.confirmPhone = confirmPhone;
    }

    public void setMemberMedicalRecordDto(MemberMedicalRecordDtoBean memberMedicalRecordDto) {
        this.memberMedicalRecordDto = memberMedicalRecordDto;
    }

    public void setInDoctorDto(DoctorDtoBean inDoctorDto) {
        this.inDoctorDto = inDoctorDto;
    }

    public void setInPrincipalDto(DoctorDtoBean inPrincipalDto) {
        this.inPrincipalDto = inPrincipalDto;
    }

    public void setInHospitalDto(HospitalDtoBean inHospitalDto) {
        this.inHospitalDto = inHospitalDto;
    }

    public void setOutDoctorDto(DoctorDtoBean outDoctorDto) {
        this.outDoctorDto = outDoctorDto;
    }

    public void setOutPrincipalDto(DoctorDtoBean outPrincipalDto) {
        this.outPrincipalDto = outPrincipalDto;
    }

    public void setOutHospitalDto(HospitalDtoBean outHospitalDto) {
        this.outHospitalDto = outHospitalDto;
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so swapping an int read with a long read would shift every
     * later value. Fields that writeToParcel skips keep their Java defaults: null for the nested
     * objects.
     */
    protected ReferralBean(Parcel in) {
        totalNum = in.readInt();
        id = in.readLong();
        isDelete = in.readInt();
        createTime = in.readLong();
        create_time = in.readLong();
        memberId = in.readInt();
        // Passes PatientBean's class loader so the nested Parcelable class can be resolved while
        // reading.
        memberDto = in.readParcelable(PatientBean.class.getClassLoader());
        memberMedicalRecordId = in.readInt();
        diseaseId = in.readInt();
        // readString returns null when writeString was given null, so the string fields may be
        // null after unparceling.
        diseaseName = in.readString();
        outDoctorId = in.readInt();
        outDoctorSign = in.readString();
        outHospitalId = in.readInt();
        outDepartmentId = in.readInt();
        outDepartmentName = in.readString();
        outPrincipalId = in.readInt();
        inHospitalId = in.readInt();
        inPrincipalId = in.readInt();
        inTime = in.readLong();
        status = in.readInt();
        confirmType = in.readInt();
        confirmName = in.readString();
        confirmPhone = in.readString();
    }

    /**
     * The Android framework looks this field up by this exact name when unparceling, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<ReferralBean> CREATOR = new Creator<ReferralBean>() {
        // Delegates to the protected constructor, which does all the field reads.
        @Override
        public ReferralBean createFromParcel(Parcel in) {
            return new ReferralBean(in);
        }

        // Returns an array of the requested size with every slot null. This is used when the
        // platform unparcels typed arrays of this class.
        @Override
        public ReferralBean[] newArray(int size) {
            return new ReferralBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 23 parceled fields in a fixed order that the Parcel constructor mirrors. The
     * flags are passed through unchanged to the nested PatientBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalNum);
        dest.writeLong(id);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(create_time);
        dest.writeInt(memberId);
        // Writing null here is allowed; the reading side then gets null back for memberDto.
        dest.writeParcelable(memberDto, flags);
        dest.writeInt(memberMedicalRecordId);
        dest.writeInt(diseaseId);
        dest.writeString(diseaseName);
        dest.writeInt(outDoctorId);
        dest.writeString(outDoctorSign);
        dest.writeInt(outHospitalId);
        dest.writeInt(outDepartmentId);
        dest.writeString(outDepartmentName);
        dest.writeInt(outPrincipalId);
        dest.writeInt(inHospitalId);
        dest.writeInt(inPrincipalId);
        dest.writeLong(inTime);
        dest.writeInt(status);
        dest.writeInt(confirmType);
        dest.writeString(confirmName);
        dest.writeString(confirmPhone);
    }

    /**
     * Plain holder for the medical record attached to a referral, filled and read only through its
     * setters and getters. It does not implement Parcelable, and ReferralBean does not parcel it.
     */
    public static class MemberMedicalRecordDtoBean {

        private int totalNum;
        private int departmentId;
        private String diseaseDesc;
        /**
         * The record id is an int here, separate from ReferralBean.memberMedicalRecordId. No code
         * in this class keeps the two in step.
         */
        private int id;
        private int memberId;
        private String videoMaterial;
        private int hospitalId;
        /**
         * doctorId and doctor_id are separate fields with their own accessors. Setting one leaves
         * the other unchanged.
         */
        private int doctorId;
        private int doctor_id;

        public int getTotalNum() {
            return totalNum;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getVideoMaterial() {
            return videoMaterial;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setVideoMaterial(String videoMaterial) {
            this.videoMaterial = videoMaterial;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }
    }

    /**
     * Holder for one doctor, shared by the inDoctorDto, inPrincipalDto, outDoctorDto and
     * outPrincipalDto fields of ReferralBean. It carries a nested title object and does not
     * implement Parcelable.
     */
    public static class DoctorDtoBean {

        private int totalNum;
        private int doctorTitleId;
        private String headImageUrl;
        private String loginName;
        private String nickName;
        private String positionName;
        private int preferential;
        private String ryId;
        private String ryUserId;
        /**
         * Kept apart from doctorTitleId: getDoctorTitleId returns only doctorTitleId.
         * doctorTitleDto below is a third, separate place a title can be stored, and nothing here
         * keeps the three consistent.
         */
        private int doctor_title_id;
        /**
         * Null until setDoctorTitleDto is called, so callers reading the title name must handle a
         * missing object.
         */
        private DoctorTitleDtoBean doctorTitleDto;

        public int getTotalNum() {
            return totalNum;
        }

        public int getDoctorTitleId() {
            return doctorTitleId;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getPreferential() {
            return preferential;
        }

        public String getRyId() {
            return ryId;
        }

        public String getRyUserId() {
            return ryUserId;
        }

        public int getDoctor_title_id() {
            return doctor_title_id;
        }

        public DoctorTitleDtoBean getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setDoctorTitleId(int doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public void setRyUserId(String ryUserId) {
            this.ryUserId = ryUserId;
        }

        public void setDoctor_title_id(int doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBean doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        /**
         * Title of a doctor as an id and display name, reached through
         * DoctorDtoBean.getDoctorTitleDto. Its fields are set only through its own setters.
         */
        public static class DoctorTitleDtoBean {

            private int totalNum;
            private int id;
            private String name;

            public int getTotalNum() {
                return totalNum;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Hospital holder shared by inHospitalDto and outHospitalDto. Like the other nested holders,
     * it is not parceled with ReferralBean.
     */
    public static class HospitalDtoBean {
        private int totalNum;
        private int id;
        /**
         * Stored and returned as a raw int. This class does not interpret or range-check it.
         */
        private int level;
        private String name;

        public int getTotalNum() {
            return totalNum;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
