// Stand-in for FastBle's HexUtil.
package com.clj.fastble.utils;

public class HexUtil {
    /**
     * Empty data gives an empty string here; FastBle returns null.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (addSpace && sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
