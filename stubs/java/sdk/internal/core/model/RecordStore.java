// Stand-in for the ECG SDK internal record store (sdk.internal.core.model): records made on BLE ECG
// devices are kept in files under <files>/ecg-records/<record id>/ (ecg: 16-bit samples by sample index,
// ann: 16 bytes per annotation by index, act: 24-byte activity blocks by index); which records are
// active, finished or uploaded, and the last state of each device, are kept in memory.
package sdk.internal.core.model;

import android.content.Context;

import com.obrofen.ecg.sdk.EcgDevice;
import com.obrofen.ecg.sdk.RecordInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordStore {
    public final File dir;
    public final Map<String, RecordInfo> records = new LinkedHashMap<>();
    public final Map<String, ActiveRecord> activeByAddress = new LinkedHashMap<>();
    public final Map<String, String> deviceStates = new LinkedHashMap<>();
    public final Set<String> stored = new HashSet<>();

    public RecordStore(Context context) {
        dir = new File(context.getFilesDir(), "ecg-records");
    }

    /** Keeps the listed records and sets how much of each is stored here. */
    public synchronized void saveRecords(List<RecordInfo> list) {
        for (RecordInfo info : list) {
            int samples = info.getMeta().getInt("ecgSampleCount", 0);
            long have = new File(new File(dir, info.getRecordId()), "ecg").length() / 2;
            if (samples > 0) info.storedPercent = (int) Math.min(100, have * 100 / samples);
            records.put(info.getRecordId(), info);
        }
    }

    public synchronized void updateDevice(EcgDevice device) {
        deviceStates.put(EcgDevice.addressOf(device), device.getState() + ", battery " + device.getBatteryLevel());
    }

    public synchronized void markRecordsStored(List<String> recordIds) {
        stored.addAll(recordIds);
    }

    public synchronized ActiveRecord getLastActiveRecord(EcgDevice device) {
        return activeByAddress.get(EcgDevice.addressOf(device));
    }

    public synchronized void finishRecord(String recordId, boolean stopped) {
        activeByAddress.values().removeIf(r -> r.recordId.equals(recordId));
    }

    synchronized void setActive(ActiveRecord record) {
        if (record.active) activeByAddress.put(record.address, record);
    }

    /** The files of one record, open for writing. */
    public class Writer implements StoreHandler {
        public final ActiveRecord record;
        private RandomAccessFile ecg, ann, act;

        public Writer(ActiveRecord record, boolean create) throws IOException {
            this.record = record;
            File d = new File(dir, record.recordId);
            if (create) d.mkdirs();
            if (!d.isDirectory()) throw new IOException("No stored record " + record.recordId);
            open();
            setActive(record);
        }

        private void open() throws IOException {
            File d = new File(dir, record.recordId);
            ecg = new RandomAccessFile(new File(d, "ecg"), "rw");
            ann = new RandomAccessFile(new File(d, "ann"), "rw");
            act = new RandomAccessFile(new File(d, "act"), "rw");
        }

        @Override
        public StoreOffsets getOffsets() {
            try {
                return new StoreOffsets((int) (ecg.length() / 2), (int) (ann.length() / 16), (int) (act.length() / 24));
            } catch (IOException e) {
                return new StoreOffsets(0, 0, 0);
            }
        }

        public synchronized void writeEcg(short[] samples, int offset) throws IOException {
            ByteBuffer b = ByteBuffer.allocate(samples.length * 2);
            b.asShortBuffer().put(samples);
            ecg.seek(offset * 2L);
            ecg.write(b.array());
        }

        public synchronized void writeAnnotations(Annotation[] annotations) throws IOException {
            for (Annotation a : annotations) {
                ByteBuffer b = ByteBuffer.allocate(16);
                b.putInt(a.index).putInt(a.timestamp).putChar(a.type).putShort((short) a.value).putShort((short) a.extra);
                ann.seek(a.index * 16L);
                ann.write(b.array());
            }
        }

        public synchronized void writeActivity(ActivityBlock block) throws IOException {
            act.seek(block.offset * 24L);
            act.write(block.raw);
        }

        public synchronized void commit() {
            if (!ecg.getChannel().isOpen()) return; // closed already: nothing left to write
            try {
                ecg.getFD().sync();
                ann.getFD().sync();
                act.getFD().sync();
            } catch (IOException e) {
                android.util.Log.e("EcgRecordStore", "commit failed", e);
            }
        }

        /** Opens the files again after a close. */
        public synchronized void restore() {
            try {
                close();
                open();
            } catch (IOException e) {
                android.util.Log.e("EcgRecordStore", "restore failed", e);
            }
        }

        public synchronized void close() {
            try {
                ecg.close();
                ann.close();
                act.close();
            } catch (IOException e) {
                android.util.Log.e("EcgRecordStore", "close failed", e);
            }
        }
    }
}
