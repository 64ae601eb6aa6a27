/*
 * Wraps the descriptor of a USB recorder that was just attached.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.UsbDeviceDescriptor;

public class UsbAttachedEvent {
    public final UsbDeviceDescriptor descriptor;

    public UsbAttachedEvent(UsbDeviceDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
