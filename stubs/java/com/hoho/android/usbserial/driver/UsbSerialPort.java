// Stand-in for usb-serial-for-android's UsbSerialPort.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    int DATABITS_8 = 8, STOPBITS_1 = 1, PARITY_NONE = 0;

    UsbSerialDriver getDriver();

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    int read(byte[] dest, int timeoutMillis) throws IOException;

    int write(byte[] src, int timeoutMillis) throws IOException;
}
