package com.obrofen.ecg.sdk;

import java.util.List;

public interface RecordInfoCallback {
    /**
     * records is null when the list could not be had; code 0 means success.
     */
    void onRecordInfo(List<RecordInfo> records, int code);
}
