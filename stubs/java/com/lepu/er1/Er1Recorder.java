// Stand-in for the Lepu ER1 ECG recorder as it answers over BLE (played through the BleManager
// stand-in as its peripheral). It takes the command packets the host writes (0xA5, command, its
// complement, 0, package number, content length LE, content, CRC-8 poly 0x07) and answers each with
// one packet of the same layout, package type 1 (done) or 0xE0 (refused):
//   GET_INFO (0xE1)        -> hardware 'A', firmware and bootloader versions, branch code, sn length, sn
//   RT_DATA (0x03)         -> heart rate, flags (bit 0: leads on), battery, seconds recorded, run status,
//                             then the samples (1/400 mV) recorded since the last request, 125 a second
//   READ_FILE_LIST (0xF1)  -> the count, then the 16-byte zero-padded names of its records
//   READ_FILE_START (0xF2) -> the size of the named record (refused when it has none of that name)
//   READ_FILE_DATA (0xF3)  -> up to CHUNK bytes of the open record from the asked offset
//   READ_FILE_END (0xF4)   -> done; the record is closed
// Its records are what the caller gives it: a record started at a time holds its samples, kept
// as the device keeps them (16-bit little-endian), and is named R + yyyyMMddHHmmss of its start.
// Plugged in by cable it is a USB disk (one mass-storage interface) whose root holds these records
// as files of those names.
package com.lepu.er1;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Er1Recorder implements BleManager.Peripheral {
    static final int GET_INFO = 0xE1, RT_DATA = 0x03, READ_FILE_LIST = 0xF1, READ_FILE_START = 0xF2,
            READ_FILE_DATA = 0xF3, READ_FILE_END = 0xF4;
    static final int CHUNK = 512, RATE = 125;

    public final String name;
    public final String sn;
    public int battery;
    public boolean leadOn = true;
    private final Map<String, byte[]> records = new LinkedHashMap<>();
    private long recordingSince;
    private short[] recording = new short[0];
    private long sent;
    private byte[] open;

    public Er1Recorder(String name, String sn, int battery) {
        this.name = name;
        this.sn = sn;
        this.battery = battery;
    }

    /** The patient's ECG as the recorder takes it from startTime on: 125 samples a second, kept as a record. */
    public void record(long startTime, short[] samples) {
        recordingSince = startTime;
        recording = samples;
        sent = 0;
        byte[] file = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            file[2 * i] = (byte) samples[i];
            file[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        records.put("R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(startTime)), file);
    }

    /** The recorder on the cable as the USB host sees it: a disk (mass-storage class, SCSI, bulk only). */
    public UsbDevice usbDisk() {
        UsbConfiguration config = new UsbConfiguration(1, "disk", 0, 50);
        config.setInterfaces(new Parcelable[]{new UsbInterface(0, 0, "disk", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 0x50)});
        return new UsbDevice.Builder("/dev/bus/usb/001/004", 0x0483, 0x5720, 0, 0, 0, "Lepu", name, "1.0",
                new UsbConfiguration[]{config}, sn, false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return sn;
                    }
                });
    }

    /** The disk's files as the phone mounts it at root: each record under its name. */
    public void mount(File root) throws IOException {
        root.mkdirs();
        for (Map.Entry<String, byte[]> r : records.entrySet()) Files.write(new File(root, r.getKey()).toPath(), r.getValue());
    }

    @Override
    public byte[] answer(BleDevice device, String serviceUuid, String characteristicUuid, byte[] p) {
        if (!name.equals(device.getName()) || p.length < 8 || (p[0] & 0xFF) != 0xA5 || crc8(p, p.length - 1) != p[p.length - 1]) {
            return null;
        }
        int cmd = p[1] & 0xFF, seq = p[4];
        byte[] content = Arrays.copyOfRange(p, 7, 7 + ((p[5] & 0xFF) | (p[6] & 0xFF) << 8));
        switch (cmd) {
            case GET_INFO:
                return packet(cmd, 1, seq, info());
            case RT_DATA:
                return packet(cmd, 1, seq, rtData());
            case READ_FILE_LIST:
                ByteArrayOutputStream list = new ByteArrayOutputStream();
                list.write(records.size());
                for (String n : records.keySet()) list.write(Arrays.copyOf(n.getBytes(StandardCharsets.US_ASCII), 16), 0, 16);
                return packet(cmd, 1, seq, list.toByteArray());
            case READ_FILE_START:
                int end = 0;
                while (end < 16 && content[end] != 0) end++;
                open = records.get(new String(content, 0, end, StandardCharsets.US_ASCII));
                return open == null ? packet(cmd, 0xE0, seq, new byte[0]) : packet(cmd, 1, seq, le(open.length));
            case READ_FILE_DATA:
                int offset = (content[0] & 0xFF) | (content[1] & 0xFF) << 8 | (content[2] & 0xFF) << 16 | (content[3] & 0xFF) << 24;
                if (open == null || offset > open.length) return packet(cmd, 0xE0, seq, new byte[0]);
                return packet(cmd, 1, seq, Arrays.copyOfRange(open, offset, Math.min(open.length, offset + CHUNK)));
            case READ_FILE_END:
                open = null;
                return packet(cmd, 1, seq, new byte[0]);
            default:
                return packet(cmd, 0xE0, seq, new byte[0]);
        }
    }

    private byte[] info() {
        byte[] s = sn.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write('A');
        b.write(new byte[]{1, 0, 3, 0, 1, 0, 0, 0}, 0, 8);
        b.write("ER1LEPU0".getBytes(StandardCharsets.US_ASCII), 0, 8);
        b.write(s.length);
        b.write(s, 0, s.length);
        return b.toByteArray();
    }

    /** The state now, and the samples recorded since the last request (two seconds at most; the recording plays in a loop). */
    private byte[] rtData() {
        long ms = recordingSince == 0 ? 0 : System.currentTimeMillis() - recordingSince;
        long now = ms * RATE / 1000, from = Math.max(sent, now - 2 * RATE);
        short[] wave = new short[leadOn && recording.length > 0 ? (int) (now - from) : 0];
        for (int i = 0; i < wave.length; i++) wave[i] = recording[(int) ((from + i) % recording.length)];
        sent = now;
        int seconds = (int) (ms / 1000);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int hr = leadOn ? heartRate() : 0;
        b.write(hr);
        b.write(hr >> 8);
        b.write(leadOn ? 1 : 0);
        b.write(battery);
        b.write(le(seconds), 0, 4);
        b.write(recordingSince == 0 ? 0 : 1);
        b.write(wave.length);
        b.write(wave.length >> 8);
        for (short v : wave) {
            b.write(v);
            b.write(v >> 8);
        }
        return b.toByteArray();
    }

    /** Beats a minute from the mean interval between the R peaks (samples above half the largest) of the recording. */
    private int heartRate() {
        int max = 0, first = -1, last = -1, beats = 0;
        for (short v : recording) max = Math.max(max, v);
        for (int i = 0; i < recording.length; i++) {
            if (recording[i] > max / 2 && (i == 0 || recording[i - 1] <= max / 2)) {
                if (first < 0) first = i;
                last = i;
                beats++;
            }
        }
        return beats < 2 ? 0 : 60 * RATE * (beats - 1) / (last - first);
    }

    private static byte[] le(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static byte[] packet(int cmd, int type, int seq, byte[] content) {
        byte[] p = new byte[content.length + 8];
        p[0] = (byte) 0xA5;
        p[1] = (byte) cmd;
        p[2] = (byte) ~cmd;
        p[3] = (byte) type;
        p[4] = (byte) seq;
        p[5] = (byte) content.length;
        p[6] = (byte) (content.length >> 8);
        System.arraycopy(content, 0, p, 7, content.length);
        p[p.length - 1] = crc8(p, p.length - 1);
        return p;
    }

    private static byte crc8(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
        }
        return (byte) crc;
    }
}
