/*
 * Holds the opening manager and the connection serial; closeDevice reaches that manager through
 * it.
 */
package app.ecg.io;

public class DeviceSession implements UsbTransport {
    public final String serial;
    public final UsbDeviceManager manager;

    public DeviceSession(UsbDeviceManager manager, String serial) {
        this.manager = manager;
        this.serial = serial;
    }
}
