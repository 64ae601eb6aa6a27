/*
 * Carries a studio notice as flat doctor fields plus three nested objects, and round-trips it
 * through an Android Parcel. writeToParcel and the Parcel constructor walk the eleven fields in
 * one fixed order, and CREATOR is the entry point Android uses to rebuild the notice from that
 * stream.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norravex.entity.DoctorEntity;
import com.norravex.entity.StudioBean;

/**
 * A studio notice (source 1: a doctor asks to join, 2: an invitation) with the doctors and the
 * studio it is about; the notice screens hand it on to the doctor's page as a parcel.
 */
public class MessageBean implements Parcelable {
    private long doctorId;
    private String doctorImg;
    private String doctorName;
    private int id;
    /**
     * An int flag with no values defined in this class; it is copied through the Parcel unchanged.
     */
    private int applyFlag;
    private int source;
    /**
     * doctorDto and expertDto share the DoctorEntity type, so only their positions in the Parcel
     * tell them apart when reading.
     */
    private DoctorEntity doctorDto;
    private StudioBean wdStudioDto;
    private DoctorEntity expertDto;
    private String lastUpdateTime;
    private String applyContent;

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApplyFlag() {
        return applyFlag;
    }

    public void setApplyFlag(int applyFlag) {
        this.applyFlag = applyFlag;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public DoctorEntity getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorEntity doctorDto) {
        this.doctorDto = doctorDto;
    }

    public StudioBean getWdStudioDto() {
        return wdStudioDto;
    }

    public void setWdStudioDto(StudioBean wdStudioDto) {
        this.wdStudioDto = wdStudioDto;
    }

    public DoctorEntity getExpertDto() {
        return expertDto;
    }

    public void setExpertDto(DoctorEntity expertDto) {
        this.expertDto = expertDto;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to the order or types here must be mirrored in the Parcel constructor, since a
     * Parcel is read back strictly by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(doctorId);
        dest.writeString(doctorImg);
        dest.writeString(doctorName);
        dest.writeInt(id);
        dest.writeInt(applyFlag);
        dest.writeInt(source);
        // writeParcelable records the class name and writes a null marker for a null field, so a
        // missing doctor or studio comes back as null instead of shifting the later reads.
        dest.writeParcelable(doctorDto, flags);
        dest.writeParcelable(wdStudioDto, flags);
        dest.writeParcelable(expertDto, flags);
        dest.writeString(lastUpdateTime);
        dest.writeString(applyContent);
    }

    public MessageBean() {
    }

    protected MessageBean(Parcel in) {
        doctorId = in.readLong();
        doctorImg = in.readString();
        doctorName = in.readString();
        id = in.readInt();
        applyFlag = in.readInt();
        source = in.readInt();
        // A loader that can see DoctorEntity is passed so the framework can find its CREATOR while
        // rebuilding the object.
        doctorDto = in.readParcelable(DoctorEntity.class.getClassLoader());
        // For instance, a notice whose wdStudioDto is null is read back with wdStudioDto null, and
        // expertDto is still taken from the next slot.
        wdStudioDto = in.readParcelable(StudioBean.class.getClassLoader());
        expertDto = in.readParcelable(DoctorEntity.class.getClassLoader());
        lastUpdateTime = in.readString();
        applyContent = in.readString();
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
