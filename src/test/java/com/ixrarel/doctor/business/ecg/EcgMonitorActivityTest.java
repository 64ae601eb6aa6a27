package com.ixrarel.doctor.business.ecg;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.ecg.lepu.other.ER1CmdHelper;
import com.ixrarel.doctor.business.ecg.lepu.other.USBBroadCastReceiver;
import com.ixrarel.doctor.business.ecg.lepu.other.UsbHelper;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuCreatePerSonActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuMeasureListActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuSetSnActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuUploadListActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcglepuTipActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcglepuUnscrambleActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepuUploadIngActivity;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepumeasureIngActivity;
import com.ixrarel.doctor.fui.activity.FQuickCheckActivity;
import com.ixrarel.doctor.business.ecg.mobio.CynwingECGHelper;
import com.ixrarel.doctor.business.ecg.mobio.EcgConnectActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgCreatePerSonActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgMeasureIngActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgUploadIngActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgUploadListActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgFillCodeActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgQrScanActivity;
import com.ixrarel.doctor.business.ecg.mobio.EcgScanTestActivity;
import com.ixrarel.doctor.R;
import com.clj.fastble.BleManager;
import com.lepu.er1.Er1Recorder;
import com.obrofen.ecg.recorder.BleEcgRecorder;
import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.ObrofenEcg;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import sdk.internal.net.EcgCloud;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * ECG monitoring: from the clinic tab's ECG card, the dynamic ECG tile (open to the doctor's
 * institution) offers the recorders (ER1, Mobio), each played by its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EcgMonitorActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        BleManager.setPeripheral(null);
        JobRun.stop(server);
    }

    /**
     * ER1: the recorder is found over Bluetooth and connected, its number is free, the patient is
     * registered and the measurement shows; a day later its record is copied by cable (USB disk) and
     * downloaded over Bluetooth, uploaded, and its report asked for.
     */
    @Test
    public void anEr1RecordIsDownloadedUploadedAndItsReportAskedFor() throws Exception {
        Er1Recorder er1 = new Er1Recorder("ER1", "2105A0012345", 80);
        er1.record(System.currentTimeMillis() - 25 * 3600 * 1000L, beats(10));
        BleManager.setPeripheral(er1);
        // The clinic tab asks for the coarse location: granted, its request lies under no screen a wait peeks at.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JobRun.butterKnifeClicksOn();
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "远程心电诊断服务");
        EcgMonitorActivity monitor = Taps.next(EcgMonitorActivity.class);
        Taps.text(monitor, "动态心电");
        Taps.text(monitor, "ER1");
        EcgLepuSetSnActivity number = Taps.next(EcgLepuSetSnActivity.class);
        JobRun.until("the ER1 device type", () -> Integer.valueOf(1).equals(ER1CmdHelper.getEr1GoodType()));
        Taps.view(number.findViewById(R.id.iv_search));
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "ER1");
        View next = number.findViewById(R.id.btn_next);
        onTheLooper("the recorder checked", next::isEnabled);
        aSecondLater();
        Taps.view(next);

        EcgLepuCreatePerSonActivity person = Taps.next(EcgLepuCreatePerSonActivity.class);
        String[][] fields = {{"ed_name", "周敏"}, {"ed_phonenum", "13912345678"}, {"ed_age", "56"}, {"ed_stature", "165"}, {"ed_weight", "60"}};
        for (String[] f : fields) {
            ((EditText) person.findViewById(person.getResources().getIdentifier(f[0], "id", person.getPackageName()))).setText(f[1]);
        }
        Taps.view(person.findViewById(R.id.rb_sex_woman));
        Taps.view(person.findViewById(R.id.btn_save));
        EcgLepumeasureIngActivity measuring = Taps.next(EcgLepumeasureIngActivity.class);
        View download = measuring.findViewById(R.id.btn_ecg_download);
        onTheLooper("a day recorded", () -> Taps.shown(download));
        assertEquals("75", ((TextView) measuring.findViewById(R.id.tv_hr)).getText().toString());
        Taps.view(measuring.findViewById(R.id.iv_tip));
        Taps.next(EcglepuTipActivity.class).finish();
        onTheLooper("the recorder's number", () -> "2105A0012345".equals(ER1CmdHelper.deviceSn)); // the copy's upload needs it
        // By cable: plugged in, the recorder is a USB disk; once the doctor allows it, its record is copied from there.
        Application app = RuntimeEnvironment.getApplication();
        UsbDevice cable = er1.usbDisk();
        File disk = new File(app.getFilesDir(), "usb-er1");
        er1.mount(disk);
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(
                new StorageVolumeBuilder("usb-er1", disk, "ER1", UserHandle.getUserHandleForUid(0), "mounted").setIsRemovable(true).build());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(cable, false);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, cable));
        aSecondLater();
        Taps.view(download);
        Dialog byCable = ShadowDialog.getLatestDialog();
        Taps.view(byCable.findViewById(R.id.rb_w1));
        Taps.view(byCable.findViewById(R.id.btn_confirm));
        // The system asks the doctor, who allows it: the app's permission intent is sent back.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(cable, true);
        PendingIntent.getBroadcast(app, 0, new Intent(USBBroadCastReceiver.ACTION_USB_PERMISSION), PendingIntent.FLAG_NO_CREATE)
                .send(app, 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, cable).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        shadowOf(getMainLooper()).idle();
        Dialog onDisk = ShadowDialog.getLatestDialog();
        Taps.text(onDisk.findViewById(R.id.recycler), new SimpleDateFormat("yyyy-MM-dd  HH", Locale.US).format(new Date(System.currentTimeMillis() - 25 * 3600 * 1000L)));
        Taps.view(onDisk.findViewById(R.id.btn_confirm));
        onTheLooper("the copied record", () -> shadowOf(app).peekNextStartedActivity() != null);
        EcgLepuUploadIngActivity copied = Taps.next(EcgLepuUploadIngActivity.class);
        assertArrayEquals(Files.readAllBytes(disk.listFiles()[0].toPath()), Files.readAllBytes(new File(copied.getIntent().getStringExtra("path")).toPath()));
        copied.finish(); // and by Bluetooth:
        aSecondLater();
        Taps.view(download);
        Dialog way = ShadowDialog.getLatestDialog();
        Taps.view(way.findViewById(R.id.rb_w2));
        aSecondLater();
        Taps.view(way.findViewById(R.id.btn_confirm));
        onTheLooper("the record list", () -> ShadowDialog.getLatestDialog() != way);
        Dialog records = ShadowDialog.getLatestDialog();
        Taps.text(records.findViewById(R.id.recycler), new SimpleDateFormat("yyyy-MM-dd  HH", Locale.US).format(new Date(System.currentTimeMillis() - 25 * 3600 * 1000L)));
        Taps.view(records.findViewById(R.id.btn_confirm));
        onTheLooper("the downloaded record", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        EcgLepuUploadIngActivity upload = Taps.next(EcgLepuUploadIngActivity.class);
        Taps.text(upload, "开始上传");
        Taps.text(upload, "继续上传"); // measured for less than 18 hours on this phone
        onTheLooper("the upload", () -> Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否获取报告") != null);
        Taps.text(upload, "暂不"); // the report later: the record waits in the list
        EcgLepuMeasureListActivity lists = Taps.next(EcgLepuMeasureListActivity.class);
        Taps.text(lists, "上传");
        EcgLepuUploadIngActivity send = Taps.next(EcgLepuUploadIngActivity.class);
        // The institution's readings are used up: one more is ordered at its price, and its WeChat payment stays unpaid.
        JsonObject org = server.records("ecgOrg").get(0);
        org.addProperty("readCount", 0);
        Taps.text(send, "发送报告");
        Taps.text(send, "获取");
        onTheLooper("the readings used up", () -> Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您所在机构报告解读次数已用完") != null);
        Taps.text(send, "继续上传");
        EcgPayTypeActivity pay = Taps.next(EcgPayTypeActivity.class);
        JobRun.until("the reading's order", () -> !server.records("ecgOrder").isEmpty());
        JsonObject order = server.records("ecgOrder").get(0);
        assertEquals("30.0 3", order.get("price").getAsString() + " " + order.get("ecgType").getAsInt());
        Taps.text(pay, "确认支付");
        JobRun.until("the payment", () -> !server.records("payment").isEmpty());
        JsonObject payment = server.records("payment").get(0);
        assertEquals(order.get("orderId").getAsInt() + " 2 0", payment.get("orderId").getAsInt() + " "
                + payment.get("payType").getAsInt() + " " + payment.get("status").getAsInt());
        pay.finish(); // unpaid; the institution buys more readings
        org.addProperty("readCount", 20);
        aSecondLater();
        Taps.text(send, "发送报告");
        Taps.text(send, "获取");
        aSecondLater();
        Taps.text(send, "好的");
        JobRun.until("the report asked for", () -> server.records("ecgTest").stream().anyMatch(t -> t.has("readId")));
        JsonObject test = server.records("ecgTest").get(0); // the record's 25 hours, from its name
        assertEquals("2105A0012345 25", test.get("sn").getAsString() + " " + test.get("testDuration").getAsInt());

        // The recorder's upload list shows it in analysis; the doctor reads it in Lepu's software.
        Taps.text(monitor, "动态心电");
        Taps.text(monitor, "ER1");
        number = Taps.next(EcgLepuSetSnActivity.class);
        Taps.view(number.findViewById(R.id.iv_right));
        Taps.view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_upload_list));
        EcgLepuUploadListActivity uploaded = Taps.next(EcgLepuUploadListActivity.class);
        JobRun.until("the record in analysis", () -> Taps.find(uploaded.getWindow().getDecorView(), "报告分析中") != null);
        Taps.text(main, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        Taps.text(check, "指标解读");
        Taps.text(check, "周敏");
        JobRun.until("the notice", () -> Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请登录乐普医疗分析软件") != null);
        Taps.text(check, "确定");
        Taps.text(check, "已解读");
        Taps.text(check, "陈静");
        Taps.next(EcglepuUnscrambleActivity.class);
    }

    /**
     * ER1: on the measurement a day in, the doctor opens the download and closes its way dialog
     * unchosen; the measurement stays live (the leads come off and the heart rate shows it).
     */
    @Test
    public void closingTheEr1DownloadKeepsTheMeasurementLive() throws Exception {
        Er1Recorder er1 = new Er1Recorder("ER1", "2105A0012345", 80);
        er1.record(System.currentTimeMillis() - 25 * 3600 * 1000L, beats(10));
        BleManager.setPeripheral(er1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JobRun.butterKnifeClicksOn();
        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "远程心电诊断服务");
        EcgMonitorActivity monitor = Taps.next(EcgMonitorActivity.class);
        Taps.text(monitor, "动态心电");
        Taps.text(monitor, "ER1");
        EcgLepuSetSnActivity number = Taps.next(EcgLepuSetSnActivity.class);
        JobRun.until("the ER1 device type", () -> Integer.valueOf(1).equals(ER1CmdHelper.getEr1GoodType()));
        Taps.view(number.findViewById(R.id.iv_search));
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "ER1");
        View next = number.findViewById(R.id.btn_next);
        onTheLooper("the recorder checked", next::isEnabled);
        aSecondLater();
        Taps.view(next);
        EcgLepuCreatePerSonActivity person = Taps.next(EcgLepuCreatePerSonActivity.class);
        String[][] fields = {{"ed_name", "周敏"}, {"ed_phonenum", "13912345678"}, {"ed_age", "56"}, {"ed_stature", "165"}, {"ed_weight", "60"}};
        for (String[] f : fields) {
            ((EditText) person.findViewById(person.getResources().getIdentifier(f[0], "id", person.getPackageName()))).setText(f[1]);
        }
        Taps.view(person.findViewById(R.id.rb_sex_woman));
        Taps.view(person.findViewById(R.id.btn_save));
        EcgLepumeasureIngActivity measuring = Taps.next(EcgLepumeasureIngActivity.class);
        View download = measuring.findViewById(R.id.btn_ecg_download);
        TextView heartRate = measuring.findViewById(R.id.tv_hr);
        onTheLooper("a day recorded", () -> Taps.shown(download) && "75".equals(heartRate.getText().toString()));
        aSecondLater();
        Taps.view(download);
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the answers already asked for come in
        er1.leadOn = false;
        onTheLooper("the leads off shown", () -> "--".equals(heartRate.getText().toString()));
    }

    /** ER1 by cable: a recorder file that can't be read for its copy is told to the screen as a failed read. */
    @Test
    @Config(application = Application.class)
    public void anEr1FileThatCannotBeCopiedIsToldAsAFailedRead() {
        List<UsbDevice> failed = new ArrayList<>();
        UsbHelper usb = new UsbHelper(Robolectric.buildActivity(Activity.class).setup().get(), new USBBroadCastReceiver.UsbListener() {
            public void insertUsb(UsbDevice usbDevice) {
            }

            public void removeUsb(UsbDevice usbDevice) {
            }

            public void failedReadUsb(UsbDevice usbDevice) {
                failed.add(usbDevice);
            }

            public void getReadUsbPermission(UsbDevice usbDevice) {
            }
        });
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        usb.saveUSbFileToLocal(new File(cache, "gone/R20240101120000"), new File(cache, "R20240101120000").getPath(), progress -> {
        });
        JobRun.until("the failed read", () -> failed.size() == 1);
    }

    /** Passes the looper's time (the BLE writes go a second after they are asked for) until done holds. */
    private static void onTheLooper(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
        }
    }

    /** An ECG of the given seconds at 125 samples a second: a 1 mV R wave every 0.8 s. */
    private static short[] beats(int seconds) {
        short[] wave = new short[seconds * 125];
        for (int i = 0; i < wave.length; i += 100) {
            wave[i] = 400;
        }
        return wave;
    }

    /**
     * Mobio: the scan screen logs the institution's ECG account in at the vendor cloud, the code typed
     * in finds the recorder registered there, the SDK connects to it over Bluetooth (the recorder
     * stand-in on the GATT shadow), a patient is entered and measured on it, and the record of the
     * stopped measurement is extracted from the recorder and sent to be read, where the results to read open it.
     */
    @Test
    @Config(shadows = RecorderGattShadow.class)
    public void theMobioRecorderMeasuresAPatientWhoseRecordIsUploaded() throws Exception {
        EcgConnectActivity connect = mobioConnectScreen("0a1b2c3d", "C0:11:22:33:44:55");
        TextView state = connect.findViewById(R.id.tv_blue);
        assertEquals("Mobio401", connect.currentDevice.getName());
        // The recorder advertises nearby: the SDK's Bluetooth scan finds it and connects to it.
        BluetoothAdapter radio = ObrofenEcg.getInstance().bluetoothAdapter; // the SDK's own: it lives on across this class's tests
        BluetoothDevice mobio = radio.getRemoteDevice("C0:11:22:33:44:55");
        RecorderGattShadow.attach(mobio, new BleEcgRecorder("Obrofen", "Mobio401", "2.1", "3.4.0", "3.4.0", 90, beat()));
        scanFinds(radio, mobio);
        JobRun.until("connecting", () -> state.getText().toString().equals("EA0A1B2C3D正在连接中..."));
        connectedAs(state, "EA0A1B2C3D");
        // Connected: the patient to measure is entered, then the recording starts on the recorder.
        TextView button = recording();
        EcgDevice recorder = CynwingECGHelper.INSTANCE.currentDevice;
        JobRun.until("the patient set on the recorder", () -> recorder.bleManager.currentUser != null);
        assertEquals(162, recorder.bleManager.currentUser.getHeight());
        JobRun.until("the measurement on the server", () -> !server.records("ecgTest").isEmpty());
        // Some seconds later the doctor holds the stop button: the recording ends, and on release its record is uploaded.
        hold(button, 3500);
        JobRun.until("stopped", () -> button.getText().toString().equals("开始上传"));
        JsonObject test = server.records("ecgTest").get(0);
        JobRun.until("the measurement ended", () -> test.has("endTime"));
        assertEquals("EA0A1B2C3D", test.get("sn").getAsString());
        EcgUploadIngActivity upload = Taps.next(EcgUploadIngActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        TextView result = upload.findViewById(R.id.tv_upload_status);
        JobRun.until("the record uploaded", () -> result.getText().toString().equals("数据上传成功，请耐心等待相关报告"));
        assertEquals(1, test.get("upload").getAsInt());
        Taps.text(upload, "好的");
        // Back on the scan screen, its upload list shows the patient's measurement being read.
        aSecondLater();
        Taps.view(mobioScan.findViewById(R.id.iv_right));
        Taps.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "上传列表");
        EcgUploadListActivity uploaded = Taps.next(EcgUploadListActivity.class);
        JobRun.until("the uploaded measurement listed",
                () -> Taps.find(uploaded.getWindow().getDecorView(), "王芳  女  56") != null);
        assertNotNull(Taps.find(uploaded.getWindow().getDecorView(), "报告分析中"));
        // It waits among the results to read, and opens for its reading.
        aSecondLater();
        Taps.text(mobioMain, "移动快检");
        FQuickCheckActivity check = Taps.next(FQuickCheckActivity.class);
        Taps.text(check, "指标解读");
        Taps.text(check, "王芳");
        Taps.next(EcgUnscrambleActivity.class);
    }

    /**
     * Mobio: the recorder is not nearby, so the connect screen's scan fails; once it is, the doctor taps
     * 重新连接 and the screen connects to it, staying open.
     */
    @Test
    @Config(shadows = RecorderGattShadow.class)
    public void theMobioConnectScreenConnectsAgainAfterAFailedConnection() throws Exception {
        EcgConnectActivity connect = mobioConnectScreen("0a1b2c3e", "C0:11:22:33:44:66"); // a recorder of its own: the SDK keeps each one's connection
        TextView state = connect.findViewById(R.id.tv_blue);
        BluetoothAdapter radio = ObrofenEcg.getInstance().bluetoothAdapter; // the SDK's own: it lives on across this class's tests
        JobRun.until("the Bluetooth scan", () -> !shadowOf(radio).getLeScanCallbacks().isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31)); // the SDK's 30-second scan finds nothing
        JobRun.until("the failed connection", () -> state.getText().toString().equals("蓝牙连接失败!"));
        BluetoothDevice mobio = radio.getRemoteDevice("C0:11:22:33:44:66");
        RecorderGattShadow.attach(mobio, new BleEcgRecorder("Obrofen", "Mobio401", "2.1", "3.4.0", "3.4.0", 90, beat()));
        aSecondLater();
        Taps.text(connect, "重新连接");
        scanFinds(radio, mobio);
        connectedAs(state, "EA0A1B2C3E");
        assertFalse(connect.isFinishing());
    }

    /**
     * Mobio: a patient is measured and the measurement stopped; while its record is extracted the network
     * drops, so the server cannot be told of the upload: the screen says it failed and offers to upload again.
     */
    @Test
    @Config(shadows = RecorderGattShadow.class)
    public void aMobioUploadThatCannotReachTheServerShowsAsFailed() throws Exception {
        EcgConnectActivity connect = mobioConnectScreen("0a1b2c3f", "C0:11:22:33:44:77"); // a recorder of its own: the SDK keeps each one's connection
        TextView state = connect.findViewById(R.id.tv_blue);
        BluetoothAdapter radio = ObrofenEcg.getInstance().bluetoothAdapter;
        BluetoothDevice mobio = radio.getRemoteDevice("C0:11:22:33:44:77");
        RecorderGattShadow.attach(mobio, new BleEcgRecorder("Obrofen", "Mobio401", "2.1", "3.4.0", "3.4.0", 90, beat()));
        scanFinds(radio, mobio);
        connectedAs(state, "EA0A1B2C3F");
        TextView button = recording();
        JobRun.until("the measurement on the server", () -> !server.records("ecgTest").isEmpty());
        hold(button, 3500);
        JobRun.until("the measurement ended", () -> server.records("ecgTest").get(0).has("endTime"));
        EcgUploadIngActivity upload = Taps.next(EcgUploadIngActivity.class);
        server.stop(); // the network drops
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        TextView result = upload.findViewById(R.id.tv_upload_status);
        JobRun.until("the upload shown failed", () -> result.getText().toString().equals("数据上传失败"));
        assertNotNull(Taps.find(upload.getWindow().getDecorView(), "重新上传"));
    }

    /** The main screen and the Mobio scan screen that the last connect screen was opened from. */
    private MainActivity mobioMain;
    private EcgScanTestActivity mobioScan;

    /**
     * Mobio: the institution's ECG account and the recorder (its code, at its address) are in the vendor
     * cloud; from the clinic tab the code typed in opens the connect screen, which finds the recorder there.
     */
    private EcgConnectActivity mobioConnectScreen(String code, String address) throws Exception {
        EcgCloud.registerOrgUser("YOUR_ORG_ID", "org7-ecg", "org7-access-token"); // the app's org, seed-consult.json's ecgOrg
        EcgCloud.registerDevice("EA" + code.toUpperCase(Locale.ROOT), "Mobio401", address);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
        JobRun.butterKnifeClicksOn();
        MainActivity main = mobioMain = Taps.mainScreen(server);
        aSecondLater();
        Taps.text(main, "远程心电诊断服务");
        EcgMonitorActivity monitor = Taps.next(EcgMonitorActivity.class);
        Taps.text(monitor, "动态心电");
        Taps.text(monitor, "Mobio");
        EcgScanTestActivity scan = mobioScan = Taps.next(EcgScanTestActivity.class);
        JobRun.until("the ECG login", () -> ObrofenEcg.getInstance().currentUser != null);
        aSecondLater();
        Taps.view(scan.findViewById(R.id.btn_scan_device));
        EcgQrScanActivity scanner = Taps.next(EcgQrScanActivity.class);
        aSecondLater();
        Taps.view(scanner.findViewById(R.id.btn_code_local));
        EcgFillCodeActivity fill = Taps.next(EcgFillCodeActivity.class);
        ((EditText) fill.findViewById(R.id.ed_sn)).setText(code);
        aSecondLater();
        Taps.text(fill, "确定");
        EcgConnectActivity connect = Taps.next(EcgConnectActivity.class);
        JobRun.until("the recorder found", () -> connect.currentDevice != null);
        return connect;
    }

    /** The SDK's Bluetooth scan finds the recorder advertising nearby. */
    private static void scanFinds(BluetoothAdapter radio, BluetoothDevice mobio) {
        JobRun.until("the Bluetooth scan", () -> !shadowOf(radio).getLeScanCallbacks().isEmpty());
        for (BluetoothAdapter.LeScanCallback scanning : shadowOf(radio).getLeScanCallbacks()) {
            scanning.onLeScan(mobio, -50, new byte[0]);
        }
    }

    /** The connect screen connects to the recorder of this serial number. */
    private static void connectedAs(TextView state, String sn) throws InterruptedException {
        for (int i = 0; i < 80 && !state.getText().toString().equals(sn + "设备连接成功"); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // the BLE library's delays pass
            Thread.sleep(50);
        }
        assertEquals(sn + "设备连接成功", state.getText().toString());
    }

    /** Connected: a patient (no duration chosen: measured until stopped) is entered and the recording started; the measuring screen's button. */
    private static TextView recording() throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        EcgCreatePerSonActivity person = Taps.next(EcgCreatePerSonActivity.class);
        ((EditText) person.findViewById(R.id.ed_name)).setText("王芳");
        ((EditText) person.findViewById(R.id.ed_phonenum)).setText("13912345678");
        ((EditText) person.findViewById(R.id.ed_age)).setText("56");
        ((EditText) person.findViewById(R.id.ed_stature)).setText("162");
        ((EditText) person.findViewById(R.id.ed_weight)).setText("58");
        Taps.text(person, "女");
        aSecondLater();
        Taps.text(person, "保存");
        EcgMeasureIngActivity measuring = Taps.next(EcgMeasureIngActivity.class);
        Taps.text(measuring, "开始测量");
        Taps.text(measuring, "确定");
        TextView button = measuring.findViewById(R.id.btn_function);
        JobRun.until("recording", () -> button.getText().toString().equals("长按停止"));
        return button;
    }

    /** A press held on a shown view for some milliseconds. */
    private static void hold(View v, long millis) throws InterruptedException {
        JobRun.until("a shown " + v, () -> Taps.shown(v) && v.isEnabled());
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        Thread.sleep(millis);
        shadowOf(getMainLooper()).idle();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** One second of a heart beating at 60 a minute: a flat line with an R wave. */
    private static short[] beat() {
        short[] wave = new short[256];
        for (int i = 0; i < 12; i++) {
            wave[100 + i] = (short) (i < 6 ? i * 150 : (12 - i) * 150);
        }
        return wave;
    }

    /** The Mobio screens take no tap within a second of the last one (CommUtils.isFastClick). */
    private static void aSecondLater() {
        long later = System.currentTimeMillis() + 1000;
        JobRun.until("a second later", () -> System.currentTimeMillis() > later);
    }
}
