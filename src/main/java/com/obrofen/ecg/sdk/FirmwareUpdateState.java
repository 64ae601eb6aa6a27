/*
 * Stages a firmware update reports, including the outcomes Completed and Failed.
 */
package com.obrofen.ecg.sdk;

public enum FirmwareUpdateState {
    Initializing,
    Starting,
    Uploading,
    Completed,
    Failed
}
