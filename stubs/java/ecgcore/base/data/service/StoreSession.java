// Stand-in for the ECG SDK internal store (ecgcore.base.data.service): an open record in the store.
package ecgcore.base.data.service;

public interface StoreSession {
    Offsets loadOffsets();
}
