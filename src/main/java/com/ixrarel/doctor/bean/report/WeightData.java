/*
 * Holds one weight report record, with weight, wValue and bmi kept as strings, and makes it
 * Parcelable. It differs from a plain bean in that its parcel form starts with whatever
 * BaseReportModel writes. writeToParcel calls the superclass first, and the Parcel constructor
 * calls super(in) first, so the base block precedes this class's fields in the stream. CREATOR
 * rebuilds instances, and the nested DoctorDtoBean is carried as its own block.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightData extends BaseReportModel implements Parcelable {

    private int doctorId;
    /**
     * This is a separate field from doctorId. Neither setter updates the other.
     */
    private int doctor_id;
    private int id;
    private int memberId;
    private int solutionStatus;
    private int hospitalId;
    private int valid;
    private int isDelete;
    private long createTime;
    /**
     * This field is independent of createTime. This record has no last-update timestamps.
     */
    private long create_time;
    private long clientTime;
    private long time;
    private long createTimeStamp;
    /**
     * May be null. It then parcels as a null marker and is read back as null.
     */
    private DoctorDtoBean doctorDto;
    private String weight;
    /**
     * Like weight and bmi, this is kept as text exactly as set, and nothing here converts it to a
     * number.
     */
    private String wValue;
    private String bmi;

    public String getBmi() {
        return bmi;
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

    public String getWValue() {
        return wValue;
    }

    public String getWeight() {
        return weight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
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

    public void setWValue(String wValue) {
        this.wValue = wValue;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    public WeightData() {
    }

    /**
     * Doctor summary whose parcel body is two ints, id then preferential.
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
            // Zero means no file descriptors are in the flattened data.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.preferential);
        }

        /**
         * Must read id before preferential, matching writeToParcel. Otherwise the two values trade
         * places.
         */
        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.preferential = in.readInt();
        }

        /**
         * Parcel finds this object through the public static final field named CREATOR.
         */
        public static final Parcelable.Creator<DoctorDtoBean> CREATOR = new Parcelable.Creator<DoctorDtoBean>() {
            @Override
            public DoctorDtoBean createFromParcel(Parcel source) {
                return new DoctorDtoBean(source);
            }

            @Override
            public DoctorDtoBean[] newArray(int size) {
                // The slots start as null until createFromParcel fills them.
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
        // The superclass's data goes first. The Parcel constructor's super(in) call consumes
        // exactly that block before reading the fields below, so both calls must stay first in
        // their methods.
        super.writeToParcel(dest, flags);
        // From here on, the order is this class's wire format. memberId follows the two creation
        // timestamps, and isDelete follows id. Each write needs a read at the same position in the
        // constructor.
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
        // The class name is recorded with the body so the reader can find the nested CREATOR. A
        // null doctorDto writes only a null marker.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.weight);
        dest.writeString(this.wValue);
        dest.writeString(this.bmi);
        // valid is the last value this class writes. New fields placed after it need their reads
        // after the valid read.
        dest.writeInt(this.valid);
    }

    protected WeightData(Parcel in) {
        // This must run before any field read, because the base block sits at the start of the
        // stream. Reading doctorId first would take its value from the superclass's bytes.
        super(in);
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
        // The DoctorDtoBean class loader lets readParcelable resolve the nested class named in the
        // stream.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.weight = in.readString();
        this.wValue = in.readString();
        // readString returns null where null was written, so an unset bmi stays null after a round
        // trip.
        this.bmi = in.readString();
        this.valid = in.readInt();
    }

    public static final Parcelable.Creator<WeightData> CREATOR = new Parcelable.Creator<WeightData>() {
        @Override
        public WeightData createFromParcel(Parcel source) {
            // Hands the whole parcel to the constructor. The superclass reads its own block first,
            // and the rest of the fields follow.
            return new WeightData(source);
        }

        @Override
        public WeightData[] newArray(int size) {
            return new WeightData[size];
        }
    };
}
