/*
 * Checks three protocol rules with hand-built input and the classes' package-visible state. The
 * reassembler holds segments that arrive early and joins the payloads in index order once the
 * expected one comes. The TLV parser reads a name and an ID number and gives up on an entry longer
 * than the bytes left. A timed-out command slot is released once, while a suspended one stays.
 */
package app.ecg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ecg.protocol.CommandSlots;
import app.ecg.protocol.CommandType;
import app.ecg.protocol.FrameReassembler;
import app.ecg.usb.InfoTlvParser;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the recorder frames rest on: reassembly of numbered segments, the TLV person block, slot time-outs. */
public class FrameRulesTest {

    /**
     * Builds a segment with a four-byte header whose first byte is the index and whose other three
     * bytes stay zero; segment(2, 5, 6, 7, 8) gives {2, 0, 0, 0, 5, 6, 7, 8}.
     */
    static byte[] segment(int index, byte... payload) {
        byte[] s = new byte[4 + payload.length];
        s[0] = (byte) index;
        System.arraycopy(payload, 0, s, 4, payload.length);
        return s;
    }

    @Test
    public void segmentsArrivingOutOfOrderAreJoinedInIndexOrder() {
        FrameReassembler r = new FrameReassembler();
        assertNull(r.assemble(2, 2, segment(2, (byte) 5, (byte) 6, (byte) 7, (byte) 8)));
        assertNull(r.assemble(4, 2, segment(4, (byte) 9, (byte) 10)));
        ByteBuffer joined = r.assemble(0, 2, segment(0, (byte) 1, (byte) 2, (byte) 3, (byte) 4));
        // Only the bytes before the buffer's position are filled: 4 + 4 + 2 payload bytes make the
        // 10 compared here.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, Arrays.copyOf(joined.array(), joined.position()));
        assertEquals(5, r.nextIndex);
        assertEquals(0, r.pending.size());
    }

    @Test
    public void tlvGivesNameAndIdNumberAndStopsAtAnEntryRunningPastTheEnd() {
        ByteBuffer b = ByteBuffer.allocate(16);
        b.put((byte) 0).put((byte) 4).put("Li L".getBytes());
        // Tag 1 and length 8 come first, then a big-endian long holding the number shifted left
        // four bits with 10 in the low nibble, which the assertion below expects as a trailing X;
        // the 2 + 4 + 2 + 8 bytes fill the buffer exactly.
        b.put((byte) 1).put((byte) 8).putLong(123456789012345678L << 4 | 10);
        InfoTlvParser p = new InfoTlvParser(b.array(), 0);
        assertEquals("Li L", p.name);
        assertEquals("123456789012345678X", p.serialNo);

        // the name claims 5 bytes where only 4 are left
        InfoTlvParser cut = new InfoTlvParser(new byte[]{0, 5, 'a', 'b', 'c', 'd'}, 0);
        assertEquals("", cut.name);
    }

    @Test
    public void aSlotIsReleasedOnceAfterItsTimeoutUnlessSuspended() throws Exception {
        CommandSlots slots = new CommandSlots(1);
        try {
            AtomicInteger released = new AtomicInteger();
            int first = slots.addCommand(CommandType.OBROFEN_CMD_STATUS);
            slots.slots.get(first).callback = slot -> released.incrementAndGet();
            int held = slots.addCommand(CommandType.OBROFEN_CMD_RECORDDATA);
            slots.slots.get(held).suspended = true;
            long end = System.currentTimeMillis() + 6000;
            while (released.get() == 0 && System.currentTimeMillis() < end) Thread.sleep(50);
            // After the first release the test waits longer, so a second release of the same slot
            // would be counted and fail the next assertion.
            Thread.sleep(1200);
            assertEquals(1, released.get());
            assertEquals(CommandType.OBROFEN_CMD_EXTEND, slots.getCommand(first));
            assertEquals(CommandType.OBROFEN_CMD_RECORDDATA, slots.getCommand(held));
            // A released slot is free again, so the next command gets the same index.
            assertEquals(Integer.valueOf(first), slots.addCommand(CommandType.OBROFEN_CMD_STOP));
        } finally {
            slots.running = false;
        }
    }
}
