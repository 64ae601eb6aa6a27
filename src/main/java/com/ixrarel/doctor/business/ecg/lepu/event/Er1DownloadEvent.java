package com.ixrarel.doctor.business.ecg.lepu.event;

import com.ixrarel.doctor.business.ecg.lepu.other.Er1SelectFileBean;

/**
 * The file picked for download, and the way to fetch it (1 USB, 2 Bluetooth).
 */
public class Er1DownloadEvent {
    private final Er1SelectFileBean er1SelectFileBean;
    private final int way;

    public Er1DownloadEvent(Er1SelectFileBean er1SelectFileBean, int way) {
        this.er1SelectFileBean = er1SelectFileBean;
        this.way = way;
    }

    public Er1SelectFileBean getEr1SelectFileBean() {
        return er1SelectFileBean;
    }

    public int getWay() {
        return way;
    }
}
