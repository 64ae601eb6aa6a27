/*
 * Finds, opens and closes USB devices with vendor id 0x1915 and product id 0x0814, and reports
 * attach and detach to the CollectCallback given at construction. The constructor registers three
 * broadcast receivers and posts a scan of already-connected devices to the main looper. A caller
 * asks for a device with connectDevice. Without permission, the DeviceOpenListener waits in
 * pendingCallbacks until the permission broadcast arrives. openDevice then builds a UsbCollector,
 * adds it to openDevices and hands it to the listener, or hands over null on failure. A detach
 * broadcast runs closeDevice before the callback is told.
 */
package app.ecg.io;

import app.ecg.protocol.UsbTransferBase;
import app.ecg.usb.CollectCallback;
import app.ecg.usb.UsbCollector;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class UsbDeviceManager {
    public final UsbManager usbManager;
    public final PendingIntent permissionIntent;
    public final CollectCallback listener;
    /**
     * Listeners waiting for a permission answer, keyed by UsbDevice.getDeviceId(). A second
     * connectDevice for the same device before the answer replaces the first listener.
     */
    public Map<Integer, DeviceOpenListener> pendingCallbacks = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Collectors built by openDevice and not yet removed by closeDevice; closeDevice finds entries
     * by device id.
     */
    public final LinkedList<UsbCollector> openDevices = new LinkedList<>();

    public interface  DeviceOpenListener {
        void onDeviceOpened(UsbDevice device, UsbCollector collector);
    }

    public UsbDeviceManager(Context context, CollectCallback listener) {
        this.listener = listener;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // The same action string is used for this PendingIntent and for the permission receiver's
        // filter, so the system's permission answer is delivered to permissionReceiver.
        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.obrofen.usbLib.USB_PERMISSION"),
                0);
        context.registerReceiver(attachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        context.registerReceiver(detachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
        context.registerReceiver(permissionReceiver, new IntentFilter("com.obrofen.usbLib.USB_PERMISSION"));
        // Posting to the main looper runs the scan after the constructor returns. Devices already
        // plugged in are then reported through the same onDeviceAttached path as later attach
        // broadcasts.
        mainHandler.post(() -> scanExistingDevices(listener));
    }

    private void scanExistingDevices(CollectCallback listener) {
        Map<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice usbDevice : deviceList.values()) {
            if (usbDevice.getVendorId() == 0x1915 && usbDevice.getProductId() == 0x0814) {
                listener.onDeviceAttached(usbDevice);
            }
        }
    }

    public void connectDevice(UsbDevice device, DeviceOpenListener listener) {
        // Without permission, the listener is parked by device id. The posted request makes the
        // system answer through permissionReceiver, which then opens the device or reports null.
        if (!usbManager.hasPermission(device)) {
            mainHandler.post(() -> requestPermission(device));
            pendingCallbacks.put(device.getDeviceId(), listener);
        } else {
            openDevice(device, listener);
        }
    }

    private void requestPermission(UsbDevice device) {
        usbManager.requestPermission(device, permissionIntent);
    }

    /**
     * 连接设备
     */
    public final void openDevice(UsbDevice device, DeviceOpenListener listener) {
        try {
            // Only interface 0 is used. It is claimed with force set, so a kernel driver holding
            // it is detached.
            UsbInterface usbInterface = device.getInterface(0);

            UsbDeviceConnection connection = usbManager.openDevice(device);
            connection.claimInterface(usbInterface, true);
            String serial = connection.getSerial();
            DeviceSession session = new DeviceSession(this, serial);
            UsbCollector collecter = new UsbCollector(device, usbInterface, connection, this.listener, session);
            openDevices.add(collecter);
            listener.onDeviceOpened(device, collecter);
        } catch (Exception e) {
            Log.e("UsbDriver", "Failed to open USB device", e);
            listener.onDeviceOpened(device, null);
        }
    }

    public final BroadcastReceiver attachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // This locks only this receiver object, so deliveries to it run one at a time; the
                // lock is not shared with the other two receivers.
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice != null && usbDevice.getVendorId() == 0x1915 && usbDevice.getProductId() == 0x0814) {
                        listener.onDeviceAttached(usbDevice);
                    }
                }
            }
        }
    };

    public final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice != null && (usbDevice.getVendorId() == 0x1915 && usbDevice.getProductId() == 0x0814)) {
                        // The collector is shut down before the callback runs, so by the time
                        // onDeviceDetached is called it is already gone from openDevices.
                        closeDevice(UsbDeviceManager.this, usbDevice);
                        listener.onDeviceDetached(usbDevice);
                    }
                }
            }
        }
    };

    public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.obrofen.usbLib.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A granted answer opens the device with the parked listener and then removes
                    // that listener. An answer for a device with no parked listener is ignored.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            DeviceOpenListener listener = pendingCallbacks.get(usbDevice.getDeviceId());
                            if (listener != null) {
                                openDevice(usbDevice, listener);
                                pendingCallbacks.remove(usbDevice.getDeviceId());
                            }
                        }
                    } else {
                        // A denied answer hands the parked listener a null collector, the same
                        // result as a failed open.
                        DeviceOpenListener listener = pendingCallbacks.get(usbDevice.getDeviceId());
                        if (listener != null) {
                            listener.onDeviceOpened(usbDevice, null);
                            pendingCallbacks.remove(usbDevice.getDeviceId());
                        }
                    }

                }
            }
        }
    };

    /**
     * Shuts down the first open collector with a matching device id and does nothing if none
     * matches. Run flags are cleared and queues emptied before the interface is released and the
     * connection closed, so the sender, command and reader loops stop and no queued output
     * remains.
     */
    public static void closeDevice(UsbDeviceManager manager, UsbDevice device) {
        for (UsbCollector c : manager.openDevices) {
            if (c.device.getDeviceId() == device.getDeviceId()) {
                c.closed = true;
                c.controlSent = false;
                c.outEndpoint.running = false;
                c.outEndpoint.sendQueue.clear();
                c.commandTable.running = false;
                c.commandTable.clearAll();
                c.recordQueue.clear();
                for (UsbTransferBase endpoint : c.inputReaders) {
                    endpoint.running = false;
                }
                c.connection.releaseInterface(c.usbInterface);
                c.connection.close();
                // The transport is a DeviceSession because openDevice builds each collector with
                // one. Its manager is the instance that opened the device.
                DeviceSession session = (DeviceSession) c.transport;
                UsbDeviceManager sessionManager = session.manager;
                for (UsbCollector v : sessionManager.openDevices) {
                    // Removes this collector itself from the list. Both loops break right after the removal. Going on with either iteration over the
                    // changed list would throw ConcurrentModificationException.
                    if (v == c) {
                        sessionManager.openDevices.remove(v);
                        break;
                    }
                }
                break;
            }
        }
    }
}
