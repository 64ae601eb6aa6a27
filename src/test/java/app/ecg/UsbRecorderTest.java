/*
 * Drives the recorder path under Robolectric, from the app's screens and the SDK adapter down to
 * frame parsing and the wave view. Bulk transfers go through the connection shadow: to the
 * in-memory recorder a test sets or, with none, from the shadow's queue of canned bytes. The
 * adapter, record store and event bus come from the SDK singleton, and the shadow's recorder field
 * is static, so each test sets what it needs and tearDown clears it and stops the server. The main
 * looper runs posted work only when idled, so waits idle it between checks.
 */
package app.ecg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.common.util.Checksum;
import app.ecg.io.DeviceSession;
import app.ecg.protocol.CommandType;
import app.ecg.protocol.UsbTransferBase;
import app.ecg.usb.CollectCallback;
import app.ecg.usb.UsbCollector;

import com.obrofen.ecg.recorder.UsbEcgRecorder;
import com.obrofen.ecg.sdk.DataSource;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.RecordExtractor;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.UsbAdapter;
import com.obrofen.ecg.sdk.UserInfo;
import com.obrofen.ecg.sdk.WaveView;
import com.obrofen.ecg.sdk.event.UsbAttachedEvent;
import com.obrofen.ecg.sdk.event.UsbDetachedEvent;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.ecg.EcgMonitorActivity;
import com.ixrarel.doctor.business.ecg.otg.OtgTestActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import sdk.internal.core.model.RecordPersister;
import sdk.internal.net.EcgCloud;
import standin.server.StandInServer;

