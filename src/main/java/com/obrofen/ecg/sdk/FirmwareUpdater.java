package com.obrofen.ecg.sdk;

/**
 * Uploads a firmware package to a device.
 */
public interface FirmwareUpdater {
    void setListener(FirmwareUpdateListener listener);

    void start();

    void abort();

    int getProgress();

    FirmwareUpdateState getState();
}
