/*
 * Describes one doctor of a doctor service package as a mutable object that can travel in a
 * Parcel, either alone through CREATOR or as an element of DoctorServiceOrder's doctor list. Plain
 * getters and setters fill it. writeToParcel writes its nine fields, and the protected Parcel
 * constructor reads them back in the same order.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A doctor of a doctor service package.
 */
public class ServiceDoctorDto implements Parcelable {
    private int id;
    private String nickName;
    private String headImageUrl;
    private String positionName;
    private int hospitalId;
    private String hospitalName;
    private String departmentName;
    /**
     * An int flag read by isExpert and written by setExpert; those methods keep the is-style name
     * while taking and returning an int.
     */
    private int isExpert;
    private int preCount;

    /**
     * Leaves the ints at 0 and the strings null until the setters run.
     */
    public ServiceDoctorDto() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int isExpert() {
        return isExpert;
    }

    public void setExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getPreCount() {
        return preCount;
    }

    public void setPreCount(int preCount) {
        this.preCount = preCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inside DoctorServiceOrder's parcel this block sits within the typed list, so its length
        // and order decide where the next element starts.
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.positionName);
        dest.writeInt(this.hospitalId);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentName);
        dest.writeInt(this.isExpert);
        dest.writeInt(this.preCount);
    }

    /**
     * Must mirror writeToParcel field for field; reading one int or string too many or too few
     * shifts every later element of any list this object belongs to.
     */
    protected ServiceDoctorDto(Parcel in) {
        this.id = in.readInt();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
        this.positionName = in.readString();
        this.hospitalId = in.readInt();
        this.hospitalName = in.readString();
        this.departmentName = in.readString();
        this.isExpert = in.readInt();
        this.preCount = in.readInt();
    }

    public static final Creator<ServiceDoctorDto> CREATOR = new Creator<ServiceDoctorDto>() {
        @Override
        public ServiceDoctorDto createFromParcel(Parcel source) {
            return new ServiceDoctorDto(source);
        }

        @Override
        public ServiceDoctorDto[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new ServiceDoctorDto[size];
        }
    };
}
