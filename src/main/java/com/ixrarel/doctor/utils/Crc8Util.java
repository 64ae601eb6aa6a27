package com.ixrarel.doctor.utils;

/**
 * CRC-8/MAXIM (polynomial 0x31 reflected, initial 0) over byte values, the check byte of the
 * meters' 02 FD ... FD 02 frames (01 05 01 00 gives 7E).
 */
public class Crc8Util {

    private static final Crc8Util instance = new Crc8Util();

    public static Crc8Util getInstance() {
        return instance;
    }

    public int compute(Integer[] values) {
        int crc = 0;
        for (Integer value : values) {
            crc ^= value & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc;
    }
}
