// Stand-in for usb-serial-for-android's HexDump.
package com.hoho.android.usbserial.util;

public class HexDump {
    public static String dumpHexString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        // Plain space-separated hex here; the library also prints offsets and an ASCII column.
        for (byte b : array) sb.append(String.format("%02X ", b & 0xff));
        return sb.toString();
    }
}
