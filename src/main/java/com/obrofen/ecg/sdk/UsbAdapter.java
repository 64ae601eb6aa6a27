/*
 * Tracks ECG recorders plugged in over USB, looks each one up on the server, lists the records
 * kept on a device and copies a chosen record into local storage. A callback given to
 * UsbDeviceManager drives the flow. On attach it creates a DeviceEntry keyed by the USB device ID.
 * Once a working collector is found, a server lookup fills that entry and posts UsbAttachedEvent,
 * and detach removes it again. listRecords parks a callback on the entry and sends a record-list
 * command; onRecordList turns the reply into RecordInfo objects, merges server data and delivers
 * them. getRecordExtractor returns an extractor whose DataHandler, queued on the collector, writes
 * ECG, annotation and activity blocks through a store session while reporting progress and state;
 * the entries map is shared between all of these paths and guarded by lock.
 */
package com.obrofen.ecg.sdk;

import ecgcore.base.data.service.AnnRecord;
import ecgcore.base.data.service.ApiClient;
import ecgcore.base.data.service.ApiResponse;
import ecgcore.base.data.service.Checksum;
import ecgcore.base.data.service.LabelFormatter;
import ecgcore.base.data.service.Offsets;
import ecgcore.base.data.service.RecordStore;
import ecgcore.base.data.service.SessionBuffer;
import ecgcore.base.data.service.StorageException;
import ecgcore.base.data.service.StoreSession;
import ecgcore.base.data.service.storage.db.RecordIndex;
import ecgcore.base.data.service.storage.model.RecordStoreEntry;
import ecgcore.base.http.ContentType;
import ecgcore.base.http.HttpClient;
import ecgcore.base.http.HttpError;
import ecgcore.base.http.HttpRequest;
import ecgcore.base.http.HttpResponse;
import ecgcore.base.http.HttpTask;
import ecgcore.base.http.JsonUtil;
import app.ecg.protocol.CommandType;
import app.ecg.usb.CollectCallback;
import app.ecg.usb.CollectInfo;
import app.ecg.usb.CollectResult;
import app.ecg.usb.InfoTlvParser;
import app.ecg.usb.RecordDataType;
import app.ecg.usb.RecordListParam;
import app.ecg.usb.RecordMeta;
import app.ecg.usb.RecordTask;
import app.ecg.usb.UsbCollector;
import app.ecg.io.UsbDeviceManager;

