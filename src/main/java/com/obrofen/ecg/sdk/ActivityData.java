package com.obrofen.ecg.sdk;

/**
 * One activity block of a record: heart rate, length and activity mode.
 */
public class ActivityData {
    public final int bpm;
    public final int length;
    public final int mode;

    public ActivityData(int bpm, int length, int mode) {
        this.bpm = bpm;
        this.length = length;
        this.mode = mode;
    }
}
