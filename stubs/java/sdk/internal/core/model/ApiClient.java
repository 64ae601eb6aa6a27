// Stand-in for the ECG SDK internal cloud client (sdk.internal.core.model).
package sdk.internal.core.model;

import java.util.HashSet;
import java.util.Set;

public class ApiClient {
    /** Records being pulled off a device now; they are not offered for another extraction. */
    public final Set<String> extracting = new HashSet<>();

    public synchronized void setRecordExtracting(String recordId, boolean extracting) {
        if (extracting) {
            this.extracting.add(recordId);
        } else {
            this.extracting.remove(recordId);
        }
    }
}
