package com.obrofen.ecg.sdk.event;

/**
 * The answer to ObrofenEcg.orgUserLogin: error code (0 is success) and message.
 */
public class LoginResponseEvent {
    public final int errorCode;
    public final String message;

    public LoginResponseEvent(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
