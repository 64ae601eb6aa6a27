/*
 * Holds one status report as received. The tests each read one bit of flags. Bit 0x10 has no test
 * method, so read it from flags directly.
 */
package com.obrofen.ecg.sdk;

/**
 * A status notification of a device. Flag bits: 0x01 clock set, 0x02 lead off, 0x04 charging,
 * 0x08 recording, 0x10 status time present, 0x20 sending held-back data (backlog).
 */
public class DeviceStatus {
    public final long statusTime;
    public final int flags;
    public final long recordStart;
    public final int scheduledDuration;
    public final int batteryVoltage;
    public final String recordId;
    public final String userId;

    public DeviceStatus(long statusTime, int flags, long recordStart, int scheduledDuration, int batteryVoltage,
                        String recordId, String userId) {
        this.statusTime = statusTime;
        this.flags = flags;
        this.recordStart = recordStart;
        this.scheduledDuration = scheduledDuration;
        this.batteryVoltage = batteryVoltage;
        this.recordId = recordId;
        this.userId = userId;
    }

    public boolean isClockSet() {
        return (flags & 0x01) != 0;
    }

    public boolean isLeadOff() {
        return (flags & 0x02) != 0;
    }

    public boolean isCharging() {
        return (flags & 0x04) != 0;
    }

    /**
     * Example: flags 0x0C reads as charging and recording, but not lead off.
     */
    public boolean isRecording() {
        return (flags & 0x08) != 0;
    }

    public boolean isBacklog() {
        return (flags & 0x20) != 0;
    }

    public String getRecordId() {
        return recordId;
    }

    public long getRecordStart() {
        return recordStart;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Flags print in lower-case hex without padding, so 0x0C shows as 0xc.
        return "DeviceStatus{flags=0x" + Integer.toHexString(flags) + ", recordId=" + recordId + ", user=" + userId + "}";
    }
}
