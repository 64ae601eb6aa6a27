// Stand-in for the ECG SDK internal cloud envelope (ecgcore.base.data.service): {code, message, data}.
package ecgcore.base.data.service;

import ecgcore.base.http.JsonUtil;

import org.json.JSONException;

public class ApiResponse {
    public final int code;
    public final String message;
    public final Data data;

    public ApiResponse(int code, String message, Object root) {
        this.code = code;
        this.message = message;
        this.data = new Data(root);
    }

    /** The "data" member, read by paths such as "id" or "[3].recId". */
    public static class Data {
        public final Object root;

        Data(Object root) {
            this.root = root;
        }

        public String getString(String path) throws JSONException {
            Object v = JsonUtil.resolve(root, JsonUtil.parsePath(path), 0, JsonUtil.Type.STRING);
            if (v == null) throw new JSONException("No value at " + path);
            return (String) v;
        }

        public int getInt(String path) throws JSONException {
            Object v = JsonUtil.resolve(root, JsonUtil.parsePath(path), 0, JsonUtil.Type.INT);
            if (v == null) throw new JSONException("No int at " + path);
            return (Integer) v;
        }
    }
}
