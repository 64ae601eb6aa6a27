/*
 * Parcelable record of one blood oxygen reading, with ids, timestamps, a deletion flag, a doctor
 * summary and a validity flag, extending BaseReportModel. Each field has a plain getter and
 * setter. writeToParcel lays out this class's sixteen fields in a fixed order, and the Parcel
 * constructor reads the same sequence back with matching int, long, string and parcelable reads.
 * CREATOR ties that constructor to Parcel, and the nested DoctorDtoBean parcels its two ints the
 * same way.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodOxygenData extends BaseReportModel implements Parcelable {

    /**
     * doctorId and doctor_id, like createTime and create_time, are independent twins: each has its
     * own accessor and parcel slot, and setting one leaves the other unchanged.
     */
    private int doctorId;
    private int doctor_id;
    private int id;
    /**
     * An int flag parcelled like the ids; no value of it is interpreted here.
     */
    private int isDelete;
    private long createTime;
    private long create_time;
    private int memberId;
    private long clientTime;
    private int solutionStatus;
    private int hospitalId;
    private DoctorDtoBean doctorDto;
    private long time;
    private long createTimeStamp;
    /**
     * bloodOxygen and bOValue are two separate strings with separate accessors, and neither is
     * computed from the other.
     */
    private String bloodOxygen;
    private String bOValue;
    /**
     * Defaults to 0 when never set, unlike the boxed valid in BaseData.
     */
    private int valid;

    public BloodOxygenData() {
    }

    public String getBOValue() {
        return bOValue;
    }

    public String getBloodOxygen() {
        return bloodOxygen;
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

    public DoctorDtoBean getDoctorDto() {
        return doctorDto;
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

    public int getIsDelete() {
        return isDelete;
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

    public void setBOValue(String bOValue) {
        this.bOValue = bOValue;
    }

    public void setBloodOxygen(String bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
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

    public void setDoctorDto(DoctorDtoBean doctorDto) {
        this.doctorDto = doctorDto;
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

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values of fixed width in this exact order; BloodOxygenData(Parcel) below must
        // read the same sequence, since reading a long slot as an int, or exchanging two lines,
        // would misalign every value after it.
        dest.writeInt(this.doctorId);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.memberId);
        dest.writeLong(this.clientTime);
        dest.writeInt(this.solutionStatus);
        dest.writeInt(this.hospitalId);
        // Writes DoctorDtoBean's class name and then its fields, or a null marker when doctorDto
        // is null.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.bloodOxygen);
        dest.writeString(this.bOValue);
        dest.writeInt(this.valid);
    }

    protected BloodOxygenData(Parcel in) {
        // Starts at the first int written above; the order of these reads is the contract with
        // writeToParcel.
        this.doctorId = in.readInt();
        this.doctor_id = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.create_time = in.readLong();
        this.memberId = in.readInt();
        this.clientTime = in.readLong();
        this.solutionStatus = in.readInt();
        this.hospitalId = in.readInt();
        // Needs DoctorDtoBean's class loader to resolve the class name written for this entry.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.bloodOxygen = in.readString();
        this.bOValue = in.readString();
        this.valid = in.readInt();
    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor; newArray only
     * allocates an empty array.
     */
    public static final Creator<BloodOxygenData> CREATOR = new Creator<BloodOxygenData>() {
        @Override
        public BloodOxygenData createFromParcel(Parcel source) {
            return new BloodOxygenData(source);
        }

        @Override
        public BloodOxygenData[] newArray(int size) {
            return new BloodOxygenData[size];
        }
    };

    /**
     * Distinct from BloodKetoneData.DoctorDtoBean despite having identical fields; the two cannot
     * be assigned to each other.
     */
    public static class DoctorDtoBean implements Parcelable {
        private int id;
        private int preferential;

        public DoctorDtoBean() {
        }

        public int getId() {
            return id;
        }

        public int getPreferential() {
            return preferential;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order the Parcel constructor below reads: id, then preferential.
            dest.writeInt(this.id);
            dest.writeInt(this.preferential);
        }

        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.preferential = in.readInt();
        }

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
}
