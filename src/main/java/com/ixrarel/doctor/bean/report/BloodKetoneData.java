/*
 * Parcelable record of one blood ketone reading, with its ids, several timestamps, a doctor
 * summary and a validity flag, built on BaseReportModel's reference range and reading map. Each
 * field is plain storage with one getter and one setter, and no field is derived from another.
 * Parcelling writes the base class first and then this class's fields in a fixed order that the
 * Parcel constructor mirrors, and CREATOR connects that constructor to Parcel reads. The nested
 * DoctorDtoBean follows the same pattern for its two ints.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodKetoneData extends BaseReportModel implements Parcelable  {

    /**
     * doctorId and doctor_id, like createTime and create_time and the two last-update times, are
     * separate fields with separate accessors and parcel slots; setting one never updates its
     * twin, so a reader has to use whichever one was filled.
     */
    private int doctorId;
    private int doctor_id;
    private int id;
    /**
     * Every time value here is a long, and this class fixes no unit for any of them.
     */
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    private int memberId;
    private long clientTime;
    private int solutionStatus;
    private int hospitalId;
    /**
     * May be null; it goes through writeParcelable, so a missing doctor comes back as null after
     * the round trip.
     */
    private DoctorDtoBean doctorDto;
    private long time;
    private long createTimeStamp;
    private String type;
    /**
     * The reading itself, kept as text; it is separate from the bloodKetone string in the
     * inherited TempModel, and nothing here copies one to the other.
     */
    private String bloodKetone;
    /**
     * A plain int, so it defaults to 0 rather than null when never set.
     */
    private int valid;

    public BloodKetoneData() {
    }

    public String getBloodKetone() {
        return bloodKetone;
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

    public String getType() {
        return type;
    }

    public int getValid() {
        return valid;
    }

    public void setBloodKetone(String bloodKetone) {
        this.bloodKetone = bloodKetone;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        // No file descriptors in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's values come first, then seventeen values in a fixed order.
        // BloodKetoneData(Parcel) reads them back in the same order and with the same widths. Reading
        // a writeLong value with readInt, or swapping two lines, shifts every later field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.doctorId);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        dest.writeInt(this.memberId);
        dest.writeLong(this.clientTime);
        dest.writeInt(this.solutionStatus);
        dest.writeInt(this.hospitalId);
        // Nested entry: the class name is written before DoctorDtoBean's two ints, so the reader
        // needs DoctorDtoBean's class loader.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.type);
        dest.writeString(this.bloodKetone);
        dest.writeInt(this.valid);
    }

    protected BloodKetoneData(Parcel in) {
        // Must stay first, because it consumes the referenceRange and TempModel that
        // super.writeToParcel placed at the front.
        super(in);
        this.doctorId = in.readInt();
        this.doctor_id = in.readInt();
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.last_update_time = in.readLong();
        this.memberId = in.readInt();
        this.clientTime = in.readLong();
        this.solutionStatus = in.readInt();
        this.hospitalId = in.readInt();
        // DoctorDtoBean's loader resolves the class name written for this entry; the result is
        // null if null was written.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.type = in.readString();
        this.bloodKetone = in.readString();
        this.valid = in.readInt();
    }

    /**
     * Parcel rebuilds instances through the protected constructor via this object; newArray only
     * allocates.
     */
    public static final Creator<BloodKetoneData> CREATOR = new Creator<BloodKetoneData>() {
        @Override
        public BloodKetoneData createFromParcel(Parcel source) {
            return new BloodKetoneData(source);
        }

        @Override
        public BloodKetoneData[] newArray(int size) {
            return new BloodKetoneData[size];
        }
    };

    /**
     * Nested type of this class only; BloodOxygenData declares its own DoctorDtoBean with the same
     * fields, and the two are distinct types that cannot be assigned to each other.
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
            // id, then preferential; the Parcel constructor reads them back in that order.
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
