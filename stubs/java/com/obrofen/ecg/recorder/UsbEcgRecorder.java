// Stand-in for the USB ECG recorder (vendor 0x1915, product 0x0814), the device the app.ecg stack
// talks to. It takes the frames the host writes to its OUT endpoint (0xAA, slot << 3, length,
// command, payload, CRC-16) and queues on its IN endpoint the frames the stack parses (0xAA,
// slot << 3 | type, length, data, CRC-16; type 0 carries a ResponseType ordinal first):
//   CONTROL (3)      -> ACCEPT
//   INFORMATION (5)  -> one frame per version kind (type = VersionType ordinal, text + NUL), END
//   RECORDLIST (6)   -> LARGE {count, first id, last id}, the 77-byte version 4 record headers, END
//   RECORDDATA (7)   -> LARGE, data frames (type counts 1..7; 4-byte index + chunk), END
//   STOP (4)         -> ACCEPT, and the transfer of that slot stops
// Its records are what the test or caller gives it (samples, beats), packed as the device packs
// them: two 12-bit samples in 3 bytes, 8-byte beat annotations, one 24-byte activity block a second.
package com.obrofen.ecg.recorder;

import app.common.util.Checksum;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UsbEcgRecorder {
    public static final int VENDOR_ID = 0x1915;
    public static final int PRODUCT_ID = 0x0814;
    static final int ACCEPT = 1, LARGE = 3, END = 5;
    static final int SAMPLE_RATE = 256;

    public final String serial;
    public final String[] versions;
    public final List<Record> records = new ArrayList<>();
    private final LinkedBlockingQueue<byte[]> out = new LinkedBlockingQueue<>();
    private volatile int stoppedSlot = -1;
    private final LinkedBlockingQueue<Runnable> commands = new LinkedBlockingQueue<>();

    public static class Record {
        public final int localId;
        public final UUID userId;
        public final long startTime;
        public final short[] samples;
        public final int[] beats;
        public final String name;

        public Record(int localId, UUID userId, long startTime, short[] samples, int[] beats, String name) {
            this.localId = localId;
            this.userId = userId;
            this.startTime = startTime;
            this.samples = samples;
            this.beats = beats;
            this.name = name;
        }

        byte[] ecg() {
            byte[] b = new byte[samples.length / 2 * 3];
            for (int i = 0, k = 0; k < b.length; i += 2, k += 3) {
                int v0 = samples[i] + 2048, v1 = samples[i + 1] + 2048;
                b[k] = (byte) v0;
                b[k + 1] = (byte) ((v0 >> 8 & 0x0F) | (v1 & 0x0F) << 4);
                b[k + 2] = (byte) (v1 >> 4);
            }
            return b;
        }

        byte[] ann() {
            ByteBuffer b = ByteBuffer.allocate(beats.length * 8).order(ByteOrder.LITTLE_ENDIAN);
            for (int beat : beats) {
                b.putInt(beat).put((byte) 'N').put((byte) 100).putShort((short) (beat % SAMPLE_RATE * 2730 / SAMPLE_RATE));
            }
            return b.array();
        }

        byte[] act() {
            int seconds = samples.length / SAMPLE_RATE;
            ByteBuffer b = ByteBuffer.allocate(seconds * 24).order(ByteOrder.LITTLE_ENDIAN);
            for (int s = 0; s < seconds; s++) {
                int count = 0;
                for (int beat : beats) if (beat / SAMPLE_RATE == s) count++;
                b.position(s * 24);
                b.put((byte) (count * 60)).put((byte) 1).putShort((short) 0).putInt(0);
            }
            return b.array();
        }

        /** The version 4 header: id, user, start, stop, duration, lengths, person, TLV, activity. */
        byte[] header() {
            ByteBuffer b = ByteBuffer.allocate(77).order(ByteOrder.LITTLE_ENDIAN);
            b.put((byte) localId);
            long hi = userId.getMostSignificantBits(), lo = userId.getLeastSignificantBits();
            b.order(ByteOrder.BIG_ENDIAN).putLong(hi).putLong(lo).order(ByteOrder.LITTLE_ENDIAN);
            long since2000 = startTime - 946684800000L;
            b.putInt((int) (since2000 / 1000)).putShort((short) (since2000 % 1000));
            b.put((byte) 0).put((byte) 0);
            b.putInt(samples.length / SAMPLE_RATE * 1000).putInt(ecg().length).putInt(beats.length).putInt(0);
            b.put((byte) 0).put((byte) 40).put((byte) 170).put((byte) 60);
            byte[] n = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            b.put((byte) 0).put((byte) n.length).put(n);
            b.position(69);
            b.put((byte) 1);
            return b.array();
        }
    }

    public UsbEcgRecorder(String serial, String hardware, String firmware) {
        this.serial = serial;
        this.versions = new String[]{null, hardware, firmware, "7.2.0", "1.0"};
        // the device's own processor: it takes a few milliseconds to turn a command into answers
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Runnable command = commands.take();
                    Thread.sleep(5);
                    command.run();
                }
            } catch (InterruptedException e) {
                // unplugged
            }
        }, "UsbEcgRecorder");
        t.setDaemon(true);
        t.start();
    }

    /** Bytes the host wrote to the OUT endpoint: whole frames. */
    public int write(byte[] buffer, int offset, int length) {
        for (int i = offset; i + 5 <= offset + length; ) {
            if (buffer[i] != (byte) 0xAA) {
                i++;
                continue;
            }
            int len = buffer[i + 2] & 0xFF;
            int end = i + 3 + len;
            if (end + 2 > offset + length) break;
            int crc = (buffer[end] & 0xFF) << 8 | buffer[end + 1] & 0xFF;
            if (crc == Checksum.compute(buffer, i + 1, len + 2, null)) {
                int slot = (buffer[i + 1] & 0xFF) >> 3;
                byte[] payload = new byte[len - 1];
                System.arraycopy(buffer, i + 4, payload, 0, payload.length);
                byte command = buffer[i + 3];
                if (command == 4) {
                    stoppedSlot = payload.length > 0 ? payload[0] : -1;
                }
                commands.offer(() -> answer(slot, command, payload));
            }
            i = end + 2;
        }
        return length;
    }

    /** What the IN endpoint gives within timeoutMs: whole frames, as many as fit; 0 on time-out. */
    public int read(byte[] buffer, int offset, int length, int timeoutMs) {
        try {
            byte[] first = out.poll(timeoutMs, TimeUnit.MILLISECONDS);
            if (first == null) return 0;
            System.arraycopy(first, 0, buffer, offset, first.length);
            int n = first.length;
            byte[] next;
            while ((next = out.peek()) != null && n + next.length <= length) {
                out.poll();
                System.arraycopy(next, 0, buffer, offset + n, next.length);
                n += next.length;
            }
            return n;
        } catch (InterruptedException e) {
            return -1;
        }
    }

    private void answer(int slot, int command, byte[] payload) {
        switch (command) {
            case 5:
                for (int kind = 1; kind < versions.length; kind++) {
                    byte[] text = (versions[kind] + "\0").getBytes();
                    send(slot, kind, text);
                }
                reply(slot, END, new byte[0]);
                break;
            case 6:
                int first = records.isEmpty() ? 0 : records.get(0).localId;
                int last = records.isEmpty() ? 0 : records.get(records.size() - 1).localId;
                reply(slot, LARGE, new byte[]{(byte) records.size(), (byte) first, (byte) last});
                for (Record r : records) send(slot, 1, r.header());
                reply(slot, END, new byte[0]);
                break;
            case 7:
                sendData(slot, payload);
                break;
            default:
                reply(slot, ACCEPT, new byte[0]);
                break;
        }
    }

    private void sendData(int slot, byte[] p) {
        Record record = null;
        for (Record r : records) if (r.localId == (p[0] & 0xFF)) record = r;
        int type = p[1];
        int start = ByteBuffer.wrap(p, 2, 4).getInt();
        int count = ByteBuffer.wrap(p, 6, 4).getInt();
        if (record == null || type > 3) {
            reply(slot, 2, new byte[0]);
            return;
        }
        // ECG counts bytes and is indexed in samples; the others count and index whole blocks
        int unit = type == 0 ? 1 : type == 1 ? 8 : type == 3 ? 24 : 32;
        byte[] data = type == 0 ? record.ecg() : type == 1 ? record.ann() : type == 3 ? record.act() : new byte[0];
        int chunk = type == 0 ? 240 : 240 / unit * unit;
        reply(slot, LARGE, new byte[0]);
        stoppedSlot = -1;
        int from = start * unit, to = Math.min(data.length, (start + count) * unit);
        for (int pos = from, frame = 1; pos < to && stoppedSlot != slot; pos += chunk, frame = frame % 7 + 1) {
            int n = Math.min(chunk, to - pos);
            ByteBuffer b = ByteBuffer.allocate(4 + n).order(ByteOrder.LITTLE_ENDIAN);
            b.putInt(type == 0 ? pos * 2 / 3 : pos / unit).put(data, pos, n);
            send(slot, frame, b.array());
        }
        reply(slot, END, new byte[0]);
    }

    private void reply(int slot, int responseType, byte[] data) {
        byte[] d = new byte[data.length + 1];
        d[0] = (byte) responseType;
        System.arraycopy(data, 0, d, 1, data.length);
        send(slot, 0, d);
    }

    private void send(int slot, int type, byte[] data) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0xAA);
        f.write(slot << 3 | type);
        f.write(data.length);
        f.write(data, 0, data.length);
        byte[] frame = f.toByteArray();
        int crc = Checksum.compute(frame, 1, data.length + 2, null);
        f.write(crc >> 8);
        f.write(crc);
        out.offer(f.toByteArray());
    }
}
