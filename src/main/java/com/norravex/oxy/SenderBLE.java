package com.norravex.oxy;

import com.creative.base.ISender;

/**
 * The oximeter SDK's output: commands written over the BLE link.
 */
public class SenderBLE implements ISender {

    private final BLEHelper helper;

    public SenderBLE(BLEHelper helper) {
        this.helper = helper;
    }

    @Override
    public void send(byte[] data) {
        helper.write(data);
    }

    @Override
    public void close() {
        helper.close();
    }
}
