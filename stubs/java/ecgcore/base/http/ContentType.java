// Stand-in for the ECG SDK internal HTTP layer (ecgcore.base.http): media types of requests.
package ecgcore.base.http;

public enum ContentType {
    JSON("application/json"),
    FORM("application/x-www-form-urlencoded");

    private final String mime;

    ContentType(String mime) {
        this.mime = mime;
    }

    @Override
    public String toString() {
        return mime;
    }
}
