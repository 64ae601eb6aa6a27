// Stand-in for the ECG SDK internal HTTP layer (ecgcore.base.http): a GET request with query parameters.
package ecgcore.base.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    HttpRequest(Builder b) {
        url = b.url;
        params = new LinkedHashMap<>(b.params);
        headers = new LinkedHashMap<>(b.headers);
    }

    public static class Builder {
        public String url;
        public final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
