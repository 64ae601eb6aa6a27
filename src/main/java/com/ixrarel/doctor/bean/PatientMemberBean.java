/*
 * A patient member profile carried between Android components as a Parcelable. Its numeric fields
 * are held as boxed Integer and Double, so an absent value stays null instead of becoming 0.
 * writeToParcel writes strings with writeString and boxed numbers with writeValue, and two readers
 * mirror it: the protected constructor used by CREATOR builds a new instance, while readFromParcel
 * overwrites the fields of an existing one. Both readers must keep the exact order and types of
 * writeToParcel, because the parcel carries no field names.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientMemberBean implements Parcelable{

    /**
     * Boxed like the other numeric fields, so its getter can return null; unboxing that null to an
     * int throws NullPointerException, so callers must check it first.
     */
    private Integer totalNum;
    private String id;
    private Integer isDelete;
    private String name;
    private String phone;
    private String headImageUrl;
    private Integer sex;
    private String age;
    private String birthday;
    /**
     * Double rather than double, so a null height survives a round trip through writeValue and
     * readValue.
     */
    private Double height;
    private Double weight;
    /**
     * Held as text and parcelled with writeString, unlike the boxed height and weight.
     */
    private String bmi;
    private String bmiRule;
    private String idCard;
    private String idCardClear;
    private String source;
    private Integer ownerId;
    private String inviteCode;
    private Integer proviceId;
    private Integer cityId;
    private Integer districtId;
    private String waistline;
    private String hips;
    private Double perfection;
    private String uid;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmiRule() {
        return bmiRule;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Double getHeight() {
        return height;
    }

    public String getHips() {
        return hips;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardClear() {
        return idCardClear;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public String getName() {
        return name;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public Double getPerfection() {
        return perfection;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getProviceId() {
        return proviceId;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public String getUid() {
        return uid;
    }

    public String getWaistline() {
        return waistline;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBmiRule(String bmiRule) {
        this.bmiRule = bmiRule;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardClear(String idCardClear) {
        this.idCardClear = idCardClear;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setPerfection(Double perfection) {
        this.perfection = perfection;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProviceId(Integer proviceId) {
        this.proviceId = proviceId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which also handles null. Each boxed number goes through
     * writeValue, which first writes a type tag; for null it writes only a null tag. For example a
     * totalNum of 5 is stored as an Integer tag followed by 5, while a null totalNum is stored as
     * the null tag alone, and readValue returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalNum);
        dest.writeString(this.id);
        dest.writeValue(this.isDelete);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headImageUrl);
        dest.writeValue(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.birthday);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeString(this.bmi);
        dest.writeString(this.bmiRule);
        dest.writeString(this.idCard);
        dest.writeString(this.idCardClear);
        dest.writeString(this.source);
        dest.writeValue(this.ownerId);
        dest.writeString(this.inviteCode);
        dest.writeValue(this.proviceId);
        dest.writeValue(this.cityId);
        dest.writeValue(this.districtId);
        dest.writeString(this.waistline);
        dest.writeString(this.hips);
        dest.writeValue(this.perfection);
        dest.writeString(this.uid);
    }

    /**
     * Fills this existing object from a parcel positioned where writeToParcel's output starts,
     * using the same sequence as the protected constructor. A change to the field list has to be
     * made here, in the constructor and in writeToParcel alike. Every field is overwritten, so no
     * earlier value survives.
     */
    public void readFromParcel(Parcel source) {
        // readValue returns Object; the cast to Integer holds because writeValue stored this item
        // as an Integer or as null, and casting null yields null.
        this.totalNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = source.readString();
        this.isDelete = (Integer) source.readValue(Integer.class.getClassLoader());
        this.name = source.readString();
        this.phone = source.readString();
        this.headImageUrl = source.readString();
        this.sex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.age = source.readString();
        this.birthday = source.readString();
        // Casts to Double to match the writeValue of height; reading this item as Integer would
        // throw ClassCastException.
        this.height = (Double) source.readValue(Double.class.getClassLoader());
        this.weight = (Double) source.readValue(Double.class.getClassLoader());
        this.bmi = source.readString();
        this.bmiRule = source.readString();
        this.idCard = source.readString();
        this.idCardClear = source.readString();
        this.source = source.readString();
        this.ownerId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.inviteCode = source.readString();
        this.proviceId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.districtId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.waistline = source.readString();
        this.hips = source.readString();
        this.perfection = (Double) source.readValue(Double.class.getClassLoader());
        this.uid = source.readString();
    }

    /**
     * No-argument constructor for building an instance through the setters.
     */
    public PatientMemberBean() {
    }

    /**
     * Used by CREATOR; reads the same sequence as readFromParcel, but into a new object.
     */
    protected PatientMemberBean(Parcel in) {
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.headImageUrl = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = in.readString();
        this.birthday = in.readString();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = in.readString();
        this.bmiRule = in.readString();
        this.idCard = in.readString();
        this.idCardClear = in.readString();
        this.source = in.readString();
        this.ownerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inviteCode = in.readString();
        this.proviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.districtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.waistline = in.readString();
        this.hips = in.readString();
        this.perfection = (Double) in.readValue(Double.class.getClassLoader());
        this.uid = in.readString();
    }

    /**
     * Android looks up this field by name when it unparcels this type; createFromParcel goes
     * through the protected constructor, not through readFromParcel.
     */
    public static final Parcelable.Creator<PatientMemberBean> CREATOR = new Parcelable.Creator<PatientMemberBean>() {
        @Override
        public PatientMemberBean createFromParcel(Parcel source) {
            return new PatientMemberBean(source);
        }

        @Override
        public PatientMemberBean[] newArray(int size) {
            return new PatientMemberBean[size];
        }
    };
}
