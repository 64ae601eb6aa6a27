package com.obrofen.ecg.sdk;

/**
 * Pulls one record off a device into the local store.
 */
public interface RecordExtractor {
    void setListener(RecordExtractionListener listener);

    void start();

    int getProgress();

    void abort();

    RecordExtractionState getState();
}
