package com.norravex.bluetooth.connect;

import android.bluetooth.BluetoothDevice;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * One classic (SPP) device, kept by device id (its address), with the service UUIDs to open on it.
 */
public class SppBluetoothDeviceController implements Observer {
    private static final Map<String, SppBluetoothDeviceController> INSTANCES = new LinkedHashMap<>();

    public final String deviceId;
    private BluetoothDevice device;
    private String[] uuids = new String[0];
    private int bondState = BluetoothDevice.BOND_NONE;

    private SppBluetoothDeviceController(String deviceId) {
        this.deviceId = deviceId;
    }

    public static synchronized SppBluetoothDeviceController newInstance(String deviceId) {
        SppBluetoothDeviceController c = new SppBluetoothDeviceController(deviceId);
        INSTANCES.put(deviceId, c);
        return c;
    }

    public static synchronized SppBluetoothDeviceController getInstance(String deviceId) {
        return INSTANCES.get(deviceId);
    }

    public static synchronized void deleteInstance(SppBluetoothDeviceController controller) {
        if (controller != null) INSTANCES.remove(controller.deviceId);
    }

    /** A bond state change of a device reaches the controller of its address. */
    public static void setBluetoothBondState(BluetoothDevice device) {
        SppBluetoothDeviceController c = device == null ? null : getInstance(device.getAddress());
        if (c != null) c.bondState = device.getBondState();
    }

    /** A pairing request of a device: the controller of its address takes the device. */
    public static void setBluetoothPairingRequest(BluetoothDevice device) {
        SppBluetoothDeviceController c = device == null ? null : getInstance(device.getAddress());
        if (c != null) c.device = device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setUuid(String... uuids) {
        this.uuids = uuids;
    }



    @Override
    public void update(Observable o, Object arg) {
    }
}
