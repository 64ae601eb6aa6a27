/*
 * Wraps the descriptor of a USB recorder that was just detached.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.UsbDeviceDescriptor;

public class UsbDetachedEvent {
    public final UsbDeviceDescriptor descriptor;

    public UsbDetachedEvent(UsbDeviceDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
