package com.ixrarel.doctor.business.ecg.lepu.kt;

import java.nio.charset.StandardCharsets;

/**
 * The GET_INFO answer of an ER1: hardware version (1 byte), firmware and bootloader versions (4 each),
 * branch code (8 characters), then the serial number (length byte and characters).
 */
public class LepuDevice {
    private final String sn;

    public LepuDevice(byte[] content) {
        int len = content.length > 17 ? content[17] & 0xFF : 0;
        sn = new String(content, Math.min(18, content.length), Math.min(len, Math.max(0, content.length - 18)), StandardCharsets.US_ASCII).trim();
    }

    public String getSn() {
        return sn;
    }
}
