/*
 * Pairs a device with the DeviceInfo read from it. Both references are final, stored as given and
 * returned unchanged by the two getters.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.DeviceInfo;

/**
 * The device information (revisions) was read.
 */
public class DeviceInfoEvent {
    public final EcgDevice device;
    public final DeviceInfo deviceInfo;

    public DeviceInfoEvent(EcgDevice device, DeviceInfo deviceInfo) {
        this.device = device;
        this.deviceInfo = deviceInfo;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
