/*
 * Holds an orderId string and an int end; getOrderId returns an empty string when no id was set,
 * and end defaults to 0.
 */
package com.ixrarel.doctor.bean;

public class DocterVedioNoticeBean {

    private String orderId;
    private int end;

    public int getEnd() {
        return end;
    }

    public String getOrderId() {
        return orderId == null?"":orderId;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
