package com.obrofen.ecg.sdk;

/**
 * Where a record extraction stands.
 */
public enum RecordExtractionState {
    Started,
    Completed,
    Aborted,
    Failed
}
