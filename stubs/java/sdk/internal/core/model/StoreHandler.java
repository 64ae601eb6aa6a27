// Stand-in for the ECG SDK internals (sdk.internal.core.model): an open record of the store.
package sdk.internal.core.model;

public interface StoreHandler {
    StoreOffsets getOffsets();
}
