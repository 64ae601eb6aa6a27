/*
 * Pairs a record with a RecordExtractionState, matching the listener's state callback. The record
 * is read from its field, since only the state has a getter.
 */
package com.obrofen.ecg.sdk.event;

import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.RecordInfo;

public class RecordExtractionStateChangeEvent {
    public final RecordInfo recordInfo;
    public final RecordExtractionState state;

    public RecordExtractionStateChangeEvent(RecordInfo recordInfo, RecordExtractionState state) {
        this.recordInfo = recordInfo;
        this.state = state;
    }

    public RecordExtractionState getState() {
        return state;
    }
}
