package com.obrofen.ecg.sdk;

/**
 * The services of a device that become ready once it is connected.
 */
public enum DeviceService {
    ECGService,
    BatteryService,
    DeviceInfoService
}
