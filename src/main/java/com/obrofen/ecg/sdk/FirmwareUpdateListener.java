/*
 * Receives an updater's progress figures and its state changes.
 */
package com.obrofen.ecg.sdk;

public interface FirmwareUpdateListener {
    void onFirmwareUpdateProgress(int progress);

    void onFirmwareUpdateStateChanged(FirmwareUpdateState state);
}
