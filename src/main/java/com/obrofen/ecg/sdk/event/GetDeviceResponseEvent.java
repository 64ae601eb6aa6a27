package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * The answer to ObrofenEcg.getDevice: the device, or an error code (0 is success) and message.
 */
public class GetDeviceResponseEvent {
    public final int errorCode;
    public final String message;
    public final EcgDevice device;

    public GetDeviceResponseEvent(int errorCode, String message, EcgDevice device) {
        this.errorCode = errorCode;
        this.message = message;
        this.device = device;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public EcgDevice getDevice() {
        return device;
    }
}
