/*
 * Carries totalNum, id, deviceId and deviceName between Android components by implementing
 * Parcelable. writeToParcel and the Parcel constructor form a pair: each Integer is written as a
 * presence byte (0 for null, 1 for a value), followed by the int only when present, then
 * deviceName. The constructor reads back in that same order, so the two must change together.
 * CREATOR is how the platform rebuilds instances, since the only constructor takes a Parcel.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestitemDto implements Parcelable {

    private Integer totalNum;
    private Integer id;
    private Integer deviceId;
    private String deviceName;

    /**
     * Reads in write order. For example, totalNum 5, id null and deviceId 7 arrive as 1, 5, 0, 1,
     * 7, followed by the name.
     */
    protected TestitemDto(Parcel in) {
        if (in.readByte() == 0) {
            totalNum = null;
        } else {
            totalNum = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            deviceId = null;
        } else {
            deviceId = in.readInt();
        }
        deviceName = in.readString();
    }

    public static final Creator<TestitemDto> CREATOR = new Creator<TestitemDto>() {
        @Override
        public TestitemDto createFromParcel(Parcel in) {
            return new TestitemDto(in);
        }

        @Override
        public TestitemDto[] newArray(int size) {
            return new TestitemDto[size];
        }
    };

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are included in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (totalNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalNum);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (deviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deviceId);
        }
        dest.writeString(deviceName);
    }
}
