/*
 * Represents one weight reading with its body-mass index and a category flag, sortable by creation
 * time and able to travel through a Parcel. The String constructor computes the index from the
 * weight text and the current member's height, and both it and setBmi classify it: below 18.5 is
 * flag 0, below 24.0 is flag 1, otherwise flag 2. getStateRes and getState_ turn the flag into
 * string resources, and getDateTime formats the time field. userDto and doctorDto are not written
 * to the Parcel, so they are null after unparcelling.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.norravex.R;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.CustomTimeUtils;

public class WeightBean  implements Comparable<WeightBean>, Parcelable {
    public int id;
    public String wValue = "0";
    public double bmi;
    public long createTimeStamp;
    public long lastUpdateTimeStamp;
    public String remarks;
    /**
     * Set by setBmi and the String constructor; assigning the public bmi field directly leaves
     * this flag unchanged.
     */
    public int flag; // 0 偏轻 1 健康 2 超重
    /**
     * getDateTime formats this field, while compareTo sorts by createTimeStamp instead.
     */
    public long time;
    private UserDto userDto;
    private DoctorDto doctorDto;

    public String getDateTime() {
        // Month, day and the hour and minute strings fill the placeholders of the
        // history_date_time resource in that order.
        CustomTimeUtils timeUtils = CustomTimeUtils.getInstance(time);
        return BaseApp.getApp().getString(
                R.string.history_date_time,
                timeUtils.getMonth(),
                timeUtils.getDay(),
                timeUtils.getHourStr(),
                timeUtils.getMinuteStr()
        );
    }

    public DoctorDto getDoctorDto() {
        return doctorDto;
    }

    public int getFlag() {
        return flag;
    }

    public int getStateRes() {
        // Any flag other than 0 or 1 falls to the third state here and in getState_.
        if (flag == 0) {
            return R.string.weight_scale_state1;
        } else if (flag == 1) {
            return R.string.weight_scale_state2;
        } else {
            return R.string.weight_scale_state3;
        }
    }

    public int getState_() {
        if (flag == 0) {
            return R.string.weight_scale_state1_;
        } else if (flag == 1) {
            return R.string.weight_scale_state2_;
        } else {
            return R.string.weight_scale_state3_;
        }
    }

    public UserDto getUserDto() {
        return userDto;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
        // Boundaries go upward: bmi 18.5 is not below 18.5 and becomes flag 1, and bmi 24.0
        // becomes flag 2.
        if (bmi < 18.5) {
            flag = 0;
        } else {
            if (bmi < 24.0) {
                flag = 1;
            } else {
                flag = 2;
            }
        }

    }

    public void setDoctorDto(DoctorDto doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setUserDto(UserDto userDto) {
        this.userDto = userDto;
    }


    /**
     * Inner non-static classes, so each instance keeps a reference to its WeightBean; getNickName
     * returns "" for a null name, as in DoctorDto.
     */
    public class UserDto {
        private String nickName;

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public class DoctorDto {
        private String nickName;

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match WeightBean(Parcel); userDto and doctorDto are not written.
        dest.writeInt(this.id);
        dest.writeString(this.wValue);
        dest.writeDouble(this.bmi);
        dest.writeLong(this.createTimeStamp);
        dest.writeLong(this.lastUpdateTimeStamp);
        dest.writeString(this.remarks);
        dest.writeInt(this.flag);
        dest.writeLong(this.time);
    }

    public WeightBean() {

    }

    /**按创建时间比较大小**/
    @Override
    public int compareTo(WeightBean o) {
        // Ascending by createTimeStamp; equal stamps give 0.
        if (createTimeStamp < o.createTimeStamp) {
            return -1;
        } else if (createTimeStamp > o.createTimeStamp) {
            return 1;
        } else {
            return 0;
        }
    }

    public WeightBean(String wValue) {
        this.wValue = wValue;
        // The member height is divided by 100 before squaring; for wValue "70" and height 175 the
        // index is 70 / 1.75² ≈ 22.86, so flag 1. Float.parseFloat throws NumberFormatException on
        // non-numeric text, and a height of 0 makes the index non-finite, which fails both tests
        // and gives flag 2.
        double height = HealthDataInjector.getInstance().getCurrentMember().getHeight() / 100.0;
        this.bmi = Float.parseFloat(wValue) / Math.pow(height, 2);
        // Only time is stamped here; createTimeStamp stays 0 unless set elsewhere.
        this.time = System.currentTimeMillis();
        if (this.bmi < 18.5) {
            flag = 0;
        } else {
            if (this.bmi < 24.0) {
                flag = 1;
            } else {
                flag = 2;
            }
        }
    }

    protected WeightBean(Parcel in) {
        // Reads in writeToParcel's order; userDto and doctorDto stay null.
        this.id = in.readInt();
        this.wValue = in.readString();
        this.bmi = in.readDouble();
        this.createTimeStamp = in.readLong();
        this.lastUpdateTimeStamp = in.readLong();
        this.remarks = in.readString();
        this.flag = in.readInt();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<WeightBean> CREATOR = new Parcelable.Creator<WeightBean>() {
        @Override
        public WeightBean createFromParcel(Parcel source) {
            return new WeightBean(source);
        }

        @Override
        public WeightBean[] newArray(int size) {
            return new WeightBean[size];
        }
    };
}
