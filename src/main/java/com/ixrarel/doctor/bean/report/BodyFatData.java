/*
 * Represents one body-fat report record as plain fields with getters and setters, and makes it an
 * Android Parcelable so it can be flattened and rebuilt. writeToParcel emits every field in a
 * fixed sequence. The protected Parcel constructor, reached through CREATOR, consumes them in that
 * same sequence, with a nested DoctorDtoBean embedded as its own Parcelable. Nothing here computes
 * or validates a value, so setters, getters and the parcel all carry the same data.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyFatData extends BaseReportModel implements Parcelable {

    /**
     * doctorId/doctor_id and the createTime/create_time and lastUpdateTime/last_update_time pairs
     * are separate fields that are never synced. Filling only one member of a pair leaves the
     * other at 0.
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
     * Free text stored as given and parceled between memberId and clientTime.
     */
    private String intelligentResult;
    private long clientTime;
    private int solutionStatus;
    /**
     * Unlike the blood-pressure and blood-sugar beans in this package, this record also carries
     * hospitalId, which is parceled right after solutionStatus.
     */
    private int hospitalId;
    /**
     * This class's own nested DoctorDtoBean, which has no nickName. It may be null, and null
     * survives parceling.
     */
    private DoctorDtoBean doctorDto;
    private long time;
    private long createTimeStamp;
    /**
     * fatContent, bmi, basalMetabolism and fatIndex are unparsed Strings. bmi is kept as given and
     * is not computed from any other field here.
     */
    private String fatContent;
    private String bmi;
    private String basalMetabolism;
    private String fatIndex;
    private int valid;

    public String getBasalMetabolism() {
        return basalMetabolism;
    }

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

    public String getFatContent() {
        return fatContent;
    }

    public String getFatIndex() {
        return fatIndex;
    }

    public int getHospitalId() {
        return hospitalId;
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

    public void setBasalMetabolism(String basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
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

    public void setFatContent(String fatContent) {
        this.fatContent = fatContent;
    }

    public void setFatIndex(String fatIndex) {
        this.fatIndex = fatIndex;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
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
     * Doctor holder with only id and preferential, so its parcel form is just two ints. It
     * therefore cannot be exchanged with the same-named nested classes that also carry nickName.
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

        /**
         * Lets an empty DoctorDtoBean be built and filled by setters; the protected constructor is
         * kept for unparceling.
         */
        public DoctorDtoBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened content holds no file descriptors.
            return 0;
        }

        /**
         * Writes id then preferential; the Parcel constructor below must read them in that same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.preferential);
        }

        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.preferential = in.readInt();
        }

        /**
         * Static creator that Android uses to rebuild this nested type when the outer
         * readParcelable resolves its class name.
         */
        public static final Parcelable.Creator<DoctorDtoBean> CREATOR = new Parcelable.Creator<DoctorDtoBean>() {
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
     * Empty record for filling through setters: ints and longs start at 0, and Strings and
     * doctorDto start at null.
     */
    public BodyFatData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-one values whose order is the format shared with the Parcel constructor.
     * Inserting, removing or reordering a field on only one side misaligns every later read.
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
        // hospitalId sits between solutionStatus and doctorDto here, and the reader takes it at
        // the same position.
        dest.writeInt(this.hospitalId);
        // writeParcelable stores the class name before the nested fields, or a null marker when
        // doctorDto is null.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.fatContent);
        dest.writeString(this.bmi);
        dest.writeString(this.basalMetabolism);
        dest.writeString(this.fatIndex);
        dest.writeInt(this.valid);
    }

    /**
     * Mirrors writeToParcel value for value and in the same order, with int, long and String reads
     * matching each write.
     */
    protected BodyFatData(Parcel in) {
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
        this.hospitalId = in.readInt();
        // The DoctorDtoBean class loader lets the stored class name be resolved; a null entry
        // comes back as null.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        this.fatContent = in.readString();
        this.bmi = in.readString();
        this.basalMetabolism = in.readString();
        this.fatIndex = in.readString();
        this.valid = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns a typed array
     * of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<BodyFatData> CREATOR = new Parcelable.Creator<BodyFatData>() {
        @Override
        public BodyFatData createFromParcel(Parcel source) {
            return new BodyFatData(source);
        }

        @Override
        public BodyFatData[] newArray(int size) {
            return new BodyFatData[size];
        }
    };
}
