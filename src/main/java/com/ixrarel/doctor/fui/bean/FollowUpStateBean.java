/*
 * Holds one record of member, hospital and scheduling fields, with public fields plus getters and
 * setters over them. Several getters turn stored text into display strings. applyDate and
 * confirmDate are read as JSON objects with "date" and "time" keys, and feedbackDate as a JSON
 * array of such objects. actualTime is reformatted, and the long timestamps go through DateUtil.
 * Instances pass between Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same sequence.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.CustomTimeUtils;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowUpStateBean implements Parcelable {

    public int totalNum;
    public long id;
    public int isDelete;
    public long createTime;
    public long lastUpdateTime;
    public long create_time;
    public int hospitalPackageOrderId;
    public int hospitalPackageOrderItemId;
    public int type;
    /**
     * Text that getApplyDateStr tries to read as a JSON object with "date" and "time" keys; any
     * other text is shown unchanged.
     */
    public String applyDate;
    /**
     * Text that getFeedBackTimesStr reads as a JSON array whose elements are objects with "date"
     * and "time" keys.
     */
    public String feedbackDate;
    /**
     * Text that getConfirmTimesStr reads as one JSON object with "date" and "time" keys.
     */
    public String confirmDate;
    public int reserveHospitalId;
    public String checkContent;
    public String appreciationName;
    public int status;
    public int useStatus;
    public int memberId;
    public String memberHeadImageUrl;
    public String memberName;
    /**
     * Compared against 1 in getMemberSexStr; the int default 0 falls into the non-1 branch.
     */
    public int memberSex;
    /**
     * Kept as text. getAgeInteger parses values of one or two characters as a number and sends
     * empty or longer values to CustomTimeUtils.
     */
    public String memberAge;
    public String hospitalName;
    public String address;
    public String material;
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form, which getActualTime needs in order to reformat it.
     */
    public String actualTime;

    /**
     * Drops the seconds, so a value ending "08:30:15" comes back ending "08:30". Empty input (by
     * MyUtil.isEmpty), or text that DateUtil cannot parse with the full pattern, gives "" rather
     * than null.
     */
    public String getActualTime() {
        if (MyUtil.isEmpty(actualTime)){
            return "";
        }else {
            Date date =DateUtil.parse(actualTime,"yyyy-MM-dd HH:mm:ss");
            if (date==null){
                return "";
            }else {
                return DateUtil.format(date,"yyyy-MM-dd HH:mm");
            }
        }

    }

    public String getAddress() {
        return address;
    }

    /**
     * A value shorter than three characters, such as "35", goes to Integer.valueOf. Non-numeric
     * short text, such as "ab" or a single space, throws and returns 0. Empty text and text of
     * three or more characters are handed to CustomTimeUtils. Blank values use getInstance() with
     * no argument; other values pass memberAge to getInstance, and getAge reads the age from the
     * resulting calendar.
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
     * Joins the two values with two spaces, so {"date":"D","time":"T"} gives "D  T", and a missing
     * key adds "" through optString. If applyDate is not JSON object text, the raw string is
     * returned, whereas getConfirmTimesStr returns "" in that case.
     */
    public String getApplyDateStr() {
        try {
            JSONObject appliObj = new JSONObject(applyDate);
            return appliObj.optString("date") + "  " + appliObj.optString("time");
        } catch (Exception e) {
            return applyDate;
        }
    }

    public String getAppreciationName() {
        return appreciationName;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    /**
     * Uses the same "date  time" layout as getApplyDateStr, but any parse failure yields an empty
     * string instead of the stored text.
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
     * Formats the createTime value through DateUtil to minute precision; getLastUpdateTimeStr does
     * the same for lastUpdateTime.
     */
    public String getCreateTimeStr() {
        return DateUtil.timeStamp2Date(createTime, "yyyy-MM-dd HH:mm");
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Emits one "date  time" line per array element and puts "\n" between lines but not after the
     * last, so two entries give "D1  T1\nD2  T2". An empty array gives "". If feedbackDate is not
     * a JSON array, or any element is not an object, the whole result is "". In the second case
     * optJSONObject returns null and the following call throws, which the catch absorbs.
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

    public String getHospitalName() {
        return hospitalName;
    }

    public int getHospitalPackageOrderId() {
        return hospitalPackageOrderId;
    }

    public int getHospitalPackageOrderItemId() {
        return hospitalPackageOrderItemId;
    }

    public long getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLastUpdateTimeStr() {
        return DateUtil.timeStamp2Date(lastUpdateTime, "yyyy-MM-dd HH:mm");
    }

    public String getMaterial() {
        return material;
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
     * Only the value 1 maps to "男" (male); every other value, including an unset 0, maps to "女"
     * (female).
     */
    public String getMemberSexStr() {
        return memberSex == 1 ? "男" : "女";
    }

    public int getReserveHospitalId() {
        return reserveHospitalId;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setAppreciationName(String appreciationName) {
        this.appreciationName = appreciationName;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalPackageOrderId(int hospitalPackageOrderId) {
        this.hospitalPackageOrderId = hospitalPackageOrderId;
    }

    public void setHospitalPackageOrderItemId(int hospitalPackageOrderItemId) {
        this.hospitalPackageOrderItemId = hospitalPackageOrderItemId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMaterial(String material) {
        this.material = material;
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

    public void setReserveHospitalId(int reserveHospitalId) {
        this.reserveHospitalId = reserveHospitalId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * Static accessor that returns the same instance held in CREATOR.
     */
    public static Creator<FollowUpStateBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to size typed arrays;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<FollowUpStateBean> CREATOR = new Creator<FollowUpStateBean>() {
        @Override
        public FollowUpStateBean createFromParcel(Parcel source) {
            return new FollowUpStateBean(source);
        }

        @Override
        public FollowUpStateBean[] newArray(int size) {
            return new FollowUpStateBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence does not follow declaration order: appreciationName goes after
        // material, and actualTime goes last. A new field must go at the same position here and in
        // the Parcel constructor, or every later read shifts.
        dest.writeInt(this.totalNum);
        dest.writeLong(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.lastUpdateTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.hospitalPackageOrderId);
        dest.writeInt(this.hospitalPackageOrderItemId);
        dest.writeInt(this.type);
        dest.writeString(this.applyDate);
        dest.writeString(this.feedbackDate);
        dest.writeString(this.confirmDate);
        dest.writeInt(this.reserveHospitalId);
        dest.writeString(this.checkContent);
        dest.writeInt(this.status);
        dest.writeInt(this.useStatus);
        dest.writeInt(this.memberId);
        dest.writeString(this.memberHeadImageUrl);
        dest.writeString(this.memberName);
        dest.writeInt(this.memberSex);
        dest.writeString(this.memberAge);
        dest.writeString(this.hospitalName);
        dest.writeString(this.address);
        dest.writeString(this.material);
        dest.writeString(this.appreciationName);
        dest.writeString(this.actualTime);
    }

    /**
     * Empty constructor for callers that fill fields directly or through the setters.
     */
    public FollowUpStateBean() {
    }

    protected FollowUpStateBean(Parcel in) {
        // Reads the fields back one-for-one in the sequence writeToParcel used. Reading an int
        // where a long was written, or skipping a field, misaligns every value after it.
        this.totalNum = in.readInt();
        this.id = in.readLong();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.create_time = in.readLong();
        this.hospitalPackageOrderId = in.readInt();
        this.hospitalPackageOrderItemId = in.readInt();
        this.type = in.readInt();
        this.applyDate = in.readString();
        this.feedbackDate = in.readString();
        this.confirmDate = in.readString();
        this.reserveHospitalId = in.readInt();
        this.checkContent = in.readString();
        this.status = in.readInt();
        this.useStatus = in.readInt();
        this.memberId = in.readInt();
        this.memberHeadImageUrl = in.readString();
        this.memberName = in.readString();
        this.memberSex = in.readInt();
        this.memberAge = in.readString();
        this.hospitalName = in.readString();
        this.address = in.readString();
        this.material = in.readString();
        this.appreciationName = in.readString();
        this.actualTime = in.readString();
    }
}
