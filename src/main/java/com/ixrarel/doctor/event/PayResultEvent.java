/*
 * Groups a boolean paySuccess, an Integer type and a String price into public fields set by one
 * constructor.
 */
package com.ixrarel.doctor.event;

public class PayResultEvent {
    public PayResultEvent(Integer type, String price, boolean paySuccess) {
        this.paySuccess = paySuccess;
        this.type = type;
        this.price = price;
    }
    public boolean paySuccess;
    public Integer type;
    public String price;
}
