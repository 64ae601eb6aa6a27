/*
 * Models one ECG recorder reached over BLE: it connects through an inner BleManager subclass,
 * decodes data, status and block notifications, starts and stops recordings, pulls stored records
 * off the device, checks and installs firmware, and mirrors live packets to a WebSocket server.
 * Data packets flow into parsePacket, status packets into onStatusData, which drives setState, and
 * block packets into handleNotification, which assembles multi-packet responses. Record commands
 * run one at a time on a single-thread executor behind acquireCommandLock, and the lock is freed
 * when a response's last block arrives, on connect or disconnect, or by a token-checked timer.
 * Results reach the app through EventBus posts and DeviceListener callbacks.
 */
package com.obrofen.ecg.sdk;

import sdk.internal.core.model.ActiveRecord;
import sdk.internal.core.model.ActivityBlock;
import sdk.internal.core.model.Annotation;
import sdk.internal.core.model.ApiClient;
import sdk.internal.core.model.ApiResult;
import sdk.internal.core.model.BlockResponse;
import sdk.internal.core.model.ByteBlock;
import sdk.internal.core.model.ByteUtils;
import sdk.internal.core.model.DfuProgressEvent;
import sdk.internal.core.model.DfuStateEvent;
import sdk.internal.core.model.EcgCodec;
import sdk.internal.core.model.EcgDataEvent;
import sdk.internal.core.model.FirmwarePackage;
import sdk.internal.core.model.RecordFinishTask;
import sdk.internal.core.model.RecordPersister;
import sdk.internal.core.model.RecordStore;
import sdk.internal.core.model.ScheduledSession;
import sdk.internal.core.model.StoreHandler;
import sdk.internal.core.model.StoreOffsets;
import sdk.internal.net.FormBody;
import sdk.internal.net.HttpCall;
import sdk.internal.net.HttpClient;
import sdk.internal.net.HttpException;
import sdk.internal.net.HttpRequest;
import sdk.internal.net.HttpResponse;
import sdk.internal.net.JsonPath;
import sdk.internal.net.MediaType;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obrofen.ecg.sdk.event.ActivityEvent;
import com.obrofen.ecg.sdk.event.BacklogStatusEvent;
import com.obrofen.ecg.sdk.event.BatteryLevelEvent;
import com.obrofen.ecg.sdk.event.DeviceConnectFailureEvent;
import com.obrofen.ecg.sdk.event.DeviceInfoEvent;
import com.obrofen.ecg.sdk.event.DeviceStateChangeEvent;
import com.obrofen.ecg.sdk.event.FirmwareUpdateAvailableEvent;
import com.obrofen.ecg.sdk.event.FirmwareUpdateProgressEvent;
import com.obrofen.ecg.sdk.event.FirmwareUpdateStateChangeEvent;
import com.obrofen.ecg.sdk.event.HeartRateEvent;
import com.obrofen.ecg.sdk.event.RecordEvent;
import com.obrofen.ecg.sdk.event.RecordExtractionProgressEvent;
import com.obrofen.ecg.sdk.event.RecordExtractionStateChangeEvent;
import com.obrofen.ecg.sdk.event.RssiEvent;
import com.obrofen.ecg.sdk.event.ServiceReadyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.ConnectRequest;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.WaitForValueChangedRequest;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.RssiCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 耳夹式心电采集器设备
 */
public final class EcgDevice {
    /** 强制f/w更新 */
    public static final int MANDATORY_FIRMWARE_UPDATE = 1;
    /** 非强制f/w更新 */
    public static final int ORDINARY_FIRMWARE_UPDATE = 0;
    /** 推荐f/w更新 */
    public static final int RECOMMENDED_FIRMWARE_UPDATE = 2;

    public static final String TAG;
    /**
     * Assigned in the static initializer; isRequiredServiceSupported looks up the command, status,
     * data and block characteristics under ECG_SERVICE_UUID and refuses the connection unless all
     * four exist.
     */
    public static final UUID ECG_SERVICE_UUID;
    public static final UUID BATTERY_SERVICE_UUID;
    public static final UUID DEVICE_INFO_SERVICE_UUID;
    public static final UUID COMMAND_CHARACTERISTIC_UUID;
    public static final UUID DATA_CHARACTERISTIC_UUID;
    public static final UUID BLOCK_CHARACTERISTIC_UUID;
    public static final UUID STATUS_CHARACTERISTIC_UUID;
    public static final UUID BATTERY_LEVEL_CHARACTERISTIC_UUID;
    public static final UUID MANUFACTURER_NAME_UUID;
    public static final UUID MODEL_NUMBER_UUID;
    public static final UUID HARDWARE_REVISION_UUID;
    public static final UUID FIRMWARE_REVISION_UUID;
    public static final UUID SOFTWARE_REVISION_UUID;
    /**
     * Single-element extended-view list passed to enableViews when a recording starts or resumes;
     * each element becomes one extra opcode-15 write, so {0} yields the bytes 15, 0, 1 (byte index
     * 0, bit mask 1).
     */
    public static final int[] ZERO_OFFSET_ARRAY;
    /**
     * Read one by one in EcgGattCallback.initialize; storeDeviceInfoValue builds a DeviceInfo only
     * once all five values have arrived, so a characteristic that is absent from the service
     * leaves deviceInfo null for the whole connection.
     */
    public static final UUID[] DEVICE_INFO_CHARACTERISTICS;
    /** Set once the extra GATT connect/close round has been done on HUAWEI phones */
    public static boolean huaweiGattWorkaroundDone;
    /** 'retries' field of ConnectRequest, used to tell whether a timed-out connect request will be retried */
    public static final Field RETRIES_FIELD;

    /**
     * Firmware package found by checkFirmwareUpdate or its download handlers; being non-null is
     * all isFirmwareUpdateAvailable checks, and onDeviceDisconnected clears it so each connection
     * re-checks.
     */
    public FirmwarePackage firmwareUpdate;
    /**
     * Writer for the record currently being made live, or null when the SDK is not persisting
     * records. startSession creates it without a record id; onStatusData assigns the id when
     * recording begins, or replaces or drops the writer when a reconnect finds a different record.
     */
    public RecordPersister persistentAgent;
    /**
     * When null, connect() starts a DeviceScanTask instead of a GATT connection;
     * startBleConnection relies on it being set.
     */
    public BluetoothDevice bluetoothDevice;
    public BacklogStatus backlogStatus;
    /**
     * Cached wrapper around persistentAgent; getCurrentDataSource rebuilds it whenever the agent
     * object has been replaced.
     */
    public DataSource dataSource;
    public DeviceInfo deviceInfo;
    /**
     * Latest storage counters from a type-12 data packet; buildBacklogStatus needs it non-null to
     * report progress.
     */
    public DataInfo dataInfo;
    public EcgBleManager bleManager;
    /**
     * Null until the first battery read or notification after connecting, and reset to null on
     * disconnect.
     */
    public Integer batteryLevel;
    /**
     * Count of reconnects after a disconnect with reason 4; connect() resets it to 0 and the
     * observer gives up once it passes 3.
     */
    public int serviceDiscoveryRetries;
    /**
     * Snapshot of totalBytesReceived taken when a backlog starts, so buildBacklogStatus measures
     * the byte rate only over data received since then.
     */
    public long backlogStartBytes;
    public Integer heartRate;
    public String model;
    public String serialNo;
    /**
     * Every callback given to app code (record info, firmware updater, listeners' progress) is
     * posted here so it runs on the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final EventBus eventBus = ObrofenEcg.getInstance().getEventBus();
    public final EventBus firmwareEventBus = ObrofenEcg.getInstance().getDfuEventBus();
    public int scanTimeout = 300;
    public boolean autoReconnect = false;
    public boolean monitoringRssi = false;
    /**
     * Set by disconnect() so neither the connection observer nor
     * EcgGattCallback.onDeviceDisconnected treats the drop as one to recover from; the GATT
     * callback clears it again after each disconnect.
     */
    public boolean disconnecting = false;
    /**
     * Payload bytes of ECG, annotation and activity packets seen since this object was created;
     * compared against backlogStartBytes to compute the backlog byte rate.
     */
    public long totalBytesReceived = 0L;
    /** Time(in microsecond) when backlog starts */
    public long backlogStartTime = -1L;
    public final List<DeviceListener> deviceListeners = new CopyOnWriteArrayList<>();
    /** 心率计算器 */
    public final HeartRateCalculator heartRateCalculator = new HeartRateCalculator();
    /**
     * Filled by onDeviceReady; record commands (listRecords, describeRecordAt, requestRecordData)
     * refuse to run unless ECGService is in this set.
     */
    public final Set<DeviceService> readyServices = EnumSet.noneOf(DeviceService.class);
    /**
     * Set by startSession for timed sessions and cleared for immediate ones; onStatusData reports
     * its duration only when the device's record start lies within 2000 ms of the session's start
     * time.
     */
    public ScheduledSession currentSession = null;
    // 命令执行器
    public ScheduledExecutorService commandExecutor = null;
    /**
     * Guards commandLockHeld and commandLockToken; commandReleased is signalled whenever
     * commandLockHeld goes back to false, waking threads parked in acquireCommandLock.
     */
    public final Lock commandLock = new ReentrantLock();
    public final Condition commandReleased = commandLock.newCondition();
    /**
     * Holds the block response being assembled from notifications; reset on connect, disconnect
     * and resetRecordCommand so a half-received block is never completed with packets from a later
     * command.
     */
    public final BlockResponse.Parser blockParser = new BlockResponse.Parser(this);
    /**
     * True from a successful acquireCommandLock until the response's last block, a reset, a
     * connect or disconnect event, or the timed release.
     */
    public boolean commandLockHeld = false;
    /**
     * Incremented on each acquisition; the delayed release compares it with the value captured at
     * acquire time, so a timer left from an earlier command cannot free a newer one.
     */
    public long commandLockToken = 0L;
    /**
     * Zeroed on acquire and incremented for every block notification while the lock is held; any
     * non-zero count stops the 3-second timed release, so a response that has started streaming
     * keeps the lock.
     */
    public final AtomicInteger pendingCommands = new AtomicInteger(0);
    /**
     * Callback of an app call to listRecords or describeRecordAt; when set, handleNotification
     * enriches the device's records with server data before delivering them.
     */
    public RecordInfoCallback recordInfoCallback = null;
    /**
     * Internal callback used by refreshRecordList; handleNotification checks it only when
     * recordInfoCallback is null and delivers records to it without the server query. Volatile
     * because it is written on the command executor and read in handleNotification.
     */
    public volatile RecordInfoCallback pendingRecordInfoCallback = null;
    /**
     * At most one extraction per device: getRecordExtractor returns null while this is set, and
     * the extractor clears it when it finishes, fails or is aborted.
     */
    public RecordExtractorImpl activeRecordExtractor = null;
    /**
     * True while live ECG is being realigned after enableViews; in that phase parsePacket persists
     * samples but forwards only the part after the sync point.
     */
    public boolean ecgSyncing = true;
    /**
     * Running sample position of the live ECG stream, -1 when unknown; type-8 packets set it
     * absolutely and type-4 packets add their sample count to it.
     */
    public long ecgSampleCount = -1L;
    /**
     * Sample position covered by the type-13 sync packets, i.e. their start sample plus their
     * length; -1 until the first such packet.
     */
    public long expectedEcgSampleCount = -1L;
    /**
     * When the sync point lies ahead of the live stream, the position live samples must pass
     * before forwarding resumes; -1 when nothing is pending.
     */
    public long pendingEcgSampleCount = -1L;
    // ECG远程观察客户端
    public EcgWebSocketClient webSocketClient = null;
    /**
     * Mirror of the server's last heart-beat answer; EcgWebSocketClient.reconnectIfRequested
     * checks it before reconnecting, and setState clears it when the device returns to Ready.
     */
    public boolean webSocketRequested = false;
    /**
     * True while recordKeepAliveTask is scheduled on the background handler, preventing setState
     * from posting a second copy.
     */
    public transient boolean recordKeepAliveActive = false;
    /**
     * Sends a heart-beat every 60 seconds for as long as the device records; the first run after
     * recording stops clears the keep-alive flag instead of rescheduling.
     */
    public final Runnable recordKeepAliveTask = new Runnable() {
        @Override
        public void run() {
            if (EcgDevice.this.isRecording()) {
                EcgDevice.this.sendHeartBeat();
                ObrofenEcg.getInstance().backgroundHandler.postDelayed(this, 60000L);
            } else {
                setRecordKeepAlive(EcgDevice.this, false);
            }
        }
    };
    /**
     * Observer registered on the BLE manager; it translates link events into DeviceState changes,
     * failure events and the retry or reconnect decisions below.
     */
    public final ConnectionObserver connectionObserver = new ConnectionObserver() {
        @Override
        public void onDeviceConnected(BluetoothDevice device) {
            // Clears leftovers of any earlier link: the partial block, both record-info callbacks
            // and the command lock, so the first command on this link does not wait on a response
            // that can no longer arrive.
            EcgDevice.this.blockParser.reset();
            EcgDevice ecgDevice = EcgDevice.this;
            ecgDevice.recordInfoCallback = null;
            ecgDevice.pendingRecordInfoCallback = null;
            ecgDevice.releaseCommandLock();
            EcgDevice.this.setState(DeviceState.CONNECTED);
        }

        @Override
        public void onDeviceConnecting(BluetoothDevice device) {
            EcgDevice.this.setState(DeviceState.CONNECTING);
        }

        @Override
        public void onDeviceDisconnected(BluetoothDevice device, int reason) {
            // Drops everything tied to the link. shutdownNow discards queued record commands, an
            // extraction in the Started state is marked Failed, and pending record-info callbacks
            // are forgotten without being called.
            String msg = ">>>>>>>onDeviceDisconnected(): reason = " + reason;
            EcgDevice ecgDevice = EcgDevice.this;
            ecgDevice.deviceInfo = null;
            ecgDevice.firmwareUpdate = null;
            ecgDevice.batteryLevel = null;
            ecgDevice.setState(DeviceState.DISCONNECTED);
            ecgDevice.shutdownCommandExecutor();
            ecgDevice.releaseCommandLock();
            RecordExtractorImpl extractor = ecgDevice.activeRecordExtractor;
            if (extractor != null && extractor.state == RecordExtractionState.Started) {
                extractor.setStateAndNotify(RecordExtractionState.Failed);
            }
            ecgDevice.activeRecordExtractor = null;
            ecgDevice.recordInfoCallback = null;
            ecgDevice.pendingRecordInfoCallback = null;
            ecgDevice.blockParser.reset();
            // Reason 4 is treated as incomplete service discovery and retried after 300 ms, for
            // retries 1 to 3; the fourth such disconnect only logs. Reason 1 triggers a scan-based
            // reconnect, but only with autoReconnect on and no user disconnect in progress.
            if (reason == 4) {
                // required services were not discovered completely
                if (++ecgDevice.serviceDiscoveryRetries <= 3) {
                    String retryMsg = "Service discovery is incomplete, retrying(#" + ecgDevice.serviceDiscoveryRetries
                            + ") with delay of 300ms...";
                    ecgDevice.mainHandler.postDelayed(() -> startBleConnectionOf(ecgDevice), 300L);
                } else {
                    Log.e(TAG, "Service discovery is incomplete after 3 retries, give up");
                }
            } else if (reason == 1) {
                if (!ecgDevice.disconnecting && ecgDevice.autoReconnect) {
                    ecgDevice.searchAndConnect();
                }
            }
        }

        @Override
        public void onDeviceDisconnecting(BluetoothDevice device) {
        }

        @Override
        public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
            String msg = "onDeviceFailedToConnect(): reason=" + reason;
            // Maps the library's reason to the SDK's failure codes: 3 stays 3, 10 becomes 2,
            // anything else 255. onConnectFailed uses the same 3, 2 and 255 codes.
            int errorCode = reason != 3 ? reason != 10 ? 255 : 2 : 3;
            EcgDevice ecgDevice = EcgDevice.this;
            ecgDevice.eventBus.post(new DeviceConnectFailureEvent(ecgDevice, errorCode));
        }

