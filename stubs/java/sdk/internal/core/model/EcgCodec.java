// Stand-in for the ECG SDK internal sample codec (sdk.internal.core.model): 3 bytes hold two 12-bit samples.
package sdk.internal.core.model;

public class EcgCodec {
    public static short[] decode(byte[] data, int offset, int length) {
        return ecgcore.base.data.service.Checksum.toShorts(data, offset, length);
    }
}