import android.content.ContentValues;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obrofen.ecg.sdk.event.RecordExtractionProgressEvent;
import com.obrofen.ecg.sdk.event.RecordExtractionStateChangeEvent;
import com.obrofen.ecg.sdk.event.UsbAttachedEvent;
import com.obrofen.ecg.sdk.event.UsbDetachedEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class UsbAdapter {
    public static final String TAG = UsbAdapter.class.getSimpleName();

    /**
     * Adds the record-list and device-info replies to CollectCallback, so the single callback
     * handed to UsbDeviceManager receives attach, detach and collector replies alike.
     */
    public interface DeviceCallback extends CollectCallback {
        void onRecordList(UsbCollector collector, RecordListParam param);

        void onDeviceInfo(UsbCollector collector, CollectInfo info);
    }

    /**
     * Matches a whole major.minor.patch version with an optional suffix after '-' or '.'. For
     * example "4.0.9-beta" gives groups 4, 0, 9 and "beta", while "4.0" does not match, which
     * makes isFirmwareSupported return false.
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:[-.](.+))?");

    /**
     * User callbacks and listener notifications are posted here so that they run on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Record-list building and the start of an extraction are posted here, off the main thread.
     */
    public final Handler workerHandler = ObrofenEcg.getInstance().getWorkerHandler();
    public final EventBus eventBus = ObrofenEcg.getInstance().getEventBus();

    /**
     * Guards entries and the DeviceEntry fields that the callbacks and the public methods read and
     * write.
     */
    public final Object lock = new Object();

    /**
     * Keyed by the Android USB device ID. LinkedHashMap keeps the order in which IDs were first
     * put, so getAttachedDevices lists devices in attach order.
     */
    public final Map<Integer, DeviceEntry> entries = new LinkedHashMap<>();
    /**
     * Owns the USB connection and reports to the callback built in the constructor;
     * onDeviceAttached also uses it to connect the device.
     */
    public final UsbDeviceManager permissionHelper;

    /**
     * Only builds the device manager; all the per-device behaviour lives in the anonymous
     * DeviceCallback, whose methods update entries.
     */
    public UsbAdapter(Context context) {
        permissionHelper = new UsbDeviceManager(context, new DeviceCallback() {
            @Override
            public void onDeviceAttached(UsbDevice usbDevice) {
                final int deviceId = usbDevice.getDeviceId();
                // The entry is stored before connecting. A detach during the connection or the
                // server lookup then removes it, and the later handlers can see by identity that
                // it is gone.
                final DeviceEntry entry = new DeviceEntry(usbDevice);
                synchronized (lock) {
                    entries.put(deviceId, entry);
                }

                // When no working protocol is found, nothing more happens. The entry then stays in
                // entries with a null protocol and descriptor, so listRecords answers with code 3
                // for it.
                permissionHelper.connectDevice(usbDevice, (_device, protocol) -> {
                    // once a working protocol is found, look the device up on the server
                    if (protocol != null) {
                        // Element 0 is the raw MAC part and is kept as usbAddress, element 1 is
                        // the serial number or null, and element 2 is the formatted MAC that is
                        // sent to the server.
                        String[] serial = splitSerialNumber(usbDevice);
                        String macAddressOrig = serial[0];
                        String sn = serial[1];
                        String macAddress = serial[2];

                        ApiClient client = ObrofenEcg.getInstance().apiClient;
                        // LinkedHashMap keeps the parameters in the order they are put. sign is
                        // computed over app-id, device-mac, the optional org-code and time, and is
                        // added after the call so it is not part of its own input.
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("app-id", client.appId);
                        params.put("device-mac", macAddress);
                        String orgCode = ObrofenEcg.getInstance().config.getOrgCode();
                        // The org-code parameter is sent only when one is configured.
                        if (orgCode != null) {
                            params.put("org-code", orgCode);
                        }
                        params.put("time", String.valueOf(System.currentTimeMillis()));
                        params.put("sign", ApiClient.sign(params));

                        HttpClient httpClient = client.httpClient;
                        HttpRequest.Builder builder = new HttpRequest.Builder();
                        // The path is appended with no separator, so baseUrl has to end with a
                        // slash for the URL to be well formed.
                        builder.url = client.baseUrl + "api/v2/devices/info";
                        builder.params.putAll(params);
                        builder.addHeader("Accept", ContentType.JSON.toString());
                        builder.addHeader("X-Obrofen-Auth", client.session.token);
                        HttpRequest request = builder.build();

                        HttpTask task = new HttpTask(httpClient, request);
                        // Both listeners get the collector and the IDs captured here, because the
                        // entry fields stay unset until the answer is handled.
                        task.successListener = (httpRequest, httpResponse) -> handleDeviceInfoResponse(sn, entry,
                                macAddressOrig, protocol, deviceId, httpRequest, httpResponse);
                        task.errorListener = (httpRequest, httpError) -> handleDeviceInfoError(entry, sn,
                                macAddressOrig, protocol, deviceId, httpRequest, httpError);
                        task.execute();
                    }
                });
            }

            // Fills the entry and posts UsbAttachedEvent whatever the server answered, unless the
            // device was unplugged meanwhile. On a non-zero code or bad JSON, deviceId stays null
            // and sn keeps the value taken from the USB serial number, which may be null. Only a
            // successful answer replaces sn with the server's value.
            private void handleDeviceInfoResponse(String sn, DeviceEntry entry, String usbAddress,
                                                  UsbCollector protocol, int usbDeviceId,
                                                  HttpRequest httpRequest, HttpResponse httpResponse) {
                String deviceId = null;
                try {
                    ApiResponse jr = ApiClient.parse(httpResponse);
                    // A non-zero code goes to checkResult. If that throws SdkException, the
                    // exception is logged below and the entry is still filled and announced.
                    if (jr.code != 0) {
                        ApiClient.checkResult(jr.code, jr.message);
                    } else {
                        try {
                            // If reading "id" fails, sn is never overwritten. If only "sn" fails,
                            // deviceId is set while sn keeps the USB value.
                            deviceId = jr.data.getString("id");
                            sn = jr.data.getString("sn");
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON Error:" + e.getMessage(), e);
                        }
                    }
                } catch (SdkException e) {
                    Log.e(TAG, "SDK Error", e);
                }

                UsbDeviceDescriptor descriptor;
                synchronized (lock) {
                    // Identity check: an entry removed by detach, or replaced by a re-attach under
                    // the same USB ID, makes this late answer drop out without posting an event.
                    if (entries.get(usbDeviceId) != entry) return;
                    entry.deviceId = deviceId;
                    entry.deviceSn = sn;
                    entry.usbAddress = usbAddress;
                    entry.protocol = protocol;
                    descriptor = entry.descriptor = new UsbDeviceDescriptor(usbDeviceId, sn);
                }
                // Posted after the lock is released, so subscriber code never runs while the lock
                // is held.
                eventBus.post(new UsbAttachedEvent(descriptor));
            }

            // Leaves deviceId null. A null deviceId makes onRecordList skip the server query and
            // deliver the bare record list. A device unplugged meanwhile is left out.
            private void handleDeviceInfoError(DeviceEntry entry, String sn, String usbAddress,
                                               UsbCollector protocol, int usbDeviceId,
                                               HttpRequest httpRequest, HttpError httpError) {
                // Runs before the lock is taken. If it throws, the entry is never filled and the
                // device is never announced.
                ApiClient.checkHttpError(httpError);

                synchronized (lock) {
                    if (entries.get(usbDeviceId) != entry) return;
                    entry.deviceId = null;
                    entry.deviceSn = sn;
                    entry.usbAddress = usbAddress;
                    entry.protocol = protocol;
                    entry.descriptor = new UsbDeviceDescriptor(usbDeviceId, sn);
                }
                eventBus.post(new UsbAttachedEvent(entry.descriptor));
            }

            @Override
            public void onDeviceDetached(UsbDevice device) {
                int deviceId = device.getDeviceId();

                DeviceEntry entry;
                synchronized (lock) {
                    // Removing under the lock makes any lookup still running for this device fail
                    // its identity check and post nothing.
                    entry = entries.remove(deviceId);
                }
                // A device whose lookup had not finished was never announced, so its removal is not
                // either.
                if (entry != null && entry.descriptor != null) {
                    UsbDetachedEvent event = new UsbDetachedEvent(entry.descriptor);
                    eventBus.post(event);
                }
            }

            @Override
            public void onRecordList(UsbCollector protocol, RecordListParam param) {
                // The collector's USB device ID is the key into entries.
                int deviceId = protocol.device.getDeviceId();

                // The list is built on the worker thread, while holding the lock for the whole
                // build and for starting the HTTP task.
                workerHandler.post(() -> {
                    synchronized (lock) {
                        DeviceEntry entry = entries.get(deviceId);
                        if (entry != null) {
                            if (entry.pendingCallback == null) {
                                // the list is only delivered when listRecords() has started the transfer
                                return;
                            }

                            // recordsById is cleared and refilled from this reply, keyed by
                            // localRecordId, which is also stored as the "index" meta. As a
                            // result, getRecordExtractor only finds records from the latest list.
                            ArrayList<RecordMeta> records = param.getSortedRecords();
                            final List<RecordInfo> recordInfoList = new ArrayList<>(records.size());
                            entry.recordsById.clear();

                            for (RecordMeta record : records) {
                                // getRecordExtractor later normalizes this formatted MAC and
                                // compares it with usbAddress, so formatMac and normalizeMac have
                                // to round-trip for an extraction to find the device.
                                recordInfoList.add(buildRecordInfo(LabelFormatter.formatMac(entry.usbAddress), entry.deviceSn, record));
                                entry.recordsById.put(record.localRecordId, record);
                            }

                            // The callback is cleared before the asynchronous delivery, so a new
                            // listRecords call is accepted at once.
                            RecordInfoCallback callback = entry.pendingCallback;
                            entry.pendingCallback = null;

                            // deviceId is non-null only after a successful server lookup;
                            // otherwise the list goes out with no server data and without being
                            // saved to recordCache.
                            if (entry.deviceId != null) {
                                ObrofenEcg sdk = ObrofenEcg.getInstance();
                                List<String> recordIdList = new ArrayList<>(recordInfoList.size());
                                for (RecordInfo recordInfo : recordInfoList) {
                                    recordIdList.add(recordInfo.getRecordId());
                                }
                                // The server is asked about exactly the record IDs of this list,
                                // and its answer is merged into the same RecordInfo objects.
                                HttpTask task = sdk.apiClient.listRecords(entry.deviceId, recordIdList);
                                task.successListener = (request, response) -> handleRecordsResponse(recordInfoList, sdk, callback, request, response);
                                task.errorListener = (request, error) -> handleRecordError(sdk, recordInfoList, callback, request, error);
                                task.execute();
                            } else {
                                mainHandler.post(() -> callback.onRecordInfo(recordInfoList, 0));
                            }
                        }
                    }
                });
            }

            private void handleRecordsResponse(List<RecordInfo> recordInfoList, ObrofenEcg sdk,
                                               RecordInfoCallback callback, HttpRequest request, HttpResponse response) {
                try {
                    ApiResponse jr = ApiClient.parse(response);
                    if (jr.code == 0) {
                        // The path "." resolves to the root of data. If that root is not a JSON
                        // array, the cast throws, the catch-all below swallows it, and the list is
                        // still delivered.
                        String[] path = JsonUtil.parsePath(".");
                        JSONArray records = (JSONArray) JsonUtil.resolve(jr.data.root, path, 0, JsonUtil.Type.OBJECT);
                        if (records != null) {
                            // map record ID => record info
                            Map<String, RecordInfo> recMap = new HashMap<>(recordInfoList.size());
                            for (RecordInfo ri : recordInfoList) {
                                recMap.put(ri.getRecordId(), ri);
                            }

                            int length = records.length();
                            for (int i = 0; i < length; ++i) {
                                // Each field is addressed by an index path such as "[0].recId"
                                // against jr.data. A failing lookup ends the loop through the
                                // catch clauses, and entries merged before that point keep their
                                // values.
                                String recId = jr.data.getString("[" + i + "].recId");
                                String userName = jr.data.getString("[" + i + "].userName");
                                int uploadState = jr.data.getInt("[" + i + "].dataStatus");

                                // Server entries with an unknown recId are ignored, and records
                                // the server does not know get no userName or uploadState meta.
                                RecordInfo ri = recMap.get(recId);
                                if (ri != null) {
                                    ri.getMeta().putString("userName", userName);
                                    ri.getMeta().putInt("uploadState", uploadState);
                                }
                            }
                        }
                    }
                    // an error response from the server is not reported to the caller
                } catch (SdkException e) {
                    // the record list is delivered without server data
                } catch (Exception e) {
                    // the record list is delivered without server data
                } finally {
                    // Runs on every outcome, including the swallowed exceptions, so the caller
                    // always gets the list with code 0.
                    sdk.uiHandler.post(() -> deliverRecords(sdk, recordInfoList, callback));
                }
            }

            private void handleRecordError(ObrofenEcg sdk, List<RecordInfo> recordInfoList,
                                           RecordInfoCallback callback, HttpRequest request, HttpError error) {
                // the caller does not get a detailed error report
                Log.w(TAG, "Error getting device extract records", error);
                // On an HTTP error, the list without server data is still saved and delivered with
                // code 0.
                sdk.uiHandler.post(() -> deliverRecordsOnError(sdk, recordInfoList, callback));
            }

            private void deliverRecordsOnError(ObrofenEcg sdk, List<RecordInfo> recordInfoList,
                                               RecordInfoCallback callback) {
                // Same steps as deliverRecords: the list is saved to recordCache on the SDK's UI
                // handler before the callback is posted to the main thread.
                sdk.recordCache.save(recordInfoList);
                mainHandler.post(() -> callback.onRecordInfo(recordInfoList, 0));
            }

            private void deliverRecords(ObrofenEcg sdk, List<RecordInfo> recordInfoList,
                                        RecordInfoCallback callback) {
                sdk.recordCache.save(recordInfoList);
                mainHandler.post(() -> callback.onRecordInfo(recordInfoList, 0));
            }

            @Override
            public void onDeviceInfo(UsbCollector protocol, CollectInfo deviceInfo) {
                int deviceId = protocol.device.getDeviceId();
                // The stored info is what isFirmwareSupported reads. Until it arrives,
                // getRecordExtractor refuses the device.
                synchronized (lock) {
                    DeviceEntry entry = entries.get(deviceId);
                    if (entry != null) {
                        entry.deviceInfo = deviceInfo;
                    }
                }
            }
        });
    }

    /**
     * Example: "ABC/XYZ" gives "ABC" and "XYZ". A string without '/' or starting with '/' is taken
     * whole as the MAC part with a null serial number. The assert runs only when assertions are
     * enabled; otherwise a null serial number fails at indexOf with NullPointerException.
     */
    public static String[] splitSerialNumber(UsbDevice device) {
        String serialNumber = device.getSerialNumber();
        assert serialNumber != null;

        final String macAddressOrig;
        final String sn;

        // the serial number may have the form "<mac>/<sn>"
        final int pos = serialNumber.indexOf('/');
        if (pos > 0) {
            macAddressOrig = serialNumber.substring(0, pos);
            sn = serialNumber.substring(pos + 1);
        } else {
            macAddressOrig = serialNumber;
            sn = null;
        }

        return new String[] { macAddressOrig, sn, LabelFormatter.formatMac(macAddressOrig) };
    }


    /**
     * Returns a copy taken under the lock. An entry whose lookup has not finished, or whose
     * collector was never found, contributes a null descriptor.
     */
    public List<UsbDeviceDescriptor> getAttachedDevices() {
        synchronized (lock) {
            List<UsbDeviceDescriptor> list = new ArrayList<>(entries.size());
            for (DeviceEntry entry : entries.values()) {
                list.add(entry.descriptor);
            }
            return list;
        }
    }

    /**
     * Returns null when the record has no "index" meta, when no attached device has the record's
     * MAC, or when the index is not in the device's latest list. It throws
     * LowFirmwareVersionException when the device info is missing or too old, and the IOException
     * from building the session buffer passes through. The life flag becomes liveMode.
     */
    public RecordExtractor getRecordExtractor(RecordInfo recordInfo, boolean life) throws IOException, LowFirmwareVersionException {
        Bundle meta = recordInfo.getMeta();
        if (!meta.containsKey("index")) return null;

        int index = meta.getInt("index");
        String macAddress = LabelFormatter.normalizeMac(recordInfo.deviceMac);

        synchronized (lock) {
            DeviceEntry found = null;
            for (DeviceEntry entry : entries.values()) {
                // Linear scan comparing the normalized MAC with the raw usbAddress; the first
                // match wins.
                if (macAddress.equals(entry.usbAddress)) {
                    found = entry;
                    break;
                }
            }

            if (found != null) {
                // A device whose info has not arrived yet counts as unsupported.
                if(!found.isFirmwareSupported()) {
                    throw new LowFirmwareVersionException("USB\u6570\u636e\u63d0\u53d6\u8981\u6c42\u56fa\u4ef6\u7248\u672c\u4e0d\u4f4e\u4e8e4.0.9");
                }

                RecordMeta record = found.recordsById.get(index);
                if (record == null) return null;

                return new RecordExtractorImpl(found, record, recordInfo, life);
            }
        }
        return null;
    }

    /**
     * Only one list request per device can be pending. A second request, or one for an unknown
     * device or one whose collector is not connected yet, gets a null list with code 3 on the
     * main thread. The list itself arrives later through onRecordList.
     */
    public void listRecords(int usbDeviceId, RecordInfoCallback callback) {
        synchronized (lock) {
            DeviceEntry entry = entries.get(usbDeviceId);
            if (entry != null && entry.pendingCallback == null
                    && entry.protocol != null && entry.protocol.commandTable != null) {
                // The callback is set before the command goes out, so the reply's onRecordList
                // finds it.
                entry.pendingCallback = callback;

                // reset record list before calling it
                UsbCollector protocol = entry.protocol;
                // The collector's shared record-list state is reset so that this reply is not
                // merged with an earlier one.
                RecordListParam param = protocol.recordList;
                param.num = -1;
                param.startIndex = 0;
                param.endIndex = 0;
                param.records.clear();

                Integer command = protocol.commandTable.addCommand(CommandType.OBROFEN_CMD_RECORDLIST);
                // When addCommand returns null, no frame is sent but pendingCallback stays set, so
                // later calls answer code 3 until onRecordList clears it.
                if (command != null) {
                    protocol.outEndpoint.sendFrame((byte) command.intValue(), (byte) 6, null);
                }
            } else {
                // a record list request is already pending, or the device is not ready
                mainHandler.post(() -> callback.onRecordInfo(null, 3));
            }
        }
    }

    /**
     * Built purely from the record header. remote is false, and the meta keys written at the end
     * are the ones getRecordExtractor and RecordExtractorImpl read back.
     */
    public static RecordInfo buildRecordInfo(String deviceMac, String deviceSn, RecordMeta record) {
        RecordInfo.Builder builder = new RecordInfo.Builder();
        builder.remote = false;
        builder.deviceMac = deviceMac;
        builder.deviceSn = deviceSn;
        builder.recordId = record.recordId;
        builder.startTime = record.startTime;
        builder.duration = record.duration;

        String userId = record.userId.toString();
        // The gender is stored as the enum's ordinal, so it depends on the declaration order of
        // that enum.
        int gender = record.gender.ordinal();
        int age = record.age;
        int height = record.height;
        int weight = record.weight;
        InfoTlvParser personInfo = record.recordExtend;

        // 24 bytes of extra user data: ID number and name
        byte[] extra = new byte[24];
        // Layout is tag byte, length byte, payload. The ID uses tag 1, length 8 and a big-endian
        // long (ByteBuffer's default order), taking bytes 0 to 9. Unused bytes stay zero.
        ByteBuffer buffer = ByteBuffer.wrap(extra);
        if (personInfo.serialNo.compareTo("") != 0) {
            buffer.put((byte) 1);
            buffer.put((byte) 8);
            String idNumber = personInfo.serialNo;
            // All characters except the last are parsed as a long and shifted left by 4 bits, and
            // the check value fills the low 4 bits. Example: "12345" gives 1234 << 4 = 19744, and
            // 19744 | 5 = 19749. A non-numeric prefix, or a one-character string whose prefix is
            // empty, makes Long.valueOf throw NumberFormatException, which is not caught here.
            long digits = Long.valueOf(idNumber.substring(0, idNumber.length() - 1)) << 4;
            String checkChar = idNumber.substring(idNumber.length() - 1);
            long check;
            try {
                int value = Integer.valueOf(checkChar);
                if (value <= 9) {
                    check = value;
                } else {
                    check = 10L;
                }
            } catch (NumberFormatException e) {
                // a non-digit check character is stored as 10
                check = 10L;
            }
            buffer.putLong(check | digits);
        }
        if (personInfo.name.compareTo("") != 0) {
            // Free bytes after the tag and length bytes: 24 - 10 - 2 = 12 when an ID was written,
            // and 24 - 0 - 2 = 22 when it was not. Fewer than 3 free bytes means no name is
            // stored.
            int room = 24 - buffer.position() - 2;
            if (room >= 3) {
                char[] chars = personInfo.name.toCharArray();
                String name = personInfo.name;
                int length = chars.length;
                // cut the name until its encoded form fits
                for (; name.getBytes().length > room; name = String.valueOf(chars, 0, length)) {
                    length--;
                }
                // Tag 2 marks a shortened name and tag 0 a complete one.
                if (personInfo.name.getBytes().length > name.getBytes().length) {
                    buffer.put((byte) 2);
                } else {
                    buffer.put((byte) 0);
                }
                buffer.put((byte) name.getBytes().length);
                buffer.put(name.getBytes());
            }
        }
        builder.userInfo = new UserInfo(userId, gender, age, height, weight, extra);

        builder.meta.putInt("version", record.version);
        // localRecordId is the key into recordsById and comes back through getRecordExtractor.
        builder.meta.putInt("index", record.localRecordId);
        // Every 3 bytes hold 2 samples. For example, ecgLen 300 gives 200 samples. Integer
        // division drops a trailing partial group.
        builder.meta.putInt("ecgSampleCount", record.ecgLen / 3 * 2);
        builder.meta.putInt("annCount", record.annCount);
        builder.meta.putInt("evtCount", record.evtCount);
        builder.meta.putInt("stopReason", record.stopReason);
        return builder.build();
    }

    /**
     * Copies one record from the device into its SessionBuffer. start posts startExtraction to the
     * worker, which resumes from the stored offsets and queues a DataHandler on the collector.
     * Each onData chunk is written to the store and advances both the stored offsets and the
     * progress offsets, and onCompletion maps the result to a state through setState.
     */
    public class RecordExtractorImpl implements RecordExtractor {
        public final DeviceEntry entry;
        public final RecordInfo recordInfo;
        public final RecordMeta recordHeader;
        /**
         * When true, startExtraction resets the store session before reading offsets.
         */
        public final boolean liveMode;
        /**
         * Holds the store session and the offsets already stored, counted in ECG samples and in
         * ANN and ACT blocks.
         */
        public final SessionBuffer sessionBuffer;

        /**
         * ecgBytes is derived from the sample count. actCount is one activity block per 256
         * samples. totalBytes counts 24 bytes per activity block and 8 per annotation; for example
         * 1000 samples and 10 annotations give 1500 + 3*24 + 10*8 = 1652.
         */
        public final int ecgSampleCount;
        public final int ecgBytes;
        public final int actCount;
        public final int annCount;
        public final long totalBytes;

        /**
         * ecgOffset is in bytes, while actOffset and annOffset are in blocks. Together they
         * measure progress in the same units as totalBytes.
         */
        public int ecgOffset;
        public int actOffset;
        public int annOffset;

        /**
         * A value of -1 means not yet set.
         */
        public long startTimeNanos = -1L;
        public int progress = 0;
        public long lastProgressNanos = -1L;

        public RecordExtractionState state;
        /**
         * Held weakly, so the extractor does not keep the listener alive; once the listener is
         * collected, notifications stop without error.
         */
        public WeakReference<RecordExtractionListener> listenerRef = null;

        /**
         * Maps the time of each progress report in nanoseconds to the bytes done at that time,
         * ordered by time. reportProgress uses it as a sliding window for the rate.
         */
        public final NavigableMap<Long, Long> pendingSamples = new TreeMap<>();

        public RecordExtractorImpl(DeviceEntry entry, RecordMeta record, RecordInfo recordInfo, boolean life) throws IOException {
            this.entry = entry;
            this.recordHeader = record;
            this.recordInfo = recordInfo;
            this.liveMode = life;

            Bundle meta = recordInfo.getMeta();
            if (!meta.containsKey("index")) throw new IllegalArgumentException("Index meta property missing");
            if (!meta.containsKey("ecgSampleCount")) throw new IllegalArgumentException("ECG sample count meta property missing");
            ecgSampleCount = meta.getInt("ecgSampleCount");
            // An odd sample count drops its last sample: 1001 gives 500 * 3 = 1500 bytes.
            ecgBytes = (ecgSampleCount / 2) * 3;
            actCount = ecgSampleCount / 256;
            if (!meta.containsKey("annCount")) throw new IllegalArgumentException("ANN count meta property missing");
            annCount = meta.getInt("annCount");

            // The 24L and 8L factors make the sum long, so large counts do not overflow int.
            totalBytes = ecgBytes + (actCount * 24L) + (annCount * 8L);

            sessionBuffer = new SessionBuffer(recordInfo);
        }

        @Override
        public void setListener(RecordExtractionListener listener) {
            // Replaces any earlier listener; passing null makes every later get() return null.
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void start() {
            // Returns at once. The extraction begins on the worker thread.
            UsbAdapter.this.workerHandler.post(this::startExtraction);
        }

        private void startExtraction() {
            // startTimeNanos holds back the rate estimate during the first 200 ms.
            startTimeNanos = System.nanoTime();

            if (liveMode) {
                // restart the store session from scratch
                SessionBuffer buffer = this.sessionBuffer;
                StoreSession session = buffer.session;
                if (session != null) {
                    ((RecordStore.SessionHandler) session).reset();
                    // The offsets are reloaded after the reset, so the resume below uses what the
                    // reset session reports instead of values cached before it.
                    buffer.offsets = ((RecordStore.SessionHandler) buffer.session).loadOffsets();
                }
            }

            // resume from the offsets already stored
            Offsets offsets = sessionBuffer.getOffsets();
            // The stored sample offset is turned into a byte offset on a whole pair of samples.
            // For example, 401 samples give 200 * 3 = 600 bytes, the start of the pair that holds
            // sample 400.
            ecgOffset = (offsets.ecg / 2) * 3; // bytes
            annOffset = offsets.ann; // blocks
            actOffset = offsets.act; // blocks

            // Only data types with something left are requested; a type that is already complete
            // is left out of the map entirely.
            Map<RecordDataType, Integer> dataRanges = new HashMap<>();
            if (ecgOffset < ecgBytes) {
                dataRanges.put(RecordDataType.RECORD_DATA_ECG, ecgOffset);
            }
            if (annOffset < annCount) {
                dataRanges.put(RecordDataType.RECORD_DATA_ANN, annOffset);
            }
            if (actOffset < actCount) {
                dataRanges.put(RecordDataType.RECORD_DATA_ACT, actOffset);
            }

            // Nothing left to fetch: the state becomes Completed at once, no session recording is
            // begun, and no handler is queued.
            if (dataRanges.isEmpty()) {
                setState(RecordExtractionState.Completed);
                return;
            }

            // First start the store session, then request data
            StoreSession session = sessionBuffer.session;
            // Recording begins before the handler is queued, so the first onData already finds the
            // session recording.
            if (session != null) {
                ((RecordStore.SessionHandler) session).beginRecording();
            }
            UsbCollector protocol = entry.protocol;
            DataHandler handler = new DataHandler(recordHeader, dataRanges);
            // The collector runs this task and calls back onData for each chunk and onCompletion
            // at the end.
            protocol.recordQueue.offer(handler);
        }

        // track progress for the extraction
        private void reportProgress() {
            long currentNanos = System.nanoTime();
            if (lastProgressNanos != -1L && currentNanos - lastProgressNanos <= 200_000_000L) {
                // report no more than once per 200ms
                return;
            }

            // Bytes done, counted in the same units as totalBytes.
            long currentBytes = ecgOffset + (actOffset * 24L) + (annOffset * 8L);

            // keep only the samples of about the last 10 seconds
            long referenceNanos = -1L;
            long referenceBytes = -1L;
            // Walks from the oldest sample, removing those older than 10.2 s and stopping at the
            // first newer one, which becomes the reference. Example: samples at 0 s and 5 s with
            // now at 12 s drop the 0 s sample and measure the rate over the last 7 s. If every
            // sample was removed, the newest removed one stays the reference.
            for (Iterator<Map.Entry<Long, Long>> i = pendingSamples.entrySet().iterator(); i.hasNext();) {
                Map.Entry<Long, Long> sample = i.next();
                referenceNanos = sample.getKey();
                referenceBytes = sample.getValue();
                long elapsedNanos = currentNanos - referenceNanos;
                if (elapsedNanos > 10_200_000_000L) {
                    // remove outdated samples
                    i.remove();
                } else {
                    break;
                }
            }
            // The current sample is added after the reference is chosen, so the rate never
            // compares a sample with itself.
            pendingSamples.put(currentNanos, currentBytes);

            // Integer percent: 826 of 1652 bytes gives 50. A record whose counts are all zero
            // never reaches this point, because startExtraction completes it before queueing a
            // handler.
            progress = (int) ((currentBytes * 100L) / totalBytes);

            // guestimate time remaining
            double rate = 0.0;
            int secondsRemaining = -1;
            // During the first 200 ms, and before any earlier sample exists, no estimate is made:
            // the rate stays 0 and secondsRemaining stays -1.
            if (referenceNanos != -1 && (currentNanos - startTimeNanos >= 200_000_000L)) {
                long referenceMicros = (currentNanos - referenceNanos) / 1000L;
                // Bytes per second over the window. Example: 3000 bytes in 2,000,000 µs gives 1500
                // B/s, and 6000 bytes left then give 4 s remaining.
                rate = referenceMicros > 0 ?
                        (double) (currentBytes - referenceBytes) * 1_000_000D / (double) referenceMicros :
                        0D;
                if (rate > 0.0) {
                    double remaining = totalBytes - currentBytes; // in bytes
                    secondsRemaining = (int) Math.round(remaining / rate);
                }
            }

            // Updated only when a report actually goes out, which is what makes the throttle above
            // work.
            lastProgressNanos = currentNanos;

            // The event is posted from the thread that runs onData, while the listener call goes
            // to the main thread.
            eventBus.post(new RecordExtractionProgressEvent(recordInfo, progress, rate, secondsRemaining));

            RecordExtractionListener listener = listenerRef == null ? null : listenerRef.get();
            if (listener != null) {
                double finalRate = rate;
                int finalSecondsRemaining = secondsRemaining;
                mainHandler.post(() -> notifyProgress(listener, finalRate, finalSecondsRemaining));
            }
        }

        private void notifyProgress(RecordExtractionListener listener, double rate, int secondsRemaining) {
            // progress is read when this runs on the main thread, so it may already be newer than
            // the value the report was computed from.
            listener.onRecordExtractionProgress(recordInfo, progress, rate, secondsRemaining);
        }

        @Override
        public int getProgress() {
            return progress;
        }

        @Override
        public void abort() {
            // Acts only while the state is Started. It empties the collector's queue and stops
            // collection, but it never calls setState itself.
            if (state != RecordExtractionState.Started) return;
            UsbCollector protocol = entry.protocol;
            protocol.recordQueue.clear();
            protocol.collecting = false;
        }

        @Override
        public RecordExtractionState getState() {
            return state;
        }

        public final void setState(RecordExtractionState state) {
            // Completed turns streaming on, while Aborted and Failed turn it off. All three detach
            // the extractor from the entry, and every state, including those without a case, is
            // posted as an event.
            this.state = state;
            switch (state) {
                case Completed:
                    if (sessionBuffer != null) sessionBuffer.setStreaming(true);
                    entry.extractor = null;
                    break;
                case Aborted:
                case Failed:
                    if (sessionBuffer != null) sessionBuffer.setStreaming(false);
                    entry.extractor = null;
                    break;
            }
            eventBus.post(new RecordExtractionStateChangeEvent(recordInfo, state));
            RecordExtractionListener listener = listenerRef == null ? null : listenerRef.get();
            // The listener is looked up at the moment of the change, so one set later still
            // receives later states.
            if (listener != null) mainHandler.post(() -> notifyStateChanged (listener, state));
        }

        private void notifyStateChanged(RecordExtractionListener listener, RecordExtractionState state) {
            listener.onRecordExtractionStateChanged(recordInfo, state);
        }

        /**
         * Carries the record header and the requested start offsets to the collector, which feeds
         * the chunks back into onData.
         */
        public class DataHandler extends RecordTask {
            public DataHandler(RecordMeta header, Map<RecordDataType, Integer> dataRanges) {
                super(header, dataRanges);
            }

            public RecordExtractorImpl extractor() {
                return RecordExtractorImpl.this;
            }

            @Override
            public void onData(RecordDataType type, int offset, ByteBuffer buffer) {
                ((Buffer) buffer).flip();
                int length = buffer.remaining();
                int start;
                byte[] array;
                // A buffer backed by an array is read in place from arrayOffset. Any other buffer
                // is first copied into a new array.
                if (buffer.hasArray()) {
                    array = buffer.array();
                    start = buffer.arrayOffset();
                } else {
                    array = new byte[length];
                    buffer.get(array);
                    start = 0;
                }

                switch (type) {
                    case RECORD_DATA_ECG: {
                        // The number of samples decoded here is what offsets.ecg advances by,
                        // whatever the chunk's byte length.
                        short[] samples = Checksum.toShorts(array, start, length);
                        // A labelled block: break ecg skips storing the chunk, but ecgOffset below
                        // still counts its bytes for progress.
                        ecg: {
                            if (sessionBuffer.session != null) {
                                if (offset != sessionBuffer.offsets.ecg) {
                                    Log.e("t",
                                            "BUG! Misaligned ECG data: expected offset=" + sessionBuffer.offsets.ecg
                                            + ", actual offset=" + offset + ", count=" + samples.length);
                                    int end = samples.length + offset;
                                    int expected = sessionBuffer.offsets.ecg;
                                    // A chunk that lies wholly before the expected offset is
                                    // dropped. For example, offset 100 with 50 samples ends at
                                    // 150, which is at most the expected 200.
                                    if (end <= expected) {
                                        break ecg;
                                    }
                                    // An overlap is trimmed: offset 100 with 150 samples and
                                    // expected 200 keeps the last 50 samples.
                                    if (offset < expected) {
                                        samples = Arrays.copyOfRange(samples, expected - offset, samples.length);
                                    } else {
                                        // pad the gap with zero samples
                                        int gap = offset - expected;
                                        short[] padded = new short[samples.length + gap];
                                        System.arraycopy(samples, 0, padded, gap, samples.length);
                                        samples = padded;
                                    }
                                }
                                // Two bytes per sample, in ByteBuffer's default big-endian order.
                                ByteBuffer data = ByteBuffer.allocate(samples.length * 2);
                                data.asShortBuffer().put(samples);
                                RecordStore.SessionHandler handler = (RecordStore.SessionHandler) sessionBuffer.session;
                                // With a closed handler nothing is written, yet offsets.ecg is
                                // still advanced below.
                                if (handler.closed) {
                                    Log.e(RecordStore.TAG, "BUF: trying to write to a closed store handler");
                                } else {
                                    try {
                                        // Data that fits is only copied into ecgBuffer and stays
                                        // buffered. When it does not fit, the buffer is filled to
                                        // the brim, written to the file and cleared, and the loop
                                        // goes on with the rest.
                                        for (int pending = data.remaining(); pending > 0; pending = data.remaining()) {
                                            int space = handler.ecgBuffer.remaining();
                                            if (pending > space) {
                                                if (space > 0) {
                                                    int limit = data.limit();
                                                    ((Buffer) data).limit(data.position() + space);
                                                    handler.ecgBuffer.put(data);
                                                    ((Buffer) data).limit(limit);
                                                }
                                                ((Buffer) handler.ecgBuffer).flip();
                                                int size = handler.ecgBuffer.remaining();
                                                if (size > 0) {
                                                    // ecgIndex counts committed samples at 2 bytes each,
                                                    // and uncommittedEcg counts the bytes written after
                                                    // them. For example, 1000 and 512 give byte position
                                                    // 2512.
                                                    long position = handler.entry.ecgIndex * 2L + handler.uncommittedEcg;
                                                    int written = handler.ecgChannel.write(handler.ecgBuffer, position);
                                                    // A short positional write is treated as an error,
                                                    // which leads to the offset fallback in the catch
                                                    // clause.
                                                    if (written != size) {
                                                        throw new StorageException("Partial write error! data length: " + size
                                                                + ", written: " + written);
                                                    }
                                                    handler.uncommittedEcg += written;
                                                }
                                                ((Buffer) handler.ecgBuffer).clear();
                                                // Every 131072 bytes, that is 65536 samples, the
                                                // file is forced to disk, the bytes are turned into
                                                // samples in ecgIndex, and the index row is updated.
                                                if (handler.uncommittedEcg >= 131072) {
                                                    // commit the written samples to the index
                                                    handler.ecgChannel.force(false);
                                                    handler.entry.ecgIndex += handler.uncommittedEcg / 2;
                                                    handler.uncommittedEcg = 0;
                                                    if (!handler.store.storage.index.updateEcgIndex(handler.entry)) {
                                                        throw new StorageException("Failed to update ECG index");
                                                    }
                                                }
                                            } else {
                                                handler.ecgBuffer.put(data);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e(RecordStore.TAG, "Failed to store ECG data", e);
                                        // The offset falls back to the samples in the file, so
                                        // what this chunk or the buffer lost is not counted as
                                        // stored.
                                        sessionBuffer.offsets.ecg = handler.entry.ecgIndex + handler.uncommittedEcg / 2;
                                        break ecg;
                                    }
                                }
                                // Counts the samples after trimming or padding, so that the offset
                                // matches what was handed to the store.
                                sessionBuffer.offsets.ecg += samples.length;
                            }
                        }
                        // Progress counts the raw chunk bytes, whether they were stored or not.
                        ecgOffset += length;
                        break;
                    }
                    case RECORD_DATA_ANN: {
                        // The wire format uses 8 bytes per annotation, and trailing bytes that do
                        // not fill a block are ignored.
                        int blockCount = length / 8;
                        AnnRecord[] beats = new AnnRecord[blockCount];
                        int pos = start;
                        for (int i = 0; i < blockCount; ++i) {
                            // sequence = uint32, type = signed char, intensity = uint8, offset = uint16
                            int sequence = LabelFormatter.readUnsigned(array, pos, 4);
                            char beatType = (char) array[pos + 4];
                            int intensity = (int) array[pos + 5] & 0xFF;
                            int beatOffset = LabelFormatter.readUnsigned(array, pos + 6, 2);
                            // Example: 1365 maps to 1365 * 2048 / 2730 = 1024.
                            beatOffset = (beatOffset * 2048) / 2730;  // [0-2730) to [0-2048)
                            // Each annotation's index is its block number, counted from the chunk
                            // offset.
                            beats[i] = new AnnRecord(offset + i, sequence, beatType, beatOffset, intensity);
                            pos += 8;
                        }
                        // end is taken from the chunk before any trimming, and is what progress
                        // uses.
                        int end = offset + blockCount;
                        ann: {
                            if (sessionBuffer.session != null && blockCount != 0) {
                                int first = beats[0].index;
                                if (first != sessionBuffer.offsets.ann) {
                                    Log.e("t",
                                            "BUG! Misaligned ANN data: expected offset=" + sessionBuffer.offsets.ann
                                            + ", actual offset=" + first + ", count=" + blockCount);
                                    int expected = sessionBuffer.offsets.ann;
                                    // The same drop, trim and pad rules as for ECG apply, in
                                    // annotation records, with sessionBuffer.paddingAnn repeated
                                    // to fill a gap.
                                    if (first + blockCount <= expected) {
                                        break ann;
                                    }
                                    if (first < expected) {
                                        beats = Arrays.copyOfRange(beats, expected - first, blockCount);
                                    } else {
                                        // pad the gap with the padding record
                                        int gap = first - expected;
                                        AnnRecord[] padded = new AnnRecord[gap + blockCount];
                                        for (int i = 0; i < gap; i++) {
                                            padded[i] = sessionBuffer.paddingAnn;
                                        }
                                        System.arraycopy(beats, 0, padded, gap, blockCount);
                                        beats = padded;
                                    }
                                }
                                // The store keeps 16 bytes per annotation, written by encodeAnn,
                                // against 8 bytes on the wire.
                                ByteBuffer data = ByteBuffer.allocate(beats.length * 16);
                                SessionBuffer.encodeAnn(beats, data);
                                ((Buffer) data).flip();
                                RecordStore.SessionHandler handler = (RecordStore.SessionHandler) sessionBuffer.session;
                                if (handler.closed) {
                                    Log.e(RecordStore.TAG, "BUF: trying to write to a closed store handler");
                                } else {
                                    try {
                                        for (int pending = data.remaining(); pending > 0; pending = data.remaining()) {
                                            int space = handler.annBuffer.remaining();
                                            if (pending > space) {
                                                if (space > 0) {
                                                    int limit = data.limit();
                                                    ((Buffer) data).limit(data.position() + space);
                                                    handler.annBuffer.put(data);
                                                    ((Buffer) data).limit(limit);
                                                }
                                                ((Buffer) handler.annBuffer).flip();
                                                int size = handler.annBuffer.remaining();
                                                if (size > 0) {
                                                    // annIndex counts committed records at 16 bytes
                                                    // each, and uncommittedAnn counts the bytes written
                                                    // after them.
                                                    long position = handler.entry.annIndex * 16L + handler.uncommittedAnn;
                                                    int written = handler.annChannel.write(handler.annBuffer, position);
                                                    if (written != size) {
                                                        throw new StorageException("Partial write error! data length: " + size
                                                                + ", written: " + written);
                                                    }
                                                    handler.uncommittedAnn += written;
                                                }
                                                ((Buffer) handler.annBuffer).clear();
                                                // Every 16384 bytes, that is 1024 records, the file
                                                // is forced and annIndex and its index row advance.
                                                if (handler.uncommittedAnn >= 16384) {
                                                    // commit the written records to the index
                                                    handler.annChannel.force(false);
                                                    handler.entry.annIndex += handler.uncommittedAnn / 16;
                                                    handler.uncommittedAnn = 0;
                                                    if (!handler.store.storage.index.updateAnnIndex(handler.entry)) {
                                                        throw new StorageException("Failed to update ANN index");
                                                    }
                                                }
                                            } else {
                                                handler.annBuffer.put(data);
                                            }
                                        }
                                    } catch (IOException e) {
                                        Log.e(RecordStore.TAG, "Failed to store ANN data", e);
                                        // As for ECG, the offset falls back to the records already
                                        // in the file.
                                        sessionBuffer.offsets.ann = handler.entry.annIndex + handler.uncommittedAnn / 16;
                                        break ann;
                                    }
                                }
                                sessionBuffer.offsets.ann += beats.length;
                            }
                        }
                        annOffset = end;
                        break;
                    }
                    case RECORD_DATA_ACT: {
                        // This local count shadows the field of the same name, so within this case
                        // actCount means the blocks in this chunk.
                        int actCount = length / 24;
                        // The raw 24-byte blocks are what is stored, unchanged apart from trimming
                        // or padding.
                        byte[] blocks = Arrays.copyOfRange(array, start, length + start);
                        ActivityData[] actList = new ActivityData[actCount];
                        int pos = start;
                        for (int i = 0; i < actCount; ++i) {
                            final int bpm = (int) array[pos] & 0xFF;
                            final int actLength = LabelFormatter.readUnsigned(array, pos + 1, 3);
                            final int actMode = LabelFormatter.readUnsigned(array, pos + 4, 4);
                            actList[i] = new ActivityData(bpm, actLength, actMode);
                            pos += 24;
                        }
                        int dataType = info.actDataType;
                        int end = offset + actCount;
                        act: {
                            if (sessionBuffer.session != null) {
                                if (offset != sessionBuffer.offsets.act) {
                                    int blockCount = blocks.length / 24;
                                    Log.e("t",
                                            "BUG! Misaligned ACT data: expected offset=" + sessionBuffer.offsets.act
                                            + ", actual offset=" + offset + ", count=" + blockCount);
                                    int expected = sessionBuffer.offsets.act;
                                    // A chunk ending exactly at the expected offset is not skipped
                                    // here: it is trimmed to an empty array, which then stores
                                    // nothing.
                                    if (blockCount + offset < expected) {
                                        break act;
                                    }
                                    if (offset < expected) {
                                        blocks = Arrays.copyOfRange(blocks, (expected - offset) * 24, blocks.length);
                                    } else {
                                        // pad the gap with the padding block
                                        int gap = offset - expected;
                                        // Each missing block is filled with a copy of
                                        // sessionBuffer.paddingAct.
                                        byte[] padded = new byte[gap * 24 + blocks.length];
                                        int dst = 0;
                                        for (int i = 0; i < gap; i++) {
                                            System.arraycopy(sessionBuffer.paddingAct, 0, padded, dst, 24);
                                            dst += 24;
                                        }
                                        System.arraycopy(blocks, 0, padded, dst, blocks.length);
                                        blocks = padded;
                                    }
                                }
                                // Bytes 1 to 23 of the last block go into paddingAct, and its
                                // first byte stays as it was, so a later gap repeats this block.
                                if (blocks.length >= 24) {
                                    // keep the last block (without its first byte) as padding
                                    System.arraycopy(blocks, blocks.length - 24 + 1, sessionBuffer.paddingAct, 1, 23);
                                }
                                ByteBuffer data = ByteBuffer.wrap(blocks);
                                RecordStore.SessionHandler handler = (RecordStore.SessionHandler) sessionBuffer.session;
                                if (handler.closed) {
                                    Log.e(RecordStore.TAG, "BUF: trying to write to a closed store handler");
                                } else {
                                    try {
                                        // -1 marks an unset type, so only the first write sets it.
                                        // It reaches the database at the next commit.
                                        if (handler.entry.actDataType == -1) {
                                            handler.entry.actDataType = dataType;
                                        }
                                        for (int pending = data.remaining(); pending > 0; pending = data.remaining()) {
                                            int space = handler.actBuffer.remaining();
                                            if (pending > space) {
                                                if (space > 0) {
                                                    int limit = data.limit();
                                                    ((Buffer) data).limit(data.position() + space);
                                                    handler.actBuffer.put(data);
                                                    ((Buffer) data).limit(limit);
                                                }
                                                ((Buffer) handler.actBuffer).flip();
                                                int size = handler.actBuffer.remaining();
                                                if (size > 0) {
                                                    // actIndex counts committed blocks at 24 bytes each,
                                                    // and uncommittedAct counts the bytes written after
                                                    // them.
                                                    long position = handler.entry.actIndex * 24L + handler.uncommittedAct;
                                                    int written = handler.actChannel.write(handler.actBuffer, position);
                                                    if (written != size) {
                                                        throw new StorageException("Partial write error! data length: "
                                                                + size + ", written: " + written);
                                                    }
                                                    handler.uncommittedAct += written;
                                                }
                                                ((Buffer) handler.actBuffer).clear();
                                                // Every 15360 bytes, that is 640 blocks, the file is
                                                // forced, and act_data_type and act_index are
                                                // written straight into the RECORD_STORE_STATE row;
                                                // exactly one row has to change.
                                                if (handler.uncommittedAct >= 15360) {
                                                    // commit the written blocks to the index
                                                    handler.actChannel.force(false);
                                                    handler.entry.actIndex += handler.uncommittedAct / 24;
                                                    handler.uncommittedAct = 0;
                                                    RecordIndex index = handler.store.storage.index;
                                                    RecordStoreEntry storeEntry = handler.entry;
                                                    ContentValues values = new ContentValues();
                                                    values.put("act_data_type", Integer.valueOf(storeEntry.actDataType));
                                                    values.put("act_index", Integer.valueOf(storeEntry.actIndex));
                                                    String[] args = {String.valueOf(storeEntry.id)};
                                                    if (index.db.update("RECORD_STORE_STATE", values, "_id=?", args) != 1) {
                                                        throw new StorageException("Failed to update ACT index");
                                                    }
                                                }
                                            } else {
                                                handler.actBuffer.put(data);
                                            }
                                        }
                                    } catch (IOException e) {
                                        Log.e(RecordStore.TAG, "Failed to store ACT data", e);
                                        sessionBuffer.offsets.act = handler.entry.actIndex + handler.uncommittedAct / 24;
                                        break act;
                                    }
                                }
                                // Counts the blocks after trimming or padding.
                                sessionBuffer.offsets.act += blocks.length / 24;
                            }
                        }
                        actOffset = end;
                        break;
                    }
                    default:
                        break;
                }

                // Called after every chunk, and throttled inside to one report per 200 ms.
                reportProgress();
            }

            @Override
            public void onCompletion(CollectResult result) {
                // The mapping relies on CollectResult's declaration order: 0 Completed, 1 Aborted,
                // 2 Failed. Any other ordinal leaves the state unchanged.
                switch (result.ordinal()) {
                    case 0:
                        setState(RecordExtractionState.Completed);
                        break;
                    case 1:
                        setState(RecordExtractionState.Aborted);
                        break;
                    case 2:
                        setState(RecordExtractionState.Failed);
                        break;
                }
            }
        }
    }

    /**
     * State of one attached device. The callbacks write its fields under UsbAdapter's lock.
     */
    public static class DeviceEntry {
        public final UsbDevice usbDevice;

        /**
         * null until a collector connects. listRecords also needs its commandTable to be set.
         */
        public UsbCollector protocol;
        /**
         * The server's ID for the device, null when the lookup failed.
         */
        public String deviceId;
        public String deviceSn;
        public UsbDeviceDescriptor descriptor;
        /**
         * The raw MAC part of the USB serial number, not the formatted form.
         */
        public String usbAddress;

        /**
         * localRecordId to header, for the records of the latest list only.
         */
        public final Map<Integer, RecordMeta> recordsById = new HashMap<>();
        /**
         * Non-null while a record-list request is waiting for its reply.
         */
        public RecordInfoCallback pendingCallback = null;

        public RecordExtractor extractor;
        public CollectInfo deviceInfo;

        public DeviceEntry(UsbDevice usbDevice) {
            this.usbDevice = usbDevice;
        }

        /**
         * Missing info gives false. Device IDs "40" and "06" need at least 4.0.9, and any other ID
         * is accepted. For example "4.0.9", "4.0.10" and "4.1.0" pass, while "4.0.8" and "3.9.9"
         * fail. A number too large for int makes parseInt throw, and the result is false.
         */
        public boolean isFirmwareSupported() {
            if (deviceInfo == null) return false;
            if (deviceInfo.deviceId.equals("40") || deviceInfo.deviceId.equals("06")) {
                Matcher matcher = VERSION_PATTERN.matcher(deviceInfo.version);
                if (matcher.matches()) {
                    try {
                        int major = Integer.parseInt(matcher.group(1));
                        int middle = Integer.parseInt(matcher.group(2));
                        int minor = Integer.parseInt(matcher.group(3));
                        boolean newer = major > 4 ||
                                (major == 4 && middle > 0) ||
                                (major == 4 && middle == 0 && minor >= 9);
                        return newer;
                    } catch (NumberFormatException e) {
                        // not a supported version
                    }
                    return false;
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            // Meant for logging: it shows the server ID, USB device ID, raw MAC and serial number.
            return "DeviceEntry{" +
                    "deviceId='" + deviceId + '\'' +
                    ", usbDeviceId=" + usbDevice.getDeviceId() +
                    ", usbAddress='" + usbAddress + '\'' +
                    ", deviceSN='" + deviceSn + '\'' +
                    '}';
        }
    }
}
