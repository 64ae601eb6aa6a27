package app.common.util;

/**
 * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF), the two-byte frame check of the USB recorder.
 */
public class Checksum {
    private static final int[] CCITT = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            CCITT[i] = crc & 0xFFFF;
        }
    }

    /**
     * CRC of data[offset..offset+length); a null table means the CCITT one.
     */
    public static int compute(byte[] data, int offset, int length, int[] table) {
        int[] t = table != null ? table : CCITT;
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc = ((crc << 8) ^ t[((crc >> 8) ^ data[i]) & 0xFF]) & 0xFFFF;
        }
        return crc;
    }
}
