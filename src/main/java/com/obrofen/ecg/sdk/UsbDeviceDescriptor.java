package com.obrofen.ecg.sdk;

/**
 * An attached USB recorder: its USB device id and serial number.
 */
public class UsbDeviceDescriptor {
    public final int usbDeviceId;
    public final String serialNo;

    public UsbDeviceDescriptor(int usbDeviceId, String serialNo) {
        this.usbDeviceId = usbDeviceId;
        this.serialNo = serialNo;
    }

    public String getSerialNo() {
        return serialNo;
    }
}
