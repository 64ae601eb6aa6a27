// Stand-in for the Creative SDK's sender: how commands reach the device (the app's BLE link implements it).
package com.creative.base;

import java.io.IOException;

public interface ISender {
    void send(byte[] data) throws IOException;

    void close();
}
