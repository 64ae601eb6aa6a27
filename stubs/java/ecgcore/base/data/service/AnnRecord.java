// Stand-in for the ECG SDK internal store (ecgcore.base.data.service): one beat annotation.
package ecgcore.base.data.service;

public class AnnRecord {
    public final int index;
    public final int sequence;
    public final char type;
    public final int offset;
    public final int intensity;

    public AnnRecord(int index, int sequence, char type, int offset, int intensity) {
        this.index = index;
        this.sequence = sequence;
        this.type = type;
        this.offset = offset;
        this.intensity = intensity;
    }
}
