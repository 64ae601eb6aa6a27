// Stand-in for the ECG SDK internal HTTP layer (sdk.internal.net): a form body.
package sdk.internal.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class FormBody {
    public final Map<String, Object> fields;

    FormBody(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static class Builder {
        private final Map<String, Object> fields = new LinkedHashMap<>();

        public Builder add(Map<String, Object> values) {
            fields.putAll(values);
            return this;
        }

        public FormBody build() {
            return new FormBody(new LinkedHashMap<>(fields));
        }
    }
}
