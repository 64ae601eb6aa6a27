package app.ecg;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

import com.obrofen.ecg.recorder.UsbEcgRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Connects the stack's bulk transfers to a recorder: what the host writes to the OUT endpoint goes
 * to the recorder, and reads of the IN endpoint return what it answers. Without a recorder, reads
 * return what a test puts in {@link #incoming} and writes are dropped.
 */
@Implements(UsbDeviceConnection.class)
public class RecorderConnectionShadow {
    static volatile UsbEcgRecorder recorder;
    static String serial;
    static final LinkedBlockingQueue<byte[]> incoming = new LinkedBlockingQueue<>();

    @Implementation
    protected String getSerial() {
        return serial;
    }

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        return true;
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbEcgRecorder r = recorder;
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            return r != null ? r.write(buffer, offset, length) : length;
        }
        if (r != null) {
            return r.read(buffer, offset, length, timeout);
        }
        try {
            byte[] data = incoming.poll(timeout, TimeUnit.MILLISECONDS);
            if (data == null) return 0;
            System.arraycopy(data, 0, buffer, offset, data.length);
            return data.length;
        } catch (InterruptedException e) {
            return -1;
        }
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    /** A recorder as the USB host sees it: one interface with a bulk IN and a bulk OUT endpoint. */
    static UsbDevice device(String name, String serialNumber) {
        UsbInterface intf = new UsbInterface(0, 0, "ecg", 0xFF, 0, 0);
        intf.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "ecg", 0, 50);
        config.setInterfaces(new Parcelable[]{intf});
        serial = serialNumber;
        return new UsbDevice.Builder(name, UsbEcgRecorder.VENDOR_ID, UsbEcgRecorder.PRODUCT_ID, 0, 0, 0,
                "Obrofen", "ECG recorder", "1.0", new UsbConfiguration[]{config}, serialNumber,
                false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serialNumber;
                    }
                });
    }
}