        @Override
        public void onDeviceReady(BluetoothDevice device) {
            // Marks every DeviceService ready at once and, for each one, posts a ServiceReadyEvent
            // and calls each listener; one listener throwing is logged and does not stop the rest.
            for (DeviceService service : DeviceService.values()) {
                EcgDevice.this.readyServices.add(service);
                EcgDevice ecgDevice = EcgDevice.this;
                ecgDevice.eventBus.post(new ServiceReadyEvent(ecgDevice, service));
                for (DeviceListener listener : EcgDevice.this.deviceListeners) {
                    try {
                        listener.onServiceReady(EcgDevice.this, service);
                    } catch (Throwable e) {
                        Log.e(TAG, "Error in device listener", e);
                    }
                }
            }
        }
    };
    public String deviceId;
    public String name;
    public final String address;
    public DeviceState lastState;
    public DeviceState state;
    public final EventBus dataEventBus;

    static {
        TAG = "EcgDevice";
        ECG_SERVICE_UUID = UUID.fromString("8E9222B8-0FFD-4F30-83DF-79D9BD168266");
        UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
        BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
        DEVICE_INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
        COMMAND_CHARACTERISTIC_UUID = UUID.fromString("8E9222B9-0FFD-4F30-83DF-79D9BD168266");
        UUID.fromString("8E9222BA-0FFD-4F30-83DF-79D9BD168266");
        DATA_CHARACTERISTIC_UUID = UUID.fromString("8E9222BB-0FFD-4F30-83DF-79D9BD168266");
        BLOCK_CHARACTERISTIC_UUID = UUID.fromString("8E9222BC-0FFD-4F30-83DF-79D9BD168266");
        STATUS_CHARACTERISTIC_UUID = UUID.fromString("8E9222BD-0FFD-4F30-83DF-79D9BD168266");
        UUID.fromString("8E9222BE-0FFD-4F30-83DF-79D9BD168266");
        UUID.fromString("8E92FFFF-0FFD-4F30-83DF-79D9BD168266");
        BATTERY_LEVEL_CHARACTERISTIC_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
        MANUFACTURER_NAME_UUID = UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb");
        MODEL_NUMBER_UUID = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb");
        HARDWARE_REVISION_UUID = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb");
        FIRMWARE_REVISION_UUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
        SOFTWARE_REVISION_UUID = UUID.fromString("00002A28-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002A23-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002A2A-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002A50-0000-1000-8000-00805f9b34fb");
        ZERO_OFFSET_ARRAY = new int[]{0};
        DEVICE_INFO_CHARACTERISTICS = new UUID[]{MANUFACTURER_NAME_UUID, MODEL_NUMBER_UUID, HARDWARE_REVISION_UUID,
                FIRMWARE_REVISION_UUID, SOFTWARE_REVISION_UUID};
        huaweiGattWorkaroundDone = false;
        Field field = null;
        try {
            field = ConnectRequest.class.getDeclaredField("retries");
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.w(TAG, "No 'retries' field found in ConnectRequest! Extra retry logic disabled");
        }
        RETRIES_FIELD = field;
    }

    /**
     * 耳夹式心电采集器设备构造函数
     *
     * @param deviceId 设备ID
     * @param name 设备名称
     * @param address 设备地址
     */
    public EcgDevice(String deviceId, String name, String address) {
        this.deviceId = deviceId;
        this.name = name;
        this.address = address;
        lastState = null;
        state = DeviceState.DISCONNECTED;
        // Private bus for decoded ECG frames, kept apart from the shared SDK bus; parsePacket
        // posts to it for many packets whether or not anyone subscribes, so the no-subscriber log
        // and event are switched off.
        dataEventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    }

    /**
     * Even after a failed server query the follow-up saves the device records and delivers them
     * with reason 0, so callers still get the list, only without the server's userName and
     * uploadState.
     */
    private void onRecordInfoError(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback,
                                   HttpRequest request, HttpException e) {
        Log.w(TAG, "Error getting record info", e);
        sdk.workQueue.execute(() -> retryRecordInfo(sdk, records, callback));
    }

    /**
     * Failure path of the server query made from handleNotification; as with the other error
     * paths, the records are still saved and delivered with reason 0.
     */
    private void onExtractRecordsError(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback,
                                       HttpRequest request, HttpException e) {
        Log.w(TAG, "Error getting device extract records", e);
        sdk.workQueue.execute(() -> retryExtractRecords(sdk, records, callback));
    }

    /**
     * Runs on the SDK work queue; saving happens there and only the callback is moved to the main
     * thread.
     */
    private void retryExtractRecords(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback) {
        sdk.recordStore.saveRecords(records);
        mainHandler.post(() -> callback.onRecordInfo(records, 0));
    }

    /**
     * Used for the internal refreshRecordList path: records are saved and handed to the pending
     * callback without any server query.
     */
    private void deliverPendingRecords(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback) {
        sdk.recordStore.saveRecords(records);
        mainHandler.post(() -> callback.onRecordInfo(records, 0));
    }

    /**
     * Used by scheduleConnect after a firmware update; connection classes Connected and Connecting
     * are left alone so a link that came back on its own is not connected twice.
     */
    private void connectIfNeeded() {
        DeviceStateClass stateClass = state.getStateClass();
        if (stateClass != DeviceStateClass.Connected && stateClass != DeviceStateClass.Connecting) {
            startBleConnection();
        } else {
            Log.w(TAG, "device is already connected or connecting");
        }
    }

    /**
     * Runs on the command executor. It stores the internal callback in pendingRecordInfoCallback
     * rather than recordInfoCallback, so the resulting list goes to uploadCompletedRecords without
     * a server query; when not connected it returns without taking the lock.
     */
    private void requestRecordListCommand() {
        if (!isConnected()) {
            return;
        }
        if (acquireCommandLock()) {
            pendingRecordInfoCallback = (records, reason) -> uploadCompletedRecords(records, reason);
            bleManager.listRecords();
        } else {
            Log.w(TAG, "Timeout acquiring record command lock, give up.");
        }
    }

    public void addDeviceListener(DeviceListener listener) {
        deviceListeners.add(listener);
    }

    /**
     * Silently ignored while the link is down; the colour and timing values are encoded by
     * EcgBleManager.configLed.
     */
    public void configLED(LedConfig config) {
        if (bleManager.isConnected()) {
            bleManager.configLed(config);
        }
    }

    /**
     * Three paths: an existing connected manager returns at once; without a BluetoothDevice a scan
     * task is started (only if the adapter is on) and the call ends there; otherwise a manager is
     * created on first use, its RSSI keep-alive loop started and the observer attached, and then
     * the GATT connection is requested.
     */
    public void connect() {
        BleManager manager = this.bleManager;
        if (manager != null && manager.isConnected()) {
            return;
        }
        if (bluetoothDevice == null) {
            ObrofenEcg sdk = ObrofenEcg.getInstance();
            if (sdk.bluetoothAdapter.isEnabled()) {
                sdk.new DeviceScanTask(this, sdk.scanTimeout).start();
            }
            return;
        }
        if (this.bleManager == null) {
            ObrofenEcg sdk = ObrofenEcg.getInstance();
            EcgBleManager newManager = new EcgBleManager(sdk.context, sdk.backgroundHandler);
            this.bleManager = newManager;
            if (!newManager.keepAliveRunning) {
                newManager.keepAliveRunning = true;
                ObrofenEcg.getInstance().backgroundHandler.post(newManager.keepAliveTask);
            }
            this.bleManager.setConnectionObserver(connectionObserver);
        }
        serviceDiscoveryRetries = 0;
        // On phones whose Build.MANUFACTURER equals the checked string, the first connect in the
        // process opens a plain GATT connection, closes it 300 ms later and starts the real
        // connection 200 ms after that. The static flag limits this to once per process.
        if ("HUAWEI".equals(Build.MANUFACTURER) && !huaweiGattWorkaroundDone) {
            // open and close a plain GATT connection once before the real connection attempt
            BluetoothGatt gatt = bluetoothDevice.connectGatt(ObrofenEcg.getInstance().context, false,
                    new BluetoothGattCallback() {});
            mainHandler.postDelayed(() -> closeGattAndReconnect(gatt), 300L);
            huaweiGattWorkaroundDone = true;
        } else {
            startBleConnection();
        }
    }

    /**
     * Succeeds only when connected, ECGService is ready and no backlog is running; otherwise the
     * callback gets reason 3. The command itself waits for the lock on the executor thread, and
     * reason 10 means the lock could not be had.
     */
    public void describeRecordAt(int index, RecordInfoCallback callback) {
        if (isConnected() && isReadyForService(DeviceService.ECGService) && !isBacklog()) {
            getCommandExecutor().submit(() -> {
                requestRecordInfo(callback, index);
            });
            return;
        }
        mainHandler.post(() -> callback.onRecordInfo(null, 3));
    }

    /**
     * The flag is raised before the disconnect request so the observer and GATT callback see it
     * when the link actually drops.
     */
    public void disconnect() {
        disconnecting = true;
        if (bleManager.isConnected()) {
            bleManager.disconnect().enqueue();
        }
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Returns null when no record is being persisted; a new DataSource is created only when
     * persistentAgent changed since the last call.
     */
    public DataSource getCurrentDataSource() {
        DataSource source = this.dataSource;
        if (source == null || source.persister != this.persistentAgent) {
            RecordPersister agent = this.persistentAgent;
            this.dataSource = agent != null ? new DataSource(agent) : null;
        }
        return this.dataSource;
    }

    /**
     * When not recording, delivers an empty list with reason 0. Otherwise it builds one active
     * RecordInfo from the state's record id and start time, with duration taken as now minus
     * start, asks the server for its userName and uploadState, and delivers the list after saving
     * it, whether or not the query succeeded.
     */
    public void getCurrentRecordInfo(RecordInfoCallback callback) {
        if (!isRecording()) {
            if (callback != null) {
                mainHandler.post(() -> callback.onRecordInfo(Collections.emptyList(), 0));
            }
            return;
        }
        long recordStart = state.getRecordStart();
        long elapsed = System.currentTimeMillis() - recordStart;
        RecordInfo.Builder builder = new RecordInfo.Builder(state.getRecordId());
        builder.startTime = recordStart;
        builder.duration = elapsed;
        builder.deviceSn = serialNo;
        builder.deviceMac = address;
        builder.userInfo = bleManager.currentUser;
        builder.active = true;
        RecordInfo info = builder.build();
        ArrayList<RecordInfo> records = new ArrayList<>(1);
        records.add(info);
        ObrofenEcg sdk = ObrofenEcg.getInstance();
        ApiClient api = sdk.api;
        String recordId = state.getRecordId();
        String url = api.baseUrl + ApiClient.formatPath("api/v2/ecg-records/{recordId}/info", new String[]{recordId});
        Map<String, Object> params = new LinkedHashMap<>();
        String orgCode = ObrofenEcg.getInstance().currentUser.getOrgCode();
        if (orgCode != null) {
            params.put("org-code", orgCode);
        }
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // The signature is computed over the parameters inserted so far, so "sign" must be the
        // last entry; a LinkedHashMap keeps the order in which the request sends them.
        params.put("sign", ApiClient.sign(params));
        HttpClient client = api.httpClient;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url = url;
        requestBuilder.params.putAll(params);
        requestBuilder.header("Accept", MediaType.JSON.toString());
        requestBuilder.header("X-Obrofen-Auth", api.credentials.token);
        HttpRequest request = requestBuilder.build();
        HttpCall call = new HttpCall(client, request);
        call.onSuccess = (req, response) -> handleCurrentRecordInfoResponse(info, sdk, records, callback, req, response);
        call.onFailure = (req, e) -> onRecordInfoError(sdk, records, callback, req, e);
        call.execute();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Builds a new snapshot on every call; null when no update is known.
     */
    public FirmwareUpdateInfo getFirmwareUpdateInfo() {
        FirmwarePackage update = this.firmwareUpdate;
        return update == null ? null : new FirmwareUpdateInfo(update.level, update.version, update.description);
    }

    /**
     * An updater is offered only in the Ready state, since FirmwareUpdaterImpl.start would fail
     * immediately in any other.
     */
    public FirmwareUpdater getFirmwareUpdater() {
        if (firmwareUpdate != null && isReady()) {
            return new FirmwareUpdaterImpl(firmwareUpdate.uri);
        }
        return null;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public DeviceState getLastState() {
        return lastState;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null while another extraction is active, when the record belongs to another device
     * address, or when it lacks the "index" meta that only records parsed from this device's list
     * carry. The constructor can still throw if the sample or annotation counts are missing.
     */
    public RecordExtractor getRecordExtractor(RecordInfo info, boolean persistent) throws IOException {
        if (activeRecordExtractor == null && info.deviceMac.equals(address) && info.getMeta().containsKey("index")) {
            return activeRecordExtractor = new RecordExtractorImpl(info, persistent);
        }
        return null;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public DeviceState getState() {
        return state;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public boolean isBacklog() {
        return state.isBacklog();
    }

    public boolean isCharging() {
        return state.isCharging();
    }

    public boolean isConnected() {
        BleManager manager = this.bleManager;
        return manager != null && manager.isConnected();
    }

    public boolean isFirmwareUpdateAvailable() {
        return firmwareUpdate != null;
    }

    public boolean isLeadOff() {
        return state.isLeadOff();
    }

    public boolean isMonitoringRSSI() {
        return monitoringRssi;
    }

    public boolean isReady() {
        return state.getStateClass() == DeviceStateClass.Ready;
    }

    public boolean isReadyForService(DeviceService service) {
        return readyServices.contains(service);
    }

    public boolean isRecording() {
        return state.getStateClass() == DeviceStateClass.Recording;
    }

    /**
     * Same preconditions and reason codes as describeRecordAt; the list arrives as block type 0 or
     * 1 and is enriched by the server before delivery.
     */
    public void listRecords(RecordInfoCallback callback) {
        if (isConnected() && isReadyForService(DeviceService.ECGService) && !isBacklog()) {
            getCommandExecutor().submit(() -> {
                requestRecordList(callback);
            });
            return;
        }
        mainHandler.post(() -> callback.onRecordInfo(null, 3));
    }

    public void removeDeviceListener(DeviceListener listener) {
        deviceListeners.remove(listener);
    }

    /**
     * Registers the device under its address in the SDK's pending map, which the scanner uses to
     * find it; if the adapter is off the device is only registered and no scan starts.
     */
    public void searchAndConnect() {
        ObrofenEcg sdk = ObrofenEcg.getInstance();
        sdk.pendingDevices.put(address, this);
        if (sdk.bluetoothAdapter.isEnabled()) {
            sdk.scanner.start();
        }
    }

    /**
     * Also flips the connected manager's auto-connect flag through reflection, so the change takes
     * effect without reconnecting; it is also used as useAutoConnect by the next
     * startBleConnection.
     */
    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        EcgBleManager manager = this.bleManager;
        if (manager != null) {
            manager.setAutoConnect(autoReconnect);
        }
    }

    public void setMonitoringRSSI(boolean monitoringRssi) {
        this.monitoringRssi = monitoringRssi;
    }

    /**
     * Return codes: 4 no signed-in user, 11 the signed-in user has an org code (such accounts must
     * use the UserInfo overloads), 3 device not Ready, 0 command queued. The Recording state
     * itself arrives later via a status notification.
     */
    public int startRecord() {
        UserInfo currentUser = ObrofenEcg.getInstance().currentUser;
        if (currentUser == null) {
            return 4;
        }
        if (currentUser.getOrgCode() != null) {
            return 11;
        }
        if (!isReady()) {
            return 3;
        }
        bleManager.startSession(ObrofenEcg.getInstance().currentUser, 0);
        return 0;
    }

    /**
     * Returns 3 unless the device is recording; 0 only means the stop command was queued, and the
     * move back to Ready comes from onStatusData.
     */
    public int stopRecord() {
        if (!state.isRecording()) {
            return 3;
        }
        bleManager.stopRecord();
        return 0;
    }

    /**
     * Asks the server for a firmware URL matching this device and its hardware revision, downloads
     * it into the cache and hands back a FirmwareUpdaterImpl for the file. Every failure, and any
     * state other than Ready with known device info, delivers null to the callback on the main
     * thread.
     */
    public void switchRealSimFirmware(GetFirmwareUpdaterCallback callback) {
        if (state.getStateClass() == DeviceStateClass.Ready && deviceInfo != null) {
            ApiClient api = ObrofenEcg.getInstance().api;
            String id = this.deviceId;
            String hardwareRevision = deviceInfo.getHardwareRevision();
            String url = api.baseUrl + ApiClient.formatPath("api/v2/devices/{deviceId}/real-sim-url", new String[]{id});
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("hv", hardwareRevision);
            params.put("time", String.valueOf(System.currentTimeMillis()));
            params.put("sign", ApiClient.sign(params));
            HttpClient client = api.httpClient;
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
            requestBuilder.url = url;
            requestBuilder.params.putAll(params);
            requestBuilder.header("Accept", MediaType.JSON.toString());
            requestBuilder.header("X-Obrofen-Auth", api.credentials.token);
            HttpRequest request = requestBuilder.build();
            HttpCall call = new HttpCall(client, request);
            call.onSuccess = (req, response) -> handleFirmwareSwitchResponse(api, callback, req, response);
            call.onFailure = (req, e) -> onRealSimFirmwareError(callback, req, e);
            call.execute();
            return;
        }
        mainHandler.post(() -> callback.onFirmwareUpdater(null));
    }

    @Override
    public String toString() {
        return "EcgDevice{model='" + model + "', serialNo='" + serialNo + "', name='" + name + "', address='" + address + "'}";
    }

    public static void refreshRecordListOf(EcgDevice device) {
        device.refreshRecordList();
    }

    /**
     * The lock wait happens on the executor thread, so callers of this method never block.
     */
    public final void refreshRecordList() {
        getCommandExecutor().submit(() -> {
            requestRecordListCommand();
        });
    }

    public static boolean setEcgSyncing(EcgDevice device, boolean ecgSyncing) {
        device.ecgSyncing = ecgSyncing;
        return ecgSyncing;
    }

    private void onRealSimFirmwareError(GetFirmwareUpdaterCallback callback, HttpRequest request, HttpException e) {
        Log.w(TAG, "Error getting real/sim firmware", e);
        mainHandler.post(() -> callback.onFirmwareUpdater(null));
    }

    private void retryRecordInfo(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback) {
        sdk.recordStore.saveRecords(records);
        mainHandler.post(() -> callback.onRecordInfo(records, 0));
    }

    private void onFirmwareDownloadError(GetFirmwareUpdaterCallback callback, HttpRequest request, HttpException e) {
        Log.e(TAG, "Failed to download firmware file", e);
        mainHandler.post(() -> callback.onFirmwareUpdater(null));
    }

    /**
     * Reports the serial number to the server without a signature; the "ws" field of a successful
     * answer decides whether the WebSocket mirror is opened or closed.
     */
    public final void sendHeartBeat() {
        ApiClient api = ObrofenEcg.getInstance().api;
        String sn = this.serialNo;
        String url = api.baseUrl + "api/v2/config/heartbeat";
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sn", sn);
        HttpClient client = api.httpClient;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url = url;
        requestBuilder.params.putAll(params);
        requestBuilder.header("Accept", MediaType.JSON.toString());
        requestBuilder.header("X-Obrofen-Auth", api.credentials.token);
        HttpRequest request = requestBuilder.build();
        HttpCall call = new HttpCall(client, request);
        call.onSuccess = (req, response) -> handleHeartBeatResponse(req, response);
        call.onFailure = (req, e) -> Log.e(TAG, "Error sending heart-beat", e);
        call.execute();
    }

    /**
     * Reason 10 is delivered when no lock was obtained within acquireCommandLock's 30-second wait,
     * or the wait was interrupted.
     */
    private void requestRecordList(RecordInfoCallback callback) {
        if (acquireCommandLock()) {
            this.recordInfoCallback = callback;
            bleManager.listRecords();
        } else {
            mainHandler.post(() -> callback.onRecordInfo(null, 10));
        }
    }

    public static String serialNoOf(EcgDevice device) {
        return device.serialNo;
    }

    public static void startBleConnectionOf(EcgDevice device) {
        device.startBleConnection();
    }

    public static void forwardNotification(EcgDevice device, byte[] packet) {
        device.handleNotification(packet);
    }

    public static String addressOf(EcgDevice device) {
        return device.address;
    }

    /**
     * Same codes as startRecord(), plus 12 for a negative duration; 0 starts at once and a
     * positive value schedules a session of that duration.
     */
    public int startRecord(int duration) {
        UserInfo currentUser = ObrofenEcg.getInstance().currentUser;
        if (currentUser == null) {
            return 4;
        }
        if (currentUser.getOrgCode() != null) {
            return 11;
        }
        if (!isReady()) {
            return 3;
        }
        if (duration < 0) {
            return 12;
        }
        bleManager.startSession(ObrofenEcg.getInstance().currentUser, duration);
        return 0;
    }

    public static void releaseCommandLockOf(EcgDevice device) {
        device.releaseCommandLock();
    }

    public static boolean setRecordKeepAlive(EcgDevice device, boolean active) {
        device.recordKeepAliveActive = active;
        return active;
    }

    public static boolean setDisconnecting(EcgDevice device, boolean disconnecting) {
        device.disconnecting = disconnecting;
        return disconnecting;
    }

    /**
     * 解析数据特性上收到的数据包。
     * 低4位是包类型，高4位是标志。
     */
    public static void parsePacket(EcgDevice device, byte[] packet) {
        // The low nibble selects the packet type and the high nibble carries flags, e.g. a first
        // byte of 0x18 is type 8 with flags 1; the mask also removes the sign extension of >>, so
        // 0xF4 gives flags 15.
        int type = packet[0] & 0xf;
        int flags = packet[0] >> 4 & 0xf;
        switch (type) {
            case 0: {
                // heart beat timestamps
                int length = packet.length - 1;
                // Each beat takes 4 bytes after the one-byte header; a payload of 0 bytes or one
                // not divisible by 4 throws, aborting the whole packet.
                if (length <= 0 || length % 4 != 0) {
                    throw new IllegalArgumentException("length " + length + " is <=0 or not multiples of 4");
                }
                int beatCount = length / 4;
                int[] timestamps = new int[beatCount];
                int index = 0;
                int offset = 1;
                while (index < beatCount) {
                    // Rescales each raw timestamp with rounding to the nearest unit, since 128 is
                    // half of 256; e.g. a raw value of 512 becomes (512000 + 128) / 256 = 2000.
                    timestamps[index] = (int) ((ByteUtils.readUnsigned(packet, offset, 4) * 1000L + 128L) / 256L);
                    index++;
                    offset += 4;
                }
                HeartRateCalculator calculator = device.heartRateCalculator;
                for (int n = 0; n < beatCount; n++) {
                    int timestamp = timestamps[n];
                    int lastTimestamp = calculator.lastTimestamp;
                    // The first beat only seeds lastTimestamp. Later beats add their interval to a
                    // window of at most 5: a gap above 4000 empties the window, and once full the
                    // oldest interval is shifted out.
                    if (lastTimestamp != -1) {
                        int interval = timestamp - lastTimestamp;
                        if (interval > 4000) {
                            calculator.count = 0;
                        } else {
                            int count = calculator.count;
                            if (count < 5) {
                                int[] intervals = calculator.intervals;
                                calculator.count = count + 1;
                                intervals[count] = interval;
                            } else {
                                int[] intervals = calculator.intervals;
                                System.arraycopy(intervals, 1, intervals, 0, 4);
                                calculator.intervals[4] = interval;
                            }
                        }
                    }
                    calculator.lastTimestamp = timestamp;
                }
                // Posts null while fewer than 5 intervals are known, so listeners also see the
                // rate disappear after a reset.
                device.setHeartRate(HeartRateCalculator.calculate(device.heartRateCalculator));
                EcgWebSocketClient client = device.webSocketClient;
                if (client != null) {
                    client.sendPacket(packet);
                }
                break;
            }
            // Type 4 has a two-byte header and no sample index, so the running sample count is
            // advanced only if a type-8 packet has already fixed it.
            case 4: {
                // ECG samples continuing the previous packet
                if (flags <= 1) {
                    // Payload lengths must be multiples of 3; elsewhere the class counts 2 samples
                    // per 3 bytes (ecgBytes / 3 * 2).
                    int length = packet.length - 2;
                    if (length <= 0 || length % 3 != 0) {
                        throw new IllegalArgumentException("length " + length + " is <=0 or not multiples of 3");
                    }
                    device.totalBytesReceived += (long) length;
                    short[] wave = EcgCodec.decode(packet, 2, length);
                    long sampleCount = device.ecgSampleCount;
                    if (sampleCount != -1L) {
                        device.ecgSampleCount = sampleCount + wave.length;
                    }
                    // While syncing, live samples are held back until the position reached by
                    // type-13 packets is met. E.g. expected 1000 and a 20-sample packet ending at
                    // 1010: 1010 - 20 = 990 <= 1000 and 1000 - 1010 < 16, so only the last 10
                    // samples are forwarded and syncing ends.
                    if (device.ecgSyncing) {
                        if (!device.state.isBacklog()) {
                            long expected = device.expectedEcgSampleCount;
                            if (expected != -1L) {
                                long current = device.ecgSampleCount;
                                if (current != -1L && expected - current < 16L && current - wave.length <= expected) {
                                    // The sync point is still ahead of this packet, so syncing
                                    // ends here but forwarding waits until pendingEcgSampleCount
                                    // is passed.
                                    if (current < expected) {
                                        device.pendingEcgSampleCount = expected;
                                    } else if (current != expected) {
                                        short[] tail = Arrays.copyOfRange(wave, wave.length - (int) (current - expected),
                                                wave.length);
                                        device.dataEventBus.post(new EcgDataEvent(tail));
                                        EcgWebSocketClient client = device.webSocketClient;
                                        if (client != null) {
                                            client.sendPacket(packet);
                                        }
                                    }
                                    device.ecgSyncing = false;
                                    device.expectedEcgSampleCount = -1L;
                                    // Once aligned, the view enabled for syncing is switched off
                                    // again with the same mask, 8192, that the backlog branch of
                                    // onStatusData enables.
                                    device.bleManager.disableViews(8192);
                                }
                            }
                        }
                    } else {
                        // After a pending sync point: e.g. pending 1005 and a 20-sample packet
                        // ending at 1020 forwards only its last 15 samples. A packet that ends at
                        // or before the pending point is dropped, and if the gap exceeds the
                        // packet the pending point is cleared without forwarding.
                        long pending = device.pendingEcgSampleCount;
                        if (pending != -1L) {
                            long current = device.ecgSampleCount;
                            if (pending < current) {
                                int missing = (int) (current - pending);
                                if (missing <= wave.length) {
                                    short[] tail = Arrays.copyOfRange(wave, wave.length - missing, wave.length);
                                    device.dataEventBus.post(new EcgDataEvent(tail));
                                    EcgWebSocketClient client = device.webSocketClient;
                                    if (client != null) {
                                        client.sendPacket(packet);
                                    }
                                }
                                device.pendingEcgSampleCount = -1L;
                            }
                        } else {
                            device.dataEventBus.post(new EcgDataEvent(wave));
                            EcgWebSocketClient client = device.webSocketClient;
                            if (client != null) {
                                client.sendPacket(packet);
                            }
                        }
                    }
                    // Samples are persisted regardless of the sync outcome, at the agent's own ECG
                    // offset because type 4 carries no index.
                    RecordPersister agent = device.persistentAgent;
                    if (agent != null) {
                        agent.writeEcg(wave, agent.offsets.ecg);
                    }
                }
                break;
            }
            // Same as type 4 but with a signed 4-byte start sample after the header, which sets
            // the running count absolutely and is also the persist position.
            case 8: {
                // ECG samples with start sample index
                if (flags <= 1) {
                    int length = packet.length - 5;
                    if (length <= 0 || length % 3 != 0) {
                        throw new IllegalArgumentException("length " + length + " is <=0 or not multiples of 3");
                    }
                    device.totalBytesReceived += (long) length;
                    int startIndex = ByteUtils.readSigned(packet, 1, 4);
                    short[] wave = EcgCodec.decode(packet, 5, length);
                    long sampleCount = (long) startIndex + wave.length;
                    device.ecgSampleCount = sampleCount;
                    if (device.ecgSyncing) {
                        if (!device.state.isBacklog()) {
                            long expected = device.expectedEcgSampleCount;
                            if (expected != -1L) {
                                long current = device.ecgSampleCount;
                                if (expected - current < 16L && current - wave.length <= expected) {
                                    if (current < expected) {
                                        device.pendingEcgSampleCount = expected;
                                    } else if (current != expected) {
                                        short[] tail = Arrays.copyOfRange(wave, wave.length - (int) (current - expected),
                                                wave.length);
                                        device.dataEventBus.post(new EcgDataEvent(tail));
                                        EcgWebSocketClient client = device.webSocketClient;
                                        if (client != null) {
                                            client.sendPacket(packet);
                                        }
                                    }
                                    device.ecgSyncing = false;
                                    device.expectedEcgSampleCount = -1L;
                                    device.bleManager.disableViews(8192);
                                }
                            }
                        }
                    } else {
                        long pending = device.pendingEcgSampleCount;
                        if (pending != -1L) {
                            if (pending < sampleCount) {
                                int missing = (int) (sampleCount - pending);
                                if (missing <= wave.length) {
                                    short[] tail = Arrays.copyOfRange(wave, wave.length - missing, wave.length);
                                    device.dataEventBus.post(new EcgDataEvent(tail));
                                    EcgWebSocketClient client = device.webSocketClient;
                                    if (client != null) {
                                        client.sendPacket(packet);
                                    }
                                }
                                device.pendingEcgSampleCount = -1L;
                            }
                        } else {
                            device.dataEventBus.post(new EcgDataEvent(wave));
                            EcgWebSocketClient client = device.webSocketClient;
                            if (client != null) {
                                client.sendPacket(packet);
                            }
                        }
                    }
                    RecordPersister agent = device.persistentAgent;
                    if (agent != null) {
                        agent.writeEcg(wave, startIndex);
                    }
                }
                break;
            }
            // The first annotation takes 12 payload bytes (index, timestamp, type, value, extra)
            // and each following one 6 bytes (timestamp delta, type, value, extra); a 13-byte
            // packet gives length 6 and exactly one annotation.
            case 11: {
                // annotations
                int length = packet.length - 13 + 6;
                device.totalBytesReceived += (long) length;
                if (length <= 0 || length % 6 != 0) {
                    throw new IllegalArgumentException("length " + length + " is <=0 or not multiples of 6");
                }
                int count = length / 6;
                Annotation[] annotations = new Annotation[count];
                int index = ByteUtils.readUnsigned(packet, 1, 4);
                int timestamp = ByteUtils.readUnsigned(packet, 5, 4);
                char annotationType = (char) (packet[9] & 0xff);
                // Raw values are scaled by 2048/2730 with integer division, e.g. 2730 becomes 2048
                // and 1000 becomes 750.
                int value = ByteUtils.readUnsigned(packet, 10, 2) * 2048 / 2730;
                int extra = packet[12] & 0xff;
                annotations[0] = new Annotation(index, timestamp, annotationType, value, extra);
                for (int n = 1; n < count; n++) {
                    int base = n * 6;
                    timestamp += ByteUtils.readUnsigned(packet, base + 7, 2);
                    char nextType = (char) (packet[base + 9] & 0xff);
                    int nextValue = ByteUtils.readUnsigned(packet, base + 10, 2) * 2048 / 2730;
                    int nextExtra = packet[base + 12] & 0xff;
                    // Indices of the following annotations count up from the first one, and their
                    // timestamps accumulate the 2-byte deltas.
                    annotations[n] = new Annotation(++index, timestamp, nextType, nextValue, nextExtra);
                }
                RecordPersister agent = device.persistentAgent;
                if (agent != null) {
                    agent.writeAnnotations(annotations);
                }
                EcgWebSocketClient client = device.webSocketClient;
                if (client != null) {
                    client.sendPacket(packet);
                }
                break;
            }
            // Six unsigned 4-byte counters, sent and current for ECG, annotations and events; only
            // flags 0 is parsed, and during a backlog the status is recomputed from these
            // counters.
            case 12: {
                // data info of the device's storage
                if (flags == 0) {
                    if (packet.length - 1 < 24) {
                        throw new IllegalArgumentException("data length(" + (packet.length - 1) + ") is less than 24");
                    }
                    int ecgSent = ByteUtils.readUnsigned(packet, 1, 4);
                    int ecgCurrent = ByteUtils.readUnsigned(packet, 5, 4);
                    int annSent = ByteUtils.readUnsigned(packet, 9, 4);
                    int annCurrent = ByteUtils.readUnsigned(packet, 13, 4);
                    int evtSent = ByteUtils.readUnsigned(packet, 17, 4);
                    int evtCurrent = ByteUtils.readUnsigned(packet, 21, 4);
                    DataInfo info = new DataInfo(ecgSent, ecgCurrent, annSent, annCurrent, evtSent, evtCurrent);
                    String msg = "Data Info:" + info;
                    device.dataInfo = info;
                    if (device.isBacklog()) {
                        device.setBacklogStatus(device.buildBacklogStatus());
                    }
                }
                break;
            }
            // Sync packets are only used while syncing: their start field is scaled by 2/3, the
            // same bytes-to-samples ratio, and their samples are forwarded directly to mark the
            // position live data must reach.
            case 13: {
                // ECG samples used to find the sync point after views are enabled
                int length = packet.length - 5;
                if (length <= 0 || length % 3 != 0) {
                    throw new IllegalArgumentException("length " + length + " is <=0 or not multiples of 3");
                }
                if (device.ecgSyncing) {
                    int startSample = ByteUtils.readSigned(packet, 1, 4) * 2 / 3;
                    short[] wave = EcgCodec.decode(packet, 5, length);
                    device.expectedEcgSampleCount = (long) startSample + wave.length;
                    device.dataEventBus.post(new EcgDataEvent(wave));
                    EcgWebSocketClient client = device.webSocketClient;
                    if (client != null) {
                        client.sendPacket(packet);
                    }
                }
                break;
            }
            // Header is a type byte and a 4-byte offset followed by 24-byte entries, so at least
            // 29 bytes; e.g. a 54-byte packet has 53 - 5 = 48 bytes, i.e. 2 entries. Only level
            // and two values are decoded, the full entries are kept in the raw copy.
            case 14: {
                // activity data
                if (flags == 0) {
                    device.totalBytesReceived += (long) (packet.length - 6);
                    int length = packet.length - 1;
                    int end = length + 1;
                    if (length < 29) {
                        throw new IllegalArgumentException("length(" + length + ") is smaller than 29");
                    }
                    length -= 5;
                    if (length % 24 != 0) {
                        throw new IllegalArgumentException("length-5(" + length + ") is not multiples of 24");
                    }
                    int count = length / 24;
                    int activityType = packet[1] & 0xff;
                    int offset = ByteUtils.readUnsigned(packet, 2, 4);
                    ActivityData[] activities = new ActivityData[count];
                    byte[] raw = Arrays.copyOfRange(packet, 6, end);
                    int n = 0;
                    int position = 6;
                    while (n < count) {
                        int level = packet[position] & 0xff;
                        int value1 = ByteUtils.readUnsigned(packet, position + 1, 3);
                        int value2 = ByteUtils.readUnsigned(packet, position + 4, 4);
                        activities[n] = new ActivityData(level, value1, value2);
                        n++;
                        position += 24;
                    }
                    ActivityBlock block = new ActivityBlock(activityType, offset, activities, raw);
                    RecordPersister agent = device.persistentAgent;
                    if (agent != null) {
                        agent.writeActivity(block);
                    }
                    ActivityData[] blockData = block.data;
                    // Only the newest entry of the block is published to the bus and listeners;
                    // the whole block goes to the persister.
                    ActivityData latest = blockData[blockData.length - 1];
                    device.eventBus.post(new ActivityEvent(device, latest));
                    for (DeviceListener listener : device.deviceListeners) {
                        try {
                            listener.onActivity(device, latest);
                        } catch (Throwable e) {
                            Log.e(TAG, "Error in device listener", e);
                        }
                    }
                }
                break;
            }
            // Type 15 carries pairs of timestamp and sequence number (8 bytes each); packets whose
            // 12-bit field made of the flags and second byte is not zero are skipped, and a
            // sequence gap empties the interval window just like a long gap.
            case 15: {
                // heart beat timestamps with sequence numbers
                if ((flags << 8 | packet[1] & 0xff) != 0) {
                    break;
                }
                int length = packet.length - 2;
                if (length <= 0 || length % 8 != 0) {
                    throw new IllegalArgumentException("length " + length + " is <=0 or not multiples of 8");
                }
                int beatCount = length / 8;
                int[] measurements = new int[beatCount * 2];
                int j = 0;
                int offset = 2;
                for (int n = 0; n < beatCount; n++) {
                    measurements[j++] = (int) ((ByteUtils.readUnsigned(packet, offset, 4) * 1000L + 128L) / 256L);
                    offset += 4;
                    measurements[j++] = ByteUtils.readUnsigned(packet, offset, 4);
                    offset += 4;
                }
                HeartRateCalculator calculator = device.heartRateCalculator;
                j = 0;
                for (int n = 0; n < beatCount; n++) {
                    int timestamp = measurements[j++];
                    int seq = measurements[j++];
                    int lastTimestamp = calculator.lastTimestamp;
                    if (lastTimestamp != -1) {
                        if (seq == calculator.lastSeq + 1) {
                            int interval = timestamp - lastTimestamp;
                            if (interval > 4000) {
                                calculator.count = 0;
                            } else {
                                int count = calculator.count;
                                if (count < 5) {
                                    int[] intervals = calculator.intervals;
                                    calculator.count = count + 1;
                                    intervals[count] = interval;
                                } else {
                                    int[] intervals = calculator.intervals;
                                    System.arraycopy(intervals, 1, intervals, 0, 4);
                                    calculator.intervals[4] = interval;
                                }
                            }
                        } else {
                            calculator.count = 0;
                        }
                    }
                    calculator.lastTimestamp = timestamp;
                    calculator.lastSeq = seq;
                }
                device.setHeartRate(HeartRateCalculator.calculate(device.heartRateCalculator));
                EcgWebSocketClient client = device.webSocketClient;
                if (client != null) {
                    client.sendPacket(packet);
                }
                break;
            }
            // Packet types not listed are ignored.
            default:
                break;
        }
    }

    /**
     * Synchronized together with getCommandExecutor, so after a shutdown the next command lazily
     * gets a fresh executor; shutdownNow also interrupts a task waiting in acquireCommandLock,
     * which then returns false.
     */
    public final synchronized void shutdownCommandExecutor() {
        ScheduledExecutorService executor = this.commandExecutor;
        if (executor != null) {
            executor.shutdownNow();
            this.commandExecutor = null;
        }
    }

    /**
     * Releases regardless of the token or of pending block packets, unlike the timed release, and
     * wakes every waiting thread.
     */
    public final void releaseCommandLock() {
        commandLock.lock();
        try {
            if (commandLockHeld) {
                commandLockHeld = false;
                commandReleased.signalAll();
            }
        } finally {
            commandLock.unlock();
        }
    }

    public static boolean acquireCommandLockOf(EcgDevice device) {
        return device.acquireCommandLock();
    }

    /**
     * Copies userName and uploadState from each server entry onto the matching device record by
     * recId; entries without a match are ignored. Any parse or API error is swallowed and the
     * finally block saves and delivers the records with reason 0 in every case.
     */
    private void handleRecordInfoResponse(List<RecordInfo> records, ObrofenEcg sdk, RecordInfoCallback callback,
                                          HttpRequest request, HttpResponse response) {
        try {
            ApiResult result = ApiClient.parseResult(response);
            if (result.code == 0) {
                Object raw = result.data.raw;
                String[] path = JsonPath.split(".");
                JsonPath.Type type = JsonPath.Type.OBJECT;
                int i = 0;
                JSONArray array = (JSONArray) JsonPath.get(raw, path, 0, type);
                String msg = "data=" + array;
                if (array != null) {
                    HashMap<String, RecordInfo> recordsById = new HashMap<>(records.size());
                    for (RecordInfo info : records) {
                        recordsById.put(info.getRecordId(), info);
                    }
                    int length = array.length();
                    for (; i < length; i++) {
                        String recId = result.data.getString("[" + i + "].recId");
                        String userName = result.data.getString("[" + i + "].userName");
                        int uploadState = result.data.getInt("[" + i + "].dataStatus");
                        RecordInfo info = recordsById.get(recId);
                        if (info != null) {
                            info.getMeta().putString("userName", userName);
                            info.getMeta().putInt("uploadState", uploadState);
                        }
                    }
                }
            } else {
                new ApiClient.ApiError(8, result.message, result.code);
            }
        } catch (SdkException e) {
            e.getErrorCode();
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            sdk.workQueue.execute(() -> deliverRecords(sdk, records, callback));
        }
    }

    /**
     * Only for signed-in users that have an org code, and only for a target user without one;
     * every other combination returns 11, no signed-in user returns 4, a non-Ready device 3.
     */
    public int startRecord(UserInfo user) {
        UserInfo currentUser = ObrofenEcg.getInstance().currentUser;
        if (currentUser == null) {
            return 4;
        }
        if (currentUser.getOrgCode() != null && user.getOrgCode() == null) {
            if (!isReady()) {
                return 3;
            }
            bleManager.startSession(user, 0);
            return 0;
        }
        return 11;
    }

    public int startRecord(UserInfo user, int duration) {
        UserInfo currentUser = ObrofenEcg.getInstance().currentUser;
        if (currentUser == null) {
            return 4;
        }
        if (currentUser.getOrgCode() != null && user.getOrgCode() == null) {
            if (!isReady()) {
                return 3;
            }
            if (duration < 0) {
                return 12;
            }
            bleManager.startSession(user, duration);
            return 0;
        }
        return 11;
    }

    private void deliverRecords(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback) {
        sdk.recordStore.saveRecords(records);
        mainHandler.post(() -> callback.onRecordInfo(records, 0));
    }

    /**
     * Called for every heart-beat packet, so listeners receive the rate, or null, even when it has
     * not changed.
     */
    public final void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
        eventBus.post(new HeartRateEvent(this, heartRate));
        for (DeviceListener listener : deviceListeners) {
            try {
                listener.onHeartRate(this, heartRate);
            } catch (Throwable e) {
                Log.e(TAG, "Error in device listener", e);
            }
        }
    }

    /**
     * The WebSocket switch is posted to the main thread so the client field is only touched there,
     * in the same thread as setState's cleanup.
     */
    private void handleHeartBeatResponse(HttpRequest request, HttpResponse response) {
        try {
            ApiResult result = ApiClient.parseResult(response);
            if (result.code == 0) {
                boolean requested = result.data.getInt("ws") != 0;
                String msg = "Heart-beat sent successfully: webSocketRequested=" + requested;
                mainHandler.post(() -> setWebSocketEnabled(requested));
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to send heart-beat", e);
        }
    }

    /**
     * Calls that do not change anything are harmless: an existing client is kept, a missing one is
     * not closed twice.
     */
    private void setWebSocketEnabled(boolean enable) {
        this.webSocketRequested = enable;
        if (enable) {
            EcgWebSocketClient client = this.webSocketClient;
            if (client == null) {
                this.webSocketClient = new EcgWebSocketClient();
                this.webSocketClient.connect();
            }
        } else {
            EcgWebSocketClient client = this.webSocketClient;
            if (client != null) {
                client.close();
                this.webSocketClient = null;
            }
        }
    }

    /**
     * Used after firmware updates to reconnect once the device has restarted; see connectIfNeeded.
     */
    public final void scheduleConnect(long delayMillis) {
        mainHandler.postDelayed(() -> connectIfNeeded(), delayMillis);
    }

    private void onConnectFailed(ConnectRequest request, BluetoothDevice device, int status) {
        // Status -1 becomes failure code 3 and any status other than -5 code 255. For -5, a
        // timeout, the request's remaining retries are read through reflection; if any remain the
        // same request is enqueued again after 2 seconds, otherwise, or when the field is
        // unavailable, code 2 is posted.
        if (status != -5) {
            if (status != -1) {
                eventBus.post(new DeviceConnectFailureEvent(this, 255));
            } else {
                eventBus.post(new DeviceConnectFailureEvent(this, 3));
            }
        } else {
            // connection timed out: wait and enqueue again if the request still has retries left
            Field retriesField = RETRIES_FIELD;
            boolean retrying = false;
            if (retriesField != null) {
                try {
                    if (retriesField.getInt(request) > 0) {
                        retrying = true;
                    }
                } catch (IllegalAccessException e) {
                    Log.w(TAG, "Failed to get retry field of connectRequest", e);
                }
            }
            if (retrying) {
                mainHandler.postDelayed(request::enqueue, 2000L);
            } else {
                eventBus.post(new DeviceConnectFailureEvent(this, 2));
            }
        }
        String msg = "doConnect(): Connect request failed with status " + status;
    }

    /**
     * Second half of the connect() workaround: the throw-away connection is closed before the real
     * connection starts 200 ms later.
     */
    private void closeGattAndReconnect(BluetoothGatt gatt) {
        gatt.close();
        mainHandler.postDelayed(this::startBleConnection, 200L);
    }

    /**
     * A successful answer carries the download URL as its whole data; a success with no data means
     * the device may not switch firmware. Only a started download returns early; every other
     * outcome posts null to the callback.
     */
    private void handleFirmwareSwitchResponse(ApiClient api, GetFirmwareUpdaterCallback callback, HttpRequest request,
                                              HttpResponse response) {
        try {
            ApiResult result = ApiClient.parseResult(response);
            ApiClient.ApiError error = null;
            if (result.code == 0) {
                if (result.data != null) {
                    HttpCall call = api.download(result.data.getString("."));
                    call.onSuccess = (req, resp) -> handleFirmwareDownloadResponse(callback, req, resp);
                    call.onFailure = (req, e) -> onFirmwareDownloadError(callback, req, e);
                    call.execute();
                } else {
                    error = new ApiClient.ApiError(11, "Device is not authorized to switch firmware", null);
                }
            } else {
                error = new ApiClient.ApiError(8, result.message, result.code);
            }
            if (error == null) {
                return;
            }
        } catch (SdkException e) {
            e.getErrorCode();
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        mainHandler.post(() -> callback.onFirmwareUpdater(null));
    }

    /**
     * Names the cached file after the hex MD5 of its content inside the cache's "fw" directory,
     * the naming handleFirmwareCheckResponse uses to find a cached copy by the server's md5.
     */
    private void handleFirmwareDownloadResponse(GetFirmwareUpdaterCallback callback, HttpRequest request,
                                                HttpResponse response) {
        try {
            byte[] zipBytes = (byte[]) response.body;
            String fileName = ByteUtils.toHex(ByteUtils.md5(zipBytes));
            File dir = new File(ObrofenEcg.getInstance().context.getCacheDir(), "fw");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File firmwareFile = new File(dir, fileName);
            try (FileOutputStream fos = new FileOutputStream(firmwareFile)) {
                fos.write(zipBytes);
            }
            mainHandler.post(() -> deliverFirmwareUpdater(callback, firmwareFile));
            return;
        } catch (Exception e) {
            Log.e(TAG, "Failed to process download", e);
        }
        mainHandler.post(() -> callback.onFirmwareUpdater(null));
    }

    private void deliverFirmwareUpdater(GetFirmwareUpdaterCallback callback, File firmwareFile) {
        callback.onFirmwareUpdater(new FirmwareUpdaterImpl(Uri.fromFile(firmwareFile)));
    }

    /**
     * Same delivery rule as handleRecordInfoResponse, for the single active record: server fields
     * are added when available, and the record is saved and delivered with reason 0 in every case.
     */
    private void handleCurrentRecordInfoResponse(RecordInfo info, ObrofenEcg sdk, List<RecordInfo> records,
                                                 RecordInfoCallback callback, HttpRequest request,
                                                 HttpResponse response) {
        try {
            ApiResult result = ApiClient.parseResult(response);
            if (result.code == 0) {
                String userName = result.data.getString("userName");
                int uploadState = result.data.getInt("dataStatus");
                info.getMeta().putString("userName", userName);
                info.getMeta().putInt("uploadState", uploadState);
            } else {
                new ApiClient.ApiError(8, result.message, result.code);
            }
        } catch (SdkException e) {
            e.getErrorCode();
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            sdk.workQueue.execute(() -> storeRecordsAndDeliver(sdk, records, callback));
        }
    }

    private void requestRecordInfo(RecordInfoCallback callback, int index) {
        if (acquireCommandLock()) {
            this.recordInfoCallback = callback;
            bleManager.describeRecord(index);
        } else {
            mainHandler.post(() -> callback.onRecordInfo(null, 10));
        }
    }

    /**
     * Returns 0 once the command is queued, not when it is sent; the executor then waits for the
     * lock. Data types used by extraction are 0 for ECG, 1 for annotations and 3 for activity.
     */
    public final int requestRecordData(int index, int dataType, int offset, int count) {
        if (isConnected() && isReadyForService(DeviceService.ECGService) && !isBacklog()) {
            getCommandExecutor().submit(() -> {
                sendRecordCommand(index, dataType, offset, count);
            });
            return 0;
        }
        return 3;
    }

    private void sendRecordCommand(int index, int dataType, int offset, int count) {
        if (acquireCommandLock()) {
            bleManager.getRecordData(index, dataType, offset, count);
        } else {
            Log.e(TAG, "Error: acquiring record command lock timed out");
        }
    }

    /**
     * Acts only while a record command holds the lock: it tells the device to reset, drops both
     * callbacks and any partial block, and frees the lock. Returns 3 when nothing was reset.
     */
    public static int resetRecordCommand(EcgDevice device) {
        if (device.isConnected() && device.isReadyForService(DeviceService.ECGService) && !device.isBacklog()) {
            device.commandLock.lock();
            boolean locked;
            try {
                locked = device.commandLockHeld;
            } finally {
                device.commandLock.unlock();
            }
            if (locked) {
                device.bleManager.resetRecordCommand();
                device.recordInfoCallback = null;
                device.pendingRecordInfoCallback = null;
                device.blockParser.reset();
                device.releaseCommandLock();
                return 0;
            }
        }
        return 3;
    }

    /**
     * Returns early when the new state equals the current one. Otherwise it records the device in
     * the record store, closes the persister's writer on a move to a Disconnected class, notifies
     * bus and listeners, and then handles state-class changes.
     */
    public final void setState(DeviceState newState) {
        if (newState.equals(this.state)) {
            return;
        }
        lastState = this.state;
        this.state = newState;
        ObrofenEcg sdk = ObrofenEcg.getInstance();
        sdk.recordStore.updateDevice(this);
        if (newState.getStateClass() == DeviceStateClass.Disconnected) {
            RecordPersister agent = this.persistentAgent;
            if (agent != null) {
                StoreHandler handler = agent.storeHandler;
                if (handler != null) {
                    ((RecordStore.Writer) handler).close();
                }
            }
        }
        eventBus.post(new DeviceStateChangeEvent(this, lastState, this.state));
        for (DeviceListener listener : deviceListeners) {
            try {
                listener.onStateChange(this, lastState, this.state);
            } catch (Throwable e) {
                Log.e(TAG, "Error in device listener", e);
            }
        }
        // Entering Recording starts the 60-second keep-alive, but only for a record whose user is
        // the signed-in user; returning to Ready stops it and closes the WebSocket mirror.
        if (newState.getStateClass() != lastState.getStateClass()) {
            if (newState.getStateClass() == DeviceStateClass.Recording && !recordKeepAliveActive) {
                UserInfo currentUser = sdk.currentUser;
                if (currentUser != null && currentUser.getUserId().equals(newState.getUserId())) {
                    sdk.backgroundHandler.post(recordKeepAliveTask);
                    recordKeepAliveActive = true;
                }
            } else if (newState.getStateClass() == DeviceStateClass.Ready) {
                if (recordKeepAliveActive) {
                    sdk.backgroundHandler.removeCallbacks(recordKeepAliveTask);
                    recordKeepAliveActive = false;
                }
                webSocketRequested = false;
                EcgWebSocketClient client = this.webSocketClient;
                if (client != null) {
                    client.close();
                    this.webSocketClient = null;
                }
            }
        }
    }

    private void storeRecordsAndDeliver(ObrofenEcg sdk, List<RecordInfo> records, RecordInfoCallback callback) {
        sdk.recordStore.saveRecords(records);
        mainHandler.post(() -> callback.onRecordInfo(records, 0));
    }

    /**
     * Connection attempts time out after 15 seconds and are retried up to 5 times by the library;
     * success is seen through connectionObserver, failures through onConnectFailed.
     */
    public final void startBleConnection() {
        ConnectRequest request = bleManager.connect(bluetoothDevice).timeout(15000L).retry(5)
                .useAutoConnect(autoReconnect).done(device -> {});
        request.fail((device, status) -> onConnectFailed(request, device, status));
        request.enqueue();
    }

    /**
     * A null status is stored but not broadcast, so listeners are not told when a backlog ends.
     */
    public final void setBacklogStatus(BacklogStatus backlogStatus) {
        this.backlogStatus = backlogStatus;
        if (backlogStatus != null) {
            eventBus.post(new BacklogStatusEvent(this, backlogStatus));
            for (DeviceListener listener : deviceListeners) {
                try {
                    listener.onBacklogStatus(this, this.backlogStatus);
                } catch (Throwable e) {
                    Log.e(TAG, "Error in device listener", e);
                }
            }
        }
    }

    /**
     * Target of the delayed task scheduled by acquireCommandLock; it frees the lock only if the
     * same acquisition still holds it and no block packet has arrived since.
     */
    private void releaseCommandLockIfToken(long token) {
        commandLock.lock();
        try {
            if (commandLockHeld && commandLockToken == token && pendingCommands.get() == 0) {
                commandLockHeld = false;
                commandReleased.signalAll();
            }
        } finally {
            commandLock.unlock();
        }
    }

    /**
     * Posts the firmware, software and hardware revisions with a time stamp and signature as a
     * form; does nothing while device info is unknown. Called by notifyDeviceInfoReady after each
     * connection.
     */
    public final void checkFirmwareUpdate() {
        ApiClient api = ObrofenEcg.getInstance().api;
        String url = api.baseUrl + ApiClient.formatPath("api/v2/devices/{deviceId}/versions", new String[]{getDeviceId()});
        DeviceInfo info = getDeviceInfo();
        if (info == null) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("fv", info.getFirmwareRevision());
        params.put("sv", info.getSoftwareRevision());
        params.put("hv", info.getHardwareRevision());
        params.put("time", System.currentTimeMillis());
        params.put("sign", ApiClient.sign(params));
        HttpClient client = api.httpClient;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url = url;
        requestBuilder.method = HttpRequest.Method.POST;
        requestBuilder.header("Accept", MediaType.JSON.toString());
        requestBuilder.header("X-Obrofen-Auth", api.credentials.token);
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add(params);
        requestBuilder.body = formBuilder.build();
        if (requestBuilder.method == null) {
            requestBuilder.method = HttpRequest.Method.POST;
        }
        HttpRequest request = requestBuilder.build();
        HttpCall call = new HttpCall(client, request);
        call.onSuccess = (req, response) -> handleFirmwareCheckResponse(api, req, response);
        call.onFailure = (req, e) -> Log.e(TAG, "Failed to check f/w update", e);
        call.execute();
    }

    /**
     * When the server's md5 names a file already in the cache, the update is offered straight from
     * it; otherwise the package is downloaded and checked first. Non-zero codes, JSON and SDK
     * errors are only logged, leaving firmwareUpdate unchanged.
     */
    private void handleFirmwareCheckResponse(ApiClient api, HttpRequest request, HttpResponse response) {
        String msg = "check f/w response:" + response;
        try {
            ApiResult result = ApiClient.parseResult(response);
            if (result.code != 0) {
                Log.e(TAG, "Error checking f/w update: code=" + result.code + ", msg=" + result.message);
            } else {
                try {
                    if (result.data != null) {
                        String type = result.data.getString("type");
                        String version = result.data.getString("ver");
                        String description = result.data.getString("desc");
                        String url = result.data.getString("url");
                        int updateLevel = result.data.getInt("level");
                        String md5 = result.data.getString("md5");
                        boolean useCache = false;
                        File firmwareFile = null;
                        if (md5 != null) {
                            firmwareFile = new File(new File(ObrofenEcg.getInstance().context.getCacheDir(), "fw"), md5);
                            useCache = firmwareFile.exists();
                        }
                        if (useCache) {
                            firmwareUpdate = new FirmwarePackage(type, version, description,
                                    Uri.parse(firmwareFile.toURI().toString()), updateLevel);
                            eventBus.post(new FirmwareUpdateAvailableEvent(this, updateLevel, version, description));
                        } else {
                            // download the firmware package
                            HttpCall call = api.download(url);
                            call.onSuccess = (req, resp) -> handleCheckedFirmwareDownload(md5, type, version,
                                    description, updateLevel, req, resp);
                            call.onFailure = (req, e) -> Log.e(TAG, "Failed to download firmware file", e);
                            call.execute();
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "JSON Error:" + e.getMessage(), e);
                }
            }
        } catch (SdkException e) {
            Log.e(TAG, "SDK Error:" + e.getMessage(), e);
        }
    }

    /**
     * The downloaded bytes must match the server's md5, compared without regard to case; a
     * mismatch or hashing error drops the download, and without an md5 the bytes are accepted
     * unchecked.
     */
    private void handleCheckedFirmwareDownload(String md5, String type, String version, String description,
                                               int updateLevel, HttpRequest request, HttpResponse response) {
        if (md5 != null) {
            try {
                String actual = ByteUtils.toHex(ByteUtils.md5((byte[]) response.body));
                if (!md5.equalsIgnoreCase(actual)) {
                    Log.e(TAG, "Downloaded firmware file does not match md5: expected=" + md5 + ", actual=" + actual);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to process download", e);
                return;
            }
        }
        handleFirmwareDownloadResult(type, version, description, updateLevel, request, response);
    }

    /**
     * Writes the package to the cache under its own MD5 and then offers it; a write failure is
     * logged and no update is offered.
     */
    private void handleFirmwareDownloadResult(String type, String version, String description, int updateLevel,
                                              HttpRequest request, HttpResponse response) {
        try {
            byte[] zipBytes = (byte[]) response.body;
            String fileName = ByteUtils.toHex(ByteUtils.md5(zipBytes));
            File dir = new File(ObrofenEcg.getInstance().context.getCacheDir(), "fw");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File firmwareFile = new File(dir, fileName);
            try (FileOutputStream fos = new FileOutputStream(firmwareFile)) {
                fos.write(zipBytes);
            }
            firmwareUpdate = new FirmwarePackage(type, version, description,
                    Uri.parse(firmwareFile.toURI().toString()), updateLevel);
            eventBus.post(new FirmwareUpdateAvailableEvent(this, updateLevel, version, description));
        } catch (Exception e) {
            Log.e(TAG, "Failed to process download", e);
        }
    }

    /**
     * Byte rate is bytes received since the backlog began per second of elapsed microseconds.
     * Progress weighs ECG counters by 408/256 bytes and annotations by 6 bytes: ecgSent 256,
     * ecgCurrent 512 and no annotations give 408 / 816 = 50%, and at 204 bytes/s the remaining 408
     * bytes take 2 seconds.
     */
    public final BacklogStatus buildBacklogStatus() {
        if (isBacklog() && this.backlogStartTime != -1L && this.dataInfo != null) {
            long now = System.nanoTime() / 1000L;
            long startTime = this.backlogStartTime;
            if (now > startTime) {
                int byteRate = (int) ((totalBytesReceived - backlogStartBytes) * 1000000L / (now - startTime));
                DataInfo info = this.dataInfo;
                int ecgSent = info.ecgSent;
                long ecgSentLength = ecgSent * 408L / 256L;
                int annSent = info.annSent;
                int ecgCurrent = info.ecgCurrent;
                long ecgCurrentLength = ecgCurrent * 408L / 256L;
                int annCurrent = info.annCurrent;
                int percent = (int) ((ecgSentLength + annSent * 6L) * 100L / (ecgCurrentLength + annCurrent * 6L));
                int secondsLeft = -1;
                if (byteRate > 0) {
                    double ecgLeft = (ecgCurrent - ecgSent) / 256.0F;
                    double annLeft = (annCurrent - annSent) * 6;
                    secondsLeft = (int) (ecgLeft * 408.0 + annLeft) / byteRate;
                }
                return new BacklogStatus(percent, byteRate, secondsLeft);
            }
        }
        return null;
    }

    // 上传已完成的记录
    private void uploadCompletedRecords(List<RecordInfo> records, int reason) {
        // On success, records the device reports as 100% stored are marked in the record store;
        // any other reason releases the command lock so the next command can run.
        if (reason == 0) {
            if (records != null && !records.isEmpty()) {
                ArrayList<String> completedIds = new ArrayList<>(records.size());
                for (RecordInfo info : records) {
                    if (info.getStoredPercent() == 100) {
                        completedIds.add(info.getRecordId());
                    }
                }
                if (!completedIds.isEmpty()) {
                    ObrofenEcg.getInstance().recordStore.markRecordsStored(completedIds);
                }
            }
        } else {
            releaseCommandLock();
        }
    }

    /**
     * Single thread, so record commands queued here run strictly one after another, each waiting
     * for the previous one's lock.
     */
    public final synchronized ScheduledExecutorService getCommandExecutor() {
        if (commandExecutor == null) {
            commandExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        return commandExecutor;
    }

    /**
     * Waits until no record command is running and the device is not in backlog, then takes the command lock.
     * The lock is released automatically after 3 seconds if no response packet arrived meanwhile.
     */
    public final boolean acquireCommandLock() {
        // The loop re-checks after every wake-up because signalAll wakes all waiters and only one
        // can take the lock; a running backlog does not signal, so a waiter blocked by it resumes
        // only on a release signal or after 30 seconds. A timeout or interrupt returns false.
        commandLock.lock();
        try {
            while (true) {
                if (!commandLockHeld && !isBacklog()) {
                    commandLockHeld = true;
                    this.commandLockToken += 1L;
                    pendingCommands.set(0);
                    long token = this.commandLockToken;
                    mainHandler.postDelayed(() -> releaseCommandLockIfToken(token), 3000L);
                    return true;
                }
                try {
                    if (!commandReleased.await(30000L, TimeUnit.MILLISECONDS)) {
                        return false;
                    }
                } catch (InterruptedException e) {
                    return false;
                }
            }
        } finally {
            commandLock.unlock();
        }
    }

    /**
     * Collects the block packets sent in answer to a record command and dispatches the complete blocks.
     */
    public final void handleNotification(byte[] packet) {
        // The held flag is read under the lock; packets arriving while no command holds it are
        // dropped without parsing.
        commandLock.lock();
        boolean locked;
        try {
            locked = this.commandLockHeld;
        } finally {
            commandLock.unlock();
        }
        if (!locked) {
            return;
        }
        // Counting every packet keeps the timed release from firing once a response has begun to
        // stream in.
        pendingCommands.incrementAndGet();
        BlockResponse.Parser parser = this.blockParser;
        BlockResponse response;
        if (parser.inBlock) {
            // a block ends with a 19 byte packet: 0xFF, last flag, then 0x55 filling
            boolean blockEnd = false;
            // 0xFF reads as -1 in a Java byte; packet[1] == 1 then marks the last block of the
            // response.
            if (packet.length == 19 && packet[0] == -1) {
                blockEnd = true;
                for (int i = 2; i < packet.length; i++) {
                    if (packet[i] != 85) {
                        blockEnd = false;
                        break;
                    }
                }
            }
            if (blockEnd) {
                boolean last = packet[1] == 1;
                parser.inBlock = false;
                byte blockType = parser.blockType;
                if (blockType == 0 || blockType == 1) {
                    int version = parser.version;
                    int entrySize;
                    // Entry sizes: version 1 is index (1), user UUID (16) and five 4-byte fields =
                    // 37; version 2 adds 2 bytes of milliseconds and 2 of stop reason = 41;
                    // version 3 adds gender, age, height, weight and 24 custom bytes = 69.
                    if (version == 1) {
                        entrySize = 37;
                    } else if (version == 2) {
                        entrySize = 41;
                    } else {
                        if (version != 3) {
                            String msg = String.format(Locale.ROOT, "!!!BUG: Unsupported block version %d",
                                    Integer.valueOf(version));
                            Log.e("x$a", msg);
                            throw new IllegalStateException(msg);
                        }
                        entrySize = 69;
                    }
                    ByteBlock buffer = parser.buffer;
                    int size = buffer.size;
                    // A size that is not a whole number of entries means the block was assembled
                    // wrongly, so parsing stops with an exception rather than misreading fields.
                    if (size % entrySize != 0) {
                        String msg = String.format(Locale.ROOT, "!!!BUG: Invalid Record List block size: %d",
                                Integer.valueOf(size));
                        Log.e("x$a", msg);
                        throw new IllegalStateException(msg);
                    }
                    int count = size / entrySize;
                    byte[] bytes = buffer.bytes;
                    ArrayList<RecordInfo> records = new ArrayList<>(count);
                    int n = 0;
                    int position = 0;
                    while (n < count) {
                        int entryVersion = parser.version;
                        String ownerSerialNo = parser.owner.getSerialNo();
                        String ownerAddress = parser.owner.address;
                        RecordInfo.Builder builder = new RecordInfo.Builder();
                        int index = bytes[position] & 0xff;
                        String userId = ByteUtils.readUuid(bytes, position + 1).toString();
                        RecordInfo info;
                        describe: {
                            int ecgBytes;
                            UserInfo user;
                            long start;
                            int annCount;
                            int evtCount;
                            int stopReason;
                            int duration;
                            if (entryVersion == 1) {
                                // Device time is seconds offset by the same 946684800000 ms that
                                // startSession subtracts before sending time to the device;
                                // versions 2 and 3 add a millisecond part.
                                start = ByteUtils.readUnsigned(bytes, position + 17, 4) * 1000L + 946684800000L;
                                duration = ByteUtils.readUnsigned(bytes, position + 21, 4);
                                ecgBytes = ByteUtils.readUnsigned(bytes, position + 25, 4);
                                annCount = ByteUtils.readUnsigned(bytes, position + 29, 4);
                                evtCount = ByteUtils.readUnsigned(bytes, position + 33, 4);
                                user = new UserInfo(userId, 0, 0, 0, 0);
                                stopReason = 0;
                            } else if (entryVersion == 2) {
                                long seconds = ByteUtils.readUnsigned(bytes, position + 17, 4) * 1000L + 946684800000L;
                                int millis = ByteUtils.readUnsigned(bytes, position + 21, 2);
                                stopReason = ByteUtils.readUnsigned(bytes, position + 23, 2);
                                duration = ByteUtils.readUnsigned(bytes, position + 25, 4);
                                ecgBytes = ByteUtils.readUnsigned(bytes, position + 29, 4);
                                annCount = ByteUtils.readUnsigned(bytes, position + 33, 4);
                                evtCount = ByteUtils.readUnsigned(bytes, position + 37, 4);
                                user = new UserInfo(userId, 0, 0, 0, 0);
                                start = seconds + millis;
                            } else if (entryVersion == 3) {
                                int seconds = ByteUtils.readUnsigned(bytes, position + 17, 4);
                                int millis = ByteUtils.readUnsigned(bytes, position + 21, 2);
                                stopReason = ByteUtils.readUnsigned(bytes, position + 23, 2);
                                duration = ByteUtils.readUnsigned(bytes, position + 25, 4);
                                ecgBytes = ByteUtils.readUnsigned(bytes, position + 29, 4);
                                start = seconds * 1000L + 946684800000L + millis;
                                annCount = ByteUtils.readUnsigned(bytes, position + 33, 4);
                                evtCount = ByteUtils.readUnsigned(bytes, position + 37, 4);
                                int gender = (bytes[position + 41] & 1) != 0 ? 1 : 0;
                                byte age = bytes[position + 42];
                                int height = bytes[position + 43] & 0xff;
                                int weight = bytes[position + 44] & 0xff;
                                int customStart = position + 45;
                                byte[] customData = Arrays.copyOfRange(bytes, customStart, customStart + 24);
                                user = new UserInfo(userId, gender, age & 0xff, height, weight, customData);
                            } else {
                                info = null;
                                break describe;
                            }
                            builder.recordId = ByteUtils.makeRecordId(userId, start);
                            builder.startTime = start;
                            builder.duration = duration;
                            builder.deviceSn = ownerSerialNo;
                            builder.deviceMac = ownerAddress;
                            builder.userInfo = user;
                            // Index 255 marks the record still in progress on the device.
                            builder.active = index == 255;
                            builder.meta.putInt("version", entryVersion);
                            builder.meta.putInt("index", index);
                            // The device reports ECG bytes, converted at 2 samples per 3 bytes,
                            // e.g. 768 bytes become 512 samples; RecordExtractorImpl later divides
                            // this by 256.
                            int ecgSampleCount = ecgBytes / 3 * 2;
                            builder.meta.putInt("ecgSampleCount", ecgSampleCount);
                            builder.meta.putInt("annCount", annCount);
                            builder.meta.putInt("evtCount", evtCount);
                            builder.meta.putInt("stopReason", stopReason);
                            info = builder.build();
                        }
                        records.add(info);
                        n++;
                        position += entrySize;
                    }
                    response = new BlockResponse(parser.blockType, records, last, Collections.emptyMap());
                } else if (blockType == 2) {
                    int recordIndex = parser.recordIndex;
                    int offset = parser.offset;
                    int length = parser.length;
                    ByteBlock buffer = parser.buffer;
                    byte[] bytes = buffer.bytes;
                    int size = buffer.size;
                    // ECG offsets and lengths travel in 256-sample blocks: offset 4 and length 2
                    // become sample offset 1024 and length 512.
                    int samples = length * 256;
                    int byteCount = samples * 3 / 2;
                    short[] wave = EcgCodec.decode(bytes, 0, size);
                    HashMap<String, Number> meta = new HashMap<>();
                    meta.put("recordIndex", recordIndex);
                    meta.put("ECGOffsetInSamples", offset * 256);
                    meta.put("ECGLengthInSamples", samples);
                    response = new BlockResponse(2, wave, last, meta);
                } else if (blockType == 3) {
                    int recordIndex = parser.recordIndex;
                    int offset = parser.offset;
                    int length = parser.length;
                    byte[] bytes = parser.buffer.bytes;
                    // Stored annotations are 8 bytes each (timestamp 4, type, extra, value 2), a
                    // different layout from live type-11 packets; their indices continue from the
                    // block offset.
                    Annotation[] annotations = new Annotation[length];
                    int n = 0;
                    int position = 0;
                    while (n < length) {
                        int timestamp = ByteUtils.readUnsigned(bytes, position, 4);
                        char annotationType = (char) bytes[position + 4];
                        int extra = bytes[position + 5] & 0xff;
                        int value = ByteUtils.readUnsigned(bytes, position + 6, 2) * 2048 / 2730;
                        annotations[n] = new Annotation(offset + n, timestamp, annotationType, value, extra);
                        n++;
                        position += 8;
                    }
                    HashMap<String, Number> meta = new HashMap<>();
                    meta.put("recordIndex", recordIndex);
                    meta.put("ANNOffset", offset);
                    meta.put("ANNLength", length);
                    response = new BlockResponse(3, annotations, last, meta);
                } else if (blockType == 5) {
                    int version = parser.version;
                    int recordIndex = parser.recordIndex;
                    // The activity type travels in bits 8 to 11 of the header flags.
                    int activityType = (parser.flags & 0xf00) >> 8;
                    int offset = parser.offset;
                    int length = parser.length;
                    byte[] bytes = parser.buffer.bytes;
                    ActivityBlock block;
                    // Versions 1 and 2 store a level and a float per entry (stride 8 or 14), kept
                    // as thousandths with infinite or NaN values read as 0, and their raw copy is
                    // a zero-filled array. Version 3 uses the 24-byte live layout and keeps the
                    // real bytes.
                    if (version == 1) {
                        byte[] raw = new byte[length * 24];
                        ActivityData[] activities = new ActivityData[length];
                        int n = 0;
                        int position = 0;
                        while (n < length) {
                            int level = bytes[position] & 0xff;
                            float floatValue = Float.intBitsToFloat(ByteUtils.readUnsigned(bytes, position + 4, 4));
                            int value = !Float.isInfinite(floatValue) && !Float.isNaN(floatValue)
                                    ? (int) (floatValue * 1000.0F) : 0;
                            activities[n] = new ActivityData(level, 0, value);
                            n++;
                            position += 8;
                        }
                        block = new ActivityBlock(activityType, offset, activities, raw);
                    } else if (version == 2) {
                        byte[] raw = new byte[length * 24];
                        ActivityData[] activities = new ActivityData[length];
                        int n = 0;
                        int position = 0;
                        while (n < length) {
                            int level = bytes[position] & 0xff;
                            float floatValue = Float.intBitsToFloat(ByteUtils.readUnsigned(bytes, position + 4, 4));
                            int value = !Float.isInfinite(floatValue) && !Float.isNaN(floatValue)
                                    ? (int) (floatValue * 1000.0F) : 0;
                            activities[n] = new ActivityData(level, 0, value);
                            n++;
                            position += 14;
                        }
                        block = new ActivityBlock(activityType, offset, activities, raw);
                    } else if (version == 3) {
                        byte[] raw = Arrays.copyOfRange(bytes, 0, length * 24);
                        ActivityData[] activities = new ActivityData[length];
                        int n = 0;
                        int position = 0;
                        while (n < length) {
                            int level = bytes[position] & 0xff;
                            int value1 = ByteUtils.readUnsigned(bytes, position + 1, 3);
                            int value2 = ByteUtils.readUnsigned(bytes, position + 4, 4);
                            activities[n] = new ActivityData(level, value1, value2);
                            n++;
                            position += 24;
                        }
                        block = new ActivityBlock(activityType, offset, activities, raw);
                    } else {
                        throw new IllegalArgumentException("Unsupported ACT block version " + version);
                    }
                    HashMap<String, Number> meta = new HashMap<>();
                    meta.put("recordIndex", recordIndex);
                    meta.put("ACTOffset", offset);
                    meta.put("ACTLength", length);
                    response = new BlockResponse(5, block, last, meta);
                } else {
                    throw new IllegalArgumentException("Unsupported block type [" + (int) parser.blockType + "]");
                }
            } else {
                // append the packet to the current block
                ByteBlock buffer = parser.buffer;
                // Grows the buffer to at least double its size so appending many small packets
                // costs amortised constant time.
                int needed = buffer.size + packet.length;
                byte[] bytes = buffer.bytes;
                if (bytes.length < needed) {
                    int capacity = ByteUtils.nextCapacity(Math.max(needed, bytes.length * 2));
                    buffer.bytes = Arrays.copyOf(buffer.bytes, capacity);
                }
                System.arraycopy(packet, 0, buffer.bytes, buffer.size, packet.length);
                buffer.size += packet.length;
                response = null;
            }
        } else {
            // a block starts with a 19 byte header packet whose bytes from 14 on are 0x55
            boolean blockStart = false;
            // Header layout: 0 at byte 0, block type, version, 4-byte offset, 4-byte length,
            // record index, and two flag bytes with byte 12 as the low half; bytes 14 onward must
            // all be 0x55. Packets outside a block that do not match are ignored.
            if (packet.length == 19 && packet[0] == 0) {
                blockStart = true;
                for (int i = 14; i < packet.length; i++) {
                    if (packet[i] != 85) {
                        blockStart = false;
                        break;
                    }
                }
            }
            if (blockStart) {
                parser.inBlock = true;
                parser.blockType = packet[1];
                parser.version = packet[2] & 0xff;
                parser.offset = ByteUtils.readUnsigned(packet, 3, 4);
                parser.length = ByteUtils.readUnsigned(packet, 7, 4);
                parser.recordIndex = packet[11] & 0xff;
                int high = (packet[13] & 0xff) << 8;
                parser.flags = packet[12] & 0xff | high;
                parser.buffer = new ByteBlock(256);
            } else {
                ByteUtils.toHex(packet);
            }
            response = null;
        }
        if (response != null) {
            int responseType = response.type;
            switch (responseType) {
                case 0:
                case 1: {
                    ObrofenEcg sdk = ObrofenEcg.getInstance();
                    List<RecordInfo> records = (List<RecordInfo>) response.payload;
                    // App-initiated lists go through the server query; the internal refresh skips
                    // it. Either way recordInfoCallback is cleared, so a later list must set it
                    // again.
                    RecordInfoCallback callback = this.recordInfoCallback;
                    if (callback != null) {
                        ArrayList<String> ids = new ArrayList<>(records.size());
                        for (RecordInfo info : records) {
                            ids.add(info.getRecordId());
                        }
                        HttpCall call = sdk.api.queryRecordInfo(deviceId, ids);
                        call.onSuccess = (req, resp) -> handleRecordInfoResponse(records, sdk, callback, req, resp);
                        call.onFailure = (req, e) -> onExtractRecordsError(sdk, records, callback, req, e);
                        call.execute();
                    } else if (this.pendingRecordInfoCallback != null) {
                        RecordInfoCallback pending = this.pendingRecordInfoCallback;
                        sdk.workQueue.execute(() -> deliverPendingRecords(sdk, records, pending));
                        this.pendingRecordInfoCallback = null;
                    } else {
                        Log.e(TAG, "!!!BUG: no record info callback defined");
                    }
                    this.recordInfoCallback = null;
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    RecordExtractorImpl extractor = this.activeRecordExtractor;
                    if (extractor != null) {
                        boolean completed;
                        // Extraction moves from ECG to annotations to activity: the last ECG block
                        // requests the remaining annotations, or activity data when all
                        // annotations are in. E.g. with annCount 50 and annOffset 0 it requests
                        // type 1 from offset 0 with count 50. The new request waits on the
                        // executor until the lock is released below.
                        if (responseType == 2) {
                            int offset = Objects.requireNonNull(response.meta.get("ECGOffsetInSamples")).intValue();
                            int end = Objects.requireNonNull(response.meta.get("ECGLengthInSamples")).intValue() + offset;
                            RecordPersister agent = extractor.persistentAgent;
                            if (agent != null) {
                                agent.writeEcg((short[]) response.payload, offset);
                            }
                            // ECG progress is kept in 256-sample blocks, the unit used by
                            // startExtraction and publishProgress.
                            extractor.ecgOffset = end / 256;
                            if (response.last) {
                                int annOffset = extractor.annOffset;
                                int annCount = extractor.annCount;
                                if (annOffset < annCount) {
                                    requestRecordData(extractor.recordIndex, 1, annOffset, annCount - annOffset);
                                    completed = false;
                                } else {
                                    completed = true;
                                    int actOffset = extractor.actOffset;
                                    int ecgCount = extractor.ecgCount;
                                    if (actOffset < ecgCount) {
                                        requestRecordData(extractor.recordIndex, 3, actOffset, ecgCount - actOffset);
                                        completed = false;
                                    }
                                }
                            } else {
                                completed = false;
                            }
                        } else if (responseType == 3) {
                            int end = Objects.requireNonNull(response.meta.get("ANNOffset")).intValue()
                                    + Objects.requireNonNull(response.meta.get("ANNLength")).intValue();
                            RecordPersister agent = extractor.persistentAgent;
                            if (agent != null) {
                                agent.writeAnnotations((Annotation[]) response.payload);
                            }
                            extractor.annOffset = end;
                            if (!response.last) {
                                completed = false;
                            } else {
                                int actOffset = extractor.actOffset;
                                int ecgCount = extractor.ecgCount;
                                if (actOffset < ecgCount) {
                                    requestRecordData(extractor.recordIndex, 3, actOffset, ecgCount - actOffset);
                                    completed = false;
                                } else {
                                    completed = true;
                                }
                            }
                        } else if (responseType == 5) {
                            int end = Objects.requireNonNull(response.meta.get("ACTOffset")).intValue()
                                    + Objects.requireNonNull(response.meta.get("ACTLength")).intValue();
                            RecordPersister agent = extractor.persistentAgent;
                            if (agent != null) {
                                agent.writeActivity((ActivityBlock) response.payload);
                            }
                            // Activity offsets count entries, one per 256-sample ECG block, which
                            // is why ecgCount bounds them.
                            extractor.actOffset = end;
                            completed = response.last;
                        } else {
                            completed = false;
                        }
                        extractor.publishProgress();
                        if (completed) {
                            extractor.setStateAndNotify(RecordExtractionState.Completed);
                        }
                        break;
                    }
                    Log.w(TAG, "WARNING: no record extractor");
                    break;
                }
                default:
                    break;
            }
            // Only the last block of a response frees the lock; intermediate blocks keep it for
            // the rest of the same response.
            if (response.last) {
                releaseCommandLock();
            }
        }
    }

    public static String getTag() {
        return "EcgDevice";
    }

    /** Estimates the heart rate from the last 5 beat intervals */
    public static class HeartRateCalculator {
        /**
         * Holds up to 5 beat intervals; count is how many are valid and lastSeq is used only by
         * type-15 packets.
         */
        public final int[] intervals = new int[5];
        public int count = 0;
        public int lastTimestamp = -1;
        public int lastSeq = -1;

        public HeartRateCalculator() {}

        /**
         * Needs a full window of 5 intervals; the rate is beats per minute from the mean interval,
         * e.g. five intervals of 800 give 5 × 60000 / 4000 = 75.
         */
        public static Integer calculate(HeartRateCalculator calculator) {
            Integer rate;
            if (calculator.count < 5) {
                rate = null;
            } else {
                int[] intervals = calculator.intervals;
                int sum = 0;
                for (int interval : intervals) {
                    sum += interval;
                }
                rate = Math.round(calculator.count * 60000.0F / sum);
            }
            return rate;
        }
    }

    /**
     * Sent and current counters for ECG, annotations and events as reported by a type-12 data
     * packet; buildBacklogStatus compares sent with current.
     */
    public static class DataInfo {
        public final int ecgSent;
        public final int ecgCurrent;
        public final int annSent;
        public final int annCurrent;
        public final int evtSent;
        public final int evtCurrent;

        public DataInfo(int ecgSent, int ecgCurrent, int annSent, int annCurrent, int evtSent, int evtCurrent) {
            this.ecgSent = ecgSent;
            this.ecgCurrent = ecgCurrent;
            this.annSent = annSent;
            this.annCurrent = annCurrent;
            this.evtSent = evtSent;
            this.evtCurrent = evtCurrent;
        }

        @Override
        public String toString() {
            return "DataInfo{ecgSent=" + ecgSent + ", ecgCurrent=" + ecgCurrent + ", annSent=" + annSent
                    + ", annCurrent=" + annCurrent + ", evtSent=" + evtSent + ", evtCurrent=" + evtCurrent + "}";
        }
    }

    public final class EcgBleManager extends BleManager {
        /** This characteristic is used to write commands to ECG device. */
        public BluetoothGattCharacteristic commandCharacteristic;
        /**
         * Only its presence is required in isRequiredServiceSupported; individual characteristics
         * may be missing.
         */
        public BluetoothGattService deviceInfoService;
        /** current device info */
        public DeviceInfo deviceInfo;
        /**
         * Kept so setAutoConnect can reach the reflected initialConnection field of the callback
         * created for this manager.
         */
        public EcgGattCallback gattCallback;
        /** Current user of device */
        public UserInfo currentUser;
        /** This characteristic is used to receive ECG data from device. */
        public BluetoothGattCharacteristic dataCharacteristic;
        /** This characteristic notifies the device status. */
        public BluetoothGattCharacteristic statusCharacteristic;
        /** This characteristic notifies the block responses of record commands. */
        public BluetoothGattCharacteristic blockCharacteristic;
        /** This characteristic is used to get updates for battery level changes */
        public BluetoothGattCharacteristic batteryLevelCharacteristic;
        /** True while RSSI is read periodically to keep the connection alive */
        public volatile boolean keepAliveRunning = false;
        public int lastBatteryLevel = -1;
        /**
         * Reads RSSI every 3 seconds while the flag is set and the link is up; it stops
         * rescheduling once disconnected, and onDeviceReady posts it again after the next
         * connection.
         */
        public final Runnable keepAliveTask = new Runnable() {
            @Override
            public void run() {
                if (EcgBleManager.this.keepAliveRunning && EcgBleManager.this.isConnected()) {
                    EcgBleManager.this.readRssi().with(EcgBleManager.this.rssiCallback).enqueue();
                    ObrofenEcg.getInstance().backgroundHandler.postDelayed(this, 3000L);
                }
            }
        };
        public final DataReceivedCallback batteryCallback;
        public final DataReceivedCallback dataCallback;
        public final DataReceivedCallback statusCallback;
        public final DataReceivedCallback blockCallback;
        public final RssiCallback rssiCallback;

        public EcgBleManager(Context context, Handler handler) {
            super(context, handler);
            batteryCallback = (device, data) -> onBatteryLevelData(device, data);
            dataCallback = (device, data) -> onEcgData(device, data);
            statusCallback = (device, data) -> onStatusData(device, data);
            blockCallback = (device, data) -> onBlockData(device, data);
            rssiCallback = (device, rssi) -> onRssiRead(device, rssi);
        }

        @Override
        public BleManager.BleManagerGattCallback getGattCallback() {
            return gattCallback = new EcgGattCallback();
        }

        /**
         * True only below API level 26, so the GATT cache is refreshed after each disconnect on
         * older Android versions.
         */
        @Override
        public boolean shouldClearCacheWhenDisconnected() {
            return Build.VERSION.SDK_INT < 26;
        }

        private void onBlockData(BluetoothDevice device, Data data) {
            forwardNotification(EcgDevice.this, data.getValue());
        }

        private void onStatusData(BluetoothDevice device, Data data) {
            byte[] statusData = Objects.requireNonNull(data.getValue());
            UserInfo user = this.currentUser;
            ScheduledSession session = EcgDevice.this.currentSession;
            // When bit 0 of the first byte is clear, bit 3 is masked off, e.g. 0x0A becomes 0x02;
            // bit 0 also decides whether the record start is valid.
            int flags = (statusData[0] & 1) != 0 ? statusData[0] & 0xff : statusData[0] & 0xf7;
            boolean clockSet = (flags & 1) != 0;
            int batteryVoltage = ByteUtils.readUnsigned(statusData, 5, 2);
            long recordStart;
            if (clockSet) {
                // Record start is device seconds plus the 2000-based offset plus milliseconds from
                // bytes 7 and 8; without a set clock it is 0 and no record id is made.
                recordStart = ByteUtils.readUnsigned(statusData, 1, 4) * 1000L + 946684800000L
                        + ByteUtils.readUnsigned(statusData, 7, 2);
            } else {
                recordStart = 0L;
            }
            // The scheduled duration is attached only when the device's start lies within 2000 ms
            // of the session started by startSession.
            int scheduledDuration = clockSet && session != null && Math.abs(recordStart - session.startTime) <= 2000L
                    ? session.duration : 0;
            String userId;
            if (user == null) {
                userId = null;
            } else {
                userId = user.getUserId();
            }
            String recordId = clockSet ? ByteUtils.makeRecordId(userId, recordStart) : null;
            long statusTime;
            // With flag 0x10 and at least 17 bytes, the status time is the 8 bytes 9 to 16 read
            // with byte 16 as the most significant, plus the same offset; otherwise the phone's
            // clock is used.
            if (statusData.length >= 17 && (flags & 0x10) != 0) {
                long value = 0L;
                for (int i = 16; i >= 9; i--) {
                    value = value << 8 | statusData[i] & 0xffL;
                }
                statusTime = value + 946684800000L;
            } else {
                statusTime = System.currentTimeMillis();
            }
            DeviceStatus status = new DeviceStatus(statusTime, flags, recordStart, scheduledDuration, batteryVoltage,
                    recordId, userId);
            String statusMsg = "status = " + status;

            EcgDevice ecgDevice = EcgDevice.this;
            BacklogStatus newBacklogStatus;
            boolean backlogChanged;
            // Four backlog cases: entering starts the timer and byte count and reports 0%, leaving
            // clears the timer and reports null, staying out reports nothing, and staying in
            // recomputes progress.
            if (status.isBacklog() && ecgDevice.backlogStartTime == -1L) {
                ecgDevice.backlogStartTime = System.nanoTime() / 1000L;
                ecgDevice.backlogStartBytes = ecgDevice.totalBytesReceived;
                newBacklogStatus = new BacklogStatus(0, -1, -1);
                backlogChanged = true;
            } else if (!status.isBacklog() && ecgDevice.backlogStartTime != -1L) {
                ecgDevice.backlogStartTime = -1L;
                newBacklogStatus = null;
                backlogChanged = true;
            } else if (!status.isBacklog()) {
                backlogChanged = false;
                newBacklogStatus = null;
            } else {
                newBacklogStatus = ecgDevice.buildBacklogStatus();
                backlogChanged = true;
            }

            // A device whose clock is not set gets the phone's time at once.
            if (!status.isClockSet()) {
                ecgDevice.bleManager.setClock(ByteUtils.currentClock());
            }
            ObrofenEcg sdk = ObrofenEcg.getInstance();
            // ordinal 2: Connected, 3: Ready, 4: Recording
            int ordinal = ecgDevice.state.getStateClass().ordinal();
            handleState: {
                // From Connected, a recording device means an earlier record is still running: it
                // is resumed into the existing writer, a stored active record or a migrated one,
                // or, if none fits and the SDK is set to stop unknown records, stopped and the
                // state change skipped.
                if (ordinal == 2) {
                    if (status.isRecording()) {
                        String currentRecordId = status.getRecordId();
                        RecordPersister agent = ecgDevice.persistentAgent;
                        boolean resumed;
                        if (agent != null) {
                            // A writer for a different record is flushed and closed before
                            // deciding whether to stop the unexpected record.
                            if (!currentRecordId.equals(agent.recordId)) {
                                Log.w(TAG, "WARNING! recordId mismatch: expected=[" + ecgDevice.persistentAgent.recordId
                                        + "], actual=[" + currentRecordId + "]");
                                ecgDevice.persistentAgent.flush();
                                ecgDevice.persistentAgent.close(false);
                                ecgDevice.persistentAgent = null;
                                if (sdk.isStoppingUnknownRecord()) {
                                    String msg = "Stop unexpected record: [" + currentRecordId + "]";
                                    ecgDevice.bleManager.stopRecord();
                                    break handleState;
                                }
                                resumed = false;
                            } else {
                                // Resuming asks the device to resend from the writer's stored
                                // offsets, with syncing on so the overlap is trimmed.
                                ecgDevice.ecgSyncing = true;
                                ecgDevice.expectedEcgSampleCount = -1L;
                                ecgDevice.bleManager.enableViews(30993, ZERO_OFFSET_ARRAY,
                                        ecgDevice.persistentAgent.getOffsets());
                                resumed = true;
                            }
                        } else {
                            // A stored active record is reused only if both its user and its
                            // record id match; otherwise a record of the signed-in user is
                            // migrated into a new persister when migrating and persisting are both
                            // enabled, and the stale stored record is finished.
                            RecordStore store = sdk.recordStore;
                            String currentUserId = sdk.currentUser.getUserId();
                            ActiveRecord record = store.getLastActiveRecord(ecgDevice);
                            if (record == null || !record.user.getUserId().equals(currentUserId)
                                    || !record.recordId.equals(status.getRecordId())) {
                                if (status.getUserId().equals(currentUserId) && sdk.isMigratingRecord()
                                        && sdk.isPersistingRecord()) {
                                    status.getRecordId();
                                    ActiveRecord migrated = new ActiveRecord(ecgDevice.address, status.getRecordId(),
                                            ecgDevice.bleManager.currentUser, status.getRecordStart(), true);
                                    try {
                                        RecordPersister newAgent = ecgDevice.persistentAgent =
                                                RecordPersister.createFor(migrated);
                                        ecgDevice.ecgSyncing = true;
                                        ecgDevice.expectedEcgSampleCount = -1L;
                                        ecgDevice.bleManager.enableViews(30993, ZERO_OFFSET_ARRAY, newAgent.getOffsets());
                                        resumed = true;
                                    } catch (IOException e) {
                                        Log.e(TAG, "Failed to create persistent state for migrating record", e);
                                        resumed = false;
                                    }
                                    if (record != null) {
                                        store.finishRecord(record.recordId, true);
                                    }
                                } else {
                                    if (record != null) {
                                        store.finishRecord(record.recordId, true);
                                    }
                                    if (sdk.isStoppingUnknownRecord()) {
                                        String msg = "Stop unknown record: [" + status.getRecordId() + "]";
                                        ecgDevice.bleManager.stopRecord();
                                        break handleState;
                                    }
                                    resumed = false;
                                }
                            } else {
                                String msg = "Last active record found: " + record;
                                try {
                                    RecordPersister restored = ecgDevice.persistentAgent = new RecordPersister(record);
                                    ecgDevice.ecgSyncing = true;
                                    ecgDevice.expectedEcgSampleCount = -1L;
                                    ecgDevice.bleManager.enableViews(30993, ZERO_OFFSET_ARRAY, restored.getOffsets());
                                    resumed = true;
                                } catch (IOException e) {
                                    Log.e(TAG, "Failed to restore persistent state", e);
                                    resumed = false;
                                }
                            }
                        }
                        // Without a writer, views are still enabled without offsets so live data
                        // flows.
                        if (!resumed) {
                            ecgDevice.ecgSyncing = true;
                            ecgDevice.expectedEcgSampleCount = -1L;
                            ecgDevice.bleManager.enableViews(30993, ZERO_OFFSET_ARRAY, null);
                        }
                        ecgDevice.setState(new DeviceState(DeviceStateClass.Recording, status));
                        ecgDevice.eventBus.post(new RecordEvent(ecgDevice, currentRecordId, 1, status.getRecordStart()));
                    } else {
                        // An idle device in Connected means any writer or stored active record
                        // belongs to a record that ended while disconnected; it is closed or
                        // finished before moving to Ready.
                        if (ecgDevice.persistentAgent != null) {
                            Log.w(TAG, "WARNING! record[" + ecgDevice.persistentAgent.recordId + "] stopped unexpectedly!");
                            ecgDevice.persistentAgent.flush();
                            ecgDevice.persistentAgent.close(false);
                            ecgDevice.persistentAgent = null;
                        } else {
                            RecordStore store = sdk.recordStore;
                            ActiveRecord record = store.getLastActiveRecord(ecgDevice);
                            if (record != null) {
                                Log.w(TAG, "WARNING! last active record [" + record.recordId + "] stopped unexpectedly!");
                                store.finishRecord(record.recordId, true);
                            }
                        }
                        ecgDevice.setState(new DeviceState(DeviceStateClass.Ready, status));
                    }
                } else if (ordinal == 3) {
                    // From Ready, recording means the session from startSession has begun: the
                    // persister, still without an id, now gets the device's record id and a fresh
                    // store writer with zero offsets. A persister that already has an id is
                    // treated as an invalid state and throws.
                    if (status.isRecording()) {
                        RecordPersister agent = ecgDevice.persistentAgent;
                        if (agent != null) {
                            if (agent.recordId != null) {
                                throw new IllegalStateException("Invalid persistentAgent state! unexpected recordId="
                                        + ecgDevice.persistentAgent.recordId);
                            }
                            String newRecordId = status.getRecordId();
                            long newRecordStart = status.getRecordStart();
                            if (agent.recordId != null) {
                                throw new IllegalStateException("Not allowed to change recordId");
                            }
                            agent.recordId = newRecordId;
                            ActiveRecord record = new ActiveRecord(ecgDevice.address, newRecordId, agent.user,
                                    newRecordStart, true);
                            try {
                                RecordStore store = ObrofenEcg.getInstance().recordStore;
                                agent.storeHandler = store.new Writer(record, true);
                                agent.offsets = new StoreOffsets(0, 0, 0);
                                agent.actBuffer = new int[512];
                                agent.actLevelBuffer = new byte[512];
                                agent.actCount = 0;
                                agent.active = true;
                            } catch (IOException e) {
                                Log.e("t", "Failed to get store handler for record: " + newRecordId);
                            }
                            String msg = "Started new record: [" + status.getRecordId() + "]";
                        }
                        // Emptying the interval window stops beats from a previous session feeding
                        // the new rate.
                        ecgDevice.heartRateCalculator.count = 0;
                        ecgDevice.setState(new DeviceState(DeviceStateClass.Recording, status));
                        ecgDevice.eventBus.post(new RecordEvent(ecgDevice, status.getRecordId(), 0, status.getRecordStart()));
                    }
                } else if (ordinal == 4) {
                    if (status.isRecording()) {
                        // A backlog starting mid-record while not syncing restarts syncing with
                        // only view 8192 enabled.
                        if (status.isBacklog() && !ecgDevice.ecgSyncing) {
                            ecgDevice.ecgSyncing = true;
                            ecgDevice.expectedEcgSampleCount = -1L;
                            ecgDevice.bleManager.enableViews(8192, null, null);
                        }
                    } else {
                        // On stop, the writer is flushed and closed and RecordFinishTask runs 1
                        // second later on the command executor, behind any queued record command.
                        RecordPersister agent = ecgDevice.persistentAgent;
                        if (agent != null) {
                            agent.flush();
                            StoreHandler handler = ecgDevice.persistentAgent.storeHandler;
                            if (handler != null) {
                                ((RecordStore.Writer) handler).close();
                            }
                            String finishedRecordId = ecgDevice.persistentAgent.recordId;
                            RecordFinishTask task = new RecordFinishTask(ecgDevice);
                            ecgDevice.getCommandExecutor().schedule(task, 1000L, TimeUnit.MILLISECONDS);
                        }
                        // Id and start are read before setState replaces the state that holds
                        // them.
                        String stoppedRecordId = ecgDevice.state.getRecordId();
                        long stoppedRecordStart = ecgDevice.state.getRecordStart();
                        ecgDevice.setState(new DeviceState(DeviceStateClass.Ready, status));
                        ecgDevice.eventBus.post(new RecordEvent(ecgDevice, stoppedRecordId, 2, stoppedRecordStart));
                    }
                }
                // Keeps the state class but attaches the latest status when no branch above
                // installed this status object.
                if (ecgDevice.state.getStatus() != status) {
                    ecgDevice.setState(new DeviceState(ecgDevice.state.getStateClass(), status));
                }
            }
            if (backlogChanged) {
                EcgDevice.this.setBacklogStatus(newBacklogStatus);
            }
        }

        /** Sends the status of the record commands to the device (0x06 = disable views) */
        public void disableViews(int views) {
            // Opcode 6 followed by the view mask low byte first, e.g. 8192 is sent as 6, 0, 0x20.
            byte[] data = {6, (byte) views, (byte) (views >> 8)};
            String msg = "disableViews:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Opcode 7; the reply arrives as block type 0 or 1 in handleNotification, so the caller
         * must hold the command lock.
         */
        public void listRecords() {
            byte[] data = {7};
            String msg = "listRecords:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Returns false when no GATT callback exists yet or the reflected field is missing; the
         * setting then only applies to the next connect request.
         */
        public boolean setAutoConnect(boolean enable) {
            EcgGattCallback callback = this.gattCallback;
            boolean result = false;
            if (callback == null) {
                return false;
            }
            if (callback.initialConnectionField != null) {
                try {
                    String msg = "=======>Setting auto connect to " + enable;
                    callback.initialConnectionField.set(callback, enable);
                    result = true;
                } catch (IllegalAccessException e) {
                    // auto-connect stays unchanged
                }
            }
            return result;
        }

        private void onEcgData(BluetoothDevice device, Data data) {
            parsePacket(EcgDevice.this, Objects.requireNonNull(data.getValue()));
        }

        /**
         * Opcode 2 followed by the 4-byte seconds value.
         */
        public void setClock(int secsSince2000) {
            String paramStr = "setClock(" + secsSince2000 + ")";
            byte[] data = new byte[5];
            data[0] = 2;
            ByteUtils.writeInt(secsSince2000, data, 1);
            String cmdStr = "cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Without custom data the command is opcode 1 in 20 bytes, with it opcode 11 in 44 bytes
         * carrying up to 24 custom bytes. Byte 17 packs age and gender as age << 1 | gender, e.g.
         * age 30 and gender 1 give 61; currentUser changes only after the write succeeds.
         */
        public void setUser(UserInfo user) {
            byte[] data;
            if (user.getCustomData() == null) {
                data = new byte[20];
                data[0] = 1;
            } else {
                data = new byte[44];
                data[0] = 11;
            }
            ByteUtils.writeUuid(UUID.fromString(user.getUserId()), data, 1);
            data[17] = (byte) (user.getAge() << 1 | user.getGender());
            data[18] = (byte) user.getHeight();
            data[19] = (byte) user.getWeight();
            if (user.getCustomData() != null) {
                byte[] customData = user.getCustomData();
                System.arraycopy(customData, 0, data, 20, Math.min(customData.length, 24));
            }
            writeCharacteristic(commandCharacteristic, data).done(device -> onUserSet(user, device)).enqueue();
        }

        private void onUserSet(UserInfo user, BluetoothDevice device) {
            this.currentUser = user;
        }

        /**
         * Writes are queued in this order: enable views with the extended view 0, set the user if
         * it is not the same object as currentUser, then the start command. Syncing is off and the
         * sample count starts at 0 because the device begins a fresh stream.
         */
        public void startSession(UserInfo user, int duration) {
            if (ObrofenEcg.getInstance().isPersistingRecord()) {
                EcgDevice.this.persistentAgent = new RecordPersister(user);
            } else {
                EcgDevice.this.persistentAgent = null;
            }
            setEcgSyncing(EcgDevice.this, false);
            EcgDevice device = EcgDevice.this;
            device.expectedEcgSampleCount = -1L;
            device.pendingEcgSampleCount = -1L;
            device.ecgSampleCount = 0L;
            enableViews(22801, ZERO_OFFSET_ARRAY, null);
            if (currentUser != user) {
                setUser(user);
            }
            // Current time is sent as seconds since the 946684800000 ms offset; duration 0 uses
            // opcode 3, any other duration opcode 17 with the duration in 4 more bytes.
            long now = System.currentTimeMillis();
            int secs = (int) ((now - 946684800000L) / 1000L);
            byte[] data;
            // duration 0 starts recording right away, otherwise a session of the given duration is scheduled
            if (duration == 0) {
                data = new byte[5];
                data[0] = 3;
                ByteUtils.writeInt(secs, data, 1);
                EcgDevice.this.currentSession = null;
                String msg = "startSession:cmd=[" + ByteUtils.toHex(data) + "]";
            } else {
                data = new byte[9];
                data[0] = 17;
                ByteUtils.writeInt(secs, data, 1);
                ByteUtils.writeInt(duration, data, 5);
                EcgDevice.this.currentSession = new ScheduledSession(user.getUserId(), now, duration);
                String msg = "scheduleSession:cmd=[" + ByteUtils.toHex(data) + "]";
            }
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Opcode 4; completion is reported by the status notification that shows recording has
         * stopped.
         */
        public void stopRecord() {
            byte[] data = {4};
            String msg = "stopRecord:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Without offsets the command is 3 bytes. With offsets, 17 more bytes pack ECG in 32 bits,
         * annotations in 24, activity and two further counters in 20 each, with the event offset
         * split into its low 8 and next 12 bits and the extra counter's top bits in the final
         * byte.
         */
        public final void enableViews(int views, int[] extViews, StoreOffsets offsets) {
            byte[] data;
            if (offsets == null) {
                data = new byte[3];
            } else {
                data = new byte[20];
                ByteUtils.writeLong(((long) offsets.evt << 24 | offsets.ann & 0xffffff) << 32 | offsets.ecg & 0xffffffffL,
                        data, 3);
                ByteUtils.writeLong((((long) offsets.extra << 20 | offsets.aux & 0xfffff) << 20 | offsets.act & 0xfffff)
                        << 12 | offsets.evt >> 8 & 0xfff, data, 11);
                data[19] = (byte) (offsets.extra >> 12 & 0xff);
                String offsetStr = "enableViews: offsets={ecg:" + offsets.ecg + ", ann:" + offsets.ann + ", act:"
                        + offsets.act + "}";
            }
            data[0] = 10;
            data[1] = (byte) views;
            data[2] = (byte) (views >> 8);
            String cmdStr = "enableViews:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
            if (extViews != null && extViews.length > 0) {
                for (int view : extViews) {
                    // Each extended view sets one bit: byte index view / 8 and mask 1 << (view %
                    // 8), using the low 10 bits, e.g. view 19 gives byte 2 and mask 0x08.
                    int bit = view & 0x3ff;
                    byte byteIndex = (byte) (bit / 8);
                    byte[] extData = {15, byteIndex, (byte) (1 << bit - byteIndex * 8)};
                    String combineStr = "enable extend views: " + Arrays.toString(extViews);
                    String viewStr = "enable extend views:cmd=[" + ByteUtils.toHex(extData) + "]";
                    writeCharacteristic(commandCharacteristic, extData).enqueue();
                }
            }
        }

        /**
         * Opcode 18 followed by colour, brightness, on time and off time, each as 16 bits with the
         * high byte first.
         */
        public void configLed(LedConfig config) {
            byte[] data = new byte[9];
            data[0] = 18;
            int color = config.color;
            data[1] = (byte) (color >> 8 & 0xff);
            data[2] = (byte) color;
            int brightness = config.brightness;
            data[3] = (byte) (brightness >> 8 & 0xff);
            data[4] = (byte) brightness;
            int onTime = config.onTime;
            data[5] = (byte) (onTime >> 8 & 0xff);
            data[6] = (byte) onTime;
            int offTime = config.offTime;
            data[7] = (byte) (offTime >> 8 & 0xff);
            data[8] = (byte) offTime;
            String msg = "configLED:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Opcode 8 with the record index; the reply is a record-list block with one entry,
         * delivered through recordInfoCallback.
         */
        public void describeRecord(int index) {
            byte[] data = {8, (byte) index};
            String msg = "describeRecord:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Opcode 9: record index, data type, then 4-byte offset and count in the units of that
         * type.
         */
        public void getRecordData(int recordIndex, int dataType, int offset, int count) {
            byte[] data = new byte[11];
            data[0] = 9;
            data[1] = (byte) recordIndex;
            data[2] = (byte) dataType;
            ByteUtils.writeInt(offset, data, 3);
            ByteUtils.writeInt(count, data, 7);
            String msg = "getRecordData:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Opcode 13 with argument 1; resetRecordCommand clears local state right after queuing it.
         */
        public void resetRecordCommand() {
            byte[] data = {13, 1};
            String msg = "resetRecordCommand:cmd=[" + ByteUtils.toHex(data) + "]";
            writeCharacteristic(commandCharacteristic, data).enqueue();
        }

        /**
         * Level is the first byte as unsigned; the device is updated in the record store before
         * events are posted.
         */
        private void onBatteryLevelData(BluetoothDevice device, Data data) {
            Integer level = data.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            if (level != null) {
                int batteryLevel = level;
                lastBatteryLevel = batteryLevel;
                EcgDevice ecgDevice = EcgDevice.this;
                ecgDevice.batteryLevel = batteryLevel;
                ObrofenEcg.getInstance().recordStore.updateDevice(ecgDevice);
                ecgDevice.eventBus.post(new BatteryLevelEvent(ecgDevice, batteryLevel));
                for (DeviceListener listener : ecgDevice.deviceListeners) {
                    try {
                        listener.onBatteryLevel(ecgDevice, batteryLevel);
                    } catch (Throwable e) {
                        Log.e(TAG, "Error in device listener", e);
                    }
                }
            }
        }

        /**
         * Fired by every keep-alive RSSI read, i.e. every 3 seconds while connected.
         */
        private void onRssiRead(BluetoothDevice device, int rssi) {
            EcgDevice ecgDevice = EcgDevice.this;
            ecgDevice.eventBus.post(new RssiEvent(ecgDevice, rssi));
            for (DeviceListener listener : ecgDevice.deviceListeners) {
                try {
                    listener.onRssi(ecgDevice, rssi);
                } catch (Throwable e) {
                    Log.e(TAG, "Error in device listener", e);
                }
            }
        }

        /**
         * Library log messages are discarded.
         */
        @Override
        public void log(int priority, String message) {}

        public class EcgGattCallback extends BleManager.BleManagerGattCallback {
            public final Field initialConnectionField;

            /**
             * Looks up initialConnection on the superclass of the library's GATT callback through
             * reflection; if that fails the field stays null and setAutoConnect reports false.
             */
            public EcgGattCallback() {
                Field field = null;
                try {
                    field = Objects.requireNonNull(BleManager.BleManagerGattCallback.class.getSuperclass())
                            .getDeclaredField("initialConnection");
                    field.setAccessible(true);
                } catch (NullPointerException | NoSuchFieldException e) {
                    EcgBleManager.this.log(Log.WARN,
                            "No initialConnection field found! Setting auto-connect after connection will not work");
                }
                initialConnectionField = field;
            }

            /**
             * Once block notifications are on, a record list is requested so records the device
             * has fully stored are marked in the record store.
             */
            private void onBlockNotificationsEnabled(BluetoothDevice device) {
                refreshRecordListOf(EcgBleManager.this.outerDevice());
            }

            /**
             * Requests are grouped in atomic queues: MTU and battery notifications, then
             * device-info reads, then data notifications, the GET_USER command (12, -1) whose
             * answer is awaited on the data characteristic, and block notifications. Status
             * notifications are enqueued last.
             */
            @Override
            public void initialize() {
                EcgBleManager manager = EcgBleManager.this;
                manager.setNotificationCallback(manager.batteryLevelCharacteristic).with(manager.batteryCallback);
                RequestQueue mtuQueue = manager.beginAtomicRequestQueue()
                        .add(manager.requestMtu(ObrofenEcg.getInstance().getMtu()).with((device, mtu) -> {
                            String msg = "MTU set to " + mtu;
                        }).fail((device, status) -> Log.w("EcgBleManager", "Requested MTU not supported: " + status)));
                mtuQueue.add(manager.enableNotifications(manager.batteryLevelCharacteristic)).enqueue();
                manager.readCharacteristic(manager.batteryLevelCharacteristic).with(manager.batteryCallback).enqueue();

                DeviceInfo.Builder deviceInfoBuilder = new DeviceInfo.Builder();
                RequestQueue deviceInfoQueue = manager.beginAtomicRequestQueue();
                for (UUID uuid : DEVICE_INFO_CHARACTERISTICS) {
                    BluetoothGattCharacteristic characteristic = manager.deviceInfoService.getCharacteristic(uuid);
                    if (characteristic != null) {
                        deviceInfoQueue.add(manager.readCharacteristic(characteristic).with((device, data) -> {
                            storeDeviceInfoValue(uuid, deviceInfoBuilder, device, data);
                        }));
                    }
                }
                deviceInfoQueue.enqueue();

                manager.setNotificationCallback(manager.dataCharacteristic).with(manager.dataCallback);
                manager.setNotificationCallback(manager.statusCharacteristic).with(manager.statusCallback);
                manager.setNotificationCallback(manager.blockCharacteristic).with(manager.blockCallback);
                RequestQueue queue = manager.beginAtomicRequestQueue()
                        .add(manager.enableNotifications(manager.dataCharacteristic)
                                .done(device -> onDataNotificationsEnabled(device)));
                // read the current user of the device (GET_USER command)
                WaitForValueChangedRequest userRequest = manager.waitForNotification(manager.dataCharacteristic)
                        .with((device, data) -> {
                            onUserInfoResponse(device, data);
                        });
                queue = queue.add(userRequest.trigger(manager.writeCharacteristic(manager.commandCharacteristic,
                        new byte[]{12, -1}).done(device -> onGetUserCommandSent(device))));
                queue.add(manager.enableNotifications(manager.blockCharacteristic)
                        .done(device -> onBlockNotificationsEnabled(device))).enqueue();
                manager.enableNotifications(manager.statusCharacteristic).enqueue();
            }

            /**
             * Collects the characteristics later used for commands and notifications; the
             * connection is rejected unless all five characteristics and the device-info service
             * are present.
             */
            @Override
            public boolean isRequiredServiceSupported(BluetoothGatt gatt) {
                EcgBleManager manager = EcgBleManager.this;
                BluetoothGattService ecgService = gatt.getService(ECG_SERVICE_UUID);
                if (ecgService != null) {
                    manager.commandCharacteristic = ecgService.getCharacteristic(COMMAND_CHARACTERISTIC_UUID);
                    manager.statusCharacteristic = ecgService.getCharacteristic(STATUS_CHARACTERISTIC_UUID);
                    manager.dataCharacteristic = ecgService.getCharacteristic(DATA_CHARACTERISTIC_UUID);
                    manager.blockCharacteristic = ecgService.getCharacteristic(BLOCK_CHARACTERISTIC_UUID);
                }
                BluetoothGattService batteryService = gatt.getService(BATTERY_SERVICE_UUID);
                if (batteryService != null) {
                    manager.batteryLevelCharacteristic = batteryService.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID);
                }
                manager.deviceInfoService = gatt.getService(DEVICE_INFO_SERVICE_UUID);
                return manager.commandCharacteristic != null && manager.statusCharacteristic != null
                        && manager.dataCharacteristic != null && manager.blockCharacteristic != null
                        && manager.batteryLevelCharacteristic != null && manager.deviceInfoService != null;
            }

            /**
             * Characteristics and user are cleared so nothing is written to a stale link; the
             * manager is closed when the user disconnected or auto-reconnect is off, and the
             * disconnecting flag is reset either way.
             */
            @Override
            public void onDeviceDisconnected() {
                EcgBleManager manager = EcgBleManager.this;
                manager.commandCharacteristic = null;
                manager.statusCharacteristic = null;
                manager.dataCharacteristic = null;
                manager.blockCharacteristic = null;
                manager.batteryLevelCharacteristic = null;
                manager.deviceInfoService = null;
                manager.currentUser = null;
                EcgDevice device = manager.outerDevice();
                // closing while auto-connect is set would leak the BluetoothGatt
                if (device.disconnecting || !device.autoReconnect) {
                    EcgDevice.this.bleManager.close();
                }
                setDisconnecting(EcgDevice.this, false);
            }

            /**
             * Device info is published on the callback thread, the RSSI keep-alive is restarted,
             * and firmware whose revision contains "-sim" shows a long toast warning that
             * simulated firmware is in use.
             */
            @Override
            public void onDeviceReady() {
                EcgBleManager manager = EcgBleManager.this;
                manager.runOnCallbackThread(() -> notifyDeviceInfoReady());
                if (manager.keepAliveRunning) {
                    ObrofenEcg.getInstance().backgroundHandler.post(manager.keepAliveTask);
                }
                DeviceInfo info = manager.deviceInfo;
                if (info != null && info.getFirmwareRevision().contains("-sim")) {
                    EcgDevice.this.mainHandler.post(() -> Toast.makeText(ObrofenEcg.getInstance().context,
                            "您正在使用模拟固件", Toast.LENGTH_LONG).show());
                }
            }

            /**
             * Each read fills one field and its set flag; the DeviceInfo is created on the read
             * that completes all five.
             */
            private void storeDeviceInfoValue(UUID uuid, DeviceInfo.Builder builder, BluetoothDevice device, Data data) {
                String value = data.getStringValue(0);
                if (uuid.equals(MANUFACTURER_NAME_UUID)) {
                    builder.manufacturer = value;
                    builder.manufacturerSet = true;
                } else if (uuid.equals(MODEL_NUMBER_UUID)) {
                    builder.model = value;
                    builder.modelSet = true;
                } else if (uuid.equals(HARDWARE_REVISION_UUID)) {
                    builder.hardwareRevision = value;
                    builder.hardwareRevisionSet = true;
                } else if (uuid.equals(SOFTWARE_REVISION_UUID)) {
                    builder.softwareRevision = value;
                    builder.softwareRevisionSet = true;
                } else if (uuid.equals(FIRMWARE_REVISION_UUID)) {
                    builder.firmwareRevision = value;
                    builder.firmwareRevisionSet = true;
                }
                if (builder.manufacturerSet && builder.modelSet && builder.hardwareRevisionSet
                        && builder.softwareRevisionSet && builder.firmwareRevisionSet) {
                    EcgBleManager.this.deviceInfo = new DeviceInfo(builder.manufacturer, builder.model,
                            builder.hardwareRevision, builder.softwareRevision, builder.firmwareRevision);
                }
            }

            private void onGetUserCommandSent(BluetoothDevice device) {
            }

            private void onDataNotificationsEnabled(BluetoothDevice device) {
            }

            /**
             * The reply must start with 28, i.e. type 12 with flags 1 in parsePacket's nibble
             * layout, and carry at least 43 bytes; an all-zero body means the device has no user.
             * Age and gender are unpacked from byte 17 exactly as setUser packs them.
             */
            private void onUserInfoResponse(BluetoothDevice device, Data data) {
                String packetStr = "Response of GET_USER command: [" + ByteUtils.toHex(data.getValue()) + "]";
                byte[] packet = Objects.requireNonNull(data.getValue());
                if (packet[0] != 28) {
                    throw new RuntimeException("Invalid packet:[" + ByteUtils.toHex(packet)
                            + "]! UserInfo packet((HEADER=1, VIEW_ID=12) expected");
                }
                int length = packet.length - 1;
                if (length < 43) {
                    throw new IllegalArgumentException("length " + length + " is smaller than 43");
                }
                boolean empty = true;
                for (int i = 1; i < packet.length; i++) {
                    if (packet[i] != 0) {
                        empty = false;
                        break;
                    }
                }
                UserInfo user;
                if (empty) {
                    user = null;
                } else {
                    String userId = ByteUtils.readUuid(packet, 1).toString();
                    int gender = packet[17] & 1;
                    int age = packet[17] >> 1 & 0x7f;
                    int height = packet[18] & 0xff;
                    int weight = packet[19] & 0xff;
                    byte[] customData = 20 < packet.length ? Arrays.copyOfRange(packet, 20, packet.length) : null;
                    user = new UserInfo(userId, gender, age, height, weight, customData);
                }
                EcgBleManager.this.currentUser = user;
                String msg = "Current user of device: " + EcgBleManager.this.currentUser;
            }

            /**
             * Publishing device info also triggers the firmware check, which needs the revisions
             * just read.
             */
            private void notifyDeviceInfoReady() {
                EcgBleManager manager = EcgBleManager.this;
                EcgDevice device = manager.outerDevice();
                DeviceInfo info = manager.deviceInfo;
                device.deviceInfo = info;
                device.checkFirmwareUpdate();
                device.eventBus.post(new DeviceInfoEvent(device, info));
                for (DeviceListener listener : device.deviceListeners) {
                    try {
                        listener.onDeviceInfo(device, info);
                    } catch (Throwable e) {
                        Log.e(TAG, "Error in device listener", e);
                    }
                }
            }

            @Override
            public void onManagerReady() {}
        }

        final EcgDevice outerDevice() {
            return EcgDevice.this;
        }
    }

    /**
     * Downloads one stored record in order: ECG, annotations, activity. Offsets advance as
     * handleNotification receives the blocks, and states and progress go to the bus and an
     * optional weakly held listener on the main thread.
     */
    public class RecordExtractorImpl implements RecordExtractor {
        public RecordExtractionState state;
        /** received ECG data, in blocks of 256 samples */
        public int ecgOffset;
        public int annOffset;
        public int actOffset;
        /**
         * Set when extraction starts; speed is not reported during the first 200 ms after it.
         */
        public long startNanos = -1L;
        public int progress = 0;
        /**
         * Time of the last published progress; -1 lets the first call publish immediately.
         */
        public long lastProgressNanos = -1L;
        public WeakReference<RecordExtractionListener> listenerRef = null;
        /** received length by time, used to estimate the download speed */
        public final NavigableMap<Long, Long> lengthByTime = new TreeMap<>();
        public final RecordInfo recordInfo;
        public final boolean persistent;
        public final int recordIndex;
        /** ECG data of the record, in blocks of 256 samples */
        public final int ecgCount;
        public final int annCount;
        /**
         * Expected byte total: 384 bytes per 256-sample ECG block, 24 per activity entry (one per
         * block) and 8 per annotation, e.g. 10 blocks and 50 annotations give 3840 + 240 + 400 =
         * 4480.
         */
        public final long totalLength;
        public final RecordPersister persistentAgent;

        /**
         * The sample count is cut to whole 256-sample blocks, so 1000 samples give 3 blocks and
         * the remainder is not requested.
         */
        public RecordExtractorImpl(RecordInfo recordInfo, boolean persistent) throws IOException {
            this.recordInfo = recordInfo;
            this.persistent = persistent;
            Bundle meta = recordInfo.getMeta();
            if (!meta.containsKey("index")) {
                throw new IllegalArgumentException("Index meta property missing");
            }
            recordIndex = meta.getInt("index");
            if (!meta.containsKey("ecgSampleCount")) {
                throw new IllegalArgumentException("ECG sample count meta property missing");
            }
            ecgCount = meta.getInt("ecgSampleCount") / 256;
            if (!meta.containsKey("annCount")) {
                throw new IllegalArgumentException("ANN count meta property missing");
            }
            annCount = meta.getInt("annCount");
            long blocks = ecgCount;
            totalLength = 256L * blocks * 3L / 2L + blocks * 24L + annCount * 8L;
            persistentAgent = new RecordPersister(recordInfo);
        }

        /**
         * A persistent extraction first restores the writer's offsets so a repeated download
         * resumes where it stopped. The first incomplete data type is requested; when everything
         * is already there it completes at once, and it fails if the device is not in a state to
         * take record commands.
         */
        private void startExtraction() {
            startNanos = System.nanoTime();
            if (persistent) {
                RecordPersister agent = this.persistentAgent;
                StoreHandler handler = agent.storeHandler;
                if (handler != null) {
                    ((RecordStore.Writer) handler).restore();
                    agent.offsets = ((RecordStore.Writer) agent.storeHandler).getOffsets();
                }
            }
            StoreOffsets offsets = this.persistentAgent.getOffsets();
            int receivedEcg = ecgOffset = offsets.ecg / 256;
            int receivedAnn = annOffset = offsets.ann;
            int receivedAct = actOffset = offsets.act;
            int dataType;
            int offset;
            int count;
            if (receivedEcg < ecgCount) {
                dataType = 0;
                offset = ecgOffset;
                count = ecgCount - offset;
            } else if (receivedAnn < annCount) {
                offset = annOffset;
                count = annCount - offset;
                dataType = 1;
            } else {
                if (receivedAct >= ecgCount) {
                    setStateAndNotify(RecordExtractionState.Completed);
                    return;
                }
                dataType = 3;
                offset = actOffset;
                count = ecgCount - offset;
            }
            StoreHandler handler = this.persistentAgent.storeHandler;
            if (handler != null) {
                ((RecordStore.Writer) handler).commit();
            }
            long receivedBytes = ecgOffset * 256L * 3L / 2L;
            if (EcgDevice.this.requestRecordData(recordIndex, dataType, offset, count) == 0) {
                setStateAndNotify(RecordExtractionState.Started);
                ObrofenEcg.getInstance().api.setRecordExtracting(recordInfo.getRecordId(), true);
                publishProgress();
            } else {
                setStateAndNotify(RecordExtractionState.Failed);
            }
        }

        /**
         * Publishes at most every 200 ms. Speed is measured against the oldest entry younger than
         * 10.2 seconds: 2000 more bytes than 2 seconds ago gives 1000 bytes/s, and with 3000 bytes
         * left the estimate is 3 seconds; without a usable reference speed is 0 and the estimate
         * -1.
         */
        public final void publishProgress() {
            long now = System.nanoTime();
            long last = lastProgressNanos;
            if (last == -1L || now - last > 200000000L) {
                long receivedLength = ecgOffset * 256L * 3L / 2L + actOffset * 24L + annOffset * 8L;
                // drop entries older than 10.2 seconds, the oldest remaining one is the speed reference
                Iterator<Map.Entry<Long, Long>> iterator = lengthByTime.entrySet().iterator();
                long entryTime = -1L;
                long entryLength = -1L;
                while (iterator.hasNext()) {
                    Map.Entry<Long, Long> entry = iterator.next();
                    entryTime = entry.getKey().longValue();
                    entryLength = entry.getValue().longValue();
                    if (now - entryTime <= 10200000000L) {
                        break;
                    }
                    iterator.remove();
                }
                lengthByTime.put(now, receivedLength);
                progress = (int) (100L * receivedLength / totalLength);
                double speed;
                int eta;
                if (entryTime != -1L && now - startNanos >= 200000000L) {
                    long micros = (now - entryTime) / 1000L;
                    if (micros > 0L) {
                        speed = (double) (receivedLength - entryLength) * 1E06 / (double) micros;
                    } else {
                        speed = 0.0;
                    }
                    if (speed > 0.0) {
                        eta = (int) Math.round((double) (totalLength - receivedLength) / speed);
                    } else {
                        eta = -1;
                    }
                } else {
                    speed = 0.0;
                    eta = -1;
                }
                lastProgressNanos = now;
                EcgDevice.this.eventBus.post(new RecordExtractionProgressEvent(recordInfo, progress, speed, eta));
                WeakReference<RecordExtractionListener> ref = this.listenerRef;
                RecordExtractionListener listener = ref == null ? null : ref.get();
                if (listener != null) {
                    double speed1 = speed;
                    int eta1 = eta;
                    EcgDevice.this.mainHandler.post(() -> notifyProgress(listener, speed1, eta1));
                }
            }
        }

        /**
         * Only a Started extraction can be aborted; the device's command is reset before the state
         * changes.
         */
        @Override
        public void abort() {
            if (state != RecordExtractionState.Started) {
                return;
            }
            resetRecordCommand(EcgDevice.this);
            setStateAndNotify(RecordExtractionState.Aborted);
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public RecordExtractionState getState() {
            return state;
        }

        @Override
        public void setListener(RecordExtractionListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        /**
         * Runs on the SDK work queue, since reading stored offsets touches files.
         */
        @Override
        public void start() {
            ObrofenEcg.getInstance().workQueue.execute(() -> startExtraction());
        }

        private void notifyProgress(RecordExtractionListener listener, double speed, int eta) {
            listener.onRecordExtractionProgress(recordInfo, progress, speed, eta);
        }

        /**
         * Ordinal 1 closes the persister with true, ordinals 2 and 3 with false, and each of these
         * detaches the extractor so a new one can be created; other states leave it attached.
         */
        public final void setStateAndNotify(RecordExtractionState newState) {
            String msg = "setting record extraction state to " + newState;
            state = newState;
            int ordinal = newState.ordinal();
            RecordExtractionListener listener = null;
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    RecordPersister agent = this.persistentAgent;
                    if (agent != null) {
                        agent.close(false);
                    }
                    EcgDevice.this.activeRecordExtractor = null;
                }
            } else {
                RecordPersister agent = this.persistentAgent;
                if (agent != null) {
                    agent.close(true);
                }
                EcgDevice.this.activeRecordExtractor = null;
            }
            EcgDevice.this.eventBus.post(new RecordExtractionStateChangeEvent(recordInfo, newState));
            WeakReference<RecordExtractionListener> ref = this.listenerRef;
            if (ref != null) {
                listener = ref.get();
            }
            if (listener != null) {
                RecordExtractionListener listener1 = listener;
                EcgDevice.this.mainHandler.post(() -> notifyStateChanged(listener1, newState));
            }
        }

        private void notifyStateChanged(RecordExtractionListener listener, RecordExtractionState newState) {
            listener.onRecordExtractionStateChanged(recordInfo, newState);
        }
    }

    /**
     * Runs a DFU through the DFU service. It listens on the SDK's DFU event bus for events from
     * this device's address or its DFU-mode address, and maps them to progress 0 to 100 and
     * FirmwareUpdateState changes on the shared bus and listener.
     */
    public class FirmwareUpdaterImpl implements FirmwareUpdater {
        public DfuServiceController dfuController;
        /**
         * Main-thread handler for listener calls, the delayed DFU start and the timeout.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public WeakReference<FirmwareUpdateListener> listenerRef = null;
        /**
         * Tracks the DFU bus registration so a final state unregisters only once.
         */
        public boolean registered = false;
        public volatile int progress = 0;
        public volatile FirmwareUpdateState updateState = null;
        public final Runnable timeoutTask;
        public final Uri zipUri;
        /** address of the device in DFU mode: last byte of the address plus one */
        public final String dfuAddress;

        /**
         * The DFU address keeps the first 15 characters and adds one to the last byte modulo 256,
         * e.g. 00:11:22:33:44:FF becomes 00:11:22:33:44:00.
         */
        public FirmwareUpdaterImpl(Uri zipUri) {
            timeoutTask = () -> onTimeout();
            this.zipUri = zipUri;
            String prefix = addressOf(EcgDevice.this).substring(0, 15);
            String lastByte = addressOf(EcgDevice.this).substring(15);
            dfuAddress = prefix + String.format(Locale.US, "%02X",
                    Integer.valueOf(Integer.valueOf(lastByte, 16).intValue() + 1 & 0xff));
        }

        /**
         * Fires 122 seconds after start and aborts an update that has neither completed nor
         * failed.
         */
        private void onTimeout() {
            if (updateState != FirmwareUpdateState.Completed && updateState != FirmwareUpdateState.Failed) {
                dfuController.abort();
            }
        }

        @Override
        public void abort() {
            if (dfuController != null && updateState != FirmwareUpdateState.Completed
                    && updateState != FirmwareUpdateState.Failed) {
                dfuController.abort();
            }
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public FirmwareUpdateState getState() {
            return updateState;
        }

        /**
         * Maps DFU progress onto 10 to 100: percent × 0.9 × part / parts, rounded, plus 10; e.g.
         * 50% of part 1 of 2 gives round(22.5) = 23, then 33.
         */
        @Subscribe
        public void onDfuProgress(DfuProgressEvent event) {
            String msg = "onDfuProgress(): " + event;
            if (event.address.equals(EcgDevice.this.address) || event.address.equals(dfuAddress)) {
                WeakReference<FirmwareUpdateListener> ref = this.listenerRef;
                FirmwareUpdateListener listener;
                if (ref == null) {
                    listener = null;
                } else {
                    listener = ref.get();
                }
                int prog = (int) Math.round((double) event.percent * 90.0 / 100.0 * (double) event.currentPart
                        / (double) event.partsTotal) + 10;
                progress = prog;
                EcgDevice device = EcgDevice.this;
                device.eventBus.post(new FirmwareUpdateProgressEvent(device, prog));
                if (listener != null) {
                    FirmwareUpdateListener listener1 = listener;
                    handler.post(() -> listener1.onFirmwareUpdateProgress(prog));
                }
            }
        }

        /**
         * DFU states 1 and 3 map to Starting and Uploading, 8 to Completed, and 9 and 10 to
         * Failed. Final states cancel the timeout, schedule a reconnect after 10 or 15 seconds and
         * unregister from the DFU bus; a state equal to the current one is not reported again.
         */
        @Subscribe
        public void onDfuStateChanged(DfuStateEvent event) {
            String msg = "onDfuStateChanged(): " + event;
            if (event.address.equals(EcgDevice.this.address) || event.address.equals(dfuAddress)) {
                WeakReference<FirmwareUpdateListener> ref = this.listenerRef;
                FirmwareUpdateListener listener;
                if (ref == null) {
                    listener = null;
                } else {
                    listener = ref.get();
                }
                switch (event.state) {
                    case 1: {
                        FirmwareUpdateState newState = FirmwareUpdateState.Starting;
                        if (updateState != newState) {
                            updateState = newState;
                            progress = 10;
                            EcgDevice device = EcgDevice.this;
                            device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, newState));
                            device.eventBus.post(new FirmwareUpdateProgressEvent(device, 10));
                            if (listener != null) {
                                FirmwareUpdateListener listener1 = listener;
                                handler.post(() -> listener1.onFirmwareUpdateStateChanged(newState));
                                handler.post(() -> listener1.onFirmwareUpdateProgress(10));
                            }
                        }
                        break;
                    }
                    case 3: {
                        FirmwareUpdateState newState = FirmwareUpdateState.Uploading;
                        if (updateState != newState) {
                            updateState = newState;
                            EcgDevice device = EcgDevice.this;
                            device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, newState));
                            if (listener != null) {
                                FirmwareUpdateListener listener1 = listener;
                                handler.post(() -> listener1.onFirmwareUpdateStateChanged(newState));
                            }
                        }
                        break;
                    }
                    case 8: {
                        String completedMsg = "f/w update completed, device state:" + EcgDevice.this.state;
                        EcgDevice.this.scheduleConnect(10000L);
                        handler.removeCallbacks(timeoutTask);
                        FirmwareUpdateState newState = FirmwareUpdateState.Completed;
                        if (updateState != newState) {
                            updateState = newState;
                            EcgDevice device = EcgDevice.this;
                            device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, newState));
                            if (listener != null) {
                                FirmwareUpdateListener listener1 = listener;
                                handler.post(() -> listener1.onFirmwareUpdateStateChanged(newState));
                            }
                            if (registered) {
                                EcgDevice.this.firmwareEventBus.unregister(this);
                                registered = false;
                            }
                        }
                        break;
                    }
                    case 9: {
                        String abortedMsg = "f/w update aborted, device state:" + EcgDevice.this.state;
                        EcgDevice.this.scheduleConnect(15000L);
                        handler.removeCallbacks(timeoutTask);
                        FirmwareUpdateState newState = FirmwareUpdateState.Failed;
                        if (updateState != newState) {
                            updateState = newState;
                            EcgDevice device = EcgDevice.this;
                            device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, newState));
                            if (listener != null) {
                                FirmwareUpdateListener listener1 = listener;
                                handler.post(() -> listener1.onFirmwareUpdateStateChanged(newState));
                            }
                            if (registered) {
                                EcgDevice.this.firmwareEventBus.unregister(this);
                                registered = false;
                            }
                        }
                        break;
                    }
                    case 10: {
                        EcgDevice.this.scheduleConnect(15000L);
                        handler.removeCallbacks(timeoutTask);
                        FirmwareUpdateState newState = FirmwareUpdateState.Failed;
                        if (updateState != newState) {
                            updateState = newState;
                            EcgDevice device = EcgDevice.this;
                            device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, newState));
                            if (listener != null) {
                                FirmwareUpdateListener listener1 = listener;
                                handler.post(() -> listener1.onFirmwareUpdateStateChanged(newState));
                            }
                            if (registered) {
                                EcgDevice.this.firmwareEventBus.unregister(this);
                                registered = false;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        @Override
        public void setListener(FirmwareUpdateListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        /**
         * Fails at once unless the device is Ready. Otherwise it registers on the DFU bus before
         * anything can be emitted, drops the BLE link so the DFU service can connect, starts DFU 2
         * seconds later and arms the 122-second timeout.
         */
        @Override
        public void start() {
            WeakReference<FirmwareUpdateListener> ref = this.listenerRef;
            FirmwareUpdateListener listener;
            if (ref == null) {
                listener = null;
            } else {
                listener = ref.get();
            }
            if (!EcgDevice.this.isReady()) {
                FirmwareUpdateState failed = FirmwareUpdateState.Failed;
                updateState = failed;
                EcgDevice device = EcgDevice.this;
                device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, failed));
                if (listener != null) {
                    FirmwareUpdateListener listener1 = listener;
                    handler.post(() -> listener1.onFirmwareUpdateStateChanged(failed));
                }
                return;
            }
            FirmwareUpdateState initializing = FirmwareUpdateState.Initializing;
            updateState = initializing;
            progress = 0;
            EcgDevice device = EcgDevice.this;
            device.eventBus.post(new FirmwareUpdateStateChangeEvent(device, initializing));
            device.eventBus.post(new FirmwareUpdateProgressEvent(device, 0));
            if (listener != null) {
                FirmwareUpdateListener listener1 = listener;
                handler.post(() -> listener1.onFirmwareUpdateStateChanged(initializing));
                handler.post(() -> listener1.onFirmwareUpdateProgress(0));
            }
            EcgDevice.this.firmwareEventBus.register(this);
            registered = true;
            DfuServiceInitiator initiator = new DfuServiceInitiator(EcgDevice.this.address)
                    .setDeviceName(EcgDevice.this.name).setKeepBond(false).setDisableNotification(true)
                    .setForeground(false).setZip(zipUri);
            // disconnect current connection to be able to start DFU
            EcgDevice.this.disconnect();
            handler.postDelayed(() -> startDfu(initiator), 2000L);
            handler.postDelayed(timeoutTask, 122000L);
        }

        private void startDfu(DfuServiceInitiator initiator) {
            dfuController = initiator.start(ObrofenEcg.getInstance().context, ObrofenDfuService.class);
        }
    }

    /** Forwards the device's data packets to the remote observation server */
    public class EcgWebSocketClient extends WebSocketClient {
        /**
         * Consecutive errors; reset to 0 on a successful open.
         */
        public int failureCount = 0;
        public long sendCount = 0L;
        /**
         * Reused frame buffer whose first 6 bytes hold the header written by the constructor;
         * sendPacket copies each packet after it.
         */
        public final byte[] buffer = new byte[1024];
        public final ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        /**
         * Header: 2, then a device type from the serial prefix (1, 2, else 3), then 4 bytes parsed
         * as hex from the rest of the serial, e.g. a serial with suffix 01A2B3C4 gives 01 A2 B3
         * C4; other suffixes leave zeros.
         */
        public EcgWebSocketClient() {
            super(ObrofenEcg.getInstance().getEndpoints().webSocketUri(serialNoOf(EcgDevice.this)));
            // header: 0x02, device type, 4 bytes of device id from the serial number
            buffer[0] = 2;
            String serialPrefix = serialNoOf(EcgDevice.this).substring(0, 2);
            switch (serialPrefix) {
                case "EA":
                    buffer[1] = 1;
                    break;
                case "EB":
                    buffer[1] = 2;
                    break;
                default:
                    buffer[1] = 3;
                    break;
            }
            try {
                byte[] deviceIdBytes = ByteUtils.fromHex(serialNoOf(EcgDevice.this).substring(2));
                if (deviceIdBytes.length == 4) {
                    System.arraycopy(deviceIdBytes, 0, buffer, 2, 4);
                }
            } catch (NumberFormatException e) {
                // device id bytes stay zero
            }
        }

        /**
         * Reconnects only while the server still requests the mirror and no other client has taken
         * over; otherwise the device's reference is cleared.
         */
        private void reconnectIfRequested() {
            EcgDevice device = EcgDevice.this;
            if (device.webSocketRequested) {
                if (device.webSocketClient == null || device.webSocketClient == this) {
                    reconnect();
                    device.webSocketClient = this;
                }
            } else {
                device.webSocketClient = null;
            }
        }

        /**
         * Clearing the reference lets the next "ws" request from the heart-beat create a new
         * client.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            EcgDevice.this.webSocketClient = null;
        }

        /**
         * Errors 1 to 4 schedule a reconnect after 10, 20, 30 and 40 seconds; the fifth gives up
         * and clears the reference.
         */
        @Override
        public void onError(Exception ex) {
            if (++failureCount < 5) {
                EcgDevice.this.mainHandler.postDelayed(() -> reconnectIfRequested(), failureCount * 10000L);
            } else {
                EcgDevice.this.webSocketClient = null;
            }
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            failureCount = 0;
            sendCount = 0L;
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
        }

        /**
         * Packets are dropped while the socket is not open; the frame is header plus packet, so
         * packets longer than 1018 bytes throw, and the buffer is rewound and limited to that
         * frame before sending.
         */
        public void sendPacket(byte[] packet) {
            if (getReadyState() != ReadyState.OPEN) {
                return;
            }
            int length = packet.length + 6;
            if (length > 1024) {
                throw new IllegalArgumentException("Packet too long: size = " + packet.length);
            }
            System.arraycopy(packet, 0, buffer, 6, packet.length);
            ((Buffer) byteBuffer).rewind().limit(length);
            send(byteBuffer);
            sendCount++;
        }
    }
}
