// Stand-in for the ECG SDK internals (sdk.internal.core.model): a record being made on a device, as the store keeps it.
package sdk.internal.core.model;

public class ActiveRecord {
    public final String address;
    public final String recordId;
    public final com.obrofen.ecg.sdk.UserInfo user;
    public final long recordStart;
    public final boolean active;

    public ActiveRecord(String address, String recordId, com.obrofen.ecg.sdk.UserInfo user, long recordStart, boolean active) {
        this.address = address;
        this.recordId = recordId;
        this.user = user;
        this.recordStart = recordStart;
        this.active = active;
    }
}
