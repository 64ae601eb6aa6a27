/*
 * Central singleton through which the app drives one BLE device using the FastBle BleManager. It
 * configures the manager once, scans by advertised name and stores found devices per integer type.
 * It then connects, subscribes and writes against the most recently stored device. Writes and
 * subscriptions read the service, write and notification UUIDs from fields that callers must fill
 * through setUuid and setNotificationUuid before writeCharacteristic, setNotify or setCurrentTime
 * run. Each outgoing write first subscribes to the first notification characteristic and sends the
 * bytes one second later, so the device's reply reaches the supplied notify callback.
 */
package com.ixrarel.doctor.common.blooth;

import android.os.Handler;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.common.blooth.callback.BluetoothGatt;
import com.ixrarel.doctor.common.blooth.callback.BluetoothNotify;
import com.ixrarel.doctor.common.blooth.callback.BluetoothScan;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.DeviceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BluetoothController {
    private static BluetoothController controller;
    /**
     * Device that connect, disconnect, notify and write act on; setDevice replaces it on every
     * call, even when the type list is left unchanged.
     */
    private BleDevice device;
    /**
     * At most one entry per type, in insertion order; only isConnected reads it, to look up the
     * device for a type.
     */
    private List<DeviceConfig> deviceConfigs = new ArrayList<>();
    /**
     * 往该characteristic写数据
     */
    private String UUID_CHARACTERISTIC_WRITE;
    /**
     * 订阅这个characteristic，获取data
     */
    private List<String> UUID_CHARACTERISTIC_NOTIFICATION;

    private List<String> UUID_DESCRIPTOR;
    /**
     * service uuid
     */
    private String UUID_SERVICE;

    /**
     * Guard for startReConnectBlueDevice: while it is true, further calls return without starting
     * another scan.
     */
    public boolean isStartWorking = false;
    public BluetoothScan.ScanDeviceBle scanDeviceBle;


    /**
     * Runs once, from getInstance: logging on, one reconnect retry after 5000 ms, writes split
     * into 20-byte packets, 10000 ms connect timeout and 5000 ms per-operation timeout.
     */
    private BluetoothController() {
        //设置蓝牙参数
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
    }

    public static BluetoothController getInstance() {
        // Locking on every call means two threads racing the first call still create only one
        // controller.
        synchronized (BluetoothController.class) {
            if (controller == null) {
                controller = new BluetoothController();
            }
        }
        return controller;
    }

    public void clearDeviceConigs() {
        deviceConfigs.clear();
    }

    /**
     * 连接蓝牙
     *
     * @param gattCallback
     */
    public void connect(BluetoothGatt gattCallback) {
        BleManager.getInstance().connect(device, gattCallback);
    }

    /**
     * 断开蓝牙连接
     */
    public void disconnect() {
        BleManager.getInstance().disconnect(device);
    }

    /**
     * 获取蓝牙device
     *
     * @return
     */
    public BleDevice getDevice() {
        return device;
    }

    public List<String> getUUID_CHARACTERISTIC_NOTIFICATION() {
        return UUID_CHARACTERISTIC_NOTIFICATION;
    }

    public String getUUID_CHARACTERISTIC_WRITE() {
        return UUID_CHARACTERISTIC_WRITE;
    }

    public String getUUID_SERVICE() {
        return UUID_SERVICE;
    }

    /**
     * 配置属性
     *
     * @param names
     */
    public void initScanRule(String... names) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, names)   // 只扫描指定广播名的设备
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(10000)             // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 用于检查蓝牙设备是否连接
     *
     * @param type
     * @return
     */
    public boolean isConnected(int type) {
        Log.e("dsq", "蓝牙 " + deviceConfigs.size());
        for (int i = 0; i < deviceConfigs.size(); i++) {
            // Only the first entry with a matching type is checked, and its state comes from
            // BleManager rather than from the device field.
            if (deviceConfigs.get(i).getType() == type) {
                Log.e("dsq", deviceConfigs.get(i).getDevice().getName() + " 蓝牙type" + type + "  state=" + BleManager.getInstance().getConnectState(deviceConfigs.get(i).getDevice()));
                return BleManager.getInstance().isConnected(deviceConfigs.get(i).getDevice());
            }
        }
        return false;
    }

    /**
     * 检查蓝牙是不是打开了
     *
     * @return
     */
    public boolean isOpenBluetooth() {
        return BleManager.getInstance().isBlueEnable();
    }

    /**
     * 检查手机支不支持蓝牙
     *
     * @return
     */
    public boolean isSupportBluetooth() {
        return BleManager.getInstance().isSupportBle();
    }

    /**
     * 发送系统当前时间
     *
     * @param callback
     */
    public synchronized void setCurrentTime(BluetoothNotify.NotifyDataBluetooth callback) {
        // Passing false for isRemoveCallback lets a failed write reach the toast; the device's
        // reply goes to callback through the subscription made inside writeCharacteristic.
        getInstance().writeCharacteristic(CommandFactory.getCurrentTimeCmd(), new BluetoothWrite.WriteDataBluetooth() {
            @Override
            public void writeFail(BleException exception) {
                ToastUtil.showMessage("时间同步失败");
            }

            @Override
            public void writeSuccess(int current, int total, byte[] justWrite) {


            }
        }, callback, false);
    }


    /**
     * 存入蓝牙设备
     *
     * @param type
     * @param device
     */
    public void setDevice(int type, BleDevice device) {
        boolean isExit = false;
        // A type already present keeps its original device in the list; only the first call for a
        // type adds an entry.
        for (int i = 0; i < deviceConfigs.size(); i++) {
            if (deviceConfigs.get(i).getType() == type) {
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            deviceConfigs.add(new DeviceConfig(type, device));
        }
        // Set unconditionally, so the last call wins for connect, write and notify, whatever its
        // type.
        this.device = device;
    }

    /**
     * 设置订阅的UUID
     *
     * @param uuids
     */
    public void setNotificationUuid(String... uuids) {
        // Only index 0 of this list is used when subscribing, so calling with no arguments leaves
        // an empty list on which setNotify and writeCharacteristic fail at get(0); the descriptor
        // list below gets one identical entry per UUID so both lists keep equal length.
        UUID_CHARACTERISTIC_NOTIFICATION = Arrays.asList(uuids);
        UUID_DESCRIPTOR = new ArrayList<>();
        for (String uuid : uuids) {
            UUID_DESCRIPTOR.add("00002902-0000-1000-8000-00805f9b34fb");
        }
    }

    /**
     * 订阅消息
     *
     * @param callback
     */
    public synchronized void setNotify(BluetoothNotify.NotifyDataBluetooth callback) {

        BleManager.getInstance().notify(
                device,
                UUID_SERVICE,
                UUID_CHARACTERISTIC_NOTIFICATION.get(0),
                  new BluetoothNotify(callback)
        );
    }

    /**
     * 设置uuid
     *
     * @param uuidService
     */
    public void setUuid(String uuidService) {
        this.UUID_SERVICE = uuidService;
    }

    /**
     * 重新链接蓝牙
     * @param scanDeviceBle
     */
    public void startReConnectBlueDevice(BluetoothScan.ScanDeviceBle scanDeviceBle){
        if (isStartWorking){
            return;
        }
        isStartWorking = true;
        this.scanDeviceBle = scanDeviceBle;
        // The scan starts from a new background thread; results come back through BluetoothScan to
        // the given listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().scan(new BluetoothScan(scanDeviceBle));
            }
        }).start();
    }

    /**
     * 扫描蓝牙
     *
     * @param scanDeviceBle
     */
    public void startScan(BluetoothScan.ScanDeviceBle scanDeviceBle) {
        BleManager.getInstance().scan(new BluetoothScan(scanDeviceBle));
    }

    public synchronized void writeCharacteristic(byte[] bytes, BluetoothWrite.WriteDataBluetooth writeCallback, BluetoothNotify.NotifyDataBluetooth callback, boolean isRemoveCallback) {
        // Subscribing before each write makes the reply to this command reach the callback passed
        // here; setUuid(service, write) and setNotificationUuid must already have run.
        BleManager.getInstance().notify(
                device,
                UUID_SERVICE,
                UUID_CHARACTERISTIC_NOTIFICATION.get(0),
                new BluetoothNotify(callback)
        );
        // 订阅后延迟一秒再写入
        Handler handler = new Handler();
        // The Handler above binds to the calling thread's Looper, so this method must be called
        // from a thread that has one, such as the main thread; the delayed write then runs on that
        // same thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With isRemoveCallback true, BluetoothWrite drops both the success and the
                // failure report.
                BleManager.getInstance().write(
                        device,
                        UUID_SERVICE,
                        UUID_CHARACTERISTIC_WRITE,
                        bytes,
                        new BluetoothWrite(writeCallback, isRemoveCallback));
            }
        }, 1000);
    }

    /**
     * Only this form sets the write characteristic; the one-argument setUuid leaves
     * UUID_CHARACTERISTIC_WRITE as it was, so writes need this form at least once.
     */
    public void setUuid(String uuidService, String uuidWrite) {
        this.UUID_SERVICE = uuidService;
        this.UUID_CHARACTERISTIC_WRITE = uuidWrite;
    }

}
