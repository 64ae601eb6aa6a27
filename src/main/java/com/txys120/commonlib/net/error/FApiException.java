package com.txys120.commonlib.net.error;

/**
 * A failed request: the envelope's code and message, or the transport error's message.
 */
public class FApiException extends RuntimeException {
    private final int errorCode;

    public FApiException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
