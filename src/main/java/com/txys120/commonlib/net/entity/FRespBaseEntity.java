/*
 * Carries one server reply as public fields with getters and setters; callers read object after
 * checking isSuccess, and FEntityObserver and FRespResultFunc turn a failed reply into an
 * FApiException built from code and message.
 */
package com.txys120.commonlib.net.entity;

/**
 * The envelope of the server's answers: code 200 is success, object holds the data.
 */
public class FRespBaseEntity<T> {
    public int code;
    public int status;
    public String message;
    public String error;
    public String path;
    public String returnTime;
    public T object;
    public int totalNum;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getPath() {
        return path;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Only code counts here: status, error and message are ignored, and a code left at its default
     * 0 counts as failure, as does any value other than 200.
     */
    public boolean isSuccess() {
        return code == 200;
    }
}
