/*
 * Holds one urine routine report record and makes it Parcelable. Most of its fields are strings
 * that store each test item as text, exactly as it was set, and nothing here parses them.
 * writeToParcel flattens every field in one fixed sequence, and the protected Parcel constructor
 * reads the same sequence back. CREATOR is the entry point Android uses to rebuild instances. The
 * nested DoctorDtoBean rides inside the stream as its own self-describing block.
 */
package com.ixrarel.doctor.bean.report;

import android.os.Parcel;
import android.os.Parcelable;

public class UrineRoutineData extends BaseReportModel implements Parcelable {

    private int doctorId;
    /**
     * This is a separate field from doctorId, and neither setter touches the other. Code that
     * reads only one of the two sees only what was set on that one.
     */
    private int doctor_id;
    private int id;
    private int memberId;
    private int solutionStatus;
    private int hospitalId;
    private int valid;
    /**
     * Declared among the ints, but parcelled fourth, right after id. The parcel order is set by
     * writeToParcel, not by where a field is declared.
     */
    private int isDelete;
    private long createTime;
    private long lastUpdateTime;
    private long create_time;
    private long last_update_time;
    private long clientTime;
    private long time;
    private long createTimeStamp;
    /**
     * May be null. The nested write stores a null marker, and the read returns null.
     */
    private DoctorDtoBean doctorDto;
    private String wbc;
    private String nitrite;
    private String bilirubin;
    private String ketone;
    /**
     * Several items exist in both camelCase and snake_case form: ascorbic acid, grape acid,
     * specific gravity, occult blood and urinary calculus. Each form is its own field with its own
     * getter, setter and slot in the parcel, so the two forms are never synchronised.
     */
    private String ascorbicAcid;
    private String ascorbic_acid;
    private String grapeAcid;
    private String grape_acid;
    private String specificGravity;
    private String specific_gravity;
    private String occultBlood;
    private String occult_blood;
    /**
     * These text fields may be null. writeString and readString carry null through a round trip
     * unchanged.
     */
    private String ph;
    private String protein;
    private String urinaryCalculus;
    private String urinary_calculus;
    private String microalbumin;
    private String creatinine;
    /**
     * Written after creatinine and before urinarycalcium. It is the second-to-last string in the
     * stream.
     */
    private String intelligentResult;
    private String urinarycalcium;

    public String getAscorbicAcid() {
        return ascorbicAcid;
    }

