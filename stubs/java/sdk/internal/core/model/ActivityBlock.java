// Stand-in for the ECG SDK internals (sdk.internal.core.model): a block of activity data of a record.
package sdk.internal.core.model;

public class ActivityBlock {
    public final int type;
    public final int offset;
    public final com.obrofen.ecg.sdk.ActivityData[] data;
    public final byte[] raw;

    public ActivityBlock(int type, int offset, com.obrofen.ecg.sdk.ActivityData[] data, byte[] raw) {
        this.type = type;
        this.offset = offset;
        this.data = data;
        this.raw = raw;
    }
}
