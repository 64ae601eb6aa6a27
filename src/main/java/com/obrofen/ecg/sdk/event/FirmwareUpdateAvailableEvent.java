/*
 * Announces a firmware update for a device with its level, version string and description. All
 * four fields are final, and the version has no getter, so it is read from its public field.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.EcgDevice;

/**
 * A firmware update is ready for a device.
 */
public class FirmwareUpdateAvailableEvent {
    public final EcgDevice device;
    public final int level;
    public final String version;
    public final String description;

    public FirmwareUpdateAvailableEvent(EcgDevice device, int level, String version, String description) {
        this.device = device;
        this.level = level;
        this.version = version;
        this.description = description;
    }

    public EcgDevice getDevice() {
        return device;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }
}
