package com.obrofen.ecg.sdk;

/**
 * The kinds of device state, in the order the SDK counts them.
 */
public enum DeviceStateClass {
    Disconnected,
    Connecting,
    Connected,
    Ready,
    Recording
}
