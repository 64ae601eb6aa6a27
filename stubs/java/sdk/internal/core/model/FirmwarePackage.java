// Stand-in for the ECG SDK internals (sdk.internal.core.model): a firmware update found for a device.
package sdk.internal.core.model;

public class FirmwarePackage {
    public final String type;
    public final String version;
    public final String description;
    public final android.net.Uri uri;
    public final int level;

    public FirmwarePackage(String type, String version, String description, android.net.Uri uri, int level) {
        this.type = type;
        this.version = version;
        this.description = description;
        this.uri = uri;
        this.level = level;
    }
}
