/*
 * Holds a device's id and name plus a list of index reference entries, and can travel between
 * Android components as a Parcelable. writeToParcel writes id, deviceId and deviceName in that
 * order, and the Parcel constructor, called through CREATOR, reads them back in the same order.
 * indexReferenceList is not written, so an unparcelled copy has it null.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnalysisTip implements Parcelable {
    private int id;
    private int deviceId;
    private String deviceName;
    /**
     * Not parceled: IndexReferenceListBean does not implement Parcelable, and writeToParcel skips
     * this list.
     */
    private List<IndexReferenceListBean> indexReferenceList;

    /**
     * The only declared constructor. It must read in the order writeToParcel writes, since a
     * Parcel stores no field names and swapping the two readInt calls would exchange id and
     * deviceId.
     */
    protected AnalysisTip(Parcel in) {
        id = in.readInt();
        deviceId = in.readInt();
        deviceName = in.readString();
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public List<IndexReferenceListBean> getIndexReferenceList() {
        return indexReferenceList;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexReferenceList(List<IndexReferenceListBean> indexReferenceList) {
        this.indexReferenceList = indexReferenceList;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(deviceId);
        dest.writeString(deviceName);
    }

    public static class IndexReferenceListBean {
        private int id;
        private String name;
        private String content;
        private String code;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Android unparcels through this public static CREATOR field. newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<AnalysisTip> CREATOR = new Creator<AnalysisTip>() {
        @Override
        public AnalysisTip createFromParcel(Parcel in) {
            return new AnalysisTip(in);
        }

        @Override
        public AnalysisTip[] newArray(int size) {
            return new AnalysisTip[size];
        }
    };
}
