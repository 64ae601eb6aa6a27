/*
 * Represents a patient member: identity, contact and body data, a string age, device and studio
 * lists, and department and service details. Getters for checkCode, service and depart return
 * empty strings for null, and the device and studio lists are created lazily, so callers can
 * iterate without null checks. Display helpers turn the sex code and the age string into a
 * one-line description. Instances are parceled with typed lists for devices and studios, and
 * compareTo orders them by id.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norravex.entity.DeviceBean;
import com.norravex.entity.StudioBean;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.CustomTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberBean implements Parcelable, Comparable<MemberBean> {

    private long id;
    private String headImageUrl;
    private String name;
    private String age;
    private int sex;
    private int height;
    private int weight;
    private int ownerId;
    private String phone;
    private String address;
    /**
     * Starts as an empty string, but setInviteCode(null) or a parceled null replaces it, so
     * getInviteCode can still return null.
     */
    private String inviteCode = "";
    private String idCard;
    private ArrayList<DeviceBean> deviceList;//设备列表
    private List<StudioBean> studioList;//工作室
    /**
     * Has the same empty default as inviteCode. getDiseaseDesc returns the field unchanged, so
     * null is possible after setDiseaseDesc(null).
     */
    private String diseaseDesc = "";//疾病描述
    private String memberNumber;
    private int addType;
    private long departmentId;//部门id
    private String checkCode;
    private String service;
    private int managerStatus;
    private String depart;

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null becomes an empty string here, as in getService and getDepart. Other string getters
     * return null as stored.
     */
    public String getCheckCode() {
        return checkCode == null ? "" : checkCode;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getManagerStatus() {
        return managerStatus;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getService() {
        return service == null ? "" : service;
    }

    public int getSex() {
        return sex;
    }

    public int getWeight() {
        return weight;
    }

    public int getAddType() {
        return addType;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setManagerStatus(int managerStatus) {
        this.managerStatus = managerStatus;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Creates and stores an empty list on the first call when none is set. Items a caller adds to
     * the returned list therefore stay on this member.
     */
    public ArrayList<DeviceBean> getDeviceList() {
        if(deviceList==null)
            deviceList = new ArrayList<>();
        return deviceList;
    }

    public void setDeviceList(ArrayList<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }


    public List<StudioBean> getStudioList() {
        if(studioList==null)
            studioList = new ArrayList<>();
        return studioList;
    }

    public void setStudioList(List<StudioBean> studioList) {
        this.studioList = studioList;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Alias of getOwnerId and setOwnerId, working on the same ownerId field.
     */
    public int getOwner() {
        return ownerId;
    }

    public void setOwner(int owner) {
        this.ownerId = owner;
    }

    /**
     * Only code 1 maps to male. Every other value, including the default 0, maps to female.
     */
    public String getSextext() {
        return sex == 1 ? "男" : "女";
    }

    public String getSexString() {
        return getSextext();
    }

    /**
     * A blank age string falls back to CustomTimeUtils.getInstance() with no argument. Otherwise
     * the age text goes to getInstance(age), and the resulting calendar goes to getAge.
     */
    public int getAgeInteger() {
        if (CustomTextUtils.isBlank(age))
            return CustomTimeUtils.getAge(CustomTimeUtils.getInstance().getCalendar());
        return CustomTimeUtils.getAge(CustomTimeUtils.getInstance(age).getCalendar());
    }

    /**
     * Returns a placeholder meaning no current patient is set when name is null or empty.
     * Otherwise it joins name, sex label and computed age with single spaces; for example, name A,
     * sex 1 and an age that computes to 30 give "A 男 30".
     */
    public String getDisplayDec() {
        if (TextUtils.isEmpty(this.name))
            return "未设置当前患者";
        else
            return name + " " + getSextext() + " " + getAgeInteger();
    }

    @Override
    public String toString() {
        return "MemberBean{" +
                "id=" + id +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", name='" + name + '\'' +
                ", age='" + age + '\'' +
                ", sex=" + sex +
                ", height=" + height +
                ", weight=" + weight +
                ", ownerId=" + ownerId +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", idCard='" + idCard + '\'' +
                ", deviceList=" + deviceList +
                ", studioList=" + studioList +
                ", diseaseDesc='" + diseaseDesc + '\'' +
                ", memberNumber='" + memberNumber + '\'' +
                ", addType=" + addType +
                ", departmentId=" + departmentId +
                ", checkCode='" + checkCode + '\'' +
                ", service='" + service + '\'' +
                ", managerStatus=" + managerStatus +
                ", depart='" + depart + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here differs from the declarations: service is written before checkCode, and
        // the Parcel constructor reads them in the same swapped order. Keep the two sequences
        // aligned when editing.
        dest.writeLong(this.id);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.name);
        dest.writeString(this.age);
        dest.writeInt(this.sex);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        dest.writeInt(this.ownerId);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.inviteCode);
        dest.writeString(this.idCard);
        // writeTypedList writes elements without class names, so the reader must use the matching
        // DeviceBean and StudioBean CREATOR. A null list is written as a marker and read back as
        // null.
        dest.writeTypedList(this.deviceList);
        dest.writeTypedList(this.studioList);
        dest.writeString(this.diseaseDesc);
        dest.writeString(this.memberNumber);
        dest.writeInt(this.addType);
        dest.writeLong(this.departmentId);
        dest.writeString(this.service);
        dest.writeString(this.checkCode);
        dest.writeInt(this.managerStatus);
        dest.writeString(this.depart);
    }

    @Override
    public int compareTo(MemberBean o) {
        // Uses explicit comparisons rather than subtracting ids, because a long difference cast to
        // int could overflow and flip the sign. For example, ids 3 and 7 give -1.
        if (this.id<o.getId()){
            return -1;
        }else if (this.id>o.getId()){
            return 1;
        }else{
            return 0;
        }
    }

    public MemberBean() {
    }

    /**
     * Mirrors writeToParcel field by field. createTypedArrayList returns null for a list written
     * as null, and getDeviceList or getStudioList then replace it with an empty list on first
     * access.
     */
    protected MemberBean(Parcel in) {
        this.id = in.readLong();
        this.headImageUrl = in.readString();
        this.name = in.readString();
        this.age = in.readString();
        this.sex = in.readInt();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.ownerId = in.readInt();
        this.phone = in.readString();
        this.address = in.readString();
        this.inviteCode = in.readString();
        this.idCard = in.readString();
        this.deviceList = in.createTypedArrayList(DeviceBean.CREATOR);
        this.studioList = in.createTypedArrayList(StudioBean.CREATOR);
        this.diseaseDesc = in.readString();
        this.memberNumber = in.readString();
        this.addType = in.readInt();
        this.departmentId = in.readLong();
        this.service = in.readString();
        this.checkCode = in.readString();
        this.managerStatus = in.readInt();
        this.depart = in.readString();
    }

    /**
     * The framework uses this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MemberBean> CREATOR = new Parcelable.Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