    public String getAscorbic_acid() {
        return ascorbic_acid;
    }
    public String getBilirubin() {
        return bilirubin;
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
    public String getCreatinine() {
        return creatinine;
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
    public String getGrapeAcid() {
        return grapeAcid;
    }
    public String getGrape_acid() {
        return grape_acid;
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
    public String getKetone() {
        return ketone;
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
    public String getMicroalbumin() {
        return microalbumin;
    }
    public String getNitrite() {
        return nitrite;
    }
    public String getOccultBlood() {
        return occultBlood;
    }
    public String getOccult_blood() {
        return occult_blood;
    }
    public String getPh() {
        return ph;
    }
    public String getProtein() {
        return protein;
    }
    public int getSolutionStatus() {
        return solutionStatus;
    }
    public String getSpecificGravity() {
        return specificGravity;
    }
    public String getSpecific_gravity() {
        return specific_gravity;
    }
    public long getTime() {
        return time;
    }
    public String getUrinaryCalculus() {
        return urinaryCalculus;
    }
    public String getUrinary_calculus() {
        return urinary_calculus;
    }
    public String getUrinarycalcium() {
        return urinarycalcium;
    }
    public int getValid() {
        return valid;
    }
    public String getWbc() {
        return wbc;
    }

    public void setAscorbicAcid(String ascorbicAcid) {
        this.ascorbicAcid = ascorbicAcid;
    }
    public void setAscorbic_acid(String ascorbic_acid) {
        this.ascorbic_acid = ascorbic_acid;
    }
    public void setBilirubin(String bilirubin) {
        this.bilirubin = bilirubin;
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
    public void setCreatinine(String creatinine) {
        this.creatinine = creatinine;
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
    public void setGrapeAcid(String grapeAcid) {
        this.grapeAcid = grapeAcid;
    }
    public void setGrape_acid(String grape_acid) {
        this.grape_acid = grape_acid;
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
    public void setKetone(String ketone) {
        this.ketone = ketone;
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
    public void setMicroalbumin(String microalbumin) {
        this.microalbumin = microalbumin;
    }
    public void setNitrite(String nitrite) {
        this.nitrite = nitrite;
    }
    public void setOccultBlood(String occultBlood) {
        this.occultBlood = occultBlood;
    }
    public void setOccult_blood(String occult_blood) {
        this.occult_blood = occult_blood;
    }
    public void setPh(String ph) {
        this.ph = ph;
    }
    public void setProtein(String protein) {
        this.protein = protein;
    }
    public void setSolutionStatus(int solutionStatus) {
        this.solutionStatus = solutionStatus;
    }
    public void setSpecificGravity(String specificGravity) {
        this.specificGravity = specificGravity;
    }
    public void setSpecific_gravity(String specific_gravity) {
        this.specific_gravity = specific_gravity;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setUrinaryCalculus(String urinaryCalculus) {
        this.urinaryCalculus = urinaryCalculus;
    }
    public void setUrinary_calculus(String urinary_calculus) {
        this.urinary_calculus = urinary_calculus;
    }
    public void setUrinarycalcium(String urinarycalcium) {
        this.urinarycalcium = urinarycalcium;
    }
    public void setValid(int valid) {
        this.valid = valid;
    }
    public void setWbc(String wbc) {
        this.wbc = wbc;
    }
    public UrineRoutineData() {
    }

    /**
     * Doctor summary with a nickname. Its parcel body is id, then nickName, then preferential.
     * This class carries a string, so it is not interchangeable with the two-int doctor beans.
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
            dest.writeString(this.nickName);
            dest.writeInt(this.preferential);
        }

        /**
         * Reads in the order writeToParcel writes. Reading preferential before nickName would pull
         * an int out of the string's bytes and corrupt both values.
         */
        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.nickName = in.readString();
            this.preferential = in.readInt();
        }

        /**
         * Parcel locates this object by reflection under the fixed name CREATOR, so the public
         * static final declaration must stay as it is.
         */
        public static final Parcelable.Creator<DoctorDtoBean> CREATOR = new Parcelable.Creator<DoctorDtoBean>() {
            @Override
            public DoctorDtoBean createFromParcel(Parcel source) {
                return new DoctorDtoBean(source);
            }

            @Override
            public DoctorDtoBean[] newArray(int size) {
                // The array comes back filled with nulls for the caller to populate.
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
        // This sequence is the wire format, and the Parcel constructor repeats it exactly. The
        // ints and longs come first, then the doctor block, then two more longs, then twenty
        // strings, and valid is the final int. A field added anywhere needs its write and its read
        // placed at the same position.
        dest.writeInt(this.doctorId);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.id);
        // isDelete sits between id and createTime here. The constructor reads it at the same spot.
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeLong(this.last_update_time);
        dest.writeInt(this.memberId);
        dest.writeLong(this.clientTime);
        dest.writeInt(this.solutionStatus);
        dest.writeInt(this.hospitalId);
        // writeParcelable records the nested class name before the body. The reader can then find
        // the right CREATOR, or it sees a null marker when doctorDto is null.
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.createTimeStamp);
        dest.writeString(this.wbc);
        dest.writeString(this.nitrite);
        dest.writeString(this.bilirubin);
        dest.writeString(this.ketone);
        // Each camelCase and snake_case pair is written back to back, camelCase first. The
        // constructor reads the pairs in the same order.
        dest.writeString(this.ascorbicAcid);
        dest.writeString(this.ascorbic_acid);
        dest.writeString(this.grapeAcid);
        dest.writeString(this.grape_acid);
        dest.writeString(this.specificGravity);
        dest.writeString(this.specific_gravity);
        dest.writeString(this.occultBlood);
        dest.writeString(this.occult_blood);
        dest.writeString(this.ph);
        dest.writeString(this.protein);
        dest.writeString(this.urinaryCalculus);
        dest.writeString(this.urinary_calculus);
        dest.writeString(this.microalbumin);
        dest.writeString(this.creatinine);
        dest.writeString(this.intelligentResult);
        dest.writeString(this.urinarycalcium);
        // valid is the last value in the stream. Anything added after it needs a matching read
        // after the valid read.
        dest.writeInt(this.valid);
    }

    /**
     * Rebuilds the record by consuming the stream in writeToParcel's order. Because every value is
     * read by position, one int read where a long was written moves all later fields by four
     * bytes, and the strings after it then decode as garbage.
     */
    protected UrineRoutineData(Parcel in) {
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
        this.hospitalId = in.readInt();
        // The DoctorDtoBean class loader resolves the nested type named in the stream, including
        // when this bean is unparcelled in another component.
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.time = in.readLong();
        this.createTimeStamp = in.readLong();
        // The twenty string reads below follow the write sequence one to one, ending with
        // urinarycalcium before the final valid int.
        this.wbc = in.readString();
        this.nitrite = in.readString();
        this.bilirubin = in.readString();
        this.ketone = in.readString();
        this.ascorbicAcid = in.readString();
        this.ascorbic_acid = in.readString();
        this.grapeAcid = in.readString();
        this.grape_acid = in.readString();
        this.specificGravity = in.readString();
        this.specific_gravity = in.readString();
        this.occultBlood = in.readString();
        this.occult_blood = in.readString();
        this.ph = in.readString();
        this.protein = in.readString();
        this.urinaryCalculus = in.readString();
        this.urinary_calculus = in.readString();
        this.microalbumin = in.readString();
        this.creatinine = in.readString();
        this.intelligentResult = in.readString();
        this.urinarycalcium = in.readString();
        // This read must stay last to match the final writeInt in writeToParcel.
        this.valid = in.readInt();
    }

    public static final Parcelable.Creator<UrineRoutineData> CREATOR = new Parcelable.Creator<UrineRoutineData>() {
        @Override
        public UrineRoutineData createFromParcel(Parcel source) {
            return new UrineRoutineData(source);
        }

        @Override
        public UrineRoutineData[] newArray(int size) {
            return new UrineRoutineData[size];
        }
    };
}
