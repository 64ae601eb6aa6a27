// Stand-in for the ECG SDK internal sample codec (ecgcore.base.data.service): unpacks ECG data, where
// every 3 bytes hold two 12-bit samples (low byte of the first, then its high nibble with the low
// nibble of the second, then the high byte of the second), centred on 2048.
package ecgcore.base.data.service;

public class Checksum {
    public static short[] toShorts(byte[] data, int start, int length) {
        short[] out = new short[length / 3 * 2];
        for (int i = 0, k = start; i < out.length; i += 2, k += 3) {
            int b0 = data[k] & 0xFF, b1 = data[k + 1] & 0xFF, b2 = data[k + 2] & 0xFF;
            out[i] = (short) ((b0 | (b1 & 0x0F) << 8) - 2048);
            out[i + 1] = (short) (((b1 >> 4) | b2 << 4) - 2048);
        }
        return out;
    }
}
