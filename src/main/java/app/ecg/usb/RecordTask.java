/*
 * Base for one record download: it holds the record's metadata and a map of per-type progress
 * counts. A type's presence as a key marks it for download. Its value is the amount received so
 * far, in bytes for ECG and in entries for the other types. UsbCollector reads and advances these
 * counts, passes data chunks to onData and reports the final result through onCompletion.
 */
package app.ecg.usb;

import java.nio.ByteBuffer;
import java.util.Map;

public abstract class RecordTask {
    /**
     * A type with no key is skipped by the download loop. The map itself may be null, which
     * hasCount tolerates.
     */
    public final Map<RecordDataType, Integer> counts;

    public RecordMeta info;

    public RecordTask(RecordMeta meta, Map<RecordDataType, Integer> counts)
    {
        this.counts = counts;
        this.info = meta;
    }

    /**
     * Returns true only for types present in the map, whatever their current count.
     */
    public boolean hasCount(RecordDataType type)
    {
        if(counts == null) {
            return false;
        }

        return counts.get(type) != null;
    }

    /**
     * Reads the map directly, without the null-map check that hasCount makes. An absent type
     * counts as 0.
     */
    public int getCount(RecordDataType type)
    {
        Integer count = counts.get(type);
        return count == null ? 0 : count;
    }

    /**
     * Adds only to types already present, so data for a type not in the map never creates a key.
     */
    public void addCount(RecordDataType type, int incr)
    {
        Integer count = counts.get(type);
        if(count == null) {
            return;
        }
        counts.put(type, count + incr);
    }

    public abstract void onData(RecordDataType type, int offset, ByteBuffer buffer);

    public abstract void onCompletion(CollectResult result);

}
