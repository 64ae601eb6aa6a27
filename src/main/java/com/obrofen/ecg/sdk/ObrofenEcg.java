package com.obrofen.ecg.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import ecgcore.base.data.service.RecordStore;

/**
 * The ECG SDK entry point: one instance per process, created on first use with the application
 * context. It holds the SDK's buses, threads and cloud clients, and creates the USB recorder stack
 * (UsbAdapter), which from then on reports attached recorders on the event bus.
 */
public class ObrofenEcg {
    private static ObrofenEcg instance;

    public static class Config {
        String orgCode;

        public String getOrgCode() {
            return orgCode;
        }
    }

    public final Context context;
    public final Config config = new Config();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler backgroundHandler;
    public final ecgcore.base.data.service.ApiClient apiClient =
            new ecgcore.base.data.service.ApiClient("doctor", "https://ecg.obrofen.invalid/");
    public final sdk.internal.core.model.ApiClient api = new sdk.internal.core.model.ApiClient();
    public final RecordStore recordCache;
    public UserInfo currentUser;
    public UsbAdapter usbAdapter;

    private final EventBus eventBus = EventBus.builder().build();
    private final Handler workerHandler;

    ObrofenEcg(Context context) {
        this.context = context;
        HandlerThread worker = new HandlerThread("EcgWorker");
        worker.start();
        workerHandler = new Handler(worker.getLooper());
        HandlerThread background = new HandlerThread("EcgBackground");
        background.start();
        backgroundHandler = new Handler(background.getLooper());
        recordCache = new RecordStore(context);
    }

    public static synchronized ObrofenEcg getInstance() {
        if (instance == null) {
            instance = new ObrofenEcg(application());
            instance.usbAdapter = new UsbAdapter(instance.context);
        }
        return instance;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application to start the ECG SDK in", e);
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }
}
