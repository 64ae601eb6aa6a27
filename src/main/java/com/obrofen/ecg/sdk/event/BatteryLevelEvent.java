/*
 * Pairs a device with a battery level as an int. The value is passed through unchanged, with no
 * range check in this class.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * A device's battery level.
 */
public class BatteryLevelEvent {
    public final EcgDevice device;
    public final int batteryLevel;

    public BatteryLevelEvent(EcgDevice device, int batteryLevel) {
        this.device = device;
        this.batteryLevel = batteryLevel;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
