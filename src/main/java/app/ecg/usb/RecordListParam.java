/*
 * Holds one listing of device records: the count, the start and end record numbers, and the parsed
 * RecordMeta entries. getSortedRecords returns a copy ordered by descending local record id,
 * allowing for wrap-around.
 */
package app.ecg.usb;

import java.util.ArrayList;
import java.util.Collections;

public class RecordListParam {
    public int num;
    public int startIndex;
    public int endIndex;
    public ArrayList<RecordMeta> records = new ArrayList<>();

    public RecordListParam() {
        reset();
    }

    public void reset() {
        num = -1;
        startIndex = 0;
        endIndex = 0;
        records.clear();
    }

    @Override
    public String toString() {
        return "RecordListParam{" +
                "num=" + num +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", records=" + records +
                '}';
    }

    // 记录编号回绕时，小于起始编号的记录加上偏移后再按降序比较
    public final int compareRecords(RecordMeta r1, RecordMeta r2) {
        int p1 = r1.localRecordId;
        int p2 = r2.localRecordId;
        // When endIndex < startIndex the numbering has wrapped, so ids below startIndex are raised
        // by num + startIndex - endIndex. Example: num 5, start 8, end 2 gives offset 11, so id 1
        // becomes 12 and sorts before id 9.
        if (endIndex >= startIndex) {
            return p2 - p1;
        } else {
            int offset = num + startIndex - endIndex;
            if (p1 < startIndex) {
                p1 += offset;
            }
            if (p2 < startIndex) {
                p2 += offset;
            }
            return p2 - p1;
        }
    }

    public ArrayList<RecordMeta> getSortedRecords() {
        // Sorting a copy leaves records in the order they were added.
        ArrayList<RecordMeta> recordMetas = new ArrayList<>(records);
        Collections.sort(recordMetas, this::compareRecords);
        return recordMetas;
    }
}
