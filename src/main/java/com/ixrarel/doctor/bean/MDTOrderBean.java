/*
 * Holds one order's data: ids for the order, request, member and medical record, a status code,
 * create timestamps, consultation time strings, a disease description, and a tree of nested
 * holders for teams, team members, doctors, studios, member and medical record. Getters mostly
 * return fields as stored. The exceptions are the two consultation-time getters, which trim the
 * last three characters, and getCreateTimeStr, which formats createTime as a day string.
 * Parcelable support covers only the thirteen scalar and string fields; writeToParcel and the
 * Parcel constructor must list them in the same order. None of the nested holder classes is
 * Parcelable.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norravex.entity.DoctorEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class MDTOrderBean implements Parcelable {

    private int totalNum;
    private long id;
    private int isDelete;
    private long createTime;
    /**
     * Independent of createTime; each has its own accessor and parcel slot, and neither is derived
     * from the other.
     */
    private long create_time;
    private long orderId;
    /**
     * requestId, memberId and memberMedicalRecordId are ints while id and orderId are longs; the
     * parcel methods use writeInt/readInt and writeLong/readLong to match each declared type.
     */
    private int requestId;
    private int memberId;

    private int memberMedicalRecordId;
    private int status;
    /**
     * Stored exactly as given to the setter. Only the getter trims it, so the parcel carries the
     * untrimmed string.
     */
    private String consultationPresetTime;
    private String consultationTime;
    private String diseaseDesc;
    /**
     * Set and read as a plain string; nothing here builds it from ocStudioDtos.
     */
    private String ocStudioNames;


    /**
     * The object-typed fields from here to doctorDto are stored by reference and are not part of
     * the parcel payload, so a copy rebuilt through CREATOR has them all null.
     */
    private CreateMDTBean orderInfoDto;
    private List<OcStudioDto> ocStudioDtos;
    /**
     * Same type as the elements of consultationTeamDtos, but held in a separate field that nothing
     * here links to that list.
     */
    private ConsultationTeamDtosBean myConsultationTeamDto;
    private OcStudioDto ocStudioDto;
    private List<ConsultationTeamDtosBean> consultationTeamDtos;
    private MemberDtoBean memberDto;
    private MedicalRecordDtoBean medicalRecordDto;
    private DoctorDtoBean doctorDto;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalNum);
        dest.writeLong(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.orderId);
        dest.writeInt(this.requestId);
        dest.writeInt(this.memberId);
        dest.writeInt(this.memberMedicalRecordId);
        dest.writeInt(this.status);
        dest.writeString(this.consultationPresetTime);
        dest.writeString(this.consultationTime);
        dest.writeString(this.diseaseDesc);
    }

    /**
     * Mirrors writeToParcel read for read. Protected so that instances coming from a parcel are
     * built through CREATOR.
     */
    protected MDTOrderBean(Parcel in) {
        this.totalNum = in.readInt();
        this.id = in.readLong();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.create_time = in.readLong();
        this.orderId = in.readLong();
        this.requestId = in.readInt();
        this.memberId = in.readInt();
        this.memberMedicalRecordId = in.readInt();
        this.status = in.readInt();
        this.consultationPresetTime = in.readString();
        this.consultationTime = in.readString();
        this.diseaseDesc = in.readString();
    }

    /**
     * Static field that Android's Parcel machinery finds by name. createFromParcel calls the
     * protected constructor, and newArray returns typed arrays.
     */
    public static final Creator<MDTOrderBean> CREATOR = new Creator<MDTOrderBean>() {
        @Override
        public MDTOrderBean createFromParcel(Parcel source) {
            return new MDTOrderBean(source);
        }

        @Override
        public MDTOrderBean[] newArray(int size) {
            return new MDTOrderBean[size];
        }
    };

    public String getConsultationPresetTime() {
        // Drops the last three characters of any non-empty value, so "12:30:45" becomes "12:30".
        // Null or empty is returned as is. A value of one or two characters passes the check but
        // makes substring throw StringIndexOutOfBoundsException, so the stored string is expected
        // to be at least three characters long.
        if(!TextUtils.isEmpty(consultationPresetTime))
            return consultationPresetTime.substring(0,consultationPresetTime.length()-3);
        return consultationPresetTime;
    }

    public List<ConsultationTeamDtosBean> getConsultationTeamDtos() {
        return consultationTeamDtos;
    }

    public String getConsultationTime() {
        // Same trimming as getConsultationPresetTime: "09:15:00" comes back as "09:15", and null
        // or empty is returned unchanged.
        if(!TextUtils.isEmpty(consultationTime)) {
            return consultationTime.substring(0,consultationTime.length()-3);
        }
        return consultationTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        // Builds a new formatter on each call. Because SimpleDateFormat is not thread-safe, this
        // avoids sharing one across threads. It uses the default time zone and locale, so the same
        // millis can print as a different day on devices in different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The long is autoboxed and handed to DateFormat.format(Object), which treats it as epoch
        // milliseconds; with createTime unset that is 0, the epoch day.
        return simpleDateFormat.format(createTime);
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public DoctorDtoBean getDoctorDto() {
        return doctorDto;
    }

    public long getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public MedicalRecordDtoBean getMedicalRecordDto() {
        return medicalRecordDto;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberMedicalRecordId() {
        return memberMedicalRecordId;
    }

    public ConsultationTeamDtosBean getMyConsultationTeamDto() {
        return myConsultationTeamDto;
    }

    public OcStudioDto getOcStudioDto() {
        return ocStudioDto;
    }

    public List<OcStudioDto> getOcStudioDtos() {
        return ocStudioDtos;
    }

    public String getOcStudioNames() {
        return ocStudioNames;
    }

    public long getOrderId() {
        return orderId;
    }

    public CreateMDTBean getOrderInfoDto() {
        return orderInfoDto;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setConsultationPresetTime(String consultationPresetTime) {
        this.consultationPresetTime = consultationPresetTime;
    }

    public void setConsultationTeamDtos(List<ConsultationTeamDtosBean> consultationTeamDtos) {
        this.consultationTeamDtos = consultationTeamDtos;
    }

    public void setConsultationTime(String consultationTime) {
        this.consultationTime = consultationTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public void setDoctorDto(DoctorDtoBean doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMedicalRecordDto(MedicalRecordDtoBean medicalRecordDto) {
        this.medicalRecordDto = medicalRecordDto;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberMedicalRecordId(int memberMedicalRecordId) {
        this.memberMedicalRecordId = memberMedicalRecordId;
    }

    public void setMyConsultationTeamDto(ConsultationTeamDtosBean myConsultationTeamDto) {
        this.myConsultationTeamDto = myConsultationTeamDto;
    }

    public void setOcStudioDto(OcStudioDto ocStudioDto) {
        this.ocStudioDto = ocStudioDto;
    }

    public void setOcStudioDtos(List<OcStudioDto> ocStudioDtos) {
        this.ocStudioDtos = ocStudioDtos;
    }

    public void setOcStudioNames(String ocStudioNames) {
        this.ocStudioNames = ocStudioNames;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfoDto(CreateMDTBean orderInfoDto) {
        this.orderInfoDto = orderInfoDto;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Doctor data at order level. It is a different type from the DoctorEntity used by
     * ConsultationTeamMemberDtosBean, so code that moves between the two copies fields by hand.
     */
    public static class DoctorDtoBean {

        private String headImageUrl;
        private int hospitalId;
        private int id;
        private int isExpert;
        private String nickName;
        /**
         * preferential and isExpert are stored as ints; any meaning given to their values lives
         * outside this class.
         */
        private int preferential;

        /**
         * Three separate strings with their own accessors; nothing here derives one from another.
         */
        private String ryId;
        private String ryToken;
        private String ryUserId;



        /**
         * Each nested holder in this file keeps its own totalNum, independent of the outer class's
         * field of the same name.
         */
        private int totalNum;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public int getId() {
            return id;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPreferential() {
            return preferential;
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

        public int getTotalNum() {
            return totalNum;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExpert(int isExpert) {
            this.isExpert = isExpert;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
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

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }



    /**
     * Serves as the element type of consultationTeamDtos and as the type of myConsultationTeamDto.
     * It groups advice texts, status codes, a price, a member list and a studio reference for one
     * team.
     */
    public static class ConsultationTeamDtosBean {


        private String checkAdvice;

        private int consultationId;

        /**
         * As in the outer class, createTime and create_time are two unrelated fields here.
         */
        private long createTime;

        private long create_time;
        private int determine;
        private int id;
        private String interveneAdvice;
        private int isDelete;
        private int isReferral;
        private String prescriptionAdvice;
        private int status;
        /**
         * teamPrice is kept as a double, separate from the price inside ocStudioDto; no code here
         * relates the two.
         */
        private double teamPrice;
        private int totalNum;

        /**
         * Returned and replaced by reference; an unset list reads back as null, not empty.
         */
        private List<ConsultationTeamMemberDtosBean> consultationTeamMemberDtos;

        /**
         * Holds a nested studio object alongside the plain ocStudioId; the setters change each one
         * alone, so the two can disagree.
         */
        private OcStudioDtoBean ocStudioDto;
        private int ocStudioId;


        public String getCheckAdvice() {
            return checkAdvice;
        }

        public int getConsultationId() {
            return consultationId;
        }

        public List<ConsultationTeamMemberDtosBean> getConsultationTeamMemberDtos() {
            return consultationTeamMemberDtos;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDetermine() {
            return determine;
        }


        public int getId() {
            return id;
        }

        public String getInterveneAdvice() {
            return interveneAdvice;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsReferral() {
            return isReferral;
        }

        public OcStudioDtoBean getOcStudioDto() {
            return ocStudioDto;
        }

        public int getOcStudioId() {
            return ocStudioId;
        }

        public String getPrescriptionAdvice() {
            return prescriptionAdvice;
        }

        public int getStatus() {
            return status;
        }

        public double getTeamPrice() {
            return teamPrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setCheckAdvice(String checkAdvice) {
            this.checkAdvice = checkAdvice;
        }

        public void setConsultationId(int consultationId) {
            this.consultationId = consultationId;
        }

        public void setConsultationTeamMemberDtos(List<ConsultationTeamMemberDtosBean> consultationTeamMemberDtos) {
            this.consultationTeamMemberDtos = consultationTeamMemberDtos;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDetermine(int determine) {
            this.determine = determine;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInterveneAdvice(String interveneAdvice) {
            this.interveneAdvice = interveneAdvice;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsReferral(int isReferral) {
            this.isReferral = isReferral;
        }

        public void setOcStudioDto(OcStudioDtoBean ocStudioDto) {
            this.ocStudioDto = ocStudioDto;
        }

        public void setOcStudioId(int ocStudioId) {
            this.ocStudioId = ocStudioId;
        }

        public void setPrescriptionAdvice(String prescriptionAdvice) {
            this.prescriptionAdvice = prescriptionAdvice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeamPrice(double teamPrice) {
            this.teamPrice = teamPrice;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Studio summary nested in a team (id, image URL, name, price, count). It is a separate
         * type from the top-level OcStudioDto, which has no image or price.
         */
        public static class OcStudioDtoBean {


            private int id;

            private String imgUrl;
            private String name;

            private double price;
            private int totalNum;

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * One member row of a team: the team id, two int status codes and a DoctorEntity, all
         * stored as given.
         */
        public static class ConsultationTeamMemberDtosBean {

            /**
             * An int link back to the team, set separately from the team object that holds this
             * member in its list.
             */
            private int consultationTeamId;


            private int leaderStatus;
            private int participateStatus;
            private int totalNum;
            private DoctorEntity doctorDto;

            public int getConsultationTeamId() {
                return consultationTeamId;
            }

            public DoctorEntity getDoctorDto() {
                return doctorDto;
            }

            public int getLeaderStatus() {
                return leaderStatus;
            }

            public int getParticipateStatus() {
                return participateStatus;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setConsultationTeamId(int consultationTeamId) {
                this.consultationTeamId = consultationTeamId;
            }

            public void setDoctorDto(DoctorEntity doctorDto) {
                this.doctorDto = doctorDto;
            }

            public void setLeaderStatus(int leaderStatus) {
                this.leaderStatus = leaderStatus;
            }

            public void setParticipateStatus(int participateStatus) {
                this.participateStatus = participateStatus;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }

    /**
     * Medical record summary limited to an id, a count and a video material string, stored as
     * given.
     */
    public static class MedicalRecordDtoBean {


        private int id;

        private int totalNum;


        private String videoMaterial;

        public int getId() {
            return id;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getVideoMaterial() {
            return videoMaterial;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setVideoMaterial(String videoMaterial) {
            this.videoMaterial = videoMaterial;
        }
    }


    /**
     * Member summary holding an id, a count and a name, distinct from the outer memberId int,
     * which is kept separately.
     */
    public static class MemberDtoBean {

        private int id;

        private int totalNum;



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




    /**
     * Studio summary with id, name and count. Used both as the single ocStudioDto and as the
     * element of ocStudioDtos, which the setters keep independent.
     */
    public static class OcStudioDto {


        private int id;
        private String name;

        private int totalNum;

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


    @Override
    public int describeContents() {
        return 0;
    }
}
