// Stand-in for the ECG SDK internal cloud envelope (sdk.internal.core.model): {code, message, data}.
package sdk.internal.core.model;

import org.json.JSONException;

import sdk.internal.net.JsonPath;

public class ApiResult {
    public final int code;
    public final String message;
    public final Data data;

    public ApiResult(int code, String message, Object raw) {
        this.code = code;
        this.message = message;
        this.data = raw == null ? null : new Data(raw);
    }

    /** The "data" member, read by paths such as "ws", "[2].recId" or "." for the whole value. */
    public static class Data {
        public final Object raw;

        Data(Object raw) {
            this.raw = raw;
        }

        public String getString(String path) throws JSONException {
            Object v = JsonPath.get(raw, JsonPath.split(path), 0, JsonPath.Type.STRING);
            if (v == null) throw new JSONException("No value at " + path);
            return (String) v;
        }

        public int getInt(String path) throws JSONException {
            Object v = JsonPath.get(raw, JsonPath.split(path), 0, JsonPath.Type.INT);
            if (v == null) throw new JSONException("No int at " + path);
            return (Integer) v;
        }
    }
}
