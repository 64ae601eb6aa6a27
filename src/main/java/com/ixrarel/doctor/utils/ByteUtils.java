/*
 * Static helpers that convert between bytes, ints, and hex, binary or octal text, plus two
 * one-byte checksums. Bytes are read as unsigned 0–255 through & 0xFF masks. The multi-byte
 * helpers differ in byte order: bytes2Short takes its first argument as the low byte, while
 * bytes2UIntBig and intToBytes are big-endian. No state is kept; getCrcByte chains HexStrToInt and
 * int2Byte, and hexStringToBytes relies on charToByte.
 */
package com.ixrarel.doctor.utils;

import java.util.Locale;

/**
 * Intro：
 * <p>
 *     <b>byte</b>转换为其他进制或将其他进制转换为<b>byte</b>
 * </p>
 */
public class ByteUtils {
    /**
     * 按位亦或，返回结果为两者转成二进制后，像比较，不一样为1
     * @param bytes
     * @param start 起始
     * @param end   结束（包含）
     * @return
     */
    public static byte XOR(byte[] bytes, int start, int end) {
        byte result = 0;
        // Both ends are inclusive, and start must be strictly below end, which must lie inside the
        // array; otherwise IllegalArgumentException. Example: {0x12, 0x34} over 0..1 gives 0x26.
        if(start >= end || end >= bytes.length){
            throw new IllegalArgumentException("参数错误");
        }
        for (int i = start; i <= end; i++) {
            result ^= bytes[i];
        }
        return result;
    }

    /**
     * epc求反加一，验证
     *
     * @param bytes
     * @param length
     * @return
     */
    public static byte EPCXOR(byte[] bytes, int length) {
        int result = 0;
        for (int i = 0; i < length; i++) {
            // Bytes are summed as signed values. ~x+1 equals -x, so the returned low byte added to
            // the byte sum gives 0 mod 256. Example: {0x01, 0x02} sums to 3 and returns 0xFD.
            result += bytes[i];
        }
        result = ~result + 1;
        return (byte)result;
    }

    /**
     * 字符转成byte类型
     *
     * @param c
     * @return
     */
    public static byte charToByte(char c) {
        String str = "0123456789ABCDEF";
        // Maps the uppercase digits 0-9 and A-F to 0–15; any other character gives -1, since
        // indexOf finds nothing.
        return (byte) str.indexOf(c);
    }

    /**
     * 二进制转换为十进制
     *
     * @param str
     * @return
     */
    public static int BinaryStrToInt(String str) {
        // Integer.valueOf with radix 2 throws NumberFormatException on an empty string or on any
        // digit other than 0 or 1.
        Integer integer = Integer.valueOf(str, 2);
        return integer.intValue();
    }

    /**
     * 十六转byte数组
     *
     * @param hexString 需要被转换的字符列表
     * @return
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            // Null or empty input yields null, not an empty array.
            return null;
        }
        hexString = hexString.trim();
        // Uppercasing is required because charToByte only matches uppercase digits.
        hexString = hexString.toUpperCase();
        // An odd trailing character is dropped: "0A1" gives the single byte 0x0A.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble is shifted left by four and ORed with the low nibble: "7F" gives
            // 7<<4 | 15 = 0x7F.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * byte数组转十六进制
     *
     * @param bytes     根据操作字节数组生成对应的字符串
     * @param separator 分割符
     * @return
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        // Null or empty input gives an empty string.
        if (null == bytes || bytes.length <= 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        String hv;
        for (int i = 0; i < bytes.length; i++) {
            // The mask keeps negative bytes to two digits (-1 gives "ff"), and a single digit is
            // padded with 0. The separator follows every byte, the last included: {0x0A, 0xFF}
            // with " " gives "0A FF ".
            hv = Integer.toHexString(bytes[i] & 0xFF);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv.toUpperCase(Locale.getDefault()));
            stringBuilder.append(separator);
        }
        return stringBuilder.toString();
    }

    /**
     * 处理int的crc
     *
     * @param s
     * @param d
     * @return
     */
    public static byte getCrcByte(String s, int d) {
        // Reads the d-th byte of a hex string from characters 2d and 2d+1: "A1B2" with d = 1 takes
        // "B2", which is 178 and becomes byte 0xB2.
        byte crcByte = int2Byte(HexStrToInt(s.substring(2 * d, 2 + 2 * d)));
        return crcByte;
    }

