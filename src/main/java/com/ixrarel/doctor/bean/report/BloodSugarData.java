/*
 * Carries one blood-sugar report record as plain fields with getters and setters, plus
 * getDateTime, which turns createTime into display text through MyUtil. writeToParcel writes the
 * fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order, with the nested DoctorDtoBean embedded as its own Parcelable. Apart
 * from getDateTime, values pass through unchanged from setters to getters and the parcel.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrarel.doctor.utils.MyUtil;

public class BloodSugarData extends BaseReportModel implements Parcelable {
    /**
     * doctorId/doctor_id, createTime/create_time and lastUpdateTime/last_update_time are
     * independent pairs. Filling one member of a pair leaves the other at 0, and both are
     * parceled.
     */
    private int doctorId;
    private int doctor_id;
    private int id;
    private int isDelete;
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    private int memberId;
    /**
     * Free text carried exactly as set. It is parceled between memberId and clientTime, so its
     * position matters to the reader.
     */
    private String intelligentResult;
    private long clientTime;
    private int solutionStatus;
    /**
     * This is this class's own nested DoctorDtoBean, so instances of the same-named classes in the
     * other report beans cannot be assigned here. A null value is allowed and survives parceling
     * as null.
     */
    private DoctorDtoBean doctorDto;
    private long time;
    private long createTimeStamp;
    /**
     * bloodSugar, hemoglobin and detectionTime are stored as unparsed Strings. detectionTime is
     * separate from all the long time fields, and getDateTime never reads it.
     */
    private String bloodSugar;
    private String hemoglobin;
    private String detectionTime;
    private int valid;

    public String getBloodSugar() {
        return bloodSugar;
    }

    public long getClientTime() {
        return clientTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * The result comes only from createTime, never from create_time, createTimeStamp, time or
     * clientTime. If a record had only one of those other fields filled, the text still reflects
     * createTime, which is 0 when never set. The pattern string asks for year-month-day plus hours
     * and minutes, with no seconds.
     */
    public String getDateTime(){
        return MyUtil.getDateTime(createTime,"yyyy-MM-dd HH:mm");
    }

    public String getDetectionTime() {
        return detectionTime;
    }

    public DoctorDtoBean getDoctorDto() {
        return doctorDto;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getHemoglobin() {
        return hemoglobin;
    }

    public int getId() {
        return id;
    }

    public String getIntelligentResult() {
        return intelligentResult;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getSolutionStatus() {
        return solutionStatus;
    }

    public long getTime() {
        return time;
    }

    public int getValid() {
        return valid;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDetectionTime(String detectionTime) {
        this.detectionTime = detectionTime;
    }

    public void setDoctorDto(DoctorDtoBean doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHemoglobin(String hemoglobin) {
        this.hemoglobin = hemoglobin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntelligentResult(String intelligentResult) {
        this.intelligentResult = intelligentResult;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setSolutionStatus(int solutionStatus) {
        this.solutionStatus = solutionStatus;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    /**
     * Doctor holder with id, nickName and preferential, parceled in that order; the same order
     * must be kept in the Parcel constructor that reads them.
     */
    public static class DoctorDtoBean implements Parcelable {
        private int id;
        private String nickName;
        private int preferential;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPreferential() {
            return preferential;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        /**
         * Lets an empty DoctorDtoBean be built and filled by setters, separately from the
         * protected constructor used when unparceling.
         */
        public DoctorDtoBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened content holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.nickName);
            dest.writeInt(this.preferential);
        }

        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.nickName = in.readString();
            this.preferential = in.readInt();
        }

        /**
         * Static creator that Android needs to rebuild this nested type. The outer readParcelable
         * call resolves it through the class loader passed there.
         */
        public static final Creator<DoctorDtoBean> CREATOR = new Creator<DoctorDtoBean>() {
            @Override
            public DoctorDtoBean createFromParcel(Parcel source) {
                return new DoctorDtoBean(source);
            }

            @Override
            public DoctorDtoBean[] newArray(int size) {
                return new DoctorDtoBean[size];
            }
        };
    }

    /**
     * Empty record for filling via setters: numbers start at 0, and Strings and doctorDto start at
     * null.
     */
    public BloodSugarData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nineteen values in a fixed order that the Parcel constructor must follow exactly.
     * Changing either side alone makes every later read pick up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.doctorId);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        dest.writeInt(this.memberId);
        dest.writeString(this.intelligentResult);
        dest.writeLong(this.clientTime);
        dest.writeInt(this.solutionStatus);
        // Stores the class name followed by the DoctorDtoBean fields, or a null marker when
        // doctorDto is null.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.bloodSugar);
        dest.writeString(this.hemoglobin);
        dest.writeString(this.detectionTime);
        dest.writeInt(this.valid);
    }

    /**
     * Reads the nineteen values in the same order writeToParcel wrote them, with longs read where
     * longs were written and strings where strings were written.
     */
    protected BloodSugarData(Parcel in) {
        super(in);
        this.doctorId = in.readInt();
        this.doctor_id = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        this.memberId = in.readInt();
        this.intelligentResult = in.readString();
        this.clientTime = in.readLong();
        this.solutionStatus = in.readInt();
        // The nested class's loader lets the class name stored by writeParcelable be resolved back
        // to DoctorDtoBean; a null entry yields null.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.bloodSugar = in.readString();
        this.hemoglobin = in.readString();
        this.detectionTime = in.readString();
        this.valid = in.readInt();
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, and newArray returns a typed
     * array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<BloodSugarData> CREATOR = new Parcelable.Creator<BloodSugarData>() {
        @Override
        public BloodSugarData createFromParcel(Parcel source) {
            return new BloodSugarData(source);
        }

        @Override
        public BloodSugarData[] newArray(int size) {
            return new BloodSugarData[size];
        }
    };
}
