/*
 * Holds test data for one target of a member: boxed ids, the target name, a result string, a test
 * time and a list of TestListDTO entries, each made of name, value and time strings. Both the
 * outer bean and TestListDTO are Parcelable. The outer writeToParcel stores the list with
 * writeList, which writes each entry through writeValue, so it depends on TestListDTO being
 * Parcelable with a CREATOR.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TargetHistoryBean implements Parcelable {

    private Integer totalNum;
    private Integer memberDiseaseId;
    private Integer memberId;
    private Integer targetId;
    private String targetName;
    private String testResult;
    /**
     * Boxed Long, so a missing time is null; unboxing it to long while it is null throws
     * NullPointerException.
     */
    private Long testTime;
    /**
     * May be null if set that way, but after a Parcel round trip it is always a list, possibly
     * empty, because the constructor creates one before reading.
     */
    private List<TestListDTO> testList;

    public TargetHistoryBean() {
    }

    public Integer getMemberDiseaseId() {
        return memberDiseaseId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public List<TestListDTO> getTestList() {
        return testList;
    }

    public String getTestResult() {
        return testResult;
    }

    public Long getTestTime() {
        return testTime;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setMemberDiseaseId(Integer memberDiseaseId) {
        this.memberDiseaseId = memberDiseaseId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTestList(List<TestListDTO> testList) {
        this.testList = testList;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public void setTestTime(Long testTime) {
        this.testTime = testTime;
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
        // The order is four Integers, two strings, the Long, then the list; the constructor must
        // read the same sequence.
        dest.writeValue(this.totalNum);
        dest.writeValue(this.memberDiseaseId);
        dest.writeValue(this.memberId);
        dest.writeValue(this.targetId);
        dest.writeString(this.targetName);
        dest.writeString(this.testResult);
        dest.writeValue(this.testTime);
        // For a null list, writeList writes a length of -1, so readList on the other side adds
        // nothing and the result is an empty list.
        dest.writeList(this.testList);
    }

    protected TargetHistoryBean(Parcel in) {
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberDiseaseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetName = in.readString();
        this.testResult = in.readString();
        this.testTime = (Long) in.readValue(Long.class.getClassLoader());
        // readList fills an existing list rather than returning one, so the list must exist before
        // the call.
        this.testList = new ArrayList<>();
        // The TestListDTO class loader is passed so readValue can find TestListDTO.CREATOR when
        // rebuilding each element.
        in.readList(this.testList, TestListDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<TargetHistoryBean> CREATOR = new Parcelable.Creator<TargetHistoryBean>() {
        @Override
        public TargetHistoryBean createFromParcel(Parcel source) {
            return new TargetHistoryBean(source);
        }

        @Override
        public TargetHistoryBean[] newArray(int size) {
            return new TargetHistoryBean[size];
        }
    };

    /**
     * One entry of testList. All three fields are strings, time included, so nothing is parsed
     * here and each holds whatever the setter received.
     */
    public static class TestListDTO implements Parcelable {

        private String name;
        private String value;
        private String time;

        public TestListDTO() {
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three strings in name, value, time order, which the constructor reads back in
            // the same order.
            dest.writeString(this.name);
            dest.writeString(this.value);
            dest.writeString(this.time);
        }

        protected TestListDTO(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
            this.time = in.readString();
        }

        public static final Parcelable.Creator<TestListDTO> CREATOR = new Parcelable.Creator<TestListDTO>() {
            @Override
            public TestListDTO createFromParcel(Parcel source) {
                return new TestListDTO(source);
            }

            @Override
            public TestListDTO[] newArray(int size) {
                return new TestListDTO[size];
            }
        };
    }
}
