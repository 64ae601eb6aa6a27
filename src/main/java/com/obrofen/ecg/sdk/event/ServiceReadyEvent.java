/*
 * Pairs a device with the DeviceService that became ready. The service has no getter and is read
 * from its final field.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.DeviceService;

/**
 * A service of a device is ready.
 */
public class ServiceReadyEvent {
    public final EcgDevice device;
    public final DeviceService service;

    public ServiceReadyEvent(EcgDevice device, DeviceService service) {
        this.device = device;
        this.service = service;
    }

    public EcgDevice getDevice() {
        return device;
    }
}
