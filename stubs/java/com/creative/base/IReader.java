// Stand-in for the Creative SDK's reader: where the device's bytes come from (the app's BLE link implements it).
package com.creative.base;

import java.io.IOException;

public interface IReader {
    /** Copies available bytes into buffer; 0 when none yet, -1 when the link is gone. */
    int read(byte[] buffer) throws IOException;

    void close();
}
