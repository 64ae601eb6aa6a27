/*
 * Pairs a device with the firmware update's new state. Unlike DeviceStateChangeEvent, it keeps
 * only the new state, not the previous one.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.FirmwareUpdateState;

/**
 * A firmware update changed state.
 */
public class FirmwareUpdateStateChangeEvent {
    public final EcgDevice device;
    public final FirmwareUpdateState state;

    public FirmwareUpdateStateChangeEvent(EcgDevice device, FirmwareUpdateState state) {
        this.device = device;
        this.state = state;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public FirmwareUpdateState getState() {
        return state;
    }
}
