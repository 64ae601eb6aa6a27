/*
 * Pairs a state kind with the last status seen. Status questions answer false, null or 0 when no
 * status is held, so callers need no null check. The three constants carry no status. Equality
 * compares the kind and, when both states have a status, only its flags and record id; other
 * status fields such as time or battery are ignored.
 */
package com.obrofen.ecg.sdk;

/**
 * The state of a device: its kind, and the last status it reported (none while not connected).
 */
public class DeviceState {
    public static final DeviceState DISCONNECTED = new DeviceState(DeviceStateClass.Disconnected, null);
    public static final DeviceState CONNECTING = new DeviceState(DeviceStateClass.Connecting, null);
    public static final DeviceState CONNECTED = new DeviceState(DeviceStateClass.Connected, null);

    private final DeviceStateClass stateClass;
    private final DeviceStatus status;

    public DeviceState(DeviceStateClass stateClass, DeviceStatus status) {
        this.stateClass = stateClass;
        this.status = status;
    }

    public DeviceStateClass getStateClass() {
        return stateClass;
    }

    public DeviceStatus getStatus() {
        return status;
    }

    public boolean isRecording() {
        return status != null && status.isRecording();
    }

    public boolean isBacklog() {
        return status != null && status.isBacklog();
    }

    public boolean isCharging() {
        return status != null && status.isCharging();
    }

    public boolean isLeadOff() {
        return status != null && status.isLeadOff();
    }

    public String getRecordId() {
        return status == null ? null : status.getRecordId();
    }

    public long getRecordStart() {
        return status == null ? 0L : status.getRecordStart();
    }

    public String getUserId() {
        return status == null ? null : status.getUserId();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceState)) return false;
        DeviceState s = (DeviceState) o;
        // Example: Connected with flags 0x08 and record A equals Connected with 0x08, record A and
        // a different battery voltage, but not Connected with flags 0x09.
        return s.stateClass == stateClass && (s.status == null ? status == null
                : status != null && s.status.flags == status.flags && java.util.Objects.equals(s.status.recordId, status.recordId));
    }

    @Override
    public int hashCode() {
        // Hashing only the kind agrees with equals, because equal states always share a kind.
        return stateClass.hashCode();
    }

    @Override
    public String toString() {
        return stateClass + (status != null ? " " + status : "");
    }
}
