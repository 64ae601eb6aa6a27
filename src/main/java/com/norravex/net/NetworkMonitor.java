package com.norravex.net;

/**
 * Tells whether the device has a usable network connection.
 */
public interface NetworkMonitor {
    boolean isConnected();
}
