/*
 * Receives an extraction's progress, with its rate and time left, and its state changes.
 */
package com.obrofen.ecg.sdk;

public interface RecordExtractionListener {
    void onRecordExtractionProgress(RecordInfo recordInfo, int extractedPercent, double bytesPerSecond, int secondsRemaining);

    void onRecordExtractionStateChanged(RecordInfo recordInfo, RecordExtractionState state);
}
