/*
 * Each of the two constants is a single shared instance, so setMsg changes msg for every holder of
 * that constant and returns the constant so calls can be chained.
 */
package com.ixrarel.doctor.event;

public enum InitAppFinishEvent {
    INIT_SUCCESS,
    INIT_FAILED,
    ;
    Object msg;

    public Object getMsg() {
        return msg;
    }

    public InitAppFinishEvent setMsg(Object mag) {
        this.msg = mag;
        return this;
    }
}
