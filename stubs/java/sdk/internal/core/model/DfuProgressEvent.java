// Stand-in for the ECG SDK internals (sdk.internal.core.model): progress of a firmware upload (posted on the DFU bus).
package sdk.internal.core.model;

public class DfuProgressEvent {
    public final String address;
    public final int percent;
    public final int currentPart;
    public final int partsTotal;

    public DfuProgressEvent(String address, int percent, int currentPart, int partsTotal) {
        this.address = address;
        this.percent = percent;
        this.currentPart = currentPart;
        this.partsTotal = partsTotal;
    }
}
