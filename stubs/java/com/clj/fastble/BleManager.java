// Stand-in for FastBle's BleManager: a simulated BLE stack. A scan finds the devices a test placed nearby, or
// else one device per name the scan rule looks for; writes go to the nearby peripheral, whose answers (and any
// data a test pushes) reach the notify callbacks; data pushed on a given service and characteristic reaches the
// app only if it subscribed to that characteristic.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleManager {
    /** The simulated peripheral: what it notifies after bytes are written to it (null for nothing). */
    public interface Peripheral {
        byte[] answer(BleDevice device, String serviceUuid, String characteristicUuid, byte[] written);
    }

    private static final BleManager INSTANCE = new BleManager();
    private static final List<BleDevice> nearby = new ArrayList<>();
    private static Peripheral peripheral;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BleGattCallback> connected = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifying = new HashMap<>();
    private final Map<String, String> subscribed = new HashMap<>();
    private BleScanRuleConfig rule = new BleScanRuleConfig();
    private boolean scanning;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in input: a device a later scan will find. */
    public static void addNearbyDevice(String name, String mac) {
        nearby.add(new BleDevice(name, mac, -60));
    }

    /** Stand-in input: the devices placed nearby are switched off. */
    public static void clearNearbyDevices() {
        nearby.clear();
    }

    /** Stand-in input: the peripheral that answers writes. */
    public static void setPeripheral(Peripheral p) {
        peripheral = p;
    }

    /** Stand-in input: data the connected device sends on its notify characteristic. */
    public void deliverNotification(BleDevice device, byte[] data) {
        BleNotifyCallback cb = notifying.get(device.getMac());
        if (cb != null) main.post(() -> cb.onCharacteristicChanged(data));
    }

    /** Stand-in input: data the connected device sends on its notify characteristic of its service. */
    public void deliverNotification(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data) {
        if ((serviceUuid + "/" + characteristicUuid).equalsIgnoreCase(subscribed.get(device.getMac()))) {
            deliverNotification(device, data);
        }
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public boolean isSupportBle() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private boolean matches(String name) {
        if (rule.getDeviceNames().length == 0) return true;
        for (String n : rule.getDeviceNames()) {
            if (name != null && (rule.isFuzzy() ? name.contains(n) : name.equals(n))) return true;
        }
        return false;
    }

    public void scan(BleScanCallback callback) {
        scanning = true;
        main.post(() -> {
            callback.onScanStarted(true);
            List<BleDevice> found = new ArrayList<>();
            for (BleDevice d : nearby) if (matches(d.getName())) found.add(d);
            if (nearby.isEmpty()) {
                int i = 0;
                for (String n : rule.getDeviceNames().length > 0 ? rule.getDeviceNames() : new String[]{"BLE"})
                    found.add(new BleDevice(n, String.format("00:11:22:33:44:%02X", ++i), -60));
            }
            for (BleDevice d : found) if (scanning) callback.onScanning(d);
            scanning = false;
            callback.onScanFinished(found);
        });
    }

    public void cancelScan() {
        scanning = false;
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            connected.put(device.getMac(), callback);
            callback.onConnectSuccess(device, null, 0);
        });
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connected.containsKey(device.getMac());
    }

    public int getConnectState(BleDevice device) {
        return isConnected(device) ? 2 : 0;
    }

    public void disconnect(BleDevice device) {
        if (device == null) return;
        BleGattCallback cb = connected.remove(device.getMac());
        notifying.remove(device.getMac());
        subscribed.remove(device.getMac());
        if (cb != null) main.post(() -> cb.onDisConnected(true, device, null, 0));
    }

    public void disconnectAllDevice() {
        connected.clear();
        notifying.clear();
        subscribed.clear();
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        main.post(() -> {
            if (!isConnected(device)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                return;
            }
            notifying.put(device.getMac(), callback);
            subscribed.put(device.getMac(), serviceUuid + "/" + notifyUuid);
            callback.onNotifySuccess();
        });
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        main.post(() -> {
            if (!isConnected(device)) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                return;
            }
            callback.onWriteSuccess(1, 1, data);
            byte[] answer = peripheral == null ? null : peripheral.answer(device, serviceUuid, writeUuid, data);
            if (answer != null) deliverNotification(device, answer);
        });
    }
}
