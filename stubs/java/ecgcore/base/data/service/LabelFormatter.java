// Stand-in for the ECG SDK internal formatting helpers (ecgcore.base.data.service).
package ecgcore.base.data.service;

public class LabelFormatter {
    /** "a1b2c3d4e5f6" gives "A1:B2:C3:D4:E5:F6". */
    public static String formatMac(String raw) {
        if (raw == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i += 2) {
            if (i > 0) sb.append(':');
            sb.append(raw, i, Math.min(i + 2, raw.length()));
        }
        return sb.toString().toUpperCase();
    }

    /** The inverse of formatMac: "A1:B2:C3:D4:E5:F6" gives "A1B2C3D4E5F6". */
    public static String normalizeMac(String mac) {
        return mac == null ? null : mac.replace(":", "").replace("-", "").toUpperCase();
    }

    /** Little-endian unsigned value of size bytes at offset. */
    public static int readUnsigned(byte[] bytes, int offset, int size) {
        int n = 0;
        for (int i = offset + size - 1; i >= offset; i--) {
            n = n << 8 | (bytes[i] & 0xFF);
        }
        return n;
    }
}
