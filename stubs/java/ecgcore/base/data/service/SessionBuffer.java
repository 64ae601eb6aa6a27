// Stand-in for the ECG SDK internal store (ecgcore.base.data.service): the store session of one record
// being extracted, with the offsets stored so far and the padding used to fill gaps.
package ecgcore.base.data.service;

import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.RecordInfo;

import java.nio.ByteBuffer;

public class SessionBuffer {
    public final StoreSession session;
    public Offsets offsets;
    public final byte[] paddingAct = new byte[24];
    public final AnnRecord paddingAnn = new AnnRecord(-1, 0, 'Q', 0, 0);

    public SessionBuffer(RecordInfo recordInfo) {
        session = ObrofenEcg.getInstance().recordCache.openSession(recordInfo);
        offsets = session.loadOffsets();
    }

    public Offsets getOffsets() {
        return offsets;
    }

    /** Ends the session: true when the record is whole and may be streamed on, false when it stopped short. */
    public void setStreaming(boolean streaming) {
        ((RecordStore.SessionHandler) session).finish(streaming);
    }

    /** 16 bytes per annotation: index, sequence, type, offset, intensity, 2 spare. */
    public static void encodeAnn(AnnRecord[] beats, ByteBuffer out) {
        for (AnnRecord a : beats) {
            out.putInt(a.index).putInt(a.sequence).putChar(a.type)
                    .putShort((short) a.offset).putShort((short) a.intensity).putShort((short) 0);
        }
    }
}
