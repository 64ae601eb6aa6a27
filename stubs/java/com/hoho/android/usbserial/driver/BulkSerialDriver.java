// Stand-in for usb-serial-for-android's drivers: any USB device with bulk in/out endpoints, one port, raw bulk transfers.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

class BulkSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port = new Port();

    BulkSerialDriver(UsbDevice device) {
        this.device = device;
    }

    static boolean fits(UsbDevice device) {
        return find(device, UsbConstants.USB_DIR_IN) != null && find(device, UsbConstants.USB_DIR_OUT) != null;
    }

    static UsbEndpoint find(UsbDevice device, int direction) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface itf = device.getInterface(i);
            for (int k = 0; k < itf.getEndpointCount(); k++) {
                UsbEndpoint ep = itf.getEndpoint(k);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == direction) return ep;
            }
        }
        return null;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private class Port implements UsbSerialPort {
        private UsbDeviceConnection connection;
        private UsbEndpoint in, out;

        @Override
        public UsbSerialDriver getDriver() {
            return BulkSerialDriver.this;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (connection == null) throw new IOException("no connection");
            this.connection = connection;
            in = find(device, UsbConstants.USB_DIR_IN);
            out = find(device, UsbConstants.USB_DIR_OUT);
            for (int i = 0; i < device.getInterfaceCount(); i++) connection.claimInterface(device.getInterface(i), true);
        }

        @Override
        public void close() throws IOException {
            if (connection == null) throw new IOException("already closed");
            for (int i = 0; i < device.getInterfaceCount(); i++) connection.releaseInterface(device.getInterface(i));
            connection.close();
            connection = null;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // This stub only checks that the port is open and sends no baud rate, data bits, stop
            // bits or parity to the device, whereas the library's chip drivers set the line up
            // with USB control transfers.
            if (connection == null) throw new IOException("not open");
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            if (connection == null) throw new IOException("not open");
            return Math.max(0, connection.bulkTransfer(in, dest, dest.length, timeoutMillis));
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            if (connection == null) throw new IOException("not open");
            int n = connection.bulkTransfer(out, src, src.length, timeoutMillis);
            if (n < 0) throw new IOException("write failed");
            return n;
        }
    }
}
