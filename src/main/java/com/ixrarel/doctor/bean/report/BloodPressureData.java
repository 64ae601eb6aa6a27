/*
 * Holds one blood-pressure report record as plain fields with getters and setters, and lets
 * Android flatten it into a Parcel and rebuild it. writeToParcel writes every field in one fixed
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. The nested DoctorDtoBean travels as a Parcelable inside that same stream. No method
 * here derives, checks or converts a value, so whatever a setter is given is exactly what the
 * getters return and what the parcel carries.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodPressureData extends BaseReportModel implements Parcelable {

   
    /**
     * doctorId and doctor_id are two separate ints, and nothing here copies one into the other. A
     * caller that fills only one leaves the other at 0, and both are parceled on their own. The
     * same holds for the createTime/create_time and lastUpdateTime/last_update_time pairs below.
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
    private long clientTime;
    private int solutionStatus;
    /**
     * This is this class's own nested DoctorDtoBean, a different type from the same-named nested
     * classes in the other report beans. It may be null, and a null value survives the parcel
     * round trip as null.
     */
    private DoctorDtoBean doctorDto;
    private long time;
    private long createTimeStamp;
    /**
     * Readings are kept as unparsed Strings, so no numeric or range check happens here; null or
     * empty text passes through the parcel unchanged.
     */
    private String heartRate;

    /**
     * dbp/sbp and diastolicPressure/systolicPressure are independent fields. Setting one pair
     * leaves the other pair untouched, and both pairs are written to the parcel.
     */
    private String dbp;
    private String sbp;

    private String diastolicPressure;
    private String systolicPressure;
    /**
     * flag and valid are plain ints carried exactly as given; no code in this class reads them or
     * gives their values any meaning.
     */
    private int flag;
    private int valid;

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

    public String getDbp() {
        return dbp;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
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

    public int getFlag() {
        return flag;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public int getId() {
        return id;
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

    public String getSbp() {
        return sbp;
    }

    public int getSolutionStatus() {
        return solutionStatus;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public long getTime() {
        return time;
    }

    public int getValid() {
        return valid;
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

    public void setDbp(String dbp) {
        this.dbp = dbp;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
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

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }

    public void setSolutionStatus(int solutionStatus) {
        this.solutionStatus = solutionStatus;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    /**
     * Small doctor holder attached to a record. It parcels id, nickName and preferential in that
     * order, and its Parcel constructor reads them back in the same order.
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
         * Lets instances be created empty and filled through setters, alongside the protected
         * constructor that is used only for unparceling.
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
         * Android looks up this static CREATOR to rebuild a DoctorDtoBean; the outer class's
         * readParcelable call depends on it.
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
     * Builds an empty record to be filled with setters: every int and long starts at 0, and every
     * String and doctorDto starts at null.
     */
    public BloodPressureData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-one values, and this order is the format shared with the Parcel constructor
     * below. Adding, removing or reordering a field in only one of the two places shifts every
     * later read onto the wrong bytes.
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
        dest.writeLong(this.clientTime);
        dest.writeInt(this.solutionStatus);
        // writeParcelable stores the concrete class name before the contents so the reader can
        // find the right creator; a null doctorDto is written as a null marker.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.heartRate);
        dest.writeString(this.dbp);
        dest.writeString(this.sbp);
        dest.writeString(this.diastolicPressure);
        dest.writeString(this.systolicPressure);
        dest.writeInt(this.flag);
        dest.writeInt(this.valid);
    }

    /**
     * Mirrors writeToParcel value for value. Reading an int where a long was written, or skipping
     * one value, would misalign every field after it.
     */
    protected BloodPressureData(Parcel in) {
        this.doctorId = in.readInt();
        this.doctor_id = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        this.memberId = in.readInt();
        this.clientTime = in.readLong();
        this.solutionStatus = in.readInt();
        // The DoctorDtoBean class loader is passed so the class name stored by writeParcelable can
        // be resolved; a null entry comes back as null.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.heartRate = in.readString();
        this.dbp = in.readString();
        this.sbp = in.readString();
        this.diastolicPressure = in.readString();
        this.systolicPressure = in.readString();
        this.flag = in.readInt();
        this.valid = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns a typed array
     * of the requested size with every slot null.
     */
    public static final Parcelable.Creator<BloodPressureData> CREATOR = new Parcelable.Creator<BloodPressureData>() {
        @Override
        public BloodPressureData createFromParcel(Parcel source) {
            return new BloodPressureData(source);
        }

        @Override
        public BloodPressureData[] newArray(int size) {
            return new BloodPressureData[size];
        }
    };
}
