/*
 * Holds one manually entered measurement: string key, value, unit and display name, plus a status,
 * a capture time in epoch milliseconds and a blood-sugar timing code. Screens fill it through a
 * constructor or the setters, then read display text from getSugarTypeName, getTimeStr, getDate
 * and getFormatValue. It moves between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor share one fixed field order.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrarel.doctor.utils.MyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ManualRecordBean implements Parcelable {

    private String checkName;

    private String key;
    /**
     * 测量值
     */
    private String value;
    /**
     * 单位
     */
    private String unit;
    /**
     * 名字
     */
    private String name;

    /**
     * Defaults to -1 until setStatus is called. The Parcel constructor overwrites it with the
     * parceled value.
     */
    private int status = -1;

    /**
     * 测量时间
     */
    private long time;

    /**
     * 血糖测量类型
     */
    private int sugarType = -1;

    public int getSugarType() {
        return sugarType;
    }

    public void setSugarType(int sugarType) {
        this.sugarType = sugarType;
    }

    /**
     * Maps the code to a label. 0 gives fasting and 1 gives one hour after a meal. Any other
     * value, including the default -1, falls to the two-hour label, so an unset type still shows
     * as two hours after a meal.
     */
    public String getSugarTypeName() {
        return sugarType == 0 ? "空腹" : sugarType == 1 ? "餐后1小时" : "餐后2小时";
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ManualRecordBean() {
        super();
    }

    /**
     * Leaves value null, so getFormatValue throws until setValue is called.
     */
    public ManualRecordBean(String key, String unit, String name) {
        this.key = key;
        this.unit = unit;
        this.name = name;
    }

    public ManualRecordBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Parameters come in key, name, value, unit order. Swapping the name and value arguments still
     * compiles but stores each in the other's field.
     */
    public ManualRecordBean(String key, String name, String value, String unit) {
        this.key = key;
        this.value = value;
        this.unit = unit;
        this.name = name;
    }

    /**
     * Builds a new formatter on each call and formats time in the device's default time zone as a
     * 24-hour clock. For example, a time of 2:05 pm local gives 14:05.
     */
    public String getTimeStr() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(time));
    }

    public String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Parses value with Double.valueOf before MyUtil.formatNo is reached. A null value therefore
     * raises NullPointerException, and non-numeric text raises NumberFormatException.
     */
    public String getFormatValue() {
        return MyUtil.formatNo(Double.valueOf(value));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is key, value, unit, name, status, time, sugarType, and the Parcel
        // constructor must read in exactly this order. A Parcel carries no field names, so any
        // mismatch shifts every later field.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.unit);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeLong(this.time);
        dest.writeInt(this.sugarType);
    }

    /**
     * Called through CREATOR. status and sugarType are overwritten here, so their -1 defaults
     * apply only to objects made by the other constructors.
     */
    protected ManualRecordBean(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.unit = in.readString();
        this.name = in.readString();
        this.status = in.readInt();
        this.time = in.readLong();
        this.sugarType = in.readInt();
    }

    /**
     * The framework finds this field by its public static name CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<ManualRecordBean> CREATOR = new Parcelable.Creator<ManualRecordBean>() {
        @Override
        public ManualRecordBean createFromParcel(Parcel source) {
            return new ManualRecordBean(source);
        }

        @Override
        public ManualRecordBean[] newArray(int size) {
            return new ManualRecordBean[size];
        }
    };
}
