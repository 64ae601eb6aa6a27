/*
 * Wraps one UsbSerialPort, which the constructor sets and which getPort and setPort read or
 * replace later.
 */
package com.ixrarel.doctor.event;

import com.hoho.android.usbserial.driver.UsbSerialPort;

public class NoticeChildFragment {

    private UsbSerialPort port;

    public NoticeChildFragment(UsbSerialPort port){
        this.port=port;
    }

    public UsbSerialPort getPort() {
        return port;
    }

    public void setPort(UsbSerialPort port) {
        this.port = port;
    }
}
