/*
 * Holds one uric acid report record as a mutable bean and lets it travel between Android
 * components as a Parcelable. Setters fill the fields, and writeToParcel flattens them into a
 * Parcel in one fixed sequence. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. The doctorDto field is a nested Parcelable, so it is written
 * and read as its own block inside the parent's stream.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class UricAcidData extends BaseReportModel implements Parcelable {

    private int doctorId;
    /**
     * This is a separate field from doctorId. Nothing in this class copies one into the other, so
     * a record can hold different values in the two, and each one is parcelled on its own.
     */
    private int doctor_id;
    private int id;
    private int memberId;
    private int solutionStatus;
    private int hospitalId;
    private int valid;
    private long createTime;
    private long lastUpdateTime;
    /**
     * These snake_case timestamps are independent of createTime and lastUpdateTime. A setter on
     * one form leaves the other form unchanged.
     */
    private long create_time;
    private long last_update_time;
    private long clientTime;
    private long time;
    private long createTimeStamp;
    /**
     * This may be null. writeParcelable then records a null marker, and readParcelable returns
     * null, so a missing doctor block round-trips as null.
     */
    private DoctorDtoBean doctorDto;
    private String type;
    private String urine;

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

    public String getUrine() {
        return urine;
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

    public void setUrine(String urine) {
        this.urine = urine;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }


    /**
     * Small doctor summary whose parcel body is two ints, id then preferential, which is eight
     * bytes of payload.
     */
    public static class DoctorDtoBean implements Parcelable {

        private int id;
        private int preferential;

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

        public DoctorDtoBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the flattened data carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.preferential);
        }

        /**
         * This must read in the exact order writeToParcel writes. Swapping the two reads would put
         * preferential into id and id into preferential without any error.
         */
        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.preferential = in.readInt();
        }

        /**
         * Parcel finds this object by looking up a public static field named CREATOR, so its name
         * and modifiers cannot change.
         */
        public static final Parcelable.Creator<DoctorDtoBean> CREATOR = new Parcelable.Creator<DoctorDtoBean>() {
            @Override
            public DoctorDtoBean createFromParcel(Parcel source) {
                return new DoctorDtoBean(source);
            }

            @Override
            public DoctorDtoBean[] newArray(int size) {
                // The array slots start as null. The caller fills them one by one with
                // createFromParcel.
                return new DoctorDtoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. It does not follow the declaration order:
        // memberId comes after the four timestamps. A new field needs a write here and a read at
        // the same position in the Parcel constructor.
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
        // Passing flags on gives the nested bean the same write context as its parent.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.type);
        dest.writeString(this.urine);
        dest.writeInt(this.valid);
    }

    public UricAcidData() {
    }

    /**
     * Mirrors writeToParcel one field at a time. A type mismatch shifts every later read. For
     * example, reading createTime with readInt would take four of its eight bytes, and every field
     * after it would be read from the wrong offset.
     */
    protected UricAcidData(Parcel in) {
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
        // The class loader of DoctorDtoBean lets readParcelable resolve the class name that
        // writeParcelable recorded, and then find its CREATOR.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.type = in.readString();
        // readString returns null when writeString was given null, so a record with no value here
        // keeps its null.
        this.urine = in.readString();
        this.valid = in.readInt();
    }

    public static final Parcelable.Creator<UricAcidData> CREATOR = new Parcelable.Creator<UricAcidData>() {
        @Override
        public UricAcidData createFromParcel(Parcel source) {
            return new UricAcidData(source);
        }

        @Override
        public UricAcidData[] newArray(int size) {
            return new UricAcidData[size];
        }
    };
}
