// Stand-in for usb-serial-for-android's SerialInputOutputManager: reads the port in a loop and hands data to a listener.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

public class SerialInputOutputManager implements Runnable {
    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile boolean running;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        running = true;
        byte[] buf = new byte[4096];
        try {
            // This stub only reads; the library's manager also sends data queued with writeAsync
            // in this loop.
            while (running) {
                int len = port.read(buf, 200);
                if (len > 0 && listener != null) listener.onNewData(Arrays.copyOf(buf, len));
            }
        } catch (Exception e) {
            if (listener != null) listener.onRunError(e);
        } finally {
            running = false;
        }
    }
}