    /**
     * 中文转GBK的Hex编码
     */
    public static String toChineseHex(String cn) {
        byte[] bs = new byte[0];
        try {
            // If GBK encoding fails, bs stays empty and the result is "".
            bs = cn.getBytes("GBK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = "", tempStr;
        for (int i = 0; i < bs.length; i++) {
            tempStr = Integer.toHexString(bs[i]);
            // A negative byte is sign-extended to eight hex digits, such as "ffffffc4", so only
            // the last two are kept.
            if (tempStr.length() > 2) {
                tempStr = tempStr.substring(tempStr.length() - 2);
            }
            str += tempStr;
        }
        return str.toUpperCase();
    }

    /**
     * 16进制数转换为ASCII码
     */
    public static String hex2ASCIIStr(String hex) {
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        // 49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length() - 1; i += 2) {
            // Group into a string
            String output = hex.substring(i, (i + 2));
            // Convert Hex to decimal
            int decimal = Integer.parseInt(output, 16);
            // Convert decimal to char and join to string
            sb.append((char) decimal);
            temp.append(decimal);
        }
        return sb.toString();
    }

    public static int byte2Int(byte a) {
        return a & 0xFF;
    }

    public static int bytes2Short(byte b1, byte b2) {
        // b1 supplies the low byte. The shifted b2 is cast to short and then sign-extended, so
        // 0x34, 0x12 gives 0x1234, but a b2 of 0x80 or more gives a negative result.
        return b1 & 0xff | (short) (b2 << 8);
    }

    public static String toBinaryStr(int value) {
        return Integer.toBinaryString(value);
    }

    public static int HexStrToInt(String hexStr) {
        return Integer.valueOf(hexStr, 16).intValue();
    }

    public static int OctalStrToInt(String octalStr) {
        return Integer.valueOf(octalStr, 8).intValue();
    }

    public static String intToHex16(int value) {
        // Pads to at least four lowercase digits (255 gives "00ff") but never truncates; -1 gives
        // "ffffffff".
        return String.format("%04x", Integer.valueOf(value));
    }

    /**
     * 一位byte转成16进制
     *
     * @param datalen
     * @return
     */
    public static String intToHex16ByOneBit(int datalen) {
        // Pads to two lowercase digits: 5 gives "05".
        return String.format("%02x", Integer.valueOf(datalen));
    }

    public static String toHexStr(int value) {
        return Integer.toHexString(value);
    }

    public static byte int2Byte(int a) {
        // Keeps only the low 8 bits: 300 gives 44.
        return (byte) a;
    }

    public static int byte2UInt(byte b) {
        return byte2Int(b);
    }

    public static int byteToInt(byte b) {
        return b & 0xff;
    }

    public static int bytes2UIntBig(byte b1, byte b2) {
        // Big-endian: 0x12, 0x34 gives 4660 (0x1234).
        return (b1 & 0xFF) << 8 | b2 & 0xFF;
    }

    public static int bytes2UIntBig(byte b1, byte b2, byte b3, byte b4) {
        // Big-endian over four bytes; the int is signed, so a b1 of 0x80 or more gives a negative
        // result.
        return (b1 & 0xFF) << 24 | (b2 & 0xFF) << 16 | (b3 & 0xFF) << 8 | b4 & 0xFF;
    }

    public static byte[] add(byte[] src1, byte[] src2) {
        // A null src1 returns src2 itself rather than a copy. A null src2 with a non-null src1
        // throws NullPointerException on its length.
        if (src1 == null) {
            return src2;
        }
        int len = src1.length + src2.length;
        byte[] newByte = new byte[len];
        System.arraycopy(src1, 0, newByte, 0, src1.length);
        System.arraycopy(src2, 0, newByte, src1.length, src2.length);
        return newByte;
    }

    public static byte[] intToBytes(int num) {
        byte[] b = new byte[4];
        // Big-endian, the inverse of the four-argument bytes2UIntBig: 0x01020304 gives {1, 2, 3,
        // 4}.
        b[0] = (byte) ((num >> 24) & 0xFF);
        b[1] = (byte) ((num >> 16) & 0xFF);
        b[2] = (byte) ((num >> 8) & 0xFF);
        b[3] = (byte) (num & 0xFF);
        return b;
    }
}
