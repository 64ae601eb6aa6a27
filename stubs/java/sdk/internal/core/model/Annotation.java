// Stand-in for the ECG SDK internals (sdk.internal.core.model): one beat annotation of a record.
package sdk.internal.core.model;

public class Annotation {
    public final int index;
    public final int timestamp;
    public final char type;
    public final int value;
    public final int extra;

    public Annotation(int index, int timestamp, char type, int value, int extra) {
        this.index = index;
        this.timestamp = timestamp;
        this.type = type;
        this.value = value;
        this.extra = extra;
    }
}
