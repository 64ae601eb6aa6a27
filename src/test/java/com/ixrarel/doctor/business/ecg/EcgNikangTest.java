package com.ixrarel.doctor.business.ecg;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangCreatePerSonActivity;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangMeasureIngActivity;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangMeauseRecordListActivity;
import com.ixrarel.doctor.business.ecg.nikang.EcgNikangReportListActivity;
import com.norravex.creative.draw.DrawThreadPC80B;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PC-80B recorder: from the clinic tab's ECG card, the PC80B tile registers the patient,
 * the measuring screen checks the recorder's number, connects it over Bluetooth, and its result is
 * uploaded and saved for the patient; from the measurement list it is sent to be read.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EcgNikangTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        BleManager.clearNearbyDevices();
        JobRun.stop(server);
    }

    @Test
    public void aPc80bMeasurementOfANewPatientIsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.addNearbyDevice("PC80B-BLE", "00:11:22:33:44:80"); // the recorder, switched on
        JobRun.butterKnifeClicksOn();
        MainActivity main = Taps.mainScreen(server);
        savesANewPatient(main);
        EcgNikangMeasureIngActivity measure = Taps.next(EcgNikangMeasureIngActivity.class);
        TextView name = measure.findViewById(R.id.tv_name);
        JobRun.until("the patient", () -> name.getText().toString().equals("王芳"));

        ((EditText) measure.findViewById(R.id.ed_sn)).setText("PC80B0001");
        Taps.text(measure, "开始检测");
        BleDevice recorder = new BleDevice("PC80B-BLE", "00:11:22:33:44:80", -60);
        JobRun.until("the connected recorder", () -> BleManager.getInstance().isConnected(recorder));
        // The recorder sends its wave with the leads on, then its result: 72 beats a minute.
        BleManager.getInstance().deliverNotification(recorder, new byte[]{(byte) 0xA5, 0x01, 6, 1, 8, 0, 1, 72, 1, 1 + 6 + 1 + 8 + 1 + 72 + 1,
                (byte) 0xA5, 0x01, 6, 2, 9, 0, 1, 72, 1, 1 + 6 + 2 + 9 + 1 + 72 + 1, (byte) 0xA5, 0x02, 2, 72, 0, 2 + 2 + 72});
        JobRun.until("the saved measurement", () -> Taps.shown(measure.findViewById(R.id.btn_send)));
        JsonObject saved = server.records("ecgLkTest").get(server.records("ecgLkTest").size() - 1);
        assertEquals(72, saved.get("heartRate").getAsInt());
        assertEquals("PC80B0001", saved.get("deviceSn").getAsString());
        // The uploaded file holds the wave measured with the leads on.
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(saved.get("dataUrl").getAsString()).build()).execute()) {
            assertTrue(file.body().string().contains("[2048,2304]"));
        }

        // The patient waits in the measurement list, from where the data is sent to be read; the report list shows it.
        Taps.view(measure.findViewById(R.id.iv_right));
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "测量记录");
        EcgNikangMeauseRecordListActivity records = Taps.next(EcgNikangMeauseRecordListActivity.class);
        Taps.text(records, "发送给医生");
        Taps.text(records, "确定");
        assertTrue(saved.has("readId"));
        records.onBackPressed();
        Taps.view(measure.findViewById(R.id.iv_right));
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "报告列表");
        EcgNikangReportListActivity reports = Taps.next(EcgNikangReportListActivity.class);
        JobRun.until("the report under way", () -> Taps.find(reports.getWindow().getDecorView(), "报告分析中") != null);
    }

    /** Back on the measuring screen after the Bluetooth prompt or the code scanner over it, the wave is drawn again. */
    @Test
    public void theWaveIsDrawnAgainWhenTheMeasuringScreenComesBack() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JobRun.butterKnifeClicksOn();
        MainActivity main = Taps.mainScreen(server);
        savesANewPatient(main);
        ActivityController<EcgNikangMeasureIngActivity> measure = Robolectric.buildActivity(EcgNikangMeasureIngActivity.class, JobRun.nextScreen()).setup();
        DrawThreadPC80B wave = measure.get().findViewById(R.id.electrocardiogram);
        measure.pause().resume();
        assertFalse(wave.isPause());
    }

    /** From the main screen to the PC80B's new-patient form, filled in for 王芳 and saved. */
    private static void savesANewPatient(MainActivity main) throws Exception {
        Taps.text(main, "远程心电诊断服务");
        EcgMonitorActivity monitor = Taps.next(EcgMonitorActivity.class);
        Taps.text(monitor, "PC80B心电");
        EcgNikangCreatePerSonActivity create = Taps.next(EcgNikangCreatePerSonActivity.class);
        ((EditText) create.findViewById(R.id.ed_name)).setText("王芳");
        ((EditText) create.findViewById(R.id.ed_phonenum)).setText("13912345678");
        ((EditText) create.findViewById(R.id.ed_age)).setText("45");
        ((EditText) create.findViewById(R.id.ed_stature)).setText("162");
        ((EditText) create.findViewById(R.id.ed_weight)).setText("55");
        Taps.text(create, "保存");
    }
}
