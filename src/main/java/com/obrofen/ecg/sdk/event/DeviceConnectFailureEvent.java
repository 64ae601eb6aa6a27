package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * A device could not be connected: 2 time-out, 3 not found, 255 other.
 */
public class DeviceConnectFailureEvent {
    public final EcgDevice device;
    public final int errorCode;

    public DeviceConnectFailureEvent(EcgDevice device, int errorCode) {
        this.device = device;
        this.errorCode = errorCode;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
