package com.txys120.commonlib.net.entity;

import java.util.ArrayList;

/**
 * The envelope of a list answer: code 200 is success, object holds the list.
 */
public class FRespBaseListEntity<T> {
    public int code;
    public String message;
    public ArrayList<T> object;
    public int totalNum;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getObject() {
        return object;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
