// Stand-in for the ECG SDK internal store (ecgcore.base.data.service): a failed write or index update.
package ecgcore.base.data.service;

import java.io.IOException;

public class StorageException extends IOException {
    public StorageException(String message) {
        super(message);
    }
}
