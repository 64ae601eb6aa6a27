/*
 * Carries one detail record made of member fields, schedule strings and two nested lists, one of
 * Question entries and one of Doctor entries. Display getters parse the JSON schedule text into
 * "date  time" strings and interpret memberAge and memberSex. The whole object graph crosses
 * component boundaries through Parcel. writeToParcel writes the scalar fields and then both lists
 * with writeTypedList. The Parcel constructor reads them back in that order, passing each nested
 * CREATOR to createTypedArrayList. So the outer class and both nested classes must each keep their
 * write and read sequences matched.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.CustomTimeUtils;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetFollowUpDetailBean implements Parcelable {


    public int id;
    public long createTime;
    public int hospitalPackageOrderId;
    public int hospitalPackageOrderItemId;
    public int type;
    /**
     * JSON object text with "date" and "time" keys, read by getApplyDateStr.
     */
    public String applyDate;
    /**
     * JSON array text of objects with "date" and "time" keys, read by getFeedBackTimesStr.
     */
    public String feedbackDate;
    /**
     * JSON object text with "date" and "time" keys, read by getConfirmTimesStr.
     */
    public String confirmDate;
    public int status;
    public int useStatus;
    public int sessionStatus;
    public int memberId;
    public String memberHeadImageUrl;
    public String memberName;
    /**
     * Kept as text; getAgeInteger decides by its length whether to parse it as a number or hand it
     * to CustomTimeUtils.
     */
    public String memberAge;
    public int memberSex;
    /**
     * Returned unchanged by getActualTime, with no reformatting.
     */
    public String actualTime;

    public String getActualTime() {
        return actualTime;
    }

    /**
     * Values of one or two characters go through Integer.valueOf, so "7" gives 7 and "x" throws
     * and gives 0. Empty values and values of three or more characters go to CustomTimeUtils
     * instead. Blank ones use getInstance() with no argument, others use getInstance(memberAge),
     * and getAge computes the result from that instance's calendar.
     */
    public int getAgeInteger() {
        if (TextUtils.isEmpty(memberAge) || memberAge.length() >= 3) {
            if (CustomTextUtils.isBlank(memberAge)){
                return CustomTimeUtils.getAge(CustomTimeUtils.getInstance().getCalendar());
            }else {
                return CustomTimeUtils.getAge(CustomTimeUtils.getInstance(memberAge).getCalendar());
            }
        }
        try {
            return Integer.valueOf(memberAge);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getApplyDate() {
        return applyDate;
    }

    /**
     * Builds "date  time" with two spaces from the JSON object, using "" for a missing key. If
     * applyDate does not parse as a JSON object, the stored text is returned as is.
     */
    public String getApplyDateStr() {
        try {
            JSONObject appliObj = new JSONObject(applyDate);
            return appliObj.optString("date") + "  " + appliObj.optString("time");
        } catch (Exception e) {
            return applyDate;
        }
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    /**
     * Same layout as getApplyDateStr, but a parse failure gives "" rather than the raw
     * confirmDate.
     */
    public String getConfirmTimesStr() {
        try {
            JSONObject conObj = new JSONObject(confirmDate);
            return conObj.optString("date") + "  " + conObj.optString("time");
        } catch (Exception e) {
            return "";
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Converts createTime with DateUtil.timeStamp2Date to minute precision.
     */
    public String getCreateTimeStr() {
        return DateUtil.timeStamp2Date(createTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show in this bean. It is
     * null when no list was set or when a null list was parcelled.
     */
    public ArrayList<Doctor> getDoctorList() {
        return doctorList;
    }

    /**
     * Produces one line per element, separated by "\n" with nothing after the last, so three
     * entries give three lines and two separators. Invalid array text, or an element that is not
     * an object, makes the whole result "". In the second case the null from optJSONObject throws
     * inside the loop, and the catch absorbs it.
     */
    public String getFeedBackTimesStr() {
        try {
            JSONArray pjsonArray = new JSONArray(feedbackDate);
            String pStr = "";
            for (int i = 0; i < pjsonArray.length(); i++) {
                JSONObject pObj = pjsonArray.optJSONObject(i);
                pStr += pObj.optString("date") + "  " + pObj.optString("time") + (i != pjsonArray.length() - 1 ? "\n" : "");
            }
            return pStr;
        } catch (Exception e) {
            return "";
        }
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public int getHospitalPackageOrderId() {
        return hospitalPackageOrderId;
    }

    public int getHospitalPackageOrderItemId() {
        return hospitalPackageOrderItemId;
    }

    public int getId() {
        return id;
    }

    public String getMemberAge() {
        return memberAge;
    }

    public String getMemberHeadImageUrl() {
        return memberHeadImageUrl;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberSex() {
        return memberSex;
    }

    /**
     * Only memberSex 1 maps to "男" (male); 0 and any other value map to "女" (female).
     */
    public String getMemberSexStr() {
        return memberSex == 1 ? "男" : "女";
    }

    /**
     * Returns the field itself, not a copy, like getDoctorList, so it may be null.
     */
    public ArrayList<Question> getQuestionsList() {
        return questionsList;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDoctorList(ArrayList<Doctor> doctorList) {
        this.doctorList = doctorList;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setHospitalPackageOrderId(int hospitalPackageOrderId) {
        this.hospitalPackageOrderId = hospitalPackageOrderId;
    }

    public void setHospitalPackageOrderItemId(int hospitalPackageOrderItemId) {
        this.hospitalPackageOrderItemId = hospitalPackageOrderItemId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberAge(String memberAge) {
        this.memberAge = memberAge;
    }

    public void setMemberHeadImageUrl(String memberHeadImageUrl) {
        this.memberHeadImageUrl = memberHeadImageUrl;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public void setQuestionsList(ArrayList<Question> questionsList) {
        this.questionsList = questionsList;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * Parcelable nested type for the doctorList entries, with private fields reached only through
     * its getters and setters. Its writeToParcel and Parcel constructor use the same sequence of
     * two ints, two strings and two ints.
     */
    public static class Doctor implements Parcelable {

        private int totalNum;
        private int id;
        private String nickName;
        private String headImageUrl;
        private int isExpert;
        private int preferential;


        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPreferential() {
            return preferential;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExpert(int isExpert) {
            this.isExpert = isExpert;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Passed to createTypedArrayList by the outer Parcel constructor to rebuild each Doctor in
         * doctorList.
         */
        public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
            @Override
            public Doctor createFromParcel(Parcel source) {
                return new Doctor(source);
            }

            @Override
            public Doctor[] newArray(int size) {
                return new Doctor[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field sequence that the protected Doctor(Parcel) constructor reads back exactly.
            dest.writeInt(this.totalNum);
            dest.writeInt(this.id);
            dest.writeString(this.nickName);
            dest.writeString(this.headImageUrl);
            dest.writeInt(this.isExpert);
            dest.writeInt(this.preferential);
        }

        /**
         * Empty constructor for callers that fill fields through the setters.
         */
        public Doctor() {
        }

        protected Doctor(Parcel in) {
            // Must mirror the sequence used in writeToParcel, because Parcel values carry no field
            // names.
            this.totalNum = in.readInt();
            this.id = in.readInt();
            this.nickName = in.readString();
            this.headImageUrl = in.readString();
            this.isExpert = in.readInt();
            this.preferential = in.readInt();
        }

    }

    /**
     * Parcelable nested type for the questionsList entries. Most fields are public, while value is
     * private and reached only through getValue and setValue. valueText sits beside value as a
     * separate string.
     */
    public static class Question implements Parcelable {

        public int totalNum;
        public int id;
        public int isDelete;
        public long createTime;
        public long lastUpdateTime;
        public long create_time;
        public int type;
        public int business;
        public String content;
        public String subitem;
        public int sortNum;
        public int required;
        public int doctorRequired;
        public int nurseRequired;
        public String optional;
        /**
         * Private, unlike the neighbouring fields, so code outside Question must use getValue and
         * setValue.
         */
        private String value;
        public String valueText;

        public int getBusiness() {
            return business;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDoctorRequired() {
            return doctorRequired;
        }

        public int getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getNurseRequired() {
            return nurseRequired;
        }

        public String getOptional() {
            return optional;
        }

        public int getRequired() {
            return required;
        }

        public int getSortNum() {
            return sortNum;
        }

        public String getSubitem() {
            return subitem;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getValueText() {
            return valueText;
        }

        public void setBusiness(int business) {
            this.business = business;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDoctorRequired(int doctorRequired) {
            this.doctorRequired = doctorRequired;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setNurseRequired(int nurseRequired) {
            this.nurseRequired = nurseRequired;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setSubitem(String subitem) {
            this.subitem = subitem;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueText(String valueText) {
            this.valueText = valueText;
        }

        /**
         * Static accessor for the same instance as CREATOR.
         */
        public static Creator<Question> getCREATOR() {
            return CREATOR;
        }

        /**
         * Passed to createTypedArrayList by the outer Parcel constructor to rebuild each Question
         * in questionsList.
         */
        public static final Creator<Question> CREATOR = new Creator<Question>() {
            @Override
            public Question createFromParcel(Parcel source) {
                return new Question(source);
            }

            @Override
            public Question[] newArray(int size) {
                return new Question[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the three timestamps as longs and the other numbers as ints, and the Parcel
            // constructor must use the matching readLong and readInt calls in the same positions.
            dest.writeInt(this.totalNum);
            dest.writeInt(this.id);
            dest.writeInt(this.isDelete);
            dest.writeLong(this.createTime);
            dest.writeLong(this.lastUpdateTime);
            dest.writeLong(this.create_time);
            dest.writeInt(this.type);
            dest.writeInt(this.business);
            dest.writeString(this.content);
            dest.writeString(this.subitem);
            dest.writeInt(this.sortNum);
            dest.writeInt(this.required);
            dest.writeInt(this.doctorRequired);
            dest.writeInt(this.nurseRequired);
            dest.writeString(this.optional);
            dest.writeString(this.value);
            dest.writeString(this.valueText);
        }

        /**
         * Empty constructor for callers that fill fields directly or through the setters.
         */
        public Question() {
        }

        protected Question(Parcel in) {
            // Reads back in the writeToParcel sequence, ending with optional, value and valueText.
            this.totalNum = in.readInt();
            this.id = in.readInt();
            this.isDelete = in.readInt();
            this.createTime = in.readLong();
            this.lastUpdateTime = in.readLong();
            this.create_time = in.readLong();
            this.type = in.readInt();
            this.business = in.readInt();
            this.content = in.readString();
            this.subitem = in.readString();
            this.sortNum = in.readInt();
            this.required = in.readInt();
            this.doctorRequired = in.readInt();
            this.nurseRequired = in.readInt();
            this.optional = in.readString();
            this.value = in.readString();
            this.valueText = in.readString();
        }

    }

    /**
     * Package-private list fields, written after all scalar fields. getQuestionsList and
     * setQuestionsList share the reference rather than copying it.
     */
    ArrayList<Question> questionsList;
    ArrayList<Doctor> doctorList;

    /**
     * Android uses this to rebuild a NetFollowUpDetailBean from a Parcel; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<NetFollowUpDetailBean> CREATOR = new Creator<NetFollowUpDetailBean>() {
        @Override
        public NetFollowUpDetailBean createFromParcel(Parcel source) {
            return new NetFollowUpDetailBean(source);
        }

        @Override
        public NetFollowUpDetailBean[] newArray(int size) {
            return new NetFollowUpDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, including within the nested lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Scalar fields come first in a fixed sequence, followed by the two typed lists.
        // writeTypedList records a null list as null, so a bean with unset lists survives the
        // round trip with null lists rather than empty ones.
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeInt(this.hospitalPackageOrderId);
        dest.writeInt(this.hospitalPackageOrderItemId);
        dest.writeInt(this.type);
        dest.writeString(this.applyDate);
        dest.writeString(this.feedbackDate);
        dest.writeString(this.confirmDate);
        dest.writeInt(this.status);
        dest.writeInt(this.useStatus);
        dest.writeInt(this.sessionStatus);
        dest.writeInt(this.memberId);
        dest.writeString(this.memberHeadImageUrl);
        dest.writeString(this.memberName);
        dest.writeString(this.memberAge);
        dest.writeInt(this.memberSex);
        dest.writeString(this.actualTime);
        // questionsList must be written before doctorList, because the constructor reads them back
        // in that order.
        dest.writeTypedList(this.questionsList);
        dest.writeTypedList(this.doctorList);
    }

    /**
     * Empty constructor for callers that fill fields directly or through the setters.
     */
    public NetFollowUpDetailBean() {
    }

    protected NetFollowUpDetailBean(Parcel in) {
        // Reads every scalar field in the sequence writeToParcel wrote them; a mismatch here would
        // also corrupt the two lists read at the end.
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.hospitalPackageOrderId = in.readInt();
        this.hospitalPackageOrderItemId = in.readInt();
        this.type = in.readInt();
        this.applyDate = in.readString();
        this.feedbackDate = in.readString();
        this.confirmDate = in.readString();
        this.status = in.readInt();
        this.useStatus = in.readInt();
        this.sessionStatus = in.readInt();
        this.memberId = in.readInt();
        this.memberHeadImageUrl = in.readString();
        this.memberName = in.readString();
        this.memberAge = in.readString();
        this.memberSex = in.readInt();
        this.actualTime = in.readString();
        // createTypedArrayList calls each nested CREATOR once per element, so Question and Doctor
        // must keep their own write and read sequences matched too.
        this.questionsList = in.createTypedArrayList(Question.CREATOR);
        this.doctorList = in.createTypedArrayList(Doctor.CREATOR);
    }
}
