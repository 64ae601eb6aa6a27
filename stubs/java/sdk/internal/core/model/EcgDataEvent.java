// Stand-in for the ECG SDK internals (sdk.internal.core.model): live ECG samples of a device.
package sdk.internal.core.model;

public class EcgDataEvent {
    public final short[] samples;

    public EcgDataEvent(short[] samples) {
        this.samples = samples;
    }
}
