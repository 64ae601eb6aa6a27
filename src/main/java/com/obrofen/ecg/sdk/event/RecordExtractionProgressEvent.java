/*
 * Carries the same four values as RecordExtractionListener.onRecordExtractionProgress: the record,
 * percent done, a rate and seconds remaining. Only progress and rate have getters; the others are
 * read from their fields.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.RecordInfo;

public class RecordExtractionProgressEvent {
    public final RecordInfo recordInfo;
    public final int progress;
    public final double rate;
    public final int secondsRemaining;

    public RecordExtractionProgressEvent(RecordInfo recordInfo, int progress, double rate, int secondsRemaining) {
        this.recordInfo = recordInfo;
        this.progress = progress;
        this.rate = rate;
        this.secondsRemaining = secondsRemaining;
    }

    public int getProgress() {
        return progress;
    }

    public double getRate() {
        return rate;
    }
}
