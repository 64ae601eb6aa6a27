// Stand-in for the ECG SDK internal HTTP layer (sdk.internal.net): a request.
package sdk.internal.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    public enum Method { GET, POST }

    public final String url;
    public final Method method;
    public final Map<String, Object> params;
    public final Map<String, String> headers;
    public final FormBody body;

    HttpRequest(Builder b) {
        url = b.url;
        method = b.method == null ? Method.GET : b.method;
        params = new LinkedHashMap<>(b.params);
        headers = new LinkedHashMap<>(b.headers);
        body = b.body;
    }

    public static class Builder {
        public String url;
        public Method method;
        public FormBody body;
        public final Map<String, Object> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
