/*
 * Stores one studio's display data and moves it between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel, and the Parcel constructor, reached through
 * CREATOR, rebuilds them. The two must therefore read and write the same values in the same order.
 * The doctor list travels through DoctorTeams.CREATOR.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A studio (doctor team) that sells family or private doctor service packages.
 */
public class CompanyWdStudioBean implements Parcelable {
    private int id;
    private int doctorId;
    private String imageUrl;
    private String diseaseName;
    private String studioLables;
    private String doctorName;
    private String doctorTitle;
    private String hospitalName;
    private String departmentName;
    /**
     * Held as an int, and isExpert() returns that int unchanged rather than a boolean.
     */
    private int isExpert;
    private String introduce;
    private List<DoctorTeams> doctorList;

    public CompanyWdStudioBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getStudioLables() {
        return studioLables;
    }

    public void setStudioLables(String studioLables) {
        this.studioLables = studioLables;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<DoctorTeams> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorTeams> doctorList) {
        this.doctorList = doctorList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format: id, doctorId, seven strings, isExpert, introduce,
        // then the list. A reader that skips or swaps one value shifts every later read, so any
        // new field must go at the same position here and in the constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.doctorId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.diseaseName);
        dest.writeString(this.studioLables);
        dest.writeString(this.doctorName);
        dest.writeString(this.doctorTitle);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentName);
        dest.writeInt(this.isExpert);
        dest.writeString(this.introduce);
        // writeTypedList marks a null list with -1, which createTypedArrayList turns back into
        // null, so null and empty lists each come back as they were.
        dest.writeTypedList(this.doctorList);
    }

    protected CompanyWdStudioBean(Parcel in) {
        this.id = in.readInt();
        this.doctorId = in.readInt();
        this.imageUrl = in.readString();
        this.diseaseName = in.readString();
        this.studioLables = in.readString();
        this.doctorName = in.readString();
        this.doctorTitle = in.readString();
        this.hospitalName = in.readString();
        this.departmentName = in.readString();
        this.isExpert = in.readInt();
        this.introduce = in.readString();
        this.doctorList = in.createTypedArrayList(DoctorTeams.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and so named.
     */
    public static final Creator<CompanyWdStudioBean> CREATOR = new Creator<CompanyWdStudioBean>() {
        @Override
        public CompanyWdStudioBean createFromParcel(Parcel source) {
            return new CompanyWdStudioBean(source);
        }

        @Override
        public CompanyWdStudioBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CompanyWdStudioBean[size];
        }
    };
}
