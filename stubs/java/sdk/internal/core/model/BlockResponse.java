// Stand-in for the ECG SDK internals (sdk.internal.core.model): one complete answer block of a record
// command (type 0/1 record list, 2 ECG, 3 annotations, 5 activity), and the parser state that collects it.
package sdk.internal.core.model;

import com.obrofen.ecg.sdk.EcgDevice;

import java.util.Map;

public class BlockResponse {
    public final int type;
    public final Object payload;
    public final boolean last;
    public final Map<String, Number> meta;

    public BlockResponse(int type, Object payload, boolean last, Map<String, Number> meta) {
        this.type = type;
        this.payload = payload;
        this.last = last;
        this.meta = meta;
    }

    public static class Parser {
        public final EcgDevice owner;
        public boolean inBlock;
        public byte blockType;
        public int version;
        public int offset;
        public int length;
        public int recordIndex;
        public int flags;
        public ByteBlock buffer;

        public Parser(EcgDevice owner) {
            this.owner = owner;
        }

        public void reset() {
            inBlock = false;
            buffer = null;
        }
    }
}
