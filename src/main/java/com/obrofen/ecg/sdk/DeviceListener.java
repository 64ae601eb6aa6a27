/*
 * Has one callback per kind of report, and each callback gets the device it came from; an
 * implementer must provide all of them.
 */
package com.obrofen.ecg.sdk;

/**
 * Told of what a device reports, as the event bus is.
 */
public interface DeviceListener {
    /**
     * Both the old and the new state are given, so a listener can act on the transition itself.
     */
    void onStateChange(EcgDevice device, DeviceState oldState, DeviceState newState);

    void onServiceReady(EcgDevice device, DeviceService service);

    void onDeviceInfo(EcgDevice device, DeviceInfo info);

    void onHeartRate(EcgDevice device, Integer heartRate);

    void onActivity(EcgDevice device, ActivityData activity);

    void onBacklogStatus(EcgDevice device, BacklogStatus status);

    void onBatteryLevel(EcgDevice device, int batteryLevel);

    void onRssi(EcgDevice device, int rssi);
}
