/*
 * Holds one measurement record, with its user, member and pre-diabetes parts, so it can be passed
 * between Android components as a Parcelable. writeToParcel flattens every field into a Parcel in
 * a fixed sequence. The Parcel constructor, reached through CREATOR, reads the fields back in that
 * same sequence. The nested UserDtoBean and MemberDtoBean follow the same pattern for their own
 * fields. intelligentResultMap is the one variable-length part, encoded as a count followed by key
 * and value strings. Any field that is added, removed or retyped must change at the same position
 * in both writeToParcel and the constructor, or every later read shifts out of place.
 */
package com.ixrarel.doctor.bean.save;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain getters and setters expose the fields. The no-argument constructor gives an empty record
 * with numbers at zero and references at null. The Parcel constructor rebuilds a record from data
 * written by writeToParcel.
 */
public class ValueListBean implements Parcelable {

    private double userId;
    private double totalNum;
    private int id;
    private double isDelete;
    private long createTime;
    private double lastUpdateTime;
    private double create_time;
    private String detectData;
    private String unitResult;
    private double memberId;
    private String intelligentResult;
    private String resultNote;
    private Map<String, String> intelligentResultMap;
    private double clientTime;
    private double solutionStatus;
    private String source;
    private UserDtoBean userDto;
    private MemberDtoBean memberDto;
    private double time;
    private double createTimeStamp;
    private int deviceId;
    private String referenceRange;
    private double flag;
    private int valid;
    private PreDiabetesBean preDiabetes;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with the same primitive
     * type for each. For example, createTime is read with readLong to pair with writeLong; reading
     * it with readDouble would misalign every field after it.
     */
    protected ValueListBean(Parcel in) {
        userId = in.readDouble();
        totalNum = in.readDouble();
        id = in.readInt();
        isDelete = in.readDouble();
        createTime = in.readLong();
        lastUpdateTime = in.readDouble();
        create_time = in.readDouble();
        detectData = in.readString();
        unitResult = in.readString();
        memberId = in.readDouble();
        intelligentResult = in.readString();
        resultNote = in.readString();

        // a negative size marks a map that was null when written
        int size = in.readInt();
        // A size of 0 still creates a map, so an empty map and a null map come back as different
        // values. For example, a map with one entry is written as 1, key, value, and this loop
        // runs once to rebuild it.
        if (size >= 0) {
            // The count serves only as the initial capacity.
            intelligentResultMap = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                // Keys written from a map are unique, so put does not overwrite here. A key or
                // value written as null is read back as null, and HashMap accepts both.
                intelligentResultMap.put(key, value);
            }
        }

