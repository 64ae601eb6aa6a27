// Stand-in for the ECG SDK internal HTTP layer (sdk.internal.net): media types.
package sdk.internal.net;

public enum MediaType {
    JSON("application/json");

    private final String mime;

    MediaType(String mime) {
        this.mime = mime;
    }

    @Override
    public String toString() {
        return mime;
    }
}
