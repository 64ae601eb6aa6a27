/*
 * Turns USB broadcasts into UsbListener calls. An attach calls insertUsb, a detach calls
 * removeUsb, and the app's permission action calls getReadUsbPermission or failedReadUsb depending
 * on the grant. Other actions are ignored. UsbHelper registers it for exactly these three actions.
 */
package com.ixrarel.doctor.business.ecg.lepu.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Tells its listener when a USB disk is plugged in or out, and the answer to a permission request
 * (action {@link #ACTION_USB_PERMISSION}).
 */
public class USBBroadCastReceiver extends BroadcastReceiver {
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    public interface UsbListener {
        void insertUsb(UsbDevice usbDevice);

        void removeUsb(UsbDevice usbDevice);

        void failedReadUsb(UsbDevice usbDevice);

        void getReadUsbPermission(UsbDevice usbDevice);
    }

    private final UsbListener listener;

    public USBBroadCastReceiver(UsbListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The device extra is passed to the listener unchecked, so a listener may get null.
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        String action = intent.getAction();
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            listener.insertUsb(device);
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            listener.removeUsb(device);
        } else if (ACTION_USB_PERMISSION.equals(action)) {
            // A permission answer without the granted extra counts as refused.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                listener.getReadUsbPermission(device);
            } else {
                listener.failedReadUsb(device);
            }
        }
    }
}
