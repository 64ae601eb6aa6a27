/*
 * Carries one complete ER1 answer packet that has passed its CRC check. It holds the raw bytes and
 * the Er1Response parsed from the same array.
 */
package com.ixrarel.doctor.business.ecg.lepu.event;

import com.ixrarel.doctor.business.ecg.lepu.kt.Er1BleResponse;

/**
 * A whole answer packet of the ER1 recorder, raw and parsed.
 */
public class Er1ResponseEvent {
    private final byte[] data;
    private final Er1BleResponse.Er1Response er1Response;

    public Er1ResponseEvent(byte[] data, Er1BleResponse.Er1Response er1Response) {
        this.data = data;
        this.er1Response = er1Response;
    }

    public byte[] getData() {
        return data;
    }

    public Er1BleResponse.Er1Response getEr1Response() {
        return er1Response;
    }
}
