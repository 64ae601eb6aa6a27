/*
 * Keeps one controller per BLE device id in a static map that any code can reach through the
 * synchronized static methods. Each controller holds its id and the BluetoothDevice given to
 * setDevice.
 */
package com.norravex.bluetooth.connect;

import android.bluetooth.BluetoothDevice;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * One BLE device, kept by device id. FastBluetooth notifies it when Bluetooth comes on.
 */
public class LiteBluetoothDeviceController implements Observer {
    /**
     * LinkedHashMap keeps controllers in creation order, and every access goes through a
     * synchronized static method.
     */
    private static final Map<String, LiteBluetoothDeviceController> INSTANCES = new LinkedHashMap<>();

    public final String deviceId;
    private BluetoothDevice device;

    private LiteBluetoothDeviceController(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * A second call with the same id replaces the mapped controller, so getInstance then returns
     * the new one.
     */
    public static synchronized LiteBluetoothDeviceController newInstance(String deviceId) {
        LiteBluetoothDeviceController c = new LiteBluetoothDeviceController(deviceId);
        INSTANCES.put(deviceId, c);
        return c;
    }

    public static synchronized LiteBluetoothDeviceController getInstance(String deviceId) {
        return INSTANCES.get(deviceId);
    }

    /**
     * Null is ignored. Removal goes by id, so it also drops a newer controller registered under
     * that id.
     */
    public static synchronized void deleteInstance(LiteBluetoothDeviceController controller) {
        if (controller != null) INSTANCES.remove(controller.deviceId);
    }

    public static synchronized int getCount() {
        return INSTANCES.size();
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }


    @Override
    public void update(Observable o, Object arg) {
    }
}
