/*
 * Owns the outgoing queue for one bulk endpoint and starts a SendTask thread as soon as it is
 * built. Callers enqueue byte arrays, and that thread writes them in order.
 */
package app.ecg.io;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UsbSender {
    public String threadName;

    public BlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();
    public UsbDeviceConnection connection;
    public UsbEndpoint endpoint;

    public volatile boolean running;

    public UsbSender(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.connection = connection;
        this.endpoint = endpoint;
        Thread sendTread = new Thread(new SendTask(this));
        // The thread name carries the connection serial and the endpoint address in hex, e.g. "USB
        // <serial> Send 0x1".
        threadName = "USB " + connection.getSerial() + " Send 0x" + Integer.toHexString(endpoint.getAddress() & 0xff);
        sendTread.setName(threadName);
        sendTread.start();
    }

    public static boolean setRunning(UsbSender sender, boolean running) {
        return sender.running = running;
    }
}
