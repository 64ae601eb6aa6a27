/*
 * Process-wide singleton that owns the Bluetooth adapter and a main-thread Handler, and passes
 * adapter state changes on to device and scan controllers. It extends java.util.Observable: each
 * classic (SPP) or BLE controller it creates is registered as an observer, and setBluetoothState
 * notifies all of them when the adapter is on. init must run before anything that reads the
 * adapter or checks support, because context and bluetoothAdapter are null until then. Scan
 * controllers are created on the first scan request and reused afterwards. Device controllers live
 * in static registries on their own classes, keyed by device id.
 */
package com.norravex.bluetooth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.norravex.bluetooth.callback.LiteBluetoothScanCallback;
import com.norravex.bluetooth.callback.SppBluetoothScanCallback;
import com.norravex.bluetooth.connect.BluetoothDebugController;
import com.norravex.bluetooth.connect.LiteBluetoothDeviceController;
import com.norravex.bluetooth.connect.LiteBluetoothScanController;
import com.norravex.bluetooth.connect.SppBluetoothDeviceController;
import com.norravex.bluetooth.connect.SppBluetoothScanController;
import com.norravex.kits.utils.CustomTextUtils;

import java.util.Observable;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class FastBluetooth extends Observable {

    /**
     * Bound to the main looper, so work posted through postDelayed or runOnMainThread runs on the
     * UI thread whatever thread the caller is on.
     */
    private Handler handler;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private LiteBluetoothScanController leScanController;
    private SppBluetoothScanController sppScanController;
    private Context context;
    private BluetoothDebugController debugController;

    private FastBluetooth() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Holder-class idiom: INSTANCE is built the first time LazyHolder is touched, and the JVM
     * initializes a class only once, so every caller gets the same object.
     */
    public static FastBluetooth getFastBluetooth() {
        return LazyHolder.INSTANCE;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Creates and registers the controller for deviceId, attaches the device (null from the
     * one-argument overload), and subscribes it to state notifications.
     */
    public LiteBluetoothDeviceController addLeDeviceController(String deviceId, BluetoothDevice device) {
        LiteBluetoothDeviceController controller = LiteBluetoothDeviceController.newInstance(deviceId);

        controller.setDevice(device);
        addObserver(controller);
        return controller;
    }

    public LiteBluetoothDeviceController addLeDeviceController(String deviceId) {
        return addLeDeviceController(deviceId, null);
    }

    public LiteBluetoothDeviceController addLiteDeviceControllerByMac(String deviceId, String macAddress) {
        // Needs init to have run; getRemoteDevice rejects a malformed address with
        // IllegalArgumentException.
        return addLeDeviceController(deviceId, getBluetoothAdapter().getRemoteDevice(macAddress));
    }

    public SppBluetoothDeviceController addSppDeviceController(String deviceId, BluetoothDevice device) {
        SppBluetoothDeviceController controller = SppBluetoothDeviceController.newInstance(deviceId);

        controller.setDevice(device);
        addObserver(controller);
        return controller;
    }

    public SppBluetoothDeviceController addSppDeviceController(String deviceId) {
        return addSppDeviceController(deviceId, null);
    }

    public SppBluetoothDeviceController addSppDeviceControllerByMac(String deviceId, String macAddress) {
        return addSppDeviceController(deviceId, getBluetoothAdapter().getRemoteDevice(macAddress));
    }

    public void deleteLiteDeviceController(String deviceId) {
        deleteLiteDeviceController(getLiteDeviceController(deviceId));
    }

    public void deleteLiteDeviceController(LiteBluetoothDeviceController controller) {
        // Stops notifications first, then removes the controller from its static registry.
        deleteObserver(controller);
        LiteBluetoothDeviceController.deleteInstance(controller);
    }

    public void deleteSppDeviceController(String deviceId) {
        deleteSppDeviceController(getSppDeviceController(deviceId));
    }

    public void deleteSppDeviceController(SppBluetoothDeviceController controller) {
        deleteObserver(controller);
        SppBluetoothDeviceController.deleteInstance(controller);
    }

    /**
     * Both methods check the current state first, so nothing is requested when the adapter is
     * already in the wanted state.
     */
    public void disableBluetoothIfEnable() {
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
    }

    public void enableBluetoothIfDisabled() {
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    public void enableDebug() {
        // The debug controller is created and initialized once; later calls do nothing, and
        // writeLog only writes files after this has run.
        if (debugController == null) {
            debugController = BluetoothDebugController.getInstance();
            debugController.init();
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public int getBluetoothState() {
        return bluetoothAdapter.getState();
    }

    public LiteBluetoothDeviceController getLiteDeviceController(String deviceId) {
        return LiteBluetoothDeviceController.getInstance(deviceId);
    }

    public int getLiteDeviceCount() {
        return LiteBluetoothDeviceController.getCount();
    }

    public SppBluetoothDeviceController getSppDeviceController(String deviceId) {
        return SppBluetoothDeviceController.getInstance(deviceId);
    }

    public FastBluetooth init(Context context) {
        // Keeps the application context, so the process-wide singleton holds no Activity.
        this.context = context.getApplicationContext();

        // isBluetoothSupported reads this.context, so the assignment above must come first;
        // without BLE support bluetoothManager stays null and the default adapter is used, which
        // is null on a device with no Bluetooth.
        if (isBluetoothSupported()) {
            this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        if (!isBluetoothSupported()) {
            Logger.e("该设备不支持蓝牙!");
        }
        return this;
    }

    public boolean isBluetoothEnabled() {
        return getBluetoothAdapter().isEnabled();
    }

    public boolean isBluetoothSupported() {
        // Only API 18+ devices that report the BLE feature count as supported; a device with
        // classic Bluetooth but no BLE reports false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public void postDelayed(Runnable r, long delayMills) {
        handler.postDelayed(r, delayMills);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public void removeCallbacksAndMessages() {
        // A null token removes every pending callback and message on this handler.
        removeCallbacksAndMessages(null);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public void runOnMainThread(Runnable r) {
        // On the main thread r runs before this method returns; from any other thread it is queued
        // and runs later.
        if (isMainThread()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public void setBluetoothBondState(BluetoothDevice device) {
        SppBluetoothDeviceController.setBluetoothBondState(device);
    }

    public void setBluetoothDeviceFount(BluetoothDevice device) {
        // Null devices are ignored; a found device creates the SPP scan controller if no SPP scan
        // has started yet, the same way startSppScan does.
        if (device == null) {
            return;
        }

        if (sppScanController == null) {
            sppScanController = new SppBluetoothScanController();
            addObserver(sppScanController);
        }

        sppScanController.onScan(device);
    }

    public void setBluetoothPairingRequest(BluetoothDevice device) {
        SppBluetoothDeviceController.setBluetoothPairingRequest(device);
    }

    public void setBluetoothState() {
        // Notifies only while the adapter is enabled, so turning Bluetooth off produces no
        // notification; observers receive a null argument.
        if (isBluetoothEnabled()) {
            // Observable only notifies after the changed flag is set
            setChanged();
            notifyObservers();
        }
    }

    public void startLeScan(Activity activity) {
        // The activity serves both as the context and as the callback object, through the private
        // Object overload.
        startLeScan(activity, activity);
    }

    public void startLeScan(Activity activity, LiteBluetoothScanCallback callback) {
        if (leScanController == null) {
            leScanController = new LiteBluetoothScanController();
            addObserver(leScanController);
        }

        leScanController.startLeScan(activity, callback);
    }

    public void startLeScan(Fragment fragment) {
        // The fragment is the callback object; it must be attached, or getActivity() gives null.
        startLeScan(fragment.getActivity(), fragment);
    }

    private void startLeScan(Activity activity, Object callback) {
        if (leScanController == null) {
            leScanController = new LiteBluetoothScanController();
            addObserver(leScanController);
        }

        leScanController.startLeScan(activity, callback);
    }

    public void startSppScan(Activity activity) {
        startSppScan(activity, activity);
    }

    public void startSppScan(Activity activity, SppBluetoothScanCallback callback) {
        if (sppScanController == null) {
            sppScanController = new SppBluetoothScanController();
            addObserver(sppScanController);
        }

        sppScanController.startSppScan(activity, callback);
    }

    public void startSppScan(Fragment fragment) {
        startSppScan(fragment.getActivity(), fragment);
    }

    private void startSppScan(Activity activity, Object callback) {
        if (sppScanController == null) {
            sppScanController = new SppBluetoothScanController();
            addObserver(sppScanController);
        }

        sppScanController.startSppScan(activity, callback);
    }

    public void stopScan() {
        // Stops only the scans that have been created, so calling this before any scan does
        // nothing.
        if (leScanController != null) {
            leScanController.stopScan();
        }

        if (sppScanController != null) {
            sppScanController.stopScan();
        }
    }

    public void writeLog(String deviceId) {
        writeLog(deviceId, null);
    }

    public void writeLog(String deviceId, BluetoothDevice device) {
        // Files are written only after enableDebug and only for a non-blank deviceId; the Log line
        // is always written, with the text "null" for a null id.
        if (debugController != null && !CustomTextUtils.isBlank(deviceId)) {
            debugController.writeFile(deviceId, device);
        }
        Log.e("hld==print==", String.valueOf(deviceId));
    }

    private static class LazyHolder {
        private static final FastBluetooth INSTANCE = new FastBluetooth();
    }
}
