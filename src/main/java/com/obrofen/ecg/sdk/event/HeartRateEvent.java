package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * The heart rate a device measures (null until enough beats).
 */
public class HeartRateEvent {
    public final EcgDevice device;
    public final Integer heartRate;

    public HeartRateEvent(EcgDevice device, Integer heartRate) {
        this.device = device;
        this.heartRate = heartRate;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public Integer getHeartRate() {
        return heartRate;
    }
}
