// Stand-in for the ECG SDK internal JSON path helper (sdk.internal.net); same rules as ecgcore's JsonUtil.
package sdk.internal.net;

import ecgcore.base.http.JsonUtil;

public class JsonPath {
    public enum Type { OBJECT, STRING, INT }

    public static String[] split(String path) {
        return JsonUtil.parsePath(path);
    }

    public static Object get(Object root, String[] path, int index, Type type) {
        return JsonUtil.resolve(root, path, index, JsonUtil.Type.valueOf(type.name()));
    }
}
