/*
 * A checked exception that carries only a message.
 */
package com.obrofen.ecg.sdk;

public class LowFirmwareVersionException extends Exception {
    public LowFirmwareVersionException(String message) {
        super(message);
    }
}
