// Stand-in for the ECG SDK internals (sdk.internal.core.model): writes the data of one record, live or
// extracted, into the record store, and keeps how much of it is written.
package sdk.internal.core.model;

import android.util.Log;

import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.RecordInfo;
import com.obrofen.ecg.sdk.UserInfo;

import java.io.IOException;

public class RecordPersister {
    public String recordId;
    public final UserInfo user;
    public StoreHandler storeHandler;
    public StoreOffsets offsets = new StoreOffsets(0, 0, 0);
    public int[] actBuffer;
    public byte[] actLevelBuffer;
    public int actCount;
    public boolean active;

    /** A session not yet started: the record and its files come when the device starts recording. */
    public RecordPersister(UserInfo user) {
        this.user = user;
    }

    /** Goes on with a record already in the store. */
    public RecordPersister(ActiveRecord record) throws IOException {
        this(record, false);
    }

    /** Pulls a device's record into the store, after what is there already. */
    public RecordPersister(RecordInfo info) throws IOException {
        this(new ActiveRecord(info.deviceMac, info.getRecordId(), info.getUserInfo(), info.getStartTime(), false), true);
    }

    private RecordPersister(ActiveRecord record, boolean create) throws IOException {
        this.user = record.user;
        this.recordId = record.recordId;
        this.active = record.active;
        RecordStore store = ObrofenEcg.getInstance().recordStore;
        storeHandler = store.new Writer(record, create);
        offsets = storeHandler.getOffsets();
    }

    public static RecordPersister createFor(ActiveRecord record) throws IOException {
        return new RecordPersister(record, true);
    }

    public StoreOffsets getOffsets() {
        return offsets;
    }

    public void writeEcg(short[] samples, int offset) {
        if (storeHandler == null) return;
        try {
            ((RecordStore.Writer) storeHandler).writeEcg(samples, offset);
            offsets.ecg = Math.max(offsets.ecg, offset + samples.length);
        } catch (IOException e) {
            Log.e("RecordPersister", "ECG write failed", e);
        }
    }

    public void writeAnnotations(Annotation[] annotations) {
        if (storeHandler == null || annotations.length == 0) return;
        try {
            ((RecordStore.Writer) storeHandler).writeAnnotations(annotations);
            offsets.ann = Math.max(offsets.ann, annotations[annotations.length - 1].index + 1);
        } catch (IOException e) {
            Log.e("RecordPersister", "ANN write failed", e);
        }
    }

    public void writeActivity(ActivityBlock block) {
        if (storeHandler == null) return;
        try {
            ((RecordStore.Writer) storeHandler).writeActivity(block);
            offsets.act = Math.max(offsets.act, block.offset + block.data.length);
        } catch (IOException e) {
            Log.e("RecordPersister", "ACT write failed", e);
        }
    }

    public void flush() {
        if (storeHandler != null) ((RecordStore.Writer) storeHandler).commit();
    }

    /** completed: the record is whole and leaves the active records. */
    public void close(boolean completed) {
        if (storeHandler == null) return;
        flush();
        ((RecordStore.Writer) storeHandler).close();
        if (completed && recordId != null) ObrofenEcg.getInstance().recordStore.finishRecord(recordId, false);
        storeHandler = null;
    }
}
