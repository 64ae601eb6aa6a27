/*
 * Pairs a device with a signal strength as an int, stored as given with no range check or unit
 * conversion.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * The signal strength of a device.
 */
public class RssiEvent {
    public final EcgDevice device;
    public final int rssi;

    public RssiEvent(EcgDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }
}
