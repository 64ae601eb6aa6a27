package com.obrofen.ecg.sdk;

import ecg.internal.wave.data.WaveData;

import sdk.internal.core.model.RecordPersister;
import sdk.internal.core.model.RecordStore;

/**
 * The data of a device's current record, as stored so far, for WaveView to show.
 */
public class DataSource {
    public final RecordPersister persister;
    public final WaveData data;

    public DataSource(RecordPersister persister) {
        this.persister = persister;
        RecordStore.Writer writer = (RecordStore.Writer) persister.storeHandler;
        data = writer == null ? new WaveData(256, System.currentTimeMillis())
                : WaveData.load(new java.io.File(new java.io.File(ObrofenEcg.getInstance().recordStore.dir,
                writer.record.recordId), "ecg"), 256, writer.record.recordStart);
    }
}
