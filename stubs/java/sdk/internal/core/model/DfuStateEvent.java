// Stand-in for the ECG SDK internals (sdk.internal.core.model): state of a firmware upload (posted on the DFU bus).
package sdk.internal.core.model;

public class DfuStateEvent {
    public final String address;
    public final int state;

    public DfuStateEvent(String address, int state) {
        this.address = address;
        this.state = state;
    }
}
