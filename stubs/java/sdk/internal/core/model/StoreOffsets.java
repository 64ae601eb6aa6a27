// Stand-in for the ECG SDK internals (sdk.internal.core.model): how much of a record is stored.
package sdk.internal.core.model;

public class StoreOffsets {
    public int ecg;
    public int ann;
    public int act;
    public int evt;
    public int aux;
    public int extra;

    public StoreOffsets(int ecg, int ann, int act) {
        this.ecg = ecg;
        this.ann = ann;
        this.act = act;
    }
}
