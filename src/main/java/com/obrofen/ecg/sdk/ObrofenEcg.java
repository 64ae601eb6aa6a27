/*
 * Holds the single SDK instance and what every device and request shares. This includes a
 * main-thread handler that receives all cloud answers and device connects, two handler threads, a
 * single-thread executor, two record stores, two API clients, the Bluetooth adapter and two device
 * maps. Cloud calls go through post and then call. post sets the URL, the method and the auth
 * header. call adds a timestamp and a signature, sends the form, and routes the parsed result to a
 * success or a failure handler on the main thread. Scanner connects each queued device as its
 * address is seen; DeviceScanTask waits for one device until a timeout.
 */
package com.obrofen.ecg.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obrofen.ecg.sdk.event.DeviceConnectFailureEvent;
import com.obrofen.ecg.sdk.event.GetDeviceResponseEvent;
import com.obrofen.ecg.sdk.event.LoginResponseEvent;
import com.obrofen.ecg.sdk.event.PatientResponseEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ecgcore.base.data.service.RecordStore;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import sdk.internal.core.model.ApiClient;
import sdk.internal.core.model.ApiResult;
import sdk.internal.core.model.DfuProgressEvent;
import sdk.internal.core.model.DfuStateEvent;
import sdk.internal.net.FormBody;
import sdk.internal.net.HttpCall;
import sdk.internal.net.HttpRequest;

/**
 * The ECG SDK entry point: one instance per process, created on first use with the application
 * context. It holds the SDK's buses, threads, record stores and cloud clients, finds BLE recorders
 * (getDevice, DeviceScanTask), logs the organisation user in, and creates the USB recorder stack
 * (UsbAdapter), which from then on reports attached recorders on the event bus.
 */
public class ObrofenEcg {
    /**
     * Set once by getInstance and kept from then on.
     */
    private static ObrofenEcg instance;
    /**
     * Every request path and both API clients build on this base, which ends in a slash.
     */
    static final String BASE_URL = "https://ecg.obrofen.invalid/";

    public interface LoginCallback {
        void onLoginResponse(LoginResponseEvent event);
    }

    public static class Config {
        /**
         * null until orgUserLogin succeeds, which sets it to the org id.
         */
        String orgCode;

        public String getOrgCode() {
            return orgCode;
        }
    }

    /** Where the cloud's services are. */
    public static class Endpoints {
        public URI webSocketUri(String serialNo) {
            // Appends the serial number unchanged to a fixed WebSocket base, giving one URI per
            // device.
            return URI.create("wss://ecg.obrofen.invalid/ws/devices/" + serialNo);
        }
    }

    public final Context context;
    public final Config config = new Config();
    /**
     * All cloud answers and scan-triggered connects run on this handler, so their callbacks may
     * touch views.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler backgroundHandler;
    /**
     * Tasks submitted here run one at a time, in the order they were submitted.
     */
    public final ExecutorService workQueue = Executors.newSingleThreadExecutor();
    public final ecgcore.base.data.service.ApiClient apiClient = new ecgcore.base.data.service.ApiClient("doctor", BASE_URL);
    public final ApiClient api = new ApiClient(BASE_URL);
    public final RecordStore recordCache;
    public final sdk.internal.core.model.RecordStore recordStore;
    public final BluetoothAdapter bluetoothAdapter;
    /**
     * Keyed by Bluetooth address, because Scanner looks entries up by the found device's address;
     * an entry is removed as soon as its device is seen.
     */
    public final Map<String, EcgDevice> pendingDevices = new LinkedHashMap<>();
    /**
     * Keyed by the device number passed to getDevice.
     */
    public final Map<String, EcgDevice> devices = new LinkedHashMap<>();
    public final Scanner scanner = new Scanner();
    /**
     * Seconds before a scan started by Scanner.start is stopped; it is read at each start, so a
     * change applies to the next scan.
     */
    public int scanTimeout = 30;
    /**
     * null until orgUserLogin succeeds.
     */
    public UserInfo currentUser;
    public UsbAdapter usbAdapter;

    private final EventBus eventBus = EventBus.builder().build();
    private final EventBus dfuEventBus = EventBus.builder().build();
    private final Handler workerHandler;
    private final Endpoints endpoints = new Endpoints();
    /**
     * Lets getDfuEventBus register the DFU listener only once.
     */
    private boolean dfuListening;