        clientTime = in.readDouble();
        solutionStatus = in.readDouble();
        source = in.readString();
        // Each nested bean is read with its own class loader so that Parcel can find its CREATOR.
        // The result is null when a null reference was written, because writeParcelable records
        // null.
        userDto = in.readParcelable(UserDtoBean.class.getClassLoader());
        memberDto = in.readParcelable(MemberDtoBean.class.getClassLoader());
        time = in.readDouble();
        createTimeStamp = in.readDouble();
        deviceId = in.readInt();
        referenceRange = in.readString();
        flag = in.readDouble();
        valid = in.readInt();
        // preDiabetes is the last value in the sequence, and PreDiabetesBean must itself be
        // Parcelable for this read to work.
        preDiabetes = in.readParcelable(PreDiabetesBean.class.getClassLoader());
    }

    /**
     * The Android framework finds this field by its name to rebuild instances, so it must stay
     * public, static and named CREATOR. newArray only allocates an empty array of the requested
     * length.
     */
    public static final Creator<ValueListBean> CREATOR = new Creator<ValueListBean>() {
        @Override
        public ValueListBean createFromParcel(Parcel in) {
            return new ValueListBean(in);
        }

        @Override
        public ValueListBean[] newArray(int size) {
            return new ValueListBean[size];
        }
    };

    public double getClientTime() {
        return clientTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getCreateTimeStamp() {
        return createTimeStamp;
    }

    public double getCreate_time() {
        return create_time;
    }

    public String getDetectData() {
        return detectData;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public double getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getIntelligentResult() {
        return intelligentResult;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this bean.
     */
    public Map<String, String> getIntelligentResultMap() {
        return intelligentResultMap;
    }

    public double getIsDelete() {
        return isDelete;
    }

    public double getLastUpdateTime() {
        return lastUpdateTime;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public double getMemberId() {
        return memberId;
    }

    public PreDiabetesBean getPreDiabetes() {
        return preDiabetes;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public String getResultNote() {
        return resultNote;
    }

    public double getSolutionStatus() {
        return solutionStatus;
    }

    public String getSource() {
        return source;
    }

    public double getTime() {
        return time;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public String getUnitResult() {
        return unitResult;
    }

    public UserDtoBean getUserDto() {
        return userDto;
    }

    public double  getUserId() {
        return userId;
    }

    public int getValid() {
        return valid;
    }

    public void setClientTime(double clientTime) {
        this.clientTime = clientTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(double createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreate_time(double create_time) {
        this.create_time = create_time;
    }

    public void setDetectData(String detectData) {
        this.detectData = detectData;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setFlag(double flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntelligentResult(String intelligentResult) {
        this.intelligentResult = intelligentResult;
    }

    /**
     * Keeps the given reference as is; null is accepted and is written as -1 by writeToParcel.
     */
    public void setIntelligentResultMap(Map<String, String> intelligentResultMap) {
        this.intelligentResultMap = intelligentResultMap;
    }

    public void setIsDelete(double isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(double lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(double memberId) {
        this.memberId = memberId;
    }

    public void setPreDiabetes(PreDiabetesBean preDiabetes) {
        this.preDiabetes = preDiabetes;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public void setSolutionStatus(double solutionStatus) {
        this.solutionStatus = solutionStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnitResult(String unitResult) {
        this.unitResult = unitResult;
    }

    public void setUserDto(UserDtoBean userDto) {
        this.userDto = userDto;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the format that the Parcel constructor reads back, so the two must
        // change together.
        dest.writeDouble(userId);
        dest.writeDouble(totalNum);
        dest.writeInt(id);
        dest.writeDouble(isDelete);
        // createTime is the only long field, so it uses writeLong while the other numeric time
        // fields use writeDouble.
        dest.writeLong(createTime);
        dest.writeDouble(lastUpdateTime);
        dest.writeDouble(create_time);
        dest.writeString(detectData);
        dest.writeString(unitResult);
        dest.writeDouble(memberId);
        dest.writeString(intelligentResult);
        dest.writeString(resultNote);
        // Writing -1 for null lets the reader skip its loop and leave the field null. A non-null
        // map writes its size and then each key and value in the map's iteration order.
        if (intelligentResultMap == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(intelligentResultMap.size());
            for (Map.Entry<String, String> entry : intelligentResultMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeDouble(clientTime);
        dest.writeDouble(solutionStatus);
        dest.writeString(source);
        // flags is passed on so the nested beans are written with the same flags as this call.
        dest.writeParcelable(userDto, flags);
        dest.writeParcelable(memberDto, flags);
        dest.writeDouble(time);
        dest.writeDouble(createTimeStamp);
        dest.writeInt(deviceId);
        dest.writeString(referenceRange);
        dest.writeDouble(flag);
        dest.writeInt(valid);
        dest.writeParcelable(preDiabetes, flags);
    }

    /**
     * Needed to build records with setters, since the only other constructor requires a Parcel.
     */
    public ValueListBean() {
    }

    /**
     * Nested Parcelable for the user part. Its four fields go out and come back in the order
     * totalNum, id, isCustomer, newUserStatus.
     */
    public static class UserDtoBean implements Parcelable {

        private double totalNum;
        private double id;
        private boolean isCustomer;
        private double newUserStatus;

        protected UserDtoBean(Parcel in) {
            totalNum = in.readDouble();
            id = in.readDouble();
            // The boolean travels as a byte: writeToParcel stores 1 for true and 0 for false, and
            // any nonzero byte reads as true.
            isCustomer = in.readByte() != 0;
            newUserStatus = in.readDouble();
        }

        public static final Creator<UserDtoBean> CREATOR = new Creator<UserDtoBean>() {
            @Override
            public UserDtoBean createFromParcel(Parcel in) {
                return new UserDtoBean(in);
            }

            @Override
            public UserDtoBean[] newArray(int size) {
                return new UserDtoBean[size];
            }
        };

        public double getId() {
            return id;
        }

        public double getNewUserStatus() {
            return newUserStatus;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public boolean isIsCustomer() {
            return isCustomer;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setIsCustomer(boolean isCustomer) {
            this.isCustomer = isCustomer;
        }

        public void setNewUserStatus(double newUserStatus) {
            this.newUserStatus = newUserStatus;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(totalNum);
            dest.writeDouble(id);
            // Must stay paired with readByte in the constructor; writing an int here would shift
            // the read of newUserStatus.
            dest.writeByte((byte) (isCustomer ? 1 : 0));
            dest.writeDouble(newUserStatus);
        }
    }

    /**
     * Nested Parcelable for the member part. Its seven fields are written and read in the same
     * order. age is kept as a String and sex as a double.
     */
    public static class MemberDtoBean implements Parcelable {

        private double totalNum;
        private double id;
        private String name;
        private String phone;
        private String headImageUrl;
        private double sex;
        private String age;

        /**
         * Each read mirrors writeToParcel below, so strings written as null come back as null.
         */
        protected MemberDtoBean(Parcel in) {
            totalNum = in.readDouble();
            id = in.readDouble();
            name = in.readString();
            phone = in.readString();
            headImageUrl = in.readString();
            sex = in.readDouble();
            age = in.readString();
        }

        public static final Creator<MemberDtoBean> CREATOR = new Creator<MemberDtoBean>() {
            @Override
            public MemberDtoBean createFromParcel(Parcel in) {
                return new MemberDtoBean(in);
            }

            @Override
            public MemberDtoBean[] newArray(int size) {
                return new MemberDtoBean[size];
            }
        };

        public String getAge() {
            return age;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public double getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public double getSex() {
            return sex;
        }

        public double getTotalNum() {
            return totalNum;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(double sex) {
            this.sex = sex;
        }

        public void setTotalNum(double totalNum) {
            this.totalNum = totalNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(totalNum);
            dest.writeDouble(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(headImageUrl);
            dest.writeDouble(sex);
            dest.writeString(age);
        }
    }

}
