// Stand-in for the ECG SDK internals (sdk.internal.core.model): a growing byte buffer.
package sdk.internal.core.model;

public class ByteBlock {
    public byte[] bytes;
    public int size;

    public ByteBlock(int capacity) {
        bytes = new byte[capacity];
    }
}
