package com.obrofen.ecg.sdk;

/**
 * How far a device is in sending the data it held back: percent done, bytes a second, seconds left (-1 unknown).
 */
public class BacklogStatus {
    public final int percent;
    public final int byteRate;
    public final int secondsLeft;

    public BacklogStatus(int percent, int byteRate, int secondsLeft) {
        this.percent = percent;
        this.byteRate = byteRate;
        this.secondsLeft = secondsLeft;
    }
}
