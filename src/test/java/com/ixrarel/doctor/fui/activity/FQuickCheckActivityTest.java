package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.home.check.other.DeviceService;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;
import com.norravex.creative.draw.DrawThreadPC80B;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.OneDropBloodAnalyser;
import device.ThreeInOneMeter;
import standin.server.StandInServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the clinic tab's quick check, a blood pressure taken by hand for a chosen patient is saved to
 * the server and comes back on the report screen with the server's judgement of each value.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FQuickCheckActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serverAndSavedSetting();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // The phone's Bluetooth is on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        BleManager.setPeripheral(null);
        BleManager.clearNearbyDevices();
        AnalyserLine.analyser = null;
        JobRun.stop(server);
    }

    /** From the main screen: quick check, the item, the seeded patient 张伟; the item's measuring screen. */
    private NavigateActivity measuring(String item) throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        JobRun.until("the item " + item, () -> named(check.getWindow().getDecorView(), item) != null);
        Taps.view(named(check.getWindow().getDecorView(), item)); // exactly: another item's description may begin with its name
        NavigateActivity choose = Taps.next(NavigateActivity.class);
        Taps.text(choose, "张伟");
        return Taps.next(NavigateActivity.class);
    }

    /** The shown check item named name (its row, which takes the tap). */
    private static View named(View v, String name) {
        if (v.getId() == R.id.check_item_name && Taps.shown(v) && name.equals(((TextView) v).getText().toString())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = named(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** A BLE meter placed nearby: the only one a scan finds. */
    private static BleDevice nearby(String name, String mac) {
        BleManager.addNearbyDevice(name, mac);
        return new BleDevice(name, mac, -60);
    }

    /** Waits for the app's connection to the meter and its subscription (made a second before its first write). */
    private static void connected(BleDevice meter) {
        JobRun.until("the connected " + meter.getName(), () -> BleManager.getInstance().isConnected(meter));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** What the meter sends on its notify characteristic, one packet each. */
    private static void sends(BleDevice meter, String service, String characteristic, byte[]... packets) {
        for (byte[] p : packets) {
            BleManager.getInstance().deliverNotification(meter, service, characteristic, p);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * The three-in-one meter (service ffe0, notify ffe4) placed nearby with its serial: once connected it takes the
     * app's clock and gives its serial, and the app sets the home id the server gave for it.
     */
    private static ThreeInOneMeter meter(BleDevice device, String serial, String homeId) {
        ThreeInOneMeter meter = new ThreeInOneMeter(serial);
        BleManager.setPeripheral(meter);
        connected(device);
        JobRun.until("the meter's home id", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app writes a second after it subscribes
            return homeId.equals(meter.homeId());
        });
        return meter;
    }

    /** Its text lines: a strip in (its step shows), the strip's code (new goods only), its kind and time, the drop, the result. */
    private static void layaMeasures(NavigateActivity measure, BleDevice meter, String code, String kind, String result) {
        String[] lines = {"TextPaperIn", code, kind, "10", "DropLiquid", "TextOver", result};
        for (String line : lines) {
            if (line == null) continue;
            sends(meter, "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe4-0000-1000-8000-00805f9b34fb", (line + "\r\n").getBytes());
            if (line.equals("TextPaperIn")) {
                int green = measure.getResources().getColor(R.color.color_14af9c);
                JobRun.until("the strip step", () -> ((TextView) measure.findViewById(R.id.check_txt3)).getCurrentTextColor() == green);
            }
        }
    }

    private JsonObject lastSaved() {
        return server.records("detectRecord").get(server.records("detectRecord").size() - 1);
    }

    /** The report screen the measuring screen opened, once it shows the text. */
    private static NavigateActivity reportShows(String text) {
        NavigateActivity report = Taps.next(NavigateActivity.class);
        JobRun.until("the saved " + text, () -> Taps.find(report.getWindow().getDecorView(), text) != null);
        return report;
    }

    @Test
    public void aManualBloodPressureIsSavedAndReported() throws Exception {
        NavigateActivity measure = measuring("血压/心率");
        Taps.view(measure.findViewById(R.id.lung_manual_record));
        ListView fields = measure.findViewById(R.id.manual_record_list);
        String[] values = {"162", "96", "80"};
        for (int i = 0; i < values.length; i++) {
            EditText field = fields.getChildAt(i).findViewById(R.id.manual_value);
            Taps.view(field);
            field.setText(values[i]);
        }
        Taps.view(measure.findViewById(R.id.btn_save_manual_record));
        NavigateActivity report = reportShows("162.0mmHg");

        // Sent to another doctor for reading: it waits in that doctor's list with its record.
        Taps.view(report.findViewById(R.id.report_choose_doctor));
        NavigateActivity choose = Taps.next(NavigateActivity.class);
        Taps.text(choose, "李芳");
        JobRun.until("the sent report", choose::isFinishing);
        JsonObject sent = server.records("measureResult").get(server.records("measureResult").size() - 1);
        assertEquals("2 血压 3", sent.get("doctorId").getAsInt() + " " + sent.get("checkName").getAsString() + " " + sent.get("status").getAsInt());
        assertTrue(server.records("detectRecord").stream().anyMatch(d -> d.get("id").equals(sent.getAsJsonArray("detectIds").get(0))
                && d.get("detectData").getAsString().contains("\"162\"")));
    }

    /** A weight typed by hand that is no number is refused with the form's message, and nothing is saved. */
    @Test
    public void aManualWeightThatIsNoNumberIsRefused() throws Exception {
        NavigateActivity measure = measuring("体重/BMI");
        Taps.view(measure.findViewById(R.id.lung_manual_record));
        ListView fields = measure.findViewById(R.id.manual_record_list);
        EditText field = fields.getChildAt(0).findViewById(R.id.manual_value);
        Taps.view(field);
        field.setText("60kg");
        int saved = server.records("detectRecord").size();
        Taps.view(measure.findViewById(R.id.btn_save_manual_record));
        assertEquals("体重不合理", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, server.records("detectRecord").size());
    }

    /** The oximeter answers the start command with its SpO2 frame, then its measuring step: the reading is saved and judged. */
    @Test
    public void anOximeterReadingIsSavedAndReported() throws Exception {
        BleManager.setPeripheral((device, service, characteristic, written) -> written[2] == 0x01
                ? new byte[]{(byte) 0xAA, 0x55, 0x53, 7, 93, 72, 20, 1, 1, 50, 3, (byte) (0x53 + 7 + 93 + 72 + 20 + 1 + 1 + 50 + 3),
                (byte) 0xAA, 0x55, 0x54, 4, 1, 5, 0, 72, (byte) (0x54 + 4 + 1 + 5 + 72)} : null);
        NavigateActivity measure = measuring("血氧");
        Taps.view(measure.findViewById(R.id.startTest));
        NavigateActivity report = reportShows("93.0%");
        JsonObject saved = server.records("detectRecord").get(server.records("detectRecord").size() - 1);
        assertEquals("偏低", saved.getAsJsonObject("intelligentResultMap").get("bloodOxygen").getAsString());

        // Deleted from its report, after the confirmation.
        Taps.view(report.findViewById(R.id.result_delete_report));
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure));
        JobRun.until("the deleted record", () -> !server.records("detectRecord").contains(saved));
    }

    /** The PC-80B, once connected, sends a wave frame and its result: the heart rate is saved after the wave file's upload. */
    @Test
    public void aPc80bEcgIsSavedAndReported() throws Exception {
        NavigateActivity measure = measuring("心电/心率");
        Taps.text(measure, "开始检测");
        BleDevice device = new BleDevice("PC80B-BLE", "00:11:22:33:44:01", -60);
        JobRun.until("the connected ECG", () -> BleManager.getInstance().isConnected(device));
        BleManager.getInstance().deliverNotification(device, new byte[]{(byte) 0xA5, 0x01, 6, 1, 8, 0, 1, 75, 1, 1 + 6 + 1 + 8 + 1 + 75 + 1,
                (byte) 0xA5, 0x02, 2, 75, 0, 2 + 2 + 75});
        NavigateActivity report = reportShows("75.0次/分");

        // The ECG's history of the month lists it.
        Taps.view(report.findViewById(R.id.tv_to_look_history));
        NavigateActivity history = Taps.next(NavigateActivity.class);
        JobRun.until("the month's record", () -> Taps.find(history.getWindow().getDecorView(), "75.0次/分") != null);
    }

    /** Back on the ECG measuring screen after a system dialog over it (the location permission), the wave is drawn again. */
    @Test
    public void thePc80bWaveIsDrawnAgainAfterADialogOverTheScreen() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        JobRun.until("the item 心电/心率", () -> named(check.getWindow().getDecorView(), "心电/心率") != null);
        Taps.view(named(check.getWindow().getDecorView(), "心电/心率"));
        Taps.text(Taps.next(NavigateActivity.class), "张伟");
        ActivityController<NavigateActivity> measure = Robolectric.buildActivity(NavigateActivity.class, JobRun.nextScreen()).setup();
        DrawThreadPC80B wave = measure.get().findViewById(R.id.electrocardiogram);
        measure.pause().resume();
        assertFalse(wave.isPause());
    }

    /** The one-drop analyser plugged in by USB, with the app's permission for it. */
    private static void analyserPluggedIn() {
        AnalyserLine.analyser = new OneDropBloodAnalyser(25.0);
        UsbInterface line = new UsbInterface(0, 0, "serial", 0xFF, 0, 0);
        line.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "serial", 0, 50);
        config.setInterfaces(new Parcelable[]{line});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/004", 0x1A86, 0x7523, 0xFF, 0, 0, "WCH", "analyser",
                "1.0", new UsbConfiguration[]{config}, "A1", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "A1";
                    }
                });
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
    }

    /** The device service the screen started runs: a second after its start it finds the analyser. */
    private static void deviceServiceRuns() {
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DeviceService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(DeviceService.class, service).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // it looks for USB devices a second after its start
    }

    /**
     * The one-drop analyser, plugged in by USB: the service the screen starts finds it, and on the
     * connect button it takes the four-lipid command; the strip and the drop of blood move the steps on.
     */
    @Test
    @Config(shadows = AnalyserLine.class)
    public void aUsbLipidCheckRunsItsSteps() throws Exception {
        analyserPluggedIn();
        NavigateActivity measure = measuring("一滴血血脂四项");
        deviceServiceRuns();
        Taps.view(measure.findViewById(R.id.check_method1_connect_device));
        JobRun.until("the command taken", () -> !Taps.shown(measure.findViewById(R.id.check_method1_connect_device)));

        int green = measure.getResources().getColor(R.color.color_14af9c);
        AnalyserLine.analyser.insertStrip(OneDropBloodAnalyser.FOUR_LIPIDS);
        JobRun.until("the strip step", () -> ((TextView) measure.findViewById(R.id.check_txt3)).getCurrentTextColor() == green);
        AnalyserLine.analyser.applyBlood(5.2, 1.6, 1.3, 3.1);
        JobRun.until("the blood step", () -> ((TextView) measure.findViewById(R.id.check_txt4)).getCurrentTextColor() == green);
    }

    /** Connect tapped before the service found the analyser: the next tap looks again, and once it is found, connect takes it. */
    @Test
    @Config(shadows = AnalyserLine.class)
    public void aUsbAnalyserFoundAfterAConnectTooEarlyConnects() throws Exception {
        analyserPluggedIn();
        View connect = measuring("一滴血血脂四项").findViewById(R.id.check_method1_connect_device);
        Taps.view(connect);
        Taps.view(connect);
        deviceServiceRuns();
        Taps.view(connect);
        JobRun.until("the command taken", () -> !Taps.shown(connect));
    }

    /** The analyser's line, connected on the measuring screen, is closed when the screen closes. */
    @Test
    @Config(shadows = AnalyserLine.class)
    public void aUsbAnalysersLineIsClosedWithTheScreen() throws Exception {
        analyserPluggedIn();
        MainActivity main = Taps.mainScreen(server);
        Taps.backOn(TipDueToDialog.class);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        JobRun.until("the item 一滴血血脂四项", () -> named(check.getWindow().getDecorView(), "一滴血血脂四项") != null);
        Taps.view(named(check.getWindow().getDecorView(), "一滴血血脂四项"));
        Taps.text(Taps.next(NavigateActivity.class), "张伟");
        ActivityController<NavigateActivity> measure = Robolectric.buildActivity(NavigateActivity.class, JobRun.nextScreen()).setup();
        deviceServiceRuns();
        View connect = measure.get().findViewById(R.id.check_method1_connect_device);
        Taps.view(connect);
        JobRun.until("the command taken", () -> !Taps.shown(connect));
        measure.pause().stop().destroy();
        assertTrue(AnalyserLine.closed);
    }

    /**
     * The three-in-one meter (Laya text lines): the blood sugar screen first asks the meal time in its dialog,
     * then connects; the reading comes in hundredths. A new-goods meter reports its strip's code, which the server knows.
     */
    @Test
    public void aBloodSugarFromTheMeterIsSavedAndReported() throws Exception {
        BleDevice meter = nearby("BBOX-S320", "0C:B2:B7:78:BF:C8");
        NavigateActivity measure = measuring("血糖");
        Taps.view(measure.findViewById(R.id.check_method1_connect_device));
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.popkong));
        Taps.view(measure.findViewById(R.id.check_method1_connect_device));
        meter(meter, "0CB2B778BFC8", "28A0010000C8");
        layaMeasures(measure, meter, "CODE_ID:05000C0003074253323430363031413030303031", "BloodSugar", "560");
        reportShows("5.6mmol/L");
        assertEquals("33 正常 \"28A0010000C8\" 7", lastSaved().get("deviceId") + " " + lastSaved().getAsJsonObject("intelligentResultMap")
                .get("bloodSugar").getAsString() + " " + lastSaved().get("deviceSn") + " " + lastSaved().get("testStripFactoryId"));
    }

    /** Cholesterol on an older meter of that kind, with no strip code (in tenths): the reading is saved as cholesterol. */
    @Test
    public void aCholesterolFromTheMeterIsSavedAndReported() throws Exception {
        BleDevice meter = nearby("BBOX-S320", "0C:B2:B7:78:BF:31");
        NavigateActivity measure = measuring("总胆固醇");
        Taps.view(measure.findViewById(R.id.check_method1_connect_device));
        meter(meter, "0CB2B778BF31", "28A001000031");
        layaMeasures(measure, meter, null, "Cholesterol", "52");
        reportShows("5.2mmol/L");
        assertEquals(38, lastSaved().get("deviceId").getAsInt());
    }

    /** The scale (service fff0, notify fff1) shows its live weight, then saves its settled one (tenths of a kg). */
    @Test
    public void aWeightFromTheScaleIsSavedAndReported() throws Exception {
        BleDevice scale = nearby("Chipsea-BLE", "00:11:22:33:44:31");
        NavigateActivity measure = measuring("体重/BMI");
        Taps.view(measure.findViewById(R.id.startTest));
        connected(scale);
        String service = "0000fff0-0000-1000-8000-00805f9b34fb", notify = "0000fff1-0000-1000-8000-00805f9b34fb";
        sends(scale, service, notify, new byte[]{(byte) 0xCA, 0x10, 0x0E, 0, 0, 0x02, 0x58, 0, 0, 0});
        JobRun.until("the live weight", () -> "60.0".equals(((TextView) measure.findViewById(R.id.weight)).getText().toString()));
        long weights = server.records("detectRecord").stream().filter(d -> d.get("deviceId").getAsInt() == 31).count();
        byte[] settled = {(byte) 0xCA, 0x10, 0x0E, 1, 0, 0x02, 0x6C, 0, 0, 0};
        sends(scale, service, notify, settled, settled); // the scale repeats its settled packet
        reportShows("62.0kg");
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(weights + 1, server.records("detectRecord").stream().filter(d -> d.get("deviceId").getAsInt() == 31).count());
    }

    /** The blood pressure monitor (service fff0, notify fff1) reports an error status: its error code picks the message. */
    @Test
    public void aBloodPressureMonitorErrorShowsItsCode() throws Exception {
        BleDevice monitor = nearby("RBP", "C8:FD:19:82:36:9A");
        NavigateActivity measure = measuring("血压/心率");
        Taps.view(measure.findViewById(R.id.startTest));
        connected(monitor);
        // length 3: type 1, status 7 (error), error 2 (over pressure), checksum
        sends(monitor, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                new byte[]{(byte) 0xAA, (byte) 0x80, 0x02, 0x03, 0x01, 0x07, 0x02, 0x05});
        assertEquals("气袋压力超过295mmHg(超压保护)", ShadowToast.getTextOfLatestToast());
    }

    /** The body fat scale (service fff0, notify fff6) sends one reading in a 19-byte and a 5-byte packet. */
    @Test
    public void aBodyFatReadingIsSavedAndReported() throws Exception {
        BleDevice scale = nearby("FAT:HC-301B", "88:C2:55:BC:7E:13");
        NavigateActivity measure = measuring("体脂");
        Taps.view(measure.findViewById(R.id.startTest));
        connected(scale);
        // height 170, weight 62.0 kg, age 40, male; fat 20.0 %, BMI 21.4, basal metabolism 1350, fat index 2 (normal), shape 2
        sends(scale, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff6-0000-1000-8000-00805f9b34fb",
                new byte[]{0, 0, 0, 0, (byte) 170, 0x6C, 0x02, 40, 1, 0, 0, 0, 0, 0, (byte) 200, 0, (byte) 214, 0, 0x46},
                new byte[]{0x05, 2, 2, 0, 0});
        reportShows("20.0%");
        assertEquals("正常", lastSaved().getAsJsonObject("intelligentResultMap").get("fatContent").getAsString());
    }

    /**
     * The lung meter (service ffe0, notify ffe1) greets with its handshake, which the app answers; a report
     * that comes within 8 s of it is one the meter had stored, so only the blow after that is saved.
     */
    @Test
    public void aLungFunctionBlowIsSavedAndReported() throws Exception {
        StringBuilder written = new StringBuilder();
        BleManager.setPeripheral((device, service, characteristic, bytes) -> {
            written.append(new String(bytes));
            return null;
        });
        BleDevice meter = nearby("B8", "00:15:87:21:11:E1");
        NavigateActivity measure = measuring("肺功能3项");
        Taps.view(measure.findViewById(R.id.startTest));
        connected(meter);
        String service = "0000ffe0-0000-1000-8000-00805f9b34fb", notify = "0000ffe1-0000-1000-8000-00805f9b34fb";
        sends(meter, service, notify, "#db_sk_b1_ip,B8,1.0\r\n".getBytes());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(written.toString(), written.toString().startsWith("#db_sk_b1_ip_ok,"));
        sends(meter, service, notify, "#db_sk_report_info_b1,400,2.7,3.4\r\n".getBytes());
        Thread.sleep(8100); // the user blows
        sends(meter, service, notify, "#db_sk_report_info_b1,420,2.8,3.5\r\n".getBytes());
        reportShows("420.0L/min");
        assertEquals(1, server.records("detectRecord").stream().filter(d -> d.get("deviceId").getAsInt() == 39).count());
    }

    /** The serial line to the analyser: the bulk transfers of its connection go to it. */
    @Implements(UsbDeviceConnection.class)
    public static class AnalyserLine {
        static volatile OneDropBloodAnalyser analyser;
        static volatile boolean closed;

        @Implementation
        protected void close() {
            closed = true;
        }

        @Implementation
        protected boolean claimInterface(UsbInterface intf, boolean force) {
            return true;
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            return endpoint.getDirection() == UsbConstants.USB_DIR_OUT ? analyser.write(buffer, 0, length)
                    : analyser.read(buffer, 0, length, timeout);
        }
    }
}
