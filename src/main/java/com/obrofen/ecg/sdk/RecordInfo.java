/*
 * Describes one record by id, timing, device identity, owner and a Bundle of extra numbers.
 * Instances are made from a Builder, since the constructor is package-private. All fields except
 * storedPercent are final.
 */
package com.obrofen.ecg.sdk;

import android.os.Bundle;

/**
 * A record on a device or in the cloud. meta holds the device-specific numbers (index, sample and
 * annotation counts, version ...).
 */
public class RecordInfo {
    public final String recordId;
    public final long startTime;
    public final long duration;
    public final String deviceMac;
    public final String deviceSn;
    public final UserInfo userInfo;
    public final boolean remote;
    public final boolean active;
    public final Bundle meta;
    /**
     * This is the only mutable field. The builder never sets it, so it starts at 0 until whoever
     * holds the record changes it.
     */
    public int storedPercent;

    RecordInfo(Builder b) {
        recordId = b.recordId;
        startTime = b.startTime;
        duration = b.duration;
        deviceMac = b.deviceMac;
        deviceSn = b.deviceSn;
        userInfo = b.userInfo;
        remote = b.remote;
        active = b.active;
        meta = b.meta;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getDeviceSN() {
        return deviceSn;
    }

    public long getStartTime() {
        return startTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Bundle getMeta() {
        return meta;
    }

    public int getStoredPercent() {
        return storedPercent;
    }

    public static class Builder {
        public String recordId;
        public long startTime;
        public long duration;
        public String deviceMac;
        public String deviceSn;
        public UserInfo userInfo;
        public boolean remote;
        public boolean active;
        /**
         * One Bundle is created per builder and passed by reference to each RecordInfo it builds,
         * so two builds from one builder share it, and later puts here show in those records.
         */
        public final Bundle meta = new Bundle();

        public Builder() {
        }

        public Builder(String recordId) {
            this.recordId = recordId;
        }

        public RecordInfo build() {
            return new RecordInfo(this);
        }
    }
}
