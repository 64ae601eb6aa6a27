package com.ixrarel.doctor.business.ecg.lepu.other;

/**
 * Commands of the ER1 recorder over BLE. A packet is 0xA5, the command, its complement, the package
 * type (0 a request; in answers 1 done, 0xE0 refused), a package number, the content length (2 bytes,
 * little-endian), the content and a CRC-8 (polynomial 0x07) of all the bytes before it.
 */
public class UniversalBleCmd {
    public static final int GET_INFO = 0xE1;
    public static final int RT_DATA = 0x03;
    public static final int READ_FILE_LIST = 0xF1;
    public static final int READ_FILE_START = 0xF2;
    public static final int READ_FILE_DATA = 0xF3;
    public static final int READ_FILE_END = 0xF4;

    private static int seq;

    public static byte[] getRtData() {
        return build(RT_DATA, new byte[]{(byte) 125});
    }

    public static byte[] readFileData(int offset) {
        return build(READ_FILE_DATA, new byte[]{(byte) offset, (byte) (offset >> 8), (byte) (offset >> 16), (byte) (offset >> 24)});
    }

    public static byte[] readFileEnd() {
        return build(READ_FILE_END, new byte[0]);
    }

    static synchronized byte[] build(int cmd, byte[] content) {
        byte[] p = new byte[content.length + 8];
        p[0] = (byte) 0xA5;
        p[1] = (byte) cmd;
        p[2] = (byte) ~cmd;
        p[3] = 0;
        p[4] = (byte) (seq++);
        p[5] = (byte) content.length;
        p[6] = (byte) (content.length >> 8);
        System.arraycopy(content, 0, p, 7, content.length);
        p[p.length - 1] = crc8(p, p.length - 1);
        return p;
    }

    /** CRC-8, polynomial 0x07, of data[0..length). */
    public static byte crc8(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
        }
        return (byte) crc;
    }
}
