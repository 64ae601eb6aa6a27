/*
 * Runs one oximeter session. scanLeDevice sets the scan rule and starts a scan; the first device
 * reported is kept and connected, and on connection notifications are enabled on the first notify
 * characteristic. Each step is announced by a broadcast Intent, and makeGattUpdateIntentFilter
 * collects those actions for receivers. Notified bytes flow into a BLEHelper, which is published
 * in the static mBleHelper only once notifications succeed; closeService closes it and clears the
 * static. The device field is the guard against connecting twice, and it is cleared on connect
 * failure or disconnect.
 */
package com.norravex.oxy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.config.DeviceNameConstant;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;

import java.util.List;

/**
 * Finds and connects the finger oximeter (names DeviceNameConstant.BLOOD_OXYGEN, UUIDs of
 * UUIDConfig.setBloodOxygen) and tells the app how it goes by broadcasts. Once notifications are
 * on, mBleHelper is the open link.
 */
public class BLEManager {

    /**
     * Action strings for the broadcasts; makeGattUpdateIntentFilter lists all nine of them.
     */
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String ACTION_SPO2_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_SPO2_DATA_AVAILABLE";
    public static final String ACTION_NOTIFICATION_SUCCESS = "com.example.bluetooth.le.notification.success";
    public static final String ACTION_FIND_DEVICE = "find_device";
    public static final String ACTION_SEARCH_TIME_OUT = "search_timeout";
    public static final String ACTION_START_SCAN = "start_scan";

    /**
     * Static, so readers elsewhere reach the link without this object. It is null until
     * notifications are on and again after closeService; disconnect callbacks leave it as it is.
     */
    public static BLEHelper mBleHelper;

    private final Context context;
    /**
     * Non-null from the first scan result until a connect failure or disconnect; while it is set,
     * further scan results are ignored.
     */
    private BleDevice device;

    public BLEManager(Context context, BluetoothAdapter adapter) {
        this.context = context;
    }

    public static IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_GATT_CONNECTED);
        filter.addAction(ACTION_GATT_DISCONNECTED);
        filter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(ACTION_DATA_AVAILABLE);
        filter.addAction(ACTION_SPO2_DATA_AVAILABLE);
        filter.addAction(ACTION_NOTIFICATION_SUCCESS);
        filter.addAction(ACTION_FIND_DEVICE);
        filter.addAction(ACTION_SEARCH_TIME_OUT);
        filter.addAction(ACTION_START_SCAN);
        return filter;
    }

    private void broadcast(String action) {
        // The Intent carries only the action, with no extras.
        context.sendBroadcast(new Intent(action));
    }

    /**
     * Scans for the oximeter and connects the first one found; false stops a running scan.
     */
    public void scanLeDevice(boolean enable) {
        // false only cancels the scan; it neither disconnects nor clears device.
        if (!enable) {
            BleManager.getInstance().cancelScan();
            return;
        }
        BluetoothController.getInstance().initScanRule(DeviceNameConstant.BLOOD_OXYGEN);
        broadcast(ACTION_START_SCAN);
        BluetoothController.getInstance().startScan(new BluetoothScan.ScanDeviceBle() {
            @Override
            public void onScanning(BleDevice result) {
                // Scan results can keep arriving after the first match; once device is set they
                // are dropped, so only one connect starts.
                if (device != null) return;
                device = result;
                BleManager.getInstance().cancelScan();
                broadcast(ACTION_FIND_DEVICE);
                connect(result);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The timeout is announced only when nothing was found; otherwise the connection
                // broadcasts report the outcome.
                if (device == null) broadcast(ACTION_SEARCH_TIME_OUT);
            }
        });
    }

    private void connect(BleDevice bleDevice) {
        // Runs before the controller's UUID getters are read; the values are captured as locals
        // for the callbacks below.
        UUIDConfig.setBloodOxygen();
        BluetoothController controller = BluetoothController.getInstance();
        String service = controller.getUUID_SERVICE();
        String write = controller.getUUID_CHARACTERISTIC_WRITE();
        // Only the first notify characteristic in the list is used.
        String notify = controller.getUUID_CHARACTERISTIC_NOTIFICATION().get(0);
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice d, BleException exception) {
                // Clearing device lets a later scanLeDevice connect again.
                device = null;
                broadcast(ACTION_GATT_DISCONNECTED);
            }

            @Override
            public void onConnectSuccess(BleDevice d, BluetoothGatt gatt, int status) {
                broadcast(ACTION_GATT_CONNECTED);
                // The helper exists before notify is requested, so bytes arriving at once have a
                // place to go, but it is published only in onNotifySuccess.
                BLEHelper helper = new BLEHelper(d, service, write);
                BleManager.getInstance().notify(d, service, notify, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        mBleHelper = helper;
                        broadcast(ACTION_NOTIFICATION_SUCCESS);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e("BLEManager", "notify failed: " + exception);
                        // The link is dropped, and mBleHelper is never set for this helper.
                        BleManager.getInstance().disconnect(d);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Runs for each notification; bytes build up in the helper until the SDK's
                        // reader pulls them.
                        helper.receive(data);
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice d, BluetoothGatt gatt, int status) {
                device = null;
                broadcast(ACTION_GATT_DISCONNECTED);
            }
        });
    }

    public void disconnect() {
        // Does nothing when no device is held; device itself is reset in onDisConnected.
        if (device != null) BleManager.getInstance().disconnect(device);
    }

    /**
     * Closes the link, so the oximeter SDK's reader ends.
     */
    public void closeService() {
        // After close, the helper's read returns -1. Clearing the static lets the next notify
        // success install a fresh helper.
        if (mBleHelper != null) mBleHelper.close();
        mBleHelper = null;
    }
}
