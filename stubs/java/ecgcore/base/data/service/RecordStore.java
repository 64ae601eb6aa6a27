// Stand-in for the ECG SDK internal record store (ecgcore.base.data.service): record data is kept
// in files under <files>/ecg-store/<record id>/ (ecg: 16-bit samples, ann: 16-byte annotations,
// act: 24-byte activity blocks), and how much of each is committed in the SQLite RecordIndex.
// It also keeps the last record lists seen (save).
package ecgcore.base.data.service;

import android.content.Context;

import com.obrofen.ecg.sdk.RecordInfo;

import ecgcore.base.data.service.storage.db.RecordIndex;
import ecgcore.base.data.service.storage.model.RecordStoreEntry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordStore {
    public static final String TAG = "EcgRecordStore";

    public static class Storage {
        public final RecordIndex index;
        public final File dir;

        Storage(Context context) {
            index = new RecordIndex(context);
            dir = new File(context.getFilesDir(), "ecg-store");
        }
    }

    public final Storage storage;
    public final Map<String, RecordInfo> records = new LinkedHashMap<>();

    public RecordStore(Context context) {
        storage = new Storage(context);
    }

    /** Keeps the listed records and sets how much of each is already stored. */
    public synchronized void save(List<RecordInfo> list) {
        for (RecordInfo info : list) {
            int samples = info.getMeta().getInt("ecgSampleCount", 0);
            if (samples > 0) {
                info.storedPercent = (int) (storage.index.open(info.getRecordId()).ecgIndex * 100L / samples);
            }
            records.put(info.getRecordId(), info);
        }
    }

    public SessionHandler openSession(RecordInfo info) {
        return new SessionHandler(this, storage.index.open(info.getRecordId()));
    }

    public static class SessionHandler implements StoreSession {
        public final RecordStore store;
        public final RecordStoreEntry entry;
        public final File dir;
        public volatile boolean closed = true;
        public final ByteBuffer ecgBuffer = ByteBuffer.allocate(8192);
        public final ByteBuffer annBuffer = ByteBuffer.allocate(4096);
        public final ByteBuffer actBuffer = ByteBuffer.allocate(4800);
        public FileChannel ecgChannel;
        public FileChannel annChannel;
        public FileChannel actChannel;
        public int uncommittedEcg;
        public int uncommittedAnn;
        public int uncommittedAct;

        SessionHandler(RecordStore store, RecordStoreEntry entry) {
            this.store = store;
            this.entry = entry;
            this.dir = new File(store.storage.dir, entry.recordId);
        }

        @Override
        public Offsets loadOffsets() {
            return new Offsets(entry.ecgIndex, entry.annIndex, entry.actIndex);
        }

        /** Opens the data files for writing after what is committed. */
        public void beginRecording() {
            try {
                dir.mkdirs();
                ecgChannel = new RandomAccessFile(new File(dir, "ecg"), "rw").getChannel();
                annChannel = new RandomAccessFile(new File(dir, "ann"), "rw").getChannel();
                actChannel = new RandomAccessFile(new File(dir, "act"), "rw").getChannel();
                closed = false;
            } catch (IOException e) {
                android.util.Log.e(TAG, "Failed to open record files", e);
            }
        }

        /** Drops everything stored for the record. */
        public void reset() {
            entry.ecgIndex = entry.annIndex = entry.actIndex = 0;
            uncommittedEcg = uncommittedAnn = uncommittedAct = 0;
            store.storage.index.updateEcgIndex(entry);
            store.storage.index.updateAnnIndex(entry);
            store.storage.index.updateActIndex(entry);
            new File(dir, "ecg").delete();
            new File(dir, "ann").delete();
            new File(dir, "act").delete();
        }

        /** Writes what is buffered, commits it to the index and closes the files. */
        public void finish(boolean streaming) {
            if (closed) return;
            try {
                entry.ecgIndex += (uncommittedEcg + write(ecgBuffer, ecgChannel, entry.ecgIndex * 2L + uncommittedEcg)) / 2;
                entry.annIndex += (uncommittedAnn + write(annBuffer, annChannel, entry.annIndex * 16L + uncommittedAnn)) / 16;
                entry.actIndex += (uncommittedAct + write(actBuffer, actChannel, entry.actIndex * 24L + uncommittedAct)) / 24;
                uncommittedEcg = uncommittedAnn = uncommittedAct = 0;
                store.storage.index.updateEcgIndex(entry);
                store.storage.index.updateAnnIndex(entry);
                store.storage.index.updateActIndex(entry);
                store.storage.index.setStreaming(entry, streaming);
                ecgChannel.close();
                annChannel.close();
                actChannel.close();
            } catch (IOException e) {
                android.util.Log.e(TAG, "Failed to finish record", e);
            }
            closed = true;
        }

        private static int write(ByteBuffer buffer, FileChannel channel, long position) throws IOException {
            ((Buffer) buffer).flip();
            int n = channel.write(buffer, position);
            channel.force(false);
            ((Buffer) buffer).clear();
            return n;
        }
    }
}
