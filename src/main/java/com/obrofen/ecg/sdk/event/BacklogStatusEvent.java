/*
 * Carries a device with the status of the held-back data it is sending. The pair is set once in
 * the constructor and read through two getters.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.BacklogStatus;

/**
 * A device sends the data it held back.
 */
public class BacklogStatusEvent {
    public final EcgDevice device;
    public final BacklogStatus status;

    public BacklogStatusEvent(EcgDevice device, BacklogStatus status) {
        this.device = device;
        this.status = status;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public BacklogStatus getStatus() {
        return status;
    }
}
