package com.ixrarel.doctor.fui.event;

/**
 * A bus event told apart by its code; the tag names the list or type it is meant for.
 */
public class EventMessage<T> {

    private int code;
    private String tag;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(int code, String tag, T data) {
        this.code = code;
        this.tag = tag;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
