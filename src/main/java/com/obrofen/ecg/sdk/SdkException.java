package com.obrofen.ecg.sdk;

/**
 * An error answer of the ECG cloud, with its code.
 */
public class SdkException extends Exception {
    public final int code;

    public SdkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
