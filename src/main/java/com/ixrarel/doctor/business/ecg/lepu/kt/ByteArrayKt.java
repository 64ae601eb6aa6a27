package com.ixrarel.doctor.business.ecg.lepu.kt;

/**
 * Numbers in ER1 packets are little-endian.
 */
public class ByteArrayKt {
    /** The unsigned 4-byte value at the start of bytes. */
    public static int toUInt(byte[] bytes) {
        int n = 0;
        for (int i = Math.min(4, bytes.length) - 1; i >= 0; i--) n = n << 8 | (bytes[i] & 0xFF);
        return n;
    }
}
