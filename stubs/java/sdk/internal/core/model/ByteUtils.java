// Stand-in for the ECG SDK internal byte helpers (sdk.internal.core.model). Numbers on the wire are little-endian.
package sdk.internal.core.model;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class ByteUtils {
    public static int readUnsigned(byte[] b, int offset, int size) {
        int n = 0;
        for (int i = offset + size - 1; i >= offset; i--) n = n << 8 | (b[i] & 0xFF);
        return n;
    }

    public static int readSigned(byte[] b, int offset, int size) {
        int n = readUnsigned(b, offset, size);
        int shift = 32 - size * 8;
        return shift > 0 ? n << shift >> shift : n;
    }

    public static void writeInt(int n, byte[] b, int offset) {
        for (int i = 0; i < 4; i++) b[offset + i] = (byte) (n >> (8 * i));
    }

    public static void writeLong(long n, byte[] b, int offset) {
        for (int i = 0; i < 8; i++) b[offset + i] = (byte) (n >> (8 * i));
    }

    /** A UUID as 16 bytes, most significant first. */
    public static UUID readUuid(byte[] b, int offset) {
        long hi = 0, lo = 0;
        for (int i = 0; i < 8; i++) {
            hi = hi << 8 | (b[offset + i] & 0xFF);
            lo = lo << 8 | (b[offset + 8 + i] & 0xFF);
        }
        return new UUID(hi, lo);
    }

    public static void writeUuid(UUID uuid, byte[] b, int offset) {
        long hi = uuid.getMostSignificantBits(), lo = uuid.getLeastSignificantBits();
        for (int i = 7; i >= 0; i--) {
            b[offset + i] = (byte) hi;
            b[offset + 8 + i] = (byte) lo;
            hi >>= 8;
            lo >>= 8;
        }
    }

    /** A record is named by its user and start: the user id without dashes, then the start in hex. */
    public static String makeRecordId(String userId, long start) {
        return (userId == null ? "" : userId.replace("-", "")) + String.format("%016x", start);
    }

    /** Seconds since 2000-01-01 UTC, the device clock. */
    public static int currentClock() {
        return (int) ((System.currentTimeMillis() - 946684800000L) / 1000L);
    }

    public static String toHex(byte[] b) {
        if (b == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) throw new NumberFormatException("Odd hex length: " + hex);
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    /** The power of two at or above n. */
    public static int nextCapacity(int n) {
        int c = Integer.highestOneBit(Math.max(n, 1));
        return c < n ? c << 1 : c;
    }
}