/**
 * The USB recorder: the ECG card's OTG test screen asks for the recorder; plugged in, it is listed,
 * a tap lists its records, and a tap on one extracts it into the phone's record store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RecorderConnectionShadow.class)
public class UsbRecorderTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Runs before the Application exists, so a lazily created one starts with the saved server
        // address, and the system screens the app may open are registered.
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void tearDown() {
        // The field is static: without clearing it, the next test's transfers would reach this
        // recorder instead of the queue.
        RecorderConnectionShadow.recorder = null;
        JobRun.stop(server);
    }

    /**
     * Polls the condition every 20 ms for up to 30 seconds and throws an AssertionError naming
     * what was awaited.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Runs work posted to the main looper, such as callbacks delivered there, which would
            // not run on its own while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The Application is created only when first used, after start has written its settings.
     */
    @Test
    @Config(application = DoctorApplication.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void recorderPluggedInGivesItsRecordExtracted() throws Exception {
        short[] samples = new short[2560];
        // Values stay in -1000..999; for example, i = 100 gives 3700 % 2000 - 1000 = 700.
        for (int i = 0; i < samples.length; i++) samples[i] = (short) ((i * 37) % 2000 - 1000);
        // Beat positions come every 210 samples from 100, all within the 2560 samples.
        int[] beats = {100, 310, 520, 730, 940, 1150, 1360, 1570, 1780, 1990, 2200, 2410};
        UsbEcgRecorder recorder = new UsbEcgRecorder("C0FFEE123456/SN0001", "40", "4.1.0");
        recorder.records.add(new UsbEcgRecorder.Record(7, UUID.randomUUID(), 1700000000000L, samples, beats, "Li Lei"));
        // From here on, every bulk transfer of an opened connection goes to this recorder.
        RecorderConnectionShadow.recorder = recorder;

        MainActivity main = Taps.mainScreen(server);
        Taps.text(main, "远程心电诊断服务");
        Taps.text(Taps.next(EcgMonitorActivity.class), "OTG测试");
        OtgTestActivity otg = Taps.next(OtgTestActivity.class);
        // The screen asks for a recorder before any is attached.
        JobRun.until("the ask to plug in", () -> Taps.find(otg.getWindow().getDecorView(), "请插入心电记录仪") != null);

        // The recorder is plugged in: the system announces it.
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Besides building the device, this sets the shadow's serial to the recorder's, which the
        // connection reports.
        UsbDevice device = RecorderConnectionShadow.device("/dev/bus/usb/001/002", recorder.serial);
        // The device is registered with permission already granted, so opening it needs no
        // permission dialog.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        Taps.text(otg, "设备 SN0001");
        // The record is listed by its start time, formatted in this pattern in the China locale;
        // tapping it starts the extraction.
        Taps.text(otg, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(1700000000000L)));
        JobRun.until("the extraction", () -> Taps.find(otg.getWindow().getDecorView(), "提取完成") != null);

        // The record's samples are in the phone's record store.
        File[] stored = new File(context.getFilesDir(), "ecg-store").listFiles(d -> new File(d, "ecg").exists());
        assertEquals(1, stored.length);
        short[] back = new short[samples.length];
        // The file holds the samples as 16-bit values in ByteBuffer's default big-endian order.
        ByteBuffer.wrap(Files.readAllBytes(new File(stored[0], "ecg").toPath())).asShortBuffer().get(back);
        assertArrayEquals(samples, back);

        // Unplugging returns the screen to its prompt and leaves the adapter with no open device.
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        JobRun.until("the unplugged recorder", () -> Taps.find(otg.getWindow().getDecorView(), "请插入心电记录仪") != null);
        assertTrue(ObrofenEcg.getInstance().usbAdapter.permissionHelper.openDevices.isEmpty());
    }

    /**
     * A record whose store index takes no update loses a chunk's end at the first commit; the
     * samples after it are still stored at their own place.
     */
    @Test
    public void samplesAfterAFailedStoreKeepTheirPlace() throws Exception {
        short[] samples = new short[70000];
        // i % 2000 - 1000 runs from -1000 to 999 and repeats every 2000 samples.
        for (int i = 0; i < samples.length; i++) samples[i] = (short) (i % 2000 - 1000);
        UsbEcgRecorder recorder = new UsbEcgRecorder("C0FFEE654321/SN0005", "40", "4.1.0");
        recorder.records.add(new UsbEcgRecorder.Record(3, UUID.randomUUID(), 1700000000000L, samples, new int[0], "Han Mei"));
        RecorderConnectionShadow.recorder = recorder;
        UsbAdapter usb = ObrofenEcg.getInstance().usbAdapter;
        shadowOf(Looper.getMainLooper()).idle(); // its look for recorders already plugged in has passed
        Context context = RuntimeEnvironment.getApplication();
        UsbDevice device = RecorderConnectionShadow.device("/dev/bus/usb/001/005", recorder.serial);
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        // Calling the receiver directly handles the attach in this call instead of waiting for
        // broadcast delivery.
        usb.permissionHelper.attachReceiver.onReceive(context,
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        UsbAdapter.DeviceEntry entry = usb.entries.get(device.getDeviceId());
        // Waits until the adapter has read both the descriptor and the device information.
        await("the recorder", () -> entry.descriptor != null && entry.deviceInfo != null);
        List<List<RecordInfo>> listed = new ArrayList<>();
        usb.listRecords(device.getDeviceId(), (list, code) -> listed.add(list));
        await("the records", () -> !listed.isEmpty());
        RecordInfo record = listed.get(0).get(0);
        RecordExtractor extractor = usb.getRecordExtractor(record, false);
        // With its row gone, the store's state update at the first commit changes nothing for this
        // record.
        ObrofenEcg.getInstance().recordCache.storage.index.db.delete("RECORD_STORE_STATE", "record_id=?", new String[]{record.getRecordId()});
        extractor.start();
        await("the extraction", () -> extractor.getState() == RecordExtractionState.Completed);
        usb.permissionHelper.detachReceiver.onReceive(context,
                new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        byte[] stored = Files.readAllBytes(new File(ObrofenEcg.getInstance().recordCache.storage.dir, record.getRecordId() + "/ecg").toPath());
        short[] back = new short[stored.length / 2];
        ByteBuffer.wrap(stored).asShortBuffer().get(back);
        // The file keeps the full length, so the samples after the lost part were not moved
        // forward into it.
        assertEquals(samples.length, back.length);
        // Only the tail is compared, because the part before it may differ where the chunk end was
        // lost.
        assertArrayEquals(Arrays.copyOfRange(samples, 66000, 70000), Arrays.copyOfRange(back, 66000, 70000));
    }

    /** What the SDK's bus says of recorders plugged in and out. */
    public static class Plugs {
        /**
         * Both kinds of event land in one list in arrival order; an empty list prints as [].
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void attached(UsbAttachedEvent event) {
            events.add(event);
        }

        @Subscribe
        public void detached(UsbDetachedEvent event) {
            events.add(event);
        }
    }

    /** A recorder unplugged while the server is still asked about it is announced neither plugged in nor out. */
    @Test
    public void recorderUnpluggedDuringItsLookupIsNotAnnounced() throws Exception {
        UsbAdapter usb = ObrofenEcg.getInstance().usbAdapter;
        shadowOf(Looper.getMainLooper()).idle(); // its look for recorders already plugged in has passed
        Context context = RuntimeEnvironment.getApplication();
        UsbDevice device = RecorderConnectionShadow.device("/dev/bus/usb/001/006", "C0FFEE000006/SN0006");
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        Plugs plugs = new Plugs();
        ObrofenEcg.getInstance().getEventBus().register(plugs);
        // Holding the lock on EcgCloud's class keeps the lookup's server call from finishing until
        // both receivers have run.
        synchronized (EcgCloud.class) { // the server answers once the recorder is gone
            usb.permissionHelper.attachReceiver.onReceive(context,
                    new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
            usb.permissionHelper.detachReceiver.onReceive(context,
                    new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        }
        // Waits for every thread named EcgHttp to end, so the lookup begun by the attach has
        // finished before the events are read.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("EcgHttp")) t.join();
        ObrofenEcg.getInstance().getEventBus().unregister(plugs);
        // No event at all: neither the attach nor the detach was announced.
        assertEquals("[]", plugs.events.toString());
    }

    /**
     * Lays out a frame as start byte 0xAA, slot and type in one byte, data length, data, then a
     * two-byte CRC with the high byte first. For example, frame(1, 1, "40\0") gives 8 bytes, with
     * header byte 1 << 3 | 1 = 9 and length 3. The type fits in three bits and the data length in
     * one byte, since each is stored in a single byte.
     */
    static byte[] frame(int slot, int type, byte[] data) {
        byte[] f = new byte[data.length + 5];
        f[0] = (byte) 0xAA;
        f[1] = (byte) (slot << 3 | type);
        f[2] = (byte) data.length;
        System.arraycopy(data, 0, f, 3, data.length);
        // The CRC covers data.length + 2 bytes from index 1: the slot-type byte, the length byte
        // and the data.
        int crc = Checksum.compute(f, 1, data.length + 2, null);
        f[data.length + 3] = (byte) (crc >> 8);
        f[data.length + 4] = (byte) crc;
        return f;
    }

    /** A frame whose CRC does not match is dropped; the frames around it in the same transfer are kept. */
    @Test
    public void frameWithBadCrcIsDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = RecorderConnectionShadow.device("/dev/bus/usb/001/003", "A1B2C3D4E5F6");
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        // No recorder is set, so reads take what the test queues and the collector's writes are
        // dropped.
        UsbCollector collector = new UsbCollector(device, device.getInterface(0), usbManager.openDevice(device),
                new CollectCallback() {
                    @Override
                    public void onDeviceAttached(UsbDevice d) {
                    }

                    @Override
                    public void onDeviceDetached(UsbDevice d) {
                    }
                }, new DeviceSession(null, "A1B2C3D4E5F6"));
        try {
            // Waits until the collector has put its information request in slot 1, the slot the
            // answer frames below carry.
            await("information request", () -> collector.commandTable.getCommand(1) == CommandType.OBROFEN_CMD_INFOMATION);
            byte[] good = frame(1, 1, "40\0".getBytes());
            byte[] bad = frame(1, 1, "99\0".getBytes());
            // Flipping the CRC's low bit makes the bad frame fail its check.
            bad[bad.length - 1] ^= 0x01;
            byte[] last = frame(1, 4, "1.0\0".getBytes());
            ByteBuffer transfer = ByteBuffer.allocate(good.length + bad.length + last.length);
            // All three frames come in one read, so the bad one sits between two good ones in the
            // same transfer.
            RecorderConnectionShadow.incoming.offer(transfer.put(good).put(bad).put(last).array());
            await("frames", () -> collector.sessionInfo.remark != null);
            // A value of 40 shows that the bad frame's 99 did not overwrite the good frame's
            // answer.
            assertEquals("40", collector.sessionInfo.deviceId);
        } finally {
            // Clearing these flags ends the collector's background work even when an assertion
            // fails.
            collector.closed = true;
            for (UsbTransferBase reader : collector.inputReaders) reader.running = false;
            collector.outEndpoint.running = false;
            collector.commandTable.running = false;
        }
    }

    /** Records asked of a recorder still waiting for its permission are refused, not left unanswered. */
    @Test
    public void recordsAskedBeforeTheRecorderIsConnectedAreRefused() {
        // The device is never registered with the USB manager, so the adapter still waits for its
        // permission.
        UsbAdapter usb = ObrofenEcg.getInstance().usbAdapter;
        UsbDevice device = RecorderConnectionShadow.device("/dev/bus/usb/001/004", "C0FFEE123456/SN0001");
        usb.permissionHelper.attachReceiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        int[] answer = {-1};
        usb.listRecords(device.getDeviceId(), (list, code) -> answer[0] = code);
        // The refusal arrives through the main looper, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, answer[0]);
    }

    /** A second record set on the wave view is the one it shows. */
    @Test
    public void waveViewShowsTheSecondRecordSet() {
        WaveView view = new WaveView(RuntimeEnvironment.getApplication());
        view.setDataSource(new DataSource(new RecordPersister((UserInfo) null)));
        DataSource second = new DataSource(new RecordPersister((UserInfo) null));
        second.data.append(new short[512]);
        view.setDataSource(second);
        assertEquals(2000, view.getDataLength());
    }

    /** The wave view labels its value grid down to the lowest line in view, below zero too. */
    @Test
    public void waveViewLabelsTheLowestValueLine() {
        WaveView view = new WaveView(RuntimeEnvironment.getApplication());
        // Laying the view out gives it the 720 by 1280 size that its viewport and grid are drawn
        // for.
        view.layout(0, 0, 720, 1280);
        // Shifts the viewport to start at -4096 while keeping its width and height, so the lower
        // grid lines lie below zero.
        view.setViewport(0, -4096, view.currentViewport.width(), -4096 + view.currentViewport.height());
        List<String> labels = new ArrayList<>();
        // The canvas subclass keeps every label passed to the char-array overload of drawText
        // instead of drawing it.
        view.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                labels.add(new String(text, index, count));
            }
        });
        // On failure, the message lists every label drawn.
        assertTrue(labels.toString(), labels.contains("-2.0"));
    }

    /** An empty record on the wave view can be dragged and flung; there is nothing to move to. */
    @Test
    public void waveViewOfAnEmptyRecordIsDraggedAndFlung() {
        WaveView view = new WaveView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 720, 1280);
        view.setDataSource(new DataSource(new RecordPersister((UserInfo) null)));
        Rect before = new Rect(view.getCurrentViewport());
        long t = SystemClock.uptimeMillis();
        // A leftward drag of 250 pixels in 50 ms, ending with a release that can start a fling.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 600, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 600, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 400, 600, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 350, 600, 0));
        // Robolectric's SystemClock.sleep advances the clock, so computeScroll then applies any
        // fling step due by now.
        SystemClock.sleep(100);
        view.computeScroll();
        // Neither the drag nor the fling moved the viewport.
        assertEquals(before, view.getCurrentViewport());
    }
}
