/*
 * Pairs a device with the update progress as an int percent. The value is stored as given, so no
 * clamping to 0 to 100 happens here.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * Progress of a firmware update, in percent.
 */
public class FirmwareUpdateProgressEvent {
    public final EcgDevice device;
    public final int progress;

    public FirmwareUpdateProgressEvent(EcgDevice device, int progress) {
        this.device = device;
        this.progress = progress;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public int getProgress() {
        return progress;
    }
}
