/*
 * A fixed offer made of a level, a version string and a description. Level and description have
 * getters; the version is read from its field.
 */
package com.obrofen.ecg.sdk;

/**
 * A firmware update offered for a device.
 */
public class FirmwareUpdateInfo {
    public final int level;
    public final String version;
    public final String description;

    public FirmwareUpdateInfo(int level, String version, String description) {
        this.level = level;
        this.version = version;
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }
}
