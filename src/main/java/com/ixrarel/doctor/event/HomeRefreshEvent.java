/*
 * Carries a single long tabPostion value in a public field.
 */
package com.ixrarel.doctor.event;

public class HomeRefreshEvent {

    public HomeRefreshEvent(long tabPostion) {
        this.tabPostion = tabPostion;
    }

    public long tabPostion;
}
