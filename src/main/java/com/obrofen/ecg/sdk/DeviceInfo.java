/*
 * Holds the five strings a device reports about itself, fixed once built. Builder is a mutable
 * holder with one flag per value, because a value read as null and one not yet read both leave the
 * string null.
 */
package com.obrofen.ecg.sdk;

/**
 * What a device tells of itself: maker, model and revisions.
 */
public class DeviceInfo {
    public final String manufacturer;
    public final String model;
    public final String hardwareRevision;
    public final String softwareRevision;
    public final String firmwareRevision;

    public DeviceInfo(String manufacturer, String model, String hardwareRevision, String softwareRevision,
                      String firmwareRevision) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.hardwareRevision = hardwareRevision;
        this.softwareRevision = softwareRevision;
        this.firmwareRevision = firmwareRevision;
    }

    /**
     * Only the revisions have getters; maker and model are read from the public fields.
     */
    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public String getSoftwareRevision() {
        return softwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    /** Collects the values as they are read, one by one. */
    public static class Builder {
        public String manufacturer;
        public String model;
        public String hardwareRevision;
        public String softwareRevision;
        public String firmwareRevision;
        /**
         * Each ...Set flag belongs to the string field of the same name above.
         */
        public boolean manufacturerSet;
        public boolean modelSet;
        public boolean hardwareRevisionSet;
        public boolean softwareRevisionSet;
        public boolean firmwareRevisionSet;
    }
}
