/*
 * Reports a record event on a device with the record id, a type code, and the start time kept as a
 * long.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * A record started (0), resumed (1) or stopped (2) on a device.
 */
public class RecordEvent {
    public final EcgDevice device;
    public final String recordId;
    public final int type;
    public final long recordStartTime;

    public RecordEvent(EcgDevice device, String recordId, int type, long recordStartTime) {
        this.device = device;
        this.recordId = recordId;
        this.type = type;
        this.recordStartTime = recordStartTime;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getType() {
        return type;
    }

    /**
     * Wraps the stored long in a new Date on each call, read as milliseconds since the epoch, so
     * callers cannot change the field through the returned object.
     */
    public java.util.Date getRecordStartTime() {
        return new java.util.Date(recordStartTime);
    }
}
