// Stand-in for the BBOX-S320 three-in-one meter (blood sugar, uric acid, cholesterol, ketone) as the
// BleManager stand-in's peripheral (service ffe0, write ffe8, notify ffe4). Its command frames, as
// CommandFactory and BaseBluetoothFragment write them and BaseBluetoothFragment checks the answers:
//   host -> meter: 02 FD, command, length, data, CRC-8/MAXIM of command, length and data, FD 02;
//   meter -> host: 02 FD, its id 05, command, length, data, CRC-8/MAXIM of id, command, length and data, FD 02.
// A1 {yy MM dd HH mm ss} sets its clock, answered 01 {00}; 16 {..} asks its serial, answered 06 {6 bytes};
// 17 {6 bytes} sets its home id, answered 01 {00}. A frame with a bad check or another command gets no answer.
// Its measuring lines (TextPaperIn, the strip's kind, ...) are text, sent by the caller as the user measures.
package device;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.io.ByteArrayOutputStream;

public class ThreeInOneMeter implements BleManager.Peripheral {
    private static final int ID = 0x05;
    private final byte[] serial;
    private volatile byte[] homeId;

    /** serial: the meter's 12 hex digit serial number. */
    public ThreeInOneMeter(String serial) {
        this.serial = hex(serial);
    }

    /** The home id the app set, as 12 hex digits (null until set). */
    public String homeId() {
        byte[] id = homeId;
        if (id == null) return null;
        StringBuilder s = new StringBuilder();
        for (byte b : id) s.append(String.format("%02X", b));
        return s.toString();
    }

    @Override
    public byte[] answer(BleDevice device, String serviceUuid, String characteristicUuid, byte[] w) {
        int n = w.length;
        if (!characteristicUuid.toLowerCase().startsWith("0000ffe8") || n < 6 || w[0] != 2 || w[1] != (byte) 0xFD
                || w[n - 2] != (byte) 0xFD || w[n - 1] != 2 || (w[3] & 0xFF) != n - 7) return null;
        byte[] data = new byte[n - 7];
        System.arraycopy(w, 4, data, 0, data.length);
        if (crc(0, w, 2, n - 5) != (w[n - 3] & 0xFF)) return null;
        switch (w[2] & 0xFF) {
            case 0xA1:
                if (data.length != 6) return null;
                return frame(0xA1, new byte[]{0});
            case 0x16:
                return frame(0x16, serial);
            case 0x17:
                if (data.length != 6) return null;
                homeId = data;
                return frame(0x17, new byte[]{0});
            default:
                return null;
        }
    }

    private static byte[] frame(int cmd, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ID);
        out.write(cmd);
        out.write(data.length);
        out.write(data, 0, data.length);
        byte[] body = out.toByteArray();
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(2);
        f.write(0xFD);
        f.write(body, 0, body.length);
        f.write(crc(0, body, 0, body.length));
        f.write(0xFD);
        f.write(2);
        return f.toByteArray();
    }

    /** CRC-8/MAXIM (reflected polynomial 0x8C, initial 0) of len bytes from off. */
    private static int crc(int crc, byte[] b, int off, int len) {
        for (int i = off; i < off + len; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
        }
        return crc;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
