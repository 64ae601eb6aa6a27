/*
 * Parses a type-length-value block starting at a given offset into a device name and a serial
 * number string. Each entry is one type byte, one length byte, then the value. Type 0 sets the
 * name from UTF-8 bytes, type 2 does the same and appends "*", type 1 decodes an 8-byte value into
 * the serial, and any other type is skipped. Scanning covers at most 24 bytes from the start and
 * stops on a zero length, a length of 22 or more, or a length that runs past the array.
 */
package app.ecg.usb;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class InfoTlvParser {

    /**
     * Both fields stay "" when no matching entry is found, and a later name entry overwrites an
     * earlier one.
     */
    public String name = "";
    public String serialNo = "";

    public InfoTlvParser() {}

    /**
     * Parses at once, so the fields are filled as soon as construction returns.
     */
    public InfoTlvParser(byte[] tlvData, int pos){
        parseTlv(tlvData,pos);
    }

    public void parseTlv(byte[] tlvData, int pos) {
        // Caps the scan window at 24 bytes from pos. For example, pos 10 in a 50-byte array gives
        // count 34, while in a 30-byte array count stays 30.
        int count = tlvData.length;
        if (pos + 24 <= tlvData.length) {
            count = pos + 24;
        }
        // Needs at least two bytes left in the window for a type and a length. A value may still
        // extend past count, as long as it stays inside the array.
        while ((pos + 1) < count) {
            // Masking with 0xff reads both header bytes as unsigned values 0..255.
            int type = tlvData[pos++] & 0xff;
            int len  = tlvData[pos++] & 0xff;
            if(len == 0){
                break;
            }
            if(len >= 22){
                break;
            }
            // Stops before the String constructor or getLong can read past the end of the array.
            if(len > tlvData.length - pos){
                break;
            }
            switch (type){
                case 0:
                    try {
                        name = new String(tlvData,pos,len,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    pos += len;
                    break;
                case 1:
                    // Returns from the whole parse, not just this entry, so nothing after a
                    // malformed serial entry is read.
                    if(len != 8){
                        return;
                    }
                    // ByteBuffer defaults to big-endian, so the first value byte is the most
                    // significant.
                    ByteBuffer bb = ByteBuffer.wrap(tlvData);
                    ((Buffer) bb).position(pos);
                    long bn = bb.getLong();
                    // The shift binds tighter than the mask, so the top 60 bits print as 17
                    // zero-padded decimal digits. For example, value 0x123 gives 0x12 = 18, so the
                    // serial starts "00000000000000018".
                    serialNo = String.format("%017d", bn >> 4 & 0xFFFFFFFFFFFFFFFL);
                    int tp = (int) (bn & 0x0F);
                    // The low nibble becomes one trailing character: 0..9 as a digit and 10..15 as
                    // "X". Value 0x123 therefore ends in "3".
                    String tps = tp > 9 ? "X" : Integer.toHexString(tp);
                    serialNo += tps;
                    pos += len;
                    break;
                case 2:
                    try {
                        name = new String(tlvData,pos,len,"utf-8");
                        name += "*";
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    pos += len;
                    break;
                default:
                    // skip unknown entries
                    pos += len;
                    break;
            }
        }
    }
}
