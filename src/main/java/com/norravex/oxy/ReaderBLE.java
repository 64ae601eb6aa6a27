package com.norravex.oxy;

import com.creative.base.IReader;

/**
 * The oximeter SDK's input: the bytes the BLE link received.
 */
public class ReaderBLE implements IReader {

    private final BLEHelper helper;

    public ReaderBLE(BLEHelper helper) {
        this.helper = helper;
    }

    @Override
    public int read(byte[] buffer) {
        return helper.read(buffer);
    }

    @Override
    public void close() {
        helper.close();
    }
}
