package com.ixrarel.doctor.utils.lx.view;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness of any value: null, blank text (or "null"), an empty collection, map or array.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) {
            String s = o.toString().trim();
            return s.isEmpty() || "null".equals(s);
        }
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o instanceof Object[]) return ((Object[]) o).length == 0;
        return false;
    }
}
