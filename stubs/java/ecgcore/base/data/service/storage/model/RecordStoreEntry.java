// Stand-in for the ECG SDK internal store (ecgcore.base.data.service.storage.model): one row of the
// record index: committed ECG samples, annotations and activity blocks of a record.
package ecgcore.base.data.service.storage.model;

public class RecordStoreEntry {
    public long id;
    public String recordId;
    public int ecgIndex;
    public int annIndex;
    public int actIndex;
    public int actDataType = -1;
}
