package com.obrofen.ecg.sdk;

public interface GetFirmwareUpdaterCallback {
    /** updater is null when no firmware could be had. */
    void onFirmwareUpdater(FirmwareUpdater updater);
}
