package app.ecg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import app.common.util.Checksum;
import app.ecg.io.DeviceSession;
import app.ecg.protocol.CommandType;
import app.ecg.protocol.UsbTransferBase;
import app.ecg.usb.CollectCallback;
import app.ecg.usb.UsbCollector;

import com.obrofen.ecg.recorder.UsbEcgRecorder;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.RecordExtractionListener;
import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.RecordExtractor;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.UsbAdapter;
import com.obrofen.ecg.sdk.UsbDeviceDescriptor;

import ecgcore.base.data.service.RecordStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The USB recorder job: plugged in -> opened, info read -> record list -> one record extracted into the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RecorderConnectionShadow.class)
public class UsbRecorderTest {

    @After
    public void tearDown() {
        RecorderConnectionShadow.recorder = null;
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void recorderPluggedInGivesItsRecordExtracted() throws Exception {
        short[] samples = new short[2560];
        for (int i = 0; i < samples.length; i++) samples[i] = (short) ((i * 37) % 2000 - 1000);
        int[] beats = {100, 310, 520, 730, 940, 1150, 1360, 1570, 1780, 1990, 2200, 2410};
        UsbEcgRecorder recorder = new UsbEcgRecorder("C0FFEE123456/SN0001", "40", "4.1.0");
        recorder.records.add(new UsbEcgRecorder.Record(7, UUID.randomUUID(), 1700000000000L, samples, beats, "Li Lei"));
        RecorderConnectionShadow.recorder = recorder;

        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = RecorderConnectionShadow.device("/dev/bus/usb/001/002", recorder.serial);
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);

        // already plugged in when the SDK starts: its stack finds it by scanning
        UsbAdapter adapter = ObrofenEcg.getInstance().usbAdapter;
        await("attach", () -> !adapter.getAttachedDevices().isEmpty() && adapter.getAttachedDevices().get(0) != null);
        UsbDeviceDescriptor descriptor = adapter.getAttachedDevices().get(0);
        assertEquals("SN0001", descriptor.serialNo);
        await("device info", () -> adapter.entries.get(device.getDeviceId()).deviceInfo != null);
        assertEquals("4.1.0", adapter.entries.get(device.getDeviceId()).deviceInfo.version);

        AtomicReference<List<RecordInfo>> list = new AtomicReference<>();
        adapter.listRecords(device.getDeviceId(), (records, code) -> list.set(records));
        await("record list", () -> list.get() != null);
        assertEquals(1, list.get().size());
        RecordInfo info = list.get().get(0);
        assertEquals(1700000000000L, info.getStartTime());
        assertEquals(2560, info.getMeta().getInt("ecgSampleCount"));

        RecordExtractor extractor = adapter.getRecordExtractor(info, false);
        assertNotNull(extractor);
        AtomicReference<RecordExtractionState> end = new AtomicReference<>();
        RecordExtractionListener listener = new RecordExtractionListener() {
            @Override
            public void onRecordExtractionProgress(RecordInfo recordInfo, int percent, double rate, int secondsLeft) {
            }

            @Override
            public void onRecordExtractionStateChanged(RecordInfo recordInfo, RecordExtractionState state) {
                if (state != RecordExtractionState.Started) end.set(state);
            }
        };
        extractor.setListener(listener);
        extractor.start();
        await("extraction", () -> end.get() != null);
        assertEquals(RecordExtractionState.Completed, end.get());

        RecordStore.SessionHandler stored = (RecordStore.SessionHandler)
                ((UsbAdapter.RecordExtractorImpl) extractor).sessionBuffer.session;
        assertEquals(samples.length, stored.entry.ecgIndex);
        assertEquals(beats.length, stored.entry.annIndex);
        short[] back = new short[samples.length];
        ByteBuffer.wrap(Files.readAllBytes(new File(stored.dir, "ecg").toPath())).asShortBuffer().get(back);
        assertArrayEquals(samples, back);

        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        await("detach", () -> adapter.getAttachedDevices().isEmpty());
        assertTrue(adapter.permissionHelper.openDevices.isEmpty());
    }

    static byte[] frame(int slot, int type, byte[] data) {
        byte[] f = new byte[data.length + 5];
        f[0] = (byte) 0xAA;
        f[1] = (byte) (slot << 3 | type);
        f[2] = (byte) data.length;
        System.arraycopy(data, 0, f, 3, data.length);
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
            await("information request", () -> collector.commandTable.getCommand(1) == CommandType.OBROFEN_CMD_INFOMATION);
            byte[] good = frame(1, 1, "40\0".getBytes());
            byte[] bad = frame(1, 1, "99\0".getBytes());
            bad[bad.length - 1] ^= 0x01;
            byte[] last = frame(1, 4, "1.0\0".getBytes());
            ByteBuffer transfer = ByteBuffer.allocate(good.length + bad.length + last.length);
            RecorderConnectionShadow.incoming.offer(transfer.put(good).put(bad).put(last).array());
            await("frames", () -> collector.sessionInfo.remark != null);
            assertEquals("40", collector.sessionInfo.deviceId);
        } finally {
            collector.closed = true;
            for (UsbTransferBase reader : collector.inputReaders) reader.running = false;
            collector.outEndpoint.running = false;
            collector.commandTable.running = false;
        }
    }
}
