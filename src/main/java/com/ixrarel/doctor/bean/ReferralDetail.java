/*
 * Models one referral record as a mutable data holder: flat ints, longs and strings sit on the
 * outer class, and eight static nested bean classes group member, doctor, principal, hospital and
 * medical-record values that are filled only through setters. Every field is reached through a
 * plain getter and setter with no validation or derived values. The outer class implements
 * Parcelable: writeToParcel and the Parcel constructor walk the same 25 flat fields in the same
 * order, and CREATOR links them when Android rebuilds an instance. The nested beans, the question
 * list and five of the string fields have no place in that parcel stream.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor for
 * this class; code outside the package obtains instances through CREATOR, and the object then
 * holds just what was read from the parcel.
 */
public class ReferralDetail implements Parcelable {

    /**
     * First value written and first value read; because Parcel data is positional, this slot at
     * the head of the stream is what lets id, read second, land in the right field.
     */
    private int totalNum;
    private int id;
    private int isDelete;
    /**
     * createTime and create_time are two independent long fields, each with its own getter, setter
     * and parcel slot; setting one never updates the other, so callers must read whichever one was
     * actually filled.
     */
    private long createTime;
    private long create_time;
    private int memberId;
    private int memberMedicalRecordId;
    private int diseaseId;
    /**
     * String fields may hold null; Parcel.writeString records null and readString gives null back,
     * so a null survives a round trip rather than turning into an empty string.
     */
    private String diseaseName;
    private int outDoctorId;
    private String outDoctorSign;
    private int outHospitalId;
    private int outDepartmentId;
    private String outDepartmentName;
    private int outPrincipalId;
    private int inHospitalId;
    private int inPrincipalId;
    /**
     * Carried as a long, so it takes an 8-byte writeLong/readLong pair; treating it as an int on
     * either side would shift every later read by four bytes.
     */
    private long inTime;
    private String questionContent;
    private int status;
    private String introduceFileUrl;
    private String familySign;
    private int confirmType;
    private String confirmName;
    private String confirmPhone;
    /**
     * These eight nested bean references default to null and are never written to the parcel, so
     * an instance produced by CREATOR has all of them null until setters fill them again.
     */
    private MemberDtoBean memberDto;
    private InDoctorDtoBean inDoctorDto;
    private OutHospitalDtoBean outHospitalDto;
    private InPrincipalDtoBean inPrincipalDto;
    private InHospitalDtoBean inHospitalDto;
    private MemberMedicalRecordDtoBean memberMedicalRecordDto;
    private OutDoctorDtoBean outDoctorDto;
    private OutPrincipalDtoBean outPrincipalDto;
    /**
     * memberSign, outPrincipalSign, inPrincipalSign, remark and receiveInfo have no parcel slot,
     * unlike outDoctorSign and familySign, so these five are null in any copy rebuilt from a
     * Parcel.
     */
    private String memberSign;
    private String outPrincipalSign;
    private String inPrincipalSign;
    private String remark;
    private String receiveInfo;
    /**
     * Held by reference and not parcelled; the list passed to setQuestionList is the same object
     * getQuestionList returns, and it is null after unparcelling.
     */
    private ArrayList<DiseaseMould> questionList;

    /**
     * Parcel carries no field names, so each read takes the next value from the current position;
     * the reads must match writeToParcel one for one in order and type. For example, if id were
     * read before totalNum, a record written with totalNum 3 and id 17 would come back with id 3
     * and totalNum 17, with no error raised.
     */
    protected ReferralDetail(Parcel in) {
        totalNum = in.readInt();
        id = in.readInt();
        isDelete = in.readInt();
        // createTime and create_time are adjacent longs of the same width, so swapping these two
        // reads would exchange their values silently instead of failing.
        createTime = in.readLong();
        create_time = in.readLong();
        memberId = in.readInt();
        memberMedicalRecordId = in.readInt();
        diseaseId = in.readInt();
        // The first string in the stream; readString returns null here when the writer stored a
        // null diseaseName.
        diseaseName = in.readString();
        outDoctorId = in.readInt();
        outDoctorSign = in.readString();
        outHospitalId = in.readInt();
        outDepartmentId = in.readInt();
        outDepartmentName = in.readString();
        outPrincipalId = in.readInt();
        inHospitalId = in.readInt();
        inPrincipalId = in.readInt();
        // The only long after the two timestamps, sitting between the int inPrincipalId and the
        // string questionContent; the order here must stay the same as in writeToParcel.
        inTime = in.readLong();
        questionContent = in.readString();
        status = in.readInt();
        introduceFileUrl = in.readString();
        familySign = in.readString();
        confirmType = in.readInt();
        confirmName = in.readString();
        // The last read pairs with the last write of confirmPhone; a new parcelled field must be
        // appended at the same position in both this constructor and writeToParcel.
        confirmPhone = in.readString();
    }

