package com.ixrarel.doctor.business.ecg.lepu.event;

/**
 * The download way chosen in the way dialog: 1 USB, 2 Bluetooth.
 */
public class Er1DownLoadWayEvent {
    public final int way;

    public Er1DownLoadWayEvent(int way) {
        this.way = way;
    }
}
