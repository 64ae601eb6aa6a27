package com.txys120.commonlib.net.entity;

/**
 * The envelope of the server's answers: code 200 is success, object holds the data.
 */
public class FRespBaseEntity<T> {
    public int code;
    public String message;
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

    public boolean isSuccess() {
        return code == 200;
    }
}