    /**
     * Getters from here to getTotalNum return the stored value directly with no checks; object
     * getters hand back the held reference, so changes made to a returned bean or list show up in
     * this record.
     */
    public String getConfirmName() {
        return confirmName;
    }

    public String getConfirmPhone() {
        return confirmPhone;
    }

    public int getConfirmType() {
        return confirmType;
    }

    /**
     * Returns createTime only; create_time has its own getter below and the two can differ.
     */
    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getFamilySign() {
        return familySign;
    }

    public int getId() {
        return id;
    }

    public InDoctorDtoBean getInDoctorDto() {
        return inDoctorDto;
    }

    public InHospitalDtoBean getInHospitalDto() {
        return inHospitalDto;
    }

    public int getInHospitalId() {
        return inHospitalId;
    }

    public InPrincipalDtoBean getInPrincipalDto() {
        return inPrincipalDto;
    }

    public int getInPrincipalId() {
        return inPrincipalId;
    }

    public String getInPrincipalSign() {
        return inPrincipalSign;
    }

    public long getInTime() {
        return inTime;
    }

    public String getIntroduceFileUrl() {
        return introduceFileUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Null unless setMemberDto was called on this instance, since the member bean is not restored
     * from a Parcel.
     */
    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public int getMemberId() {
        return memberId;
    }

    public MemberMedicalRecordDtoBean getMemberMedicalRecordDto() {
        return memberMedicalRecordDto;
    }

    public int getMemberMedicalRecordId() {
        return memberMedicalRecordId;
    }

    public String getMemberSign() {
        return memberSign;
    }

    public int getOutDepartmentId() {
        return outDepartmentId;
    }

    public String getOutDepartmentName() {
        return outDepartmentName;
    }

    public OutDoctorDtoBean getOutDoctorDto() {
        return outDoctorDto;
    }

    public int getOutDoctorId() {
        return outDoctorId;
    }

    public String getOutDoctorSign() {
        return outDoctorSign;
    }

    public OutHospitalDtoBean getOutHospitalDto() {
        return outHospitalDto;
    }

    public int getOutHospitalId() {
        return outHospitalId;
    }

    public OutPrincipalDtoBean getOutPrincipalDto() {
        return outPrincipalDto;
    }

    public int getOutPrincipalId() {
        return outPrincipalId;
    }

    public String getOutPrincipalSign() {
        return outPrincipalSign;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    /**
     * Returns the held list itself, not a copy; it can be null, and adding or removing items
     * through it changes this record's list.
     */
    public ArrayList<DiseaseMould> getQuestionList() {
        return questionList;
    }

    public String getReceiveInfo() {
        return receiveInfo;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Setters from here to setTotalNum store the argument as given, with no range, null or
     * duplicate checks; object setters keep the caller's reference rather than copying it.
     */
    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public void setConfirmPhone(String confirmPhone) {
        this.confirmPhone = confirmPhone;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    /**
     * Only createTime changes; create_time keeps its own value.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setFamilySign(String familySign) {
        this.familySign = familySign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInDoctorDto(InDoctorDtoBean inDoctorDto) {
        this.inDoctorDto = inDoctorDto;
    }

    public void setInHospitalDto(InHospitalDtoBean inHospitalDto) {
        this.inHospitalDto = inHospitalDto;
    }

    public void setInHospitalId(int inHospitalId) {
        this.inHospitalId = inHospitalId;
    }

    public void setInPrincipalDto(InPrincipalDtoBean inPrincipalDto) {
        this.inPrincipalDto = inPrincipalDto;
    }

    public void setInPrincipalId(int inPrincipalId) {
        this.inPrincipalId = inPrincipalId;
    }

    public void setInPrincipalSign(String inPrincipalSign) {
        this.inPrincipalSign = inPrincipalSign;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public void setIntroduceFileUrl(String introduceFileUrl) {
        this.introduceFileUrl = introduceFileUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the bean reference; later changes the caller makes to that bean are visible through
     * getMemberDto.
     */
    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberMedicalRecordDto(MemberMedicalRecordDtoBean memberMedicalRecordDto) {
        this.memberMedicalRecordDto = memberMedicalRecordDto;
    }

    public void setMemberMedicalRecordId(int memberMedicalRecordId) {
        this.memberMedicalRecordId = memberMedicalRecordId;
    }

    public void setMemberSign(String memberSign) {
        this.memberSign = memberSign;
    }

    public void setOutDepartmentId(int outDepartmentId) {
        this.outDepartmentId = outDepartmentId;
    }

    public void setOutDepartmentName(String outDepartmentName) {
        this.outDepartmentName = outDepartmentName;
    }

    public void setOutDoctorDto(OutDoctorDtoBean outDoctorDto) {
        this.outDoctorDto = outDoctorDto;
    }

    public void setOutDoctorId(int outDoctorId) {
        this.outDoctorId = outDoctorId;
    }

    public void setOutDoctorSign(String outDoctorSign) {
        this.outDoctorSign = outDoctorSign;
    }

    public void setOutHospitalDto(OutHospitalDtoBean outHospitalDto) {
        this.outHospitalDto = outHospitalDto;
    }

    public void setOutHospitalId(int outHospitalId) {
        this.outHospitalId = outHospitalId;
    }

    public void setOutPrincipalDto(OutPrincipalDtoBean outPrincipalDto) {
        this.outPrincipalDto = outPrincipalDto;
    }

    public void setOutPrincipalId(int outPrincipalId) {
        this.outPrincipalId = outPrincipalId;
    }

    public void setOutPrincipalSign(String outPrincipalSign) {
        this.outPrincipalSign = outPrincipalSign;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    /**
     * Keeps the caller's list object, so later additions made by the caller appear here too; the
     * list is lost when this object goes through a Parcel.
     */
    public void setQuestionList(ArrayList<DiseaseMould> questionList) {
        this.questionList = questionList;
    }

    public void setReceiveInfo(String receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Plain holder with only the implicit no-argument constructor; it is not Parcelable, which is
     * why the outer class leaves it out of the parcel stream.
     */
    public static class MemberDtoBean {

        private int totalNum;
        private int id;
        private String name;
        private String headImageUrl;
        private int sex;
        /**
         * Age is kept as text while sex is an int and height and weight are doubles, so a caller
         * needing a numeric age must parse this string and deal with null or non-numeric text.
         */
        private String age;
        private double height;
        /**
         * Numeric fields default to 0 or 0.0 until a setter runs, so a zero here cannot be told
         * apart from a value that was never set.
         */
        private double weight;

        public String getAge() {
            return age;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public double getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public double getWeight() {
            return weight;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }

    /**
     * Same fields as InPrincipalDtoBean and OutPrincipalDtoBean, but each nests its own title
     * class, so the three types are not assignment-compatible and copying between them means
     * copying field by field.
     */
    public static class InDoctorDtoBean {

        private int totalNum;
        private int id;
        private int preferential;
        /**
         * doctorTitleId and doctor_title_id are two unrelated int fields with separate accessors;
         * neither setter updates the other.
         */
        private int doctorTitleId;
        private int doctor_title_id;
        /**
         * Title bean of this class's own nested type; it defaults to null and has to be set
         * explicitly.
         */
        private DoctorTitleDtoBeanXXX doctorTitleDto;
        private String ryId;
        private String nickName;
        private String headImageUrl;
        private String positionName;
        private String ryUserId;
        private String loginName;

        /**
         * Returns the held title reference, which may be null; callers should check it before
         * calling getName.
         */
        public DoctorTitleDtoBeanXXX getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public int getDoctorTitleId() {
            return doctorTitleId;
        }

        public int getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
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

        public int getTotalNum() {
            return totalNum;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBeanXXX doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setDoctorTitleId(int doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(int doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Three-field holder of totalNum, id and name; DoctorTitleDtoBeanXX, DoctorTitleDtoBeanX
         * and DoctorTitleDtoBean have the same shape but are separate types, so one cannot be
         * passed where another is expected.
         */
        public static class DoctorTitleDtoBeanXXX {

            private int totalNum;
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }

    /**
     * Holds id, name and an int level; InHospitalDtoBean has the same shape but is a distinct
     * type, so the two cannot stand in for each other.
     */
    public static class OutHospitalDtoBean {

        private int totalNum;
        private int id;
        private String name;
        /**
         * Plain int with no range check; it defaults to 0 when never set.
         */
        private int level;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getTotalNum() {
            return totalNum;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * Matches InDoctorDtoBean field for field, but its title is a DoctorTitleDtoBeanXX, so a title
     * object cannot be moved between the two beans.
     */
    public static class InPrincipalDtoBean {

        private int totalNum;
        private int id;
        private int preferential;
        private int doctorTitleId;
        private int doctor_title_id;
        private DoctorTitleDtoBeanXX doctorTitleDto;
        private String ryId;
        private String nickName;
        private String headImageUrl;
        private String positionName;
        private String ryUserId;
        private String loginName;

        public DoctorTitleDtoBeanXX getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public int getDoctorTitleId() {
            return doctorTitleId;
        }

        public int getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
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

        public int getTotalNum() {
            return totalNum;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBeanXX doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setDoctorTitleId(int doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(int doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Same three fields as the other title holders, used only by InPrincipalDtoBean.
         */
        public static class DoctorTitleDtoBeanXX {

            private int totalNum;
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

        }
    }

    /**
     * Same fields as OutHospitalDtoBean; nothing here links its id to the outer inHospitalId, so
     * the two can disagree.
     */
    public static class InHospitalDtoBean {

        private int totalNum;
        private int id;
        private String name;
        private int level;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getTotalNum() {
            return totalNum;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * Keeps its own memberId and id apart from the outer memberId and memberMedicalRecordId; no
     * code here keeps those pairs in step, and setters on either side change only their own field.
     */
    public static class MemberMedicalRecordDtoBean {

        private int totalNum;
        private int id;
        private int doctorId;
        /**
         * doctorId and doctor_id are two independent ints with separate accessors.
         */
        private int doctor_id;
        private int memberId;
        private int hospitalId;
        private int departmentId;
        private String diseaseDesc;
        /**
         * videoMaterial and diseaseDesc are free text stored as given and may be null.
         */
        private String videoMaterial;

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getVideoMaterial() {
            return videoMaterial;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setVideoMaterial(String videoMaterial) {
            this.videoMaterial = videoMaterial;
        }
    }

    /**
     * Unlike the other three doctor-like beans it declares no id field, so it has no getId or
     * setId; code written for InDoctorDtoBean cannot assume an id exists here.
     */
    public static class OutDoctorDtoBean {

        private int totalNum;
        private int preferential;
        private int doctorTitleId;
        private int doctor_title_id;
        private DoctorTitleDtoBean doctorTitleDto;
        private String ryId;
        private String nickName;
        private String headImageUrl;
        private String positionName;
        private String ryUserId;
        private String loginName;

        public DoctorTitleDtoBean getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public int getDoctorTitleId() {
            return doctorTitleId;
        }

        public int getDoctor_title_id() {
            return doctor_title_id;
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

        public int getTotalNum() {
            return totalNum;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBean doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setDoctorTitleId(int doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(int doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Title holder used only by OutDoctorDtoBean, with the same fields as the other title
         * classes.
         */
        public static class DoctorTitleDtoBean {

            private int totalNum;
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }

    /**
     * Same fields as InPrincipalDtoBean, with its title typed as DoctorTitleDtoBeanX.
     */
    public static class OutPrincipalDtoBean {

        private int totalNum;
        private int id;
        private int preferential;
        private int doctorTitleId;
        private int doctor_title_id;
        private DoctorTitleDtoBeanX doctorTitleDto;
        private String ryId;
        private String nickName;
        private String headImageUrl;
        private String positionName;
        private String ryUserId;
        private String loginName;

        public DoctorTitleDtoBeanX getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public int getDoctorTitleId() {
            return doctorTitleId;
        }

        public int getDoctor_title_id() {
            return doctor_title_id;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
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

        public int getTotalNum() {
            return totalNum;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBeanX doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setDoctorTitleId(int doctorTitleId) {
            this.doctorTitleId = doctorTitleId;
        }

        public void setDoctor_title_id(int doctor_title_id) {
            this.doctor_title_id = doctor_title_id;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Title holder used only by OutPrincipalDtoBean.
         */
        public static class DoctorTitleDtoBeanX {

            private int totalNum;
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero is the Parcelable bit mask saying the flattened form holds no special objects such
        // as file descriptors; only ints, longs and strings are written.
        return 0;
    }

    /**
     * flags is ignored, so the stream is the same whether or not the object is written as a return
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 14 ints, 3 longs and 8 strings, 25 values in all; the primitives alone take 14 ×
        // 4 + 3 × 8 = 80 bytes, plus whatever space the strings need.
        dest.writeInt(totalNum);
        dest.writeInt(id);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        // Paired with the readLong of create_time in the constructor, right after createTime.
        dest.writeLong(create_time);
        dest.writeInt(memberId);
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
        // inTime is the last long; it has to stay between inPrincipalId and questionContent to
        // match the read order.
        dest.writeLong(inTime);
        dest.writeString(questionContent);
        dest.writeInt(status);
        dest.writeString(introduceFileUrl);
        dest.writeString(familySign);
        dest.writeInt(confirmType);
        dest.writeString(confirmName);
        // The stream ends here; anything written after this must also be read after confirmPhone
        // in the constructor, or every later object in the same Parcel will be misread.
        dest.writeString(confirmPhone);
    }

    /**
     * Android finds this object by its exact name and public static final modifiers when
     * rebuilding a ReferralDetail from a Parcel, such as one stored in an Intent or Bundle.
     */
    public static final Creator<ReferralDetail> CREATOR = new Creator<ReferralDetail>() {
        @Override
        public ReferralDetail createFromParcel(Parcel in) {
            // Each call reads this object's 25 values from the parcel's current position onward,
            // so objects written one after another are read back in that same order.
            return new ReferralDetail(in);
        }

        @Override
        public ReferralDetail[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the framework fills
            // it when unparcelling arrays of referrals.
            return new ReferralDetail[size];
        }
    };
}
