package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * A device could not be connected: 2 time-out, 3 not found, 255 other.
 */
public class DeviceConnectFailureEvent {
    public final EcgDevice device;
    public final int reason;

    public DeviceConnectFailureEvent(EcgDevice device, int reason) {
        this.device = device;
        this.reason = reason;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public int getReason() {
        return reason;
    }
}
