// Stand-in for the one-drop blood analyser on a USB serial line, the device behind MultiCheckFragment
// (items 48 一滴血血脂四项 and 49 一滴血检测三项). Its frames, as MultiCheckFragment writes them and
// DeviceDataConvertUtil reads them: 02 FD, address 01, command, length, payload, checksum (the low byte of
// the sum of address, command, length and payload), FD 02.
//   host -> device: 03 {mode}: measure mode 02 three items (TC, GLU, UA), 01 four lipids (TC, TG, HDL, LDL)
//   device -> host: 03 {mode} command taken, 04 {} command refused (bad checksum or mode);
//                   05 {status}: 01 strip in, 02 strip out, 03 strip fits the mode, 04 it does not,
//                   05 blood applied, 06 measured; then 06 {kind, value pairs}: kind 01 three items
//                   (TC, GLU, UA x100, temperature x10) or 02 four (TC, TG, HDL x100, LDL, temperature x10),
//                   each value a big-endian 16-bit number.
// A strip is inserted and blood applied by the caller (as a user does at the device); the values it
// reports are the sample's, which the caller gives.
package device;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class OneDropBloodAnalyser {
    public static final int FOUR_LIPIDS = 1, THREE_ITEMS = 2;
    private final LinkedBlockingQueue<byte[]> out = new LinkedBlockingQueue<>();
    private final double temperature;
    private volatile int mode;
    private volatile boolean stripFits;

    public OneDropBloodAnalyser(double temperature) {
        this.temperature = temperature;
    }

    /** Bytes the host wrote: whole frames. */
    public int write(byte[] buffer, int offset, int length) {
        for (int i = offset; i + 7 <= offset + length; i++) {
            if (buffer[i] != 0x02 || buffer[i + 1] != (byte) 0xFD) continue;
            int len = buffer[i + 4] & 0xFF, end = i + 5 + len;
            if (end + 3 > offset + length || buffer[end + 1] != (byte) 0xFD || buffer[end + 2] != 0x02) continue;
            int sum = 0;
            for (int k = i + 2; k < end; k++) sum += buffer[k] & 0xFF;
            int m = len == 1 ? buffer[i + 5] : 0;
            if (buffer[i + 3] == 0x03 && (sum & 0xFF) == (buffer[end] & 0xFF) && (m == FOUR_LIPIDS || m == THREE_ITEMS)) {
                mode = m;
                send(0x03, m);
            } else {
                send(0x04);
            }
            i = end + 2;
        }
        return length;
    }

    /** One frame the device sent, within timeoutMs; 0 on time-out. */
    public int read(byte[] buffer, int offset, int length, int timeoutMs) {
        try {
            byte[] frame = out.poll(timeoutMs, TimeUnit.MILLISECONDS);
            if (frame == null) return 0;
            System.arraycopy(frame, 0, buffer, offset, frame.length);
            return frame.length;
        } catch (InterruptedException e) {
            return -1;
        }
    }

    /** A strip of one mode's kind goes in: it fits when the device was set to that mode. */
    public void insertStrip(int kind) {
        send(0x05, 0x01);
        stripFits = mode != 0 && kind == mode;
        send(0x05, stripFits ? 0x03 : 0x04);
    }

    /** A drop of the sample on a fitting strip: its values in the mode's order (TC, GLU, UA or TC, TG, HDL, LDL). */
    public void applyBlood(double... values) {
        if (!stripFits) return;
        send(0x05, 0x05);
        send(0x05, 0x06);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(mode == THREE_ITEMS ? 0x01 : 0x02);
        for (int i = 0; i <= values.length; i++) {
            boolean tenths = i == values.length || (mode == FOUR_LIPIDS && i == 3);
            int v = (int) Math.round(i == values.length ? temperature * 10 : values[i] * (tenths ? 10 : 100));
            data.write(v >> 8);
            data.write(v);
        }
        send(0x06, data.toByteArray());
        stripFits = false;
    }

    private void send(int command, int... payload) {
        byte[] p = new byte[payload.length];
        for (int i = 0; i < p.length; i++) p[i] = (byte) payload[i];
        send(command, p);
    }

    private void send(int command, byte[] payload) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x02);
        f.write(0xFD);
        int sum = 0x01 + command + payload.length;
        f.write(0x01);
        f.write(command);
        f.write(payload.length);
        for (byte b : payload) {
            f.write(b);
            sum += b & 0xFF;
        }
        f.write(sum);
        f.write(0xFD);
        f.write(0x02);
        out.offer(f.toByteArray());
    }
}
