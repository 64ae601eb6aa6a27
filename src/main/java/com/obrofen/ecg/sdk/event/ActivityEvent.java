/*
 * Pairs a device with its latest activity data. Both fields are final and set once by the
 * constructor, which stores the given references without checking them.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.ActivityData;

/**
 * The latest activity data of a device.
 */
public class ActivityEvent {
    public final EcgDevice device;
    public final ActivityData activity;

    public ActivityEvent(EcgDevice device, ActivityData activity) {
        this.device = device;
        this.activity = activity;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public ActivityData getActivity() {
        return activity;
    }
}
