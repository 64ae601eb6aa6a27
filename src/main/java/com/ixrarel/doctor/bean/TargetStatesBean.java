/*
 * Holds one state record for a member's target: boxed ids for the record, disease, target, member,
 * state, source type and member-disease link, plus a result string and the target name. As a
 * Parcelable it writes ten values and reads them back in the same order through the protected
 * constructor that CREATOR calls.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetStatesBean implements Parcelable {

    /**
     * Every number is a boxed Integer, so any of them can be null, and assigning a null getter
     * result to an int throws NullPointerException.
     */
    private Integer totalNum;
    private Integer id;
    private Integer diseaseId;
    private Integer targetId;
    private Integer memberId;
    private Integer stateId;
    private String stateResult;
    private String targetName;
    private Integer sourceType;
    private Integer memberDiseaseId;

    /**
     * Public no-arg constructor for code that builds the bean and fills it through setters; the
     * Parcel constructor is the other way to create one.
     */
    public TargetStatesBean() {
    }


    public Integer getDiseaseId() {
        return diseaseId;
    }


    public Integer getId() {
        return id;
    }


    public Integer getMemberDiseaseId() {
        return memberDiseaseId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getStateResult() {
        return stateResult;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setDiseaseId(Integer diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMemberDiseaseId(Integer memberDiseaseId) {
        this.memberDiseaseId = memberDiseaseId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setStateResult(String stateResult) {
        this.stateResult = stateResult;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is six Integers, stateResult, targetName, then sourceType and
        // memberDiseaseId. A new field must be added at the same position here and in the
        // constructor.
        dest.writeValue(this.totalNum);
        dest.writeValue(this.id);
        dest.writeValue(this.diseaseId);
        dest.writeValue(this.targetId);
        dest.writeValue(this.memberId);
        dest.writeValue(this.stateId);
        // The two strings sit between Integers, so reading them with readValue or swapping them
        // with a neighbour would misalign every read after them.
        dest.writeString(this.stateResult);
        dest.writeString(this.targetName);
        dest.writeValue(this.sourceType);
        dest.writeValue(this.memberDiseaseId);
    }

    protected TargetStatesBean(Parcel in) {
        // Each readValue gets Integer's class loader; for a null slot it returns null, so the
        // field stays unset.
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.diseaseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stateResult = in.readString();
        this.targetName = in.readString();
        this.sourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberDiseaseId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<TargetStatesBean> CREATOR = new Parcelable.Creator<TargetStatesBean>() {
        @Override
        public TargetStatesBean createFromParcel(Parcel source) {
            return new TargetStatesBean(source);
        }

        @Override
        public TargetStatesBean[] newArray(int size) {
            return new TargetStatesBean[size];
        }
    };
}
