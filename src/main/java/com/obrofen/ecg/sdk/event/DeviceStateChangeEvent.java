/*
 * Reports one state transition of a device, keeping the states before and after so a listener can
 * react to that specific change. All three fields are final and stored as given, with no check
 * that old and new differ.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.DeviceState;

/**
 * A device changed state.
 */
public class DeviceStateChangeEvent {
    public final EcgDevice device;
    public final DeviceState oldState;
    public final DeviceState newState;

    public DeviceStateChangeEvent(EcgDevice device, DeviceState oldState, DeviceState newState) {
        this.device = device;
        this.oldState = oldState;
        this.newState = newState;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public DeviceState getOldState() {
        return oldState;
    }

    public DeviceState getNewState() {
        return newState;
    }
}
