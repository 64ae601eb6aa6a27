package com.ixrarel.doctor.common.blooth;

/**
 * CRC-8 of the 02 FD ... FD 02 device frames (polynomial 0x31 reflected, initial value 0): the
 * value over 01 03 01 00 is 0xAF, as in the change-mode answer 02FD01030100AFFD02.
 */
public class Crc8Util {

    private static final Crc8Util INSTANCE = new Crc8Util();

    public static Crc8Util getInstance() {
        return INSTANCE;
    }

    /**
     * Each value is taken as one byte (its low 8 bits).
     */
    public int compute(Integer[] values) {
        int crc = 0;
        for (Integer value : values) {
            crc ^= value & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc;
    }
}
