// Stand-in for usb-serial-for-android's UsbSerialProber: a driver for each attached device with bulk endpoints.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        // Takes devices by fits; the library matches vendor/product IDs instead.
        for (UsbDevice device : usbManager.getDeviceList().values())
            if (BulkSerialDriver.fits(device)) drivers.add(new BulkSerialDriver(device));
        return drivers;
    }
}
