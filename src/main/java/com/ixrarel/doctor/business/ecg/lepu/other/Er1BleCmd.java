package com.ixrarel.doctor.business.ecg.lepu.other;

/**
 * ER1-only commands (the others are in UniversalBleCmd).
 */
public class Er1BleCmd {
    /** Real-time RR intervals. */
    public static final int RT_RRI = 0x05;
}
