/*
 * Holds one status record with ids, status codes, URLs, names, a phone, a reason and a list of
 * doctors, and passes it between Android components through a Parcel. writeToParcel writes twelve
 * fields, the ints and strings from doctor_id through reason, in a fixed sequence, and the Parcel
 * constructor reached via CREATOR reads them back in that same sequence, so both must change
 * together. doctorList is set through setDoctorList and read back unchanged through getDoctorList.
 * getReason turns a null reason into an empty string; every other getter returns the stored value
 * as is.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommunityStatuEntity implements Parcelable {
    /**
     * doctor_id, hospital_id, isSelf, communityId and is_submit are plain ints; no range or
     * meaning is enforced here.
     */
    private int doctor_id;
    private int status;
    private int hospital_id;
    private String baseUrl;
    private String hospitalUrl;
    private String orgName;
    private String headName;
    private int isSelf;
    private int communityId;
    private String headPhone;
    private int is_submit;
    private String reason;
    /**
     * getDoctorList returns this reference as stored, null included.
     */
    private List<DoctorListBean> doctorList;

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getCommunityId() {
        return communityId;
    }

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getHeadName() {
        return headName;
    }

    public String getHeadPhone() {
        return headPhone;
    }

    public String getHospitalUrl() {
        return hospitalUrl;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getIs_submit() {
        return is_submit;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * A null reason becomes "" so callers can show or compare it without a null check; an instance
     * built with the no-arg constructor therefore returns "" here.
     */
    public String getReason() {
        if (reason == null){
            return "";
        }
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setDoctorList(List<DoctorListBean> doctorList) {
        this.doctorList = doctorList;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public void setHeadPhone(String headPhone) {
        this.headPhone = headPhone;
    }

    public void setHospitalUrl(String hospitalUrl) {
        this.hospitalUrl = hospitalUrl;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Plain holder for one doctor in doctorList, with the same snake_case fields as
     * CommunityDocterEntity except is_admin, and only getters and setters.
     */
    public static class DoctorListBean {
        private String head_image_url;
        private int hospital_id;
        private int id;
        private String nick_name;
        private String position_name;

        public String getHead_image_url() {
            return head_image_url;
        }

        public int getHospital_id() {
            return hospital_id;
        }

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setHead_image_url(String head_image_url) {
            this.head_image_url = head_image_url;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is doctor_id, status, hospital_id, baseUrl, hospitalUrl, orgName, headName,
        // isSelf, communityId, headPhone, is_submit, reason; the constructor reads the same types
        // at the same positions.
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.status);
        dest.writeInt(this.hospital_id);
        dest.writeString(this.baseUrl);
        dest.writeString(this.hospitalUrl);
        dest.writeString(this.orgName);
        dest.writeString(this.headName);
        dest.writeInt(this.isSelf);
        dest.writeInt(this.communityId);
        dest.writeString(this.headPhone);
        dest.writeInt(this.is_submit);
        dest.writeString(this.reason);
    }

    /**
     * Leaves every int at zero and every string and the list null.
     */
    public CommunityStatuEntity() {
    }

    /**
     * Mirrors writeToParcel field by field; reading one slot out of order shifts every later
     * value, and swapping doctor_id and status, for example, would silently exchange those two
     * ints.
     */
    protected CommunityStatuEntity(Parcel in) {
        this.doctor_id = in.readInt();
        this.status = in.readInt();
        this.hospital_id = in.readInt();
        this.baseUrl = in.readString();
        this.hospitalUrl = in.readString();
        this.orgName = in.readString();
        this.headName = in.readString();
        this.isSelf = in.readInt();
        this.communityId = in.readInt();
        this.headPhone = in.readString();
        this.is_submit = in.readInt();
        this.reason = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the record; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<CommunityStatuEntity> CREATOR = new Creator<CommunityStatuEntity>() {
        @Override
        public CommunityStatuEntity createFromParcel(Parcel source) {
            return new CommunityStatuEntity(source);
        }

        @Override
        public CommunityStatuEntity[] newArray(int size) {
            return new CommunityStatuEntity[size];
        }
    };
}
