// Stand-in for the ECG SDK internal JSON helper (ecgcore.base.http): resolves paths such as
// "[0].recId" or "data.items" inside parsed org.json values.
package ecgcore.base.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    public enum Type { OBJECT, STRING, INT }

    /** "." is the root; "a.b[2].c" gives {"a", "b", "[2]", "c"}. */
    public static String[] parsePath(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("\\.")) {
            int b;
            while ((b = p.indexOf('[', 1)) > 0) {
                parts.add(p.substring(0, b));
                p = p.substring(b);
            }
            if (p.startsWith("[") && p.indexOf(']') < p.length() - 1) {
                int e = p.indexOf(']') + 1;
                parts.add(p.substring(0, e));
                p = p.substring(e);
            }
            if (!p.isEmpty()) parts.add(p);
        }
        return parts.toArray(new String[0]);
    }

    /** The value at path[index..] below root, or null when a step is missing. */
    public static Object resolve(Object root, String[] path, int index, Type type) {
        Object node = root;
        for (int i = index; i < path.length && node != null; i++) {
            String p = path[i];
            if (p.startsWith("[")) {
                int k = Integer.parseInt(p.substring(1, p.length() - 1));
                node = node instanceof JSONArray ? ((JSONArray) node).opt(k) : null;
            } else {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(p) : null;
            }
        }
        if (node == JSONObject.NULL) return null;
        switch (type) {
            case STRING:
                return node == null ? null : String.valueOf(node);
            case INT:
                return node instanceof Number ? ((Number) node).intValue() : null;
            default:
                return node;
        }
    }
}
