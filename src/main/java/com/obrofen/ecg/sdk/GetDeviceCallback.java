/*
 * Receives a device lookup's result, success or failure, as one event.
 */
package com.obrofen.ecg.sdk;

import com.obrofen.ecg.sdk.event.GetDeviceResponseEvent;

public interface GetDeviceCallback {
    void onGetDeviceResponse(GetDeviceResponseEvent event);
}
