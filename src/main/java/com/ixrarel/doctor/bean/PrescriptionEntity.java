/*
 * A prescription list entry (order id, member, time text, doctor, id, status and request id) that
 * Android passes between components as a Parcel. writeToParcel and the Parcel constructor handle
 * the seven fields in one fixed order, and CREATOR rebuilds entries from that stream.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.MemberBean;

public class PrescriptionEntity implements Parcelable {
    /**
     * Public, unlike the other fields, and parcelled first.
     */
    public String orderId;
    private MemberBean memberDto;
    private String timeStr;
    private DoctorEntity doctorDto;
    private int id;
    private int status;
    private String requestId;

    public MemberBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberBean memberDto) {
        this.memberDto = memberDto;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads must follow this exact order; moving one write without its read shifts every later
        // field.
        dest.writeString(this.orderId);
        // memberDto goes through writeValue with a type tag, while doctorDto uses writeParcelable,
        // so each side must be read back with the matching call.
        dest.writeValue(this.memberDto);
        dest.writeString(this.timeStr);
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.requestId);
    }

    public PrescriptionEntity() {
    }

    protected PrescriptionEntity(Parcel in) {
        this.orderId = in.readString();
        // readValue resolves the stored class with this class's loader and returns Object, hence
        // the cast; a null written earlier comes back as null.
        this.memberDto = (MemberBean) in.readValue(PrescriptionEntity.class.getClassLoader());
        this.timeStr = in.readString();
        this.doctorDto = in.readParcelable(DoctorEntity.class.getClassLoader());
        this.id = in.readInt();
        this.status = in.readInt();
        this.requestId = in.readString();
    }

    public static final Creator<PrescriptionEntity> CREATOR = new Creator<PrescriptionEntity>() {
        @Override
        public PrescriptionEntity createFromParcel(Parcel source) {
            return new PrescriptionEntity(source);
        }

        @Override
        public PrescriptionEntity[] newArray(int size) {
            return new PrescriptionEntity[size];
        }
    };
}
