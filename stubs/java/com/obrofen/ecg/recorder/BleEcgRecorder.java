// Stand-in for the Mobio BLE ECG recorder, the device EcgDevice drives over GATT (Nordic BLE library).
// It offers the recorder's services: ECG (8E9222B8-...: command 8E9222B9 written by the phone, data
// 8E9222BB, block 8E9222BC and status 8E9222BD notified), battery (0x180F, level 0x2A19) and device
// information (0x180A). What the phone writes to the command characteristic it carries out:
//   1/11 set user (user id, age << 1 | gender, height, weight [, 24 custom bytes])
//   2 set clock (seconds since 2000), 3 start recording (start seconds), 17 start a session (start, duration),
//   4 stop recording, 12 get user (answered on data: 0x1C, user id, body, custom bytes)
//   7 list records, 8 describe a record (index), 9 record data (index, type 0 ECG / 1 beats / 3 activity,
//   offset, count): answered on block as a 19-byte header (0, block type, version, offset, length,
//   index, flags, 0x55...), data packets of 20 bytes and a 19-byte end (0xFF, last, 0x55...)
// and it tells each change of its state on status (flags: clock set 1, lead off 2, charging 4,
// recording 8; record start seconds, battery millivolts (3.3 V empty to 4.2 V full), start millis).
// While it records (until told to stop) it keeps what its electrodes pick up: the one-second wave (256
// samples) it is given, once a second, with a beat at the wave's peak, and streams each second on data
// as the views enabled (10) and disabled (6) ask: ECG (view bit 4, packets 4) and beats (bit 0, packets
// 0). Extended views (15), LED (18) and reset (13) change nothing the phone reads. Notifications leave
// through the Air the GATT link gives it.
package com.obrofen.ecg.recorder;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BleEcgRecorder {
    public static final UUID ECG = UUID.fromString("8E9222B8-0FFD-4F30-83DF-79D9BD168266");
    public static final UUID COMMAND = UUID.fromString("8E9222B9-0FFD-4F30-83DF-79D9BD168266");
    public static final UUID DATA = UUID.fromString("8E9222BB-0FFD-4F30-83DF-79D9BD168266");
    public static final UUID BLOCK = UUID.fromString("8E9222BC-0FFD-4F30-83DF-79D9BD168266");
    public static final UUID STATUS = UUID.fromString("8E9222BD-0FFD-4F30-83DF-79D9BD168266");
    static final UUID BATTERY = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    static final UUID INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final long Y2000 = 946684800000L;
    static final int SAMPLE_RATE = 256;

    /** Where notifications go: the GATT link to the phone. */
    public interface Air {
        void notify(BluetoothGattCharacteristic characteristic, byte[] value);
    }

    static class Stored {
        final UsbEcgRecorder.Record record;
        final byte[] user;
        final int stopReason;

        Stored(UsbEcgRecorder.Record record, byte[] user, int stopReason) {
            this.record = record;
            this.user = user;
            this.stopReason = stopReason;
        }
    }

    public final List<BluetoothGattService> services = new ArrayList<>();
    public final List<BluetoothGattCharacteristic> notifying = new ArrayList<>();
    private final BluetoothGattCharacteristic data, block, status;
    private final short[] wave;
    private final int batteryLevel;
    private final int peak;
    private final List<Stored> records = new ArrayList<>();
    private Air air;
    private byte[] user = new byte[43];
    private long clockOffset = Long.MIN_VALUE;
    private boolean recording;
    private int views, streamed, sequence;
    private long recordStart;
    private byte[] recordUser;

    /** A recorder with its information strings, battery level and the one-second wave it picks up. */
    public BleEcgRecorder(String manufacturer, String model, String hardware, String software, String firmware,
                          int batteryLevel, short[] wave) {
        this.wave = wave;
        this.batteryLevel = batteryLevel;
        int p = 0;
        for (int i = 0; i < wave.length; i++) if (wave[i] > wave[p]) p = i;
        this.peak = p;
        Thread live = new Thread(() -> { // its clock: once a second the live views go out
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                stream();
            }
        }, "mobio-live");
        live.setDaemon(true);
        live.start();
        BluetoothGattService ecg = new BluetoothGattService(ECG, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ecg.addCharacteristic(new BluetoothGattCharacteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        data = notifying(ecg, DATA);
        block = notifying(ecg, BLOCK);
        status = notifying(ecg, STATUS);
        BluetoothGattService battery = new BluetoothGattService(BATTERY, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifying(battery, LEVEL).setValue(new byte[]{(byte) batteryLevel});
        BluetoothGattService info = new BluetoothGattService(INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        String[] values = {manufacturer, model, hardware, firmware, software};
        String[] ids = {"2A29", "2A24", "2A27", "2A26", "2A28"};
        for (int i = 0; i < ids.length; i++) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(
                    UUID.fromString("0000" + ids[i] + "-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            c.setValue(values[i].getBytes(StandardCharsets.UTF_8));
            info.addCharacteristic(c);
        }
        services.add(ecg);
        services.add(battery);
        services.add(info);
    }

    private BluetoothGattCharacteristic notifying(BluetoothGattService service, UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        notifying.add(c);
        return c;
    }

    /** The phone connected: notifications leave through air. */
    public synchronized void connected(Air air) {
        this.air = air;
    }

    /** The phone turned notifications of a characteristic on: the status one gets the current status. */
    public synchronized void subscribed(UUID characteristic) {
        if (STATUS.equals(characteristic)) {
            sendStatus();
        }
    }

    /** The phone wrote a command. */
    public synchronized void written(UUID characteristic, byte[] c) {
        if (!COMMAND.equals(characteristic) || c == null || c.length == 0) {
            return;
        }
        switch (c[0]) {
            case 1:
            case 11:
                user = Arrays.copyOf(Arrays.copyOfRange(c, 1, c.length), 43);
                break;
            case 2:
                clockOffset = secondsToMillis(c, 1) - System.currentTimeMillis();
                sendStatus();
                break;
            case 3:
            case 17:
                if (!recording) {
                    recording = true;
                    streamed = 0;
                    recordStart = secondsToMillis(c, 1);
                    recordUser = user.clone();
                    if (clockOffset == Long.MIN_VALUE) {
                        clockOffset = recordStart - System.currentTimeMillis();
                    }
                }
                sendStatus();
                break;
            case 4:
                if (recording) {
                    recording = false;
                    records.add(new Stored(recorded(records.size()), recordUser, 1));
                }
                sendStatus();
                break;
            case 12:
                byte[] answer = new byte[44];
                answer[0] = 0x1C;
                System.arraycopy(user, 0, answer, 1, 43);
                air.notify(data, answer);
                break;
            case 7:
                List<Stored> all = new ArrayList<>(records);
                if (recording) {
                    all.add(new Stored(recorded(255), recordUser, 0));
                }
                sendBlock(1, 3, 0, all.size(), 0, list(all));
                break;
            case 8:
                Stored one = byIndex(c[1] & 0xFF);
                sendBlock(1, 3, 0, one == null ? 0 : 1, c[1] & 0xFF, one == null ? new byte[0] : list(Arrays.asList(one)));
                break;
            case 9:
                recordData(c);
                break;
            case 10:
                views = c[1] & 0xFF | (c[2] & 0xFF) << 8;
                break;
            case 6:
                views &= ~(c[1] & 0xFF | (c[2] & 0xFF) << 8);
                break;
            default:
                break; // extended views, LED and resets change nothing the phone reads back
        }
    }

    private static long secondsToMillis(byte[] c, int at) {
        return (ByteBuffer.wrap(c, at, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL) * 1000L + Y2000;
    }

    private long now() {
        return System.currentTimeMillis() + (clockOffset == Long.MIN_VALUE ? 0 : clockOffset);
    }

    /** What the electrodes picked up since the record started: the wave once a second, a beat at its peak. */
    private UsbEcgRecorder.Record recorded(int index) {
        int seconds = (int) Math.max(1, (now() - recordStart) / 1000);
        short[] samples = new short[seconds * SAMPLE_RATE];
        int[] beats = new int[seconds];
        for (int s = 0; s < seconds; s++) {
            System.arraycopy(wave, 0, samples, s * SAMPLE_RATE, SAMPLE_RATE);
            beats[s] = s * SAMPLE_RATE + peak;
        }
        return new UsbEcgRecorder.Record(index, readUuid(recordUser), recordStart, samples, beats, "");
    }

    private static UUID readUuid(byte[] b) {
        ByteBuffer u = ByteBuffer.wrap(b, 0, 16);
        return new UUID(u.getLong(), u.getLong());
    }

    private Stored byIndex(int index) {
        if (index == 255 && recording) {
            return new Stored(recorded(255), recordUser, 0);
        }
        return index < records.size() ? records.get(index) : null;
    }

    /** Version 3 record entries of 69 bytes: index, user id, start, millis, stop reason, duration, lengths, body, custom. */
    private static byte[] list(List<Stored> all) {
        ByteBuffer b = ByteBuffer.allocate(all.size() * 69).order(ByteOrder.LITTLE_ENDIAN);
        for (Stored s : all) {
            UsbEcgRecorder.Record r = s.record;
            b.put((byte) r.localId).put(s.user, 0, 16);
            long since2000 = r.startTime - Y2000;
            b.putInt((int) (since2000 / 1000)).putShort((short) (since2000 % 1000)).putShort((short) s.stopReason);
            b.putInt(r.samples.length / SAMPLE_RATE * 1000).putInt(r.ecg().length).putInt(r.beats.length).putInt(0);
            b.put(s.user, 16, 27);
        }
        return b.array();
    }

    /** Record data: ECG in seconds of samples, beats as 8-byte annotations, activity as 24 bytes a second. */
    private void recordData(byte[] c) {
        ByteBuffer in = ByteBuffer.wrap(c, 1, 10).order(ByteOrder.LITTLE_ENDIAN);
        int index = in.get() & 0xFF, type = in.get(), offset = in.getInt(), count = in.getInt();
        Stored s = byIndex(index);
        if (s == null) {
            sendBlock(type == 0 ? 2 : type == 1 ? 3 : 5, 3, offset, 0, index, new byte[0]);
            return;
        }
        UsbEcgRecorder.Record r = s.record;
        byte[] all = type == 0 ? r.ecg() : type == 1 ? r.ann() : r.act();
        int unit = type == 0 ? SAMPLE_RATE * 3 / 2 : type == 1 ? 8 : 24;
        int from = Math.min(all.length, offset * unit), to = Math.min(all.length, (offset + count) * unit);
        sendBlock(type == 0 ? 2 : type == 1 ? 3 : 5, 3, offset, (to - from) / unit, index,
                Arrays.copyOfRange(all, from, to));
    }

    private void sendBlock(int blockType, int version, int offset, int length, int index, byte[] payload) {
        ByteBuffer head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        head.put((byte) 0).put((byte) blockType).put((byte) version).putInt(offset).putInt(length)
                .put((byte) index).putShort((short) 0);
        while (head.hasRemaining()) head.put((byte) 0x55);
        air.notify(block, head.array());
        for (int at = 0; at < payload.length; at += 20) {
            air.notify(block, Arrays.copyOfRange(payload, at, Math.min(payload.length, at + 20)));
        }
        byte[] end = new byte[19];
        Arrays.fill(end, (byte) 0x55);
        end[0] = (byte) 0xFF;
        end[1] = 1;
        air.notify(block, end);
    }

    /**
     * The seconds recorded since the last time, as the enabled views ask: ECG (view 4) in packets of
     * a 2-byte header (4, sequence) and 12 samples, beats (view 0) as 4-byte times in 1/256 s.
     */
    private synchronized void stream() {
        if (!recording || air == null) {
            return;
        }
        int seconds = (int) ((now() - recordStart) / 1000);
        for (; streamed < seconds; streamed++) {
            if ((views & 0x10) != 0) {
                byte[] ecg = new UsbEcgRecorder.Record(0, readUuid(recordUser), recordStart, wave, new int[0], "").ecg();
                for (int at = 0; at < ecg.length; at += 18) {
                    byte[] packet = new byte[2 + Math.min(18, ecg.length - at)];
                    packet[0] = 4;
                    packet[1] = (byte) sequence++;
                    System.arraycopy(ecg, at, packet, 2, packet.length - 2);
                    air.notify(data, packet);
                }
            }
            if ((views & 0x01) != 0) {
                air.notify(data, ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0)
                        .putInt(streamed * SAMPLE_RATE + peak).array());
            }
        }
    }

    private void sendStatus() {
        ByteBuffer b = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN);
        int flags = (clockOffset != Long.MIN_VALUE ? 1 : 0) | (recording ? 8 : 0);
        long since2000 = recording ? recordStart - Y2000 : 0;
        b.put((byte) flags).putInt((int) (since2000 / 1000)).putShort((short) (3300 + batteryLevel * 9)).putShort((short) (since2000 % 1000));
        air.notify(status, b.array());
    }
}