    ObrofenEcg(Context context) {
        this.context = context;
        HandlerThread worker = new HandlerThread("EcgWorker");
        // The thread must be started before getLooper, which waits for the thread's looper.
        worker.start();
        workerHandler = new Handler(worker.getLooper());
        HandlerThread background = new HandlerThread("EcgBackground");
        background.start();
        backgroundHandler = new Handler(background.getLooper());
        recordCache = new RecordStore(context);
        recordStore = new sdk.internal.core.model.RecordStore(context);
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the default adapter when there is no BluetoothManager; on hardware without
        // Bluetooth the result may be null, which Scanner.start checks.
        bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public static synchronized ObrofenEcg getInstance() {
        if (instance == null) {
            // instance is assigned before UsbAdapter is built, so a getInstance call made while
            // building it returns this object instead of making another; the lock is reentrant on
            // the same thread.
            instance = new ObrofenEcg(application());
            instance.usbAdapter = new UsbAdapter(instance.context);
        }
        return instance;
    }

    private static Context application() {
        try {
            // Obtains the current Application by reflection through ActivityThread, so callers
            // pass no Context; any reflective failure becomes an IllegalStateException.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application to start the ECG SDK in", e);
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The DFU service reports through local broadcasts; from the first device on, they are handed
     * to the firmware updaters on this bus.
     */
    public synchronized EventBus getDfuEventBus() {
        // The first call registers one progress listener for every DFU address; later calls return
        // the same bus.
        if (!dfuListening) {
            dfuListening = true;
            DfuServiceListenerHelper.registerProgressListener(context, new DfuProgressListenerAdapter() {
                @Override
                public void onDfuProcessStarting(String address) {
                    // Each DFU callback becomes a state event with the address and a fixed code of
                    // its own; progress goes out as a separate event with part counts.
                    dfuEventBus.post(new DfuStateEvent(address, 1));
                }

                @Override
                public void onDfuProcessStarted(String address) {
                    dfuEventBus.post(new DfuStateEvent(address, 3));
                }

                @Override
                public void onProgressChanged(String address, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                    dfuEventBus.post(new DfuProgressEvent(address, percent, currentPart, partsTotal));
                }

                @Override
                public void onDfuCompleted(String address) {
                    dfuEventBus.post(new DfuStateEvent(address, 8));
                }

                @Override
                public void onDfuAborted(String address) {
                    dfuEventBus.post(new DfuStateEvent(address, 9));
                }

                @Override
                public void onError(String address, int error, int errorType, String message) {
                    dfuEventBus.post(new DfuStateEvent(address, 10));
                }
            });
        }
        return dfuEventBus;
    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }

    public Endpoints getEndpoints() {
        return endpoints;
    }

    public int getMtu() {
        // A fixed value, the same for every device.
        return 247;
    }

    /** Live data of a record is written to the store as it arrives. */
    public boolean isPersistingRecord() {
        return true;
    }

    /** A record found running for this user on connecting is taken over. */
    public boolean isMigratingRecord() {
        return true;
    }

    /** A record found running for someone else on connecting is left running. */
    public boolean isStoppingUnknownRecord() {
        return false;
    }

    /** Logs an organisation user in; the user then starts records for the organisation's patients. */
    public void orgUserLogin(String orgId, UserCredentials credentials, LoginCallback callback) {
        // The org id goes into the path; the credentials go as form params and are signed along
        // with the rest in call.
        HttpRequest.Builder b = post("api/v2/orgs/" + orgId + "/login");
        b.params.put("username", credentials.userName);
        b.params.put("password", credentials.password);
        call(b, result -> {
            // This token goes into the auth header of every request built by post afterwards.
            api.credentials.token = result.data.getString("token");
            // Only the user id comes from the response; the other user fields start at 0.
            UserInfo user = new UserInfo(result.data.getString("userId"), 0, 0, 0, 0);
            user.orgCode = orgId;
            currentUser = user;
            config.orgCode = orgId;
            // The callback learns of success as code 0 with no message.
            callback.onLoginResponse(new LoginResponseEvent(0, null));
        }, (code, message) -> callback.onLoginResponse(new LoginResponseEvent(code, message)));
    }

    public void getOrCreatePatient(PatientInfo patient, PatientCallback callback) {
        HttpRequest.Builder b = post("api/v2/patients");
        b.params.put("id", patient.id);
        b.params.put("name", patient.name);
        b.params.put("phone", patient.phone);
        b.params.put("age", patient.age);
        b.params.put("gender", patient.gender);
        b.params.put("height", patient.height);
        b.params.put("weight", patient.weight);
        // On success the patient given is returned with the cloud's user id for it; on failure
        // that id is null.
        call(b, result -> callback.onPatientResponse(new PatientResponseEvent(0, null, patient, result.data.getString("userId"))),
                (code, message) -> callback.onPatientResponse(new PatientResponseEvent(code, message, patient, null)));
    }

    /** Looks a BLE recorder up by its number (as printed on it). */
    public void getDevice(String deviceNo, GetDeviceCallback callback) {
        HttpRequest.Builder b = post("api/v2/devices/lookup");
        b.params.put("sn", deviceNo);
        call(b, result -> {
            EcgDevice device = devices.get(deviceNo); // one device object per recorder, with its connection
            // Only a new number builds a device from the response's id, name and mac; a known
            // number keeps its object and ignores those values.
            if (device == null) {
                device = new EcgDevice(result.data.getString("id"), result.data.getString("name"),
                        result.data.getString("mac"));
                device.serialNo = deviceNo;
                devices.put(deviceNo, device);
            }
            // On failure the event carries a null device.
            callback.onGetDeviceResponse(new GetDeviceResponseEvent(0, null, device));
        }, (code, message) -> callback.onGetDeviceResponse(new GetDeviceResponseEvent(code, message, null)));
    }

    interface Success {
        void on(ApiResult result) throws Exception;
    }

    interface Failure {
        void on(int code, String message);
    }

    private HttpRequest.Builder post(String path) {
        HttpRequest.Builder b = new HttpRequest.Builder();
        b.url = BASE_URL + path;
        b.method = HttpRequest.Method.POST;
        // The token is read when the request is built, so a request built before login carries
        // whatever token was held at that time.
        b.header("X-Obrofen-Auth", api.credentials.token);
        return b;
    }

    /** Runs a cloud call and answers on the main thread. */
    private void call(HttpRequest.Builder b, Success success, Failure failure) {
        // time is added before sign so the signature covers it; both must be in params before the
        // body is built from them.
        b.params.put("time", String.valueOf(System.currentTimeMillis()));
        b.params.put("sign", ApiClient.sign(b.params));
        b.body = new FormBody.Builder().add(b.params).build();
        HttpCall call = new HttpCall(api.httpClient, b.build());
        // Both outcomes are posted to the main thread, so success and failure handlers always run
        // there.
        call.onSuccess = (request, response) -> uiHandler.post(() -> {
            try {
                ApiResult result = ApiClient.parseResult(response);
                // A nonzero code or missing data both count as failure, passing on the server's
                // code and message.
                if (result.code != 0 || result.data == null) {
                    failure.on(result.code, result.message);
                } else {
                    success.on(result);
                }
            } catch (Exception e) {
                // Parse errors and exceptions thrown by the success handler itself both end as
                // failure code 8 with the exception's message.
                failure.on(8, e.getMessage());
            }
        });
        // Transport errors use the same code 8.
        call.onFailure = (request, e) -> uiHandler.post(() -> failure.on(8, e.getMessage()));
        call.execute();
    }

    /** Scans for the devices waiting in pendingDevices and connects each one found. */
    public class Scanner implements BluetoothAdapter.LeScanCallback {
        /**
         * True only while a scan started here is running; if startLeScan returns false it stays
         * false.
         */
        private boolean scanning;

        public synchronized void start() {
            if (!scanning && bluetoothAdapter != null) {
                scanning = bluetoothAdapter.startLeScan(this);
                // Example: with scanTimeout 30 the stop runs 30000 ms later on the background
                // thread.
                backgroundHandler.postDelayed(this::stop, scanTimeout * 1000L);
            }
        }

        public synchronized void stop() {
            if (scanning) {
                bluetoothAdapter.stopLeScan(this);
                scanning = false;
            }
        }

        @Override
        public void onLeScan(BluetoothDevice found, int rssi, byte[] scanRecord) {
            EcgDevice device;
            synchronized (this) {
                // Runs for each advertisement seen, under the same lock as start and stop; an
                // address that is not waiting removes nothing.
                device = pendingDevices.remove(found.getAddress());
                // Stops once the last waiting device has been taken, and also on any result seen
                // while no device is waiting.
                if (pendingDevices.isEmpty()) stop();
            }
            if (device != null) {
                device.bluetoothDevice = found;
                // connect runs on the main thread, outside the lock.
                uiHandler.post(device::connect);
            }
        }
    }

    /** Scans for one device for a while; it is connected when found, else a connect failure (3) is posted. */
    public class DeviceScanTask implements BluetoothAdapter.LeScanCallback {
        private final EcgDevice device;
        private final int timeoutSeconds;
        /**
         * Set by the first finish, so finish acts only once, whether the device or the timeout
         * comes first.
         */
        private boolean done;

        public DeviceScanTask(EcgDevice device, int timeoutSeconds) {
            this.device = device;
            this.timeoutSeconds = timeoutSeconds;
        }

        public void start() {
            bluetoothAdapter.startLeScan(this);
            // The timeout stays posted after a match; done turns it into a no-op then.
            backgroundHandler.postDelayed(() -> finish(null), timeoutSeconds * 1000L);
        }

        @Override
        public void onLeScan(BluetoothDevice found, int rssi, byte[] scanRecord) {
            // Addresses are compared ignoring case.
            if (found.getAddress().equalsIgnoreCase(EcgDevice.addressOf(device))) finish(found);
        }

        private synchronized void finish(BluetoothDevice found) {
            if (done) return;
            done = true;
            bluetoothAdapter.stopLeScan(this);
            if (found != null) {
                device.bluetoothDevice = found;
                uiHandler.post(device::connect);
            } else {
                // The failure goes to the SDK event bus, not to a callback, so whoever wants it
                // must be registered there.
                eventBus.post(new DeviceConnectFailureEvent(device, 3));
            }
        }
    }
}
