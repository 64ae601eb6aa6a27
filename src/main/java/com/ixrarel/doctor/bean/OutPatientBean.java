/*
 * Carries one outpatient visit (the patient, the medical record, the doctor, the advice texts, a
 * time string and a status) across Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the nine fields in one matching order, using typed writes for plain values
 * and writeValue for the three object fields. CREATOR rebuilds instances from that stream.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.norravex.entity.DoctorEntity;
import java.io.Serializable;

public class OutPatientBean implements Parcelable {
    private PatientBean memberDto;
    private OutPatientBean.MemberMedicalRecordDtoBean memberMedicalRecordDto;
    private long id;
    private String prescriptionAdvice;
    private String checkAdvice;
    private String nonPharmaceuticalIntervention;
    private DoctorEntity doctorDto;
    private String timeStr;
    /**
     * An int code kept and parcelled as is; this class gives it no meaning.
     */
    private int status;

    public PatientBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(PatientBean memberDto) {
        this.memberDto = memberDto;
    }

    public OutPatientBean.MemberMedicalRecordDtoBean getMemberMedicalRecordDto() {
        return memberMedicalRecordDto;
    }

    public void setMemberMedicalRecordDto(OutPatientBean.MemberMedicalRecordDtoBean memberMedicalRecordDto) {
        this.memberMedicalRecordDto = memberMedicalRecordDto;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPrescriptionAdvice() {
        return prescriptionAdvice;
    }

    public void setPrescriptionAdvice(String prescriptionAdvice) {
        this.prescriptionAdvice = prescriptionAdvice;
    }

    public String getCheckAdvice() {
        return checkAdvice;
    }

    public void setCheckAdvice(String checkAdvice) {
        this.checkAdvice = checkAdvice;
    }

    public String getNonPharmaceuticalIntervention() {
        return nonPharmaceuticalIntervention;
    }

    public void setNonPharmaceuticalIntervention(String nonPharmaceuticalIntervention) {
        this.nonPharmaceuticalIntervention = nonPharmaceuticalIntervention;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write has a matching read at the same position in the Parcel constructor; adding a
     * field means inserting it at the same place in both, or every later read picks up the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each object, so nulls survive and the reader knows
        // how to rebuild it; each object must be of a type Parcel supports, otherwise writeValue
        // throws.
        dest.writeValue(this.memberDto);
        // MemberMedicalRecordDtoBean is only Serializable, so writeValue stores it through Java
        // serialization inside the Parcel.
        dest.writeValue(this.memberMedicalRecordDto);
        dest.writeLong(this.id);
        dest.writeString(this.prescriptionAdvice);
        dest.writeString(this.checkAdvice);
        dest.writeString(this.nonPharmaceuticalIntervention);
        dest.writeValue(this.doctorDto);
        dest.writeString(this.timeStr);
        dest.writeInt(this.status);
    }

    public OutPatientBean() {
    }

    protected OutPatientBean(Parcel in) {
        // readValue returns Object, so each read is cast back to the field type; OutPatientBean's
        // class loader is used to resolve the stored classes.
        this.memberDto = (PatientBean) in.readValue(OutPatientBean.class.getClassLoader());
        this.memberMedicalRecordDto = (OutPatientBean.MemberMedicalRecordDtoBean) in.readValue(OutPatientBean.class.getClassLoader());
        this.id = in.readLong();
        this.prescriptionAdvice = in.readString();
        this.checkAdvice = in.readString();
        this.nonPharmaceuticalIntervention = in.readString();
        this.doctorDto = (DoctorEntity) in.readValue(OutPatientBean.class.getClassLoader());
        this.timeStr = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<OutPatientBean> CREATOR = new Creator<OutPatientBean>() {
        @Override
        public OutPatientBean createFromParcel(Parcel source) {
            return new OutPatientBean(source);
        }

        @Override
        public OutPatientBean[] newArray(int size) {
            return new OutPatientBean[size];
        }
    };

    /**
     * The visit's disease text and video material string; because it is Serializable rather than
     * Parcelable, writeValue stores it as a serialized object, so all its fields must stay
     * serializable.
     */
    public static class MemberMedicalRecordDtoBean implements Serializable {
        private String diseaseDesc;
        private String videoMaterial;

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
        }

        public String getVideoMaterial() {
            return videoMaterial;
        }

        public void setVideoMaterial(String videoMaterial) {
            this.videoMaterial = videoMaterial;
        }
    }
}
