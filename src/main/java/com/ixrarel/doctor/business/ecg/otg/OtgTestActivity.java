/*
 * Builds its layout in code, a status line above one list, and reuses that list for two modes:
 * attached recorders, or one recorder's records. showingRecords tells a tap which mode to act on.
 * devices and records mirror the adapter rows by index, so each refill clears a list together with
 * the adapter. It listens on the SDK's event bus from onCreate to onDestroy. Attaching refreshes
 * the device list only in device mode, while detaching always returns to it. Extraction reports
 * back to this activity as its listener, and starting one aborts any earlier extractor first.
 */
package com.ixrarel.doctor.business.ecg.otg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrofen.ecg.sdk.LowFirmwareVersionException;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.RecordExtractionListener;
import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.RecordExtractor;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.UsbAdapter;
import com.obrofen.ecg.sdk.UsbDeviceDescriptor;
import com.obrofen.ecg.sdk.event.UsbAttachedEvent;
import com.obrofen.ecg.sdk.event.UsbDetachedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The USB (OTG) recorder test: lists the recorders plugged in; tapping one lists its records, and
 * tapping a record pulls it into the phone, showing the progress.
 */
public class OtgTestActivity extends AppCompatActivity implements RecordExtractionListener {
    /**
     * In device mode, the row at position i is devices.get(i); null descriptors never enter this
     * list.
     */
    private final List<UsbDeviceDescriptor> devices = new ArrayList<>();
    /**
     * In record mode, the row at position i is records.get(i).
     */
    private final List<RecordInfo> records = new ArrayList<>();
    private UsbAdapter usb;
    private TextView status;
    private ArrayAdapter<String> adapter;
    /**
     * false means the rows are devices; true means they are the records of the last listed device.
     */
    private boolean showingRecords;
    /**
     * Holds the running or last extraction. It is aborted before a new one starts and on destroy.
     */
    private RecordExtractor extractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        ListView list = new ListView(this);
        root.addView(status);
        root.addView(list);
        setContentView(root);
        setTitle("OTG测试");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (showingRecords) {
                extract(records.get(position));
            } else {
                listRecords(devices.get(position));
            }
        });
        // This must be set before showDevices runs, because that method reads it.
        usb = ObrofenEcg.getInstance().usbAdapter;
        // This registration pairs with the unregister in onDestroy. The subscriber methods ask for
        // delivery on the main thread.
        ObrofenEcg.getInstance().getEventBus().register(this);
        showDevices();
    }

    @Override
    protected void onDestroy() {
        ObrofenEcg.getInstance().getEventBus().unregister(this);
        // Aborting stops a running extraction from reporting to a destroyed screen.
        if (extractor != null) extractor.abort();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsbAttached(UsbAttachedEvent event) {
        // In record mode a newly attached device is ignored, so the record list stays on screen.
        if (!showingRecords) showDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsbDetached(UsbDetachedEvent event) {
        // Any detach, even of a device other than the one listed, drops back to device mode.
        showingRecords = false;
        showDevices();
    }

    private void showDevices() {
        devices.clear();
        adapter.clear();
        for (UsbDeviceDescriptor d : usb.getAttachedDevices()) {
            // Skipping null descriptors keeps devices and the adapter rows aligned.
            if (d != null) {
                devices.add(d);
                adapter.add("设备 " + d.serialNo);
            }
        }
        status.setText(devices.isEmpty() ? "请插入心电记录仪" : "请选择设备");
    }

    private void listRecords(UsbDeviceDescriptor device) {
        status.setText("正在读取记录...");
        usb.listRecords(device.usbDeviceId, (list, code) -> {
            // A null list means the read failed. The mode stays on devices, so the user can tap
            // again.
            if (list == null) {
                status.setText("读取记录失败(" + code + ")");
                return;
            }
            // The mode switches only on success, so after a failure taps still map to devices.
            showingRecords = true;
            records.clear();
            records.addAll(list);
            adapter.clear();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            for (RecordInfo r : list) {
                // Duration is divided by 1000 for the seconds label, which truncates; for example,
                // 95500 gives 95.
                adapter.add(format.format(new Date(r.getStartTime())) + "  " + r.duration / 1000 + "秒");
            }
            status.setText(list.isEmpty() ? "设备上没有记录" : "请选择要提取的记录");
        });
    }

    private void extract(RecordInfo record) {
        // Aborting first keeps only one extraction running.
        if (extractor != null) extractor.abort();
        try {
            extractor = usb.getRecordExtractor(record, false);
        } catch (IOException | LowFirmwareVersionException e) {
            status.setText(e.getMessage());
            return;
        }
        // A null extractor means the record cannot be pulled, so nothing starts.
        if (extractor == null) {
            status.setText("记录不可提取");
            return;
        }
        // The listener is set before start, so no early progress or state change is missed.
        extractor.setListener(this);
        extractor.start();
    }

    @Override
    public void onRecordExtractionProgress(RecordInfo recordInfo, int extractedPercent, double bytesPerSecond, int secondsRemaining) {
        // Only the percentage is shown; the rate and the remaining time are not used.
        status.setText("提取中 " + extractedPercent + "%");
    }

    @Override
    public void onRecordExtractionStateChanged(RecordInfo recordInfo, RecordExtractionState state) {
        if (state == RecordExtractionState.Completed) {
            status.setText("提取完成");
        } else if (state != RecordExtractionState.Started) {
            status.setText("提取失败");
        }
    }
}
