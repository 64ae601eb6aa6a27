/*
 * Stateless static helpers that convert between bytes, bit strings, bit arrays, hex or decimal
 * text and ints, and that format numbers and byte counts for display. Calls share no state and can
 * run in any order.
 */
package com.ixrarel.doctor.common.blooth.config;

import android.annotation.SuppressLint;

import com.norravex.kits.utils.CustomTextUtils;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 数字工具类
 */
@SuppressLint("DefaultLocale")
public class DigitalUtils {


    /**
     * 二进制字符串转十进制
     *
     * @param bString 二进制字符串串
     * @return 十进制数值 int
     */
    public static int binaryStrToInt(String bString) {
        // Reads the most significant bit first; any character other than '1' counts as 0, so "101"
        // and "1x1" both give 5.
        int result = 0;
        for (char c : bString.toCharArray()) {
            result = result * 2 + (c == '1' ? 1 : 0);
        }
        return result;
    }

    /**
     * Unlike binaryStrToInt, this throws NumberFormatException on non-binary characters and
     * accepts a sign: "-101" gives -5.
     */
    public static int binaryToDecString(String binaryNum) {
        return Integer.valueOf(binaryNum, 2);
    }

    /**
     * Take binary data and convert it into an int.
     *
     * @param bits
     * @return
     */
    public static int binaryToInt(int... bits) {
        // Only the value 1 sets a bit: binaryToInt(1, 1, 0) gives 6.
        int result = 0;
        for (int bit : bits) {
            result = result * 2 + (bit == 1 ? 1 : 0);
        }
        return result;
    }

    /**
     * byte 数组转int（小端序，从偏移量读到数组末尾）
     *
     * @param bytes 源数组
     * @param off   偏移量
     * @return
     */
    public static int byteArrayToInt(byte[] bytes, int off) {
        int result = 0;
        for (int i = 0; i + off < bytes.length; i++) {
            // Little-endian from off to the end: {0x34, 0x12} at off 0 gives 0x1234; the mask
            // stops negative bytes from sign-extending.
            result |= (bytes[i + off] & 0xFF) << (i * 8);
        }
        return result;
    }

    /**
     * byte数据转换为二进制字符串
     *
     * @param a byte
     * @return
     */
    public static String byteToBinaryStr(byte a) {
        int b256_num = a & 0xFF;
        // Adding 256 forces nine digits whose leading 1 is then cut, which keeps leading zeros: 5
        // gives "100000101", then "00000101".
        String bs = Integer.toBinaryString(b256_num + 256);
        return bs.substring(1);

    }

    /**
     * byte 转 二进制数组
     *
     * @param a
     * @return
     */
    public static int[] byteToIntArray(byte a) {
        int b256_num = a | 256;
        String bs = Integer.toBinaryString(b256_num);
        // A negative byte sign-extends to 32 digits and a non-negative one has nine because of the
        // 256 bit; the last eight serve both, most significant first: 5 gives [0,0,0,0,0,1,0,1].
        bs = bs.substring(bs.length() - 8, bs.length());
        int[] int_bin = new int[bs.length()];
        for (int i = 0; i < bs.length(); i++) {
            int_bin[i] = Integer.parseInt(bs.substring(i, i + 1));
        }
        return int_bin;
    }

    /**
     * bytes 转进制数
     *
     * @param radix 进制
     * @param bytes b
     * @return
     */
    public static String bytesParsing(int radix, byte... bytes) {
        // Signum 1 reads the bytes as unsigned big-endian: {0x01, 0x00} in radix 10 gives "256".
        return new BigInteger(1, bytes).toString(radix);
    }

    public static String bytesToDecString(byte... bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%03d ", b & 0xff));
        }
        return builder.toString();
    }

    public static String bytesToHexString(byte... bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // %X prints a Byte unsigned, so {0x0A, (byte) 0xFF} gives "0A FF ", trailing space
            // included.
            builder.append(String.format("%02X ", b));
        }
        return builder.toString();
    }

    /**
     * 格式化数据，保留 digits 位小数
     *
     * @param d      数据
     * @param digits 小数位数
     * @return
     */
    public static String format(Object d, int digits) {
        if (null == d) {
            return "0";
        }
        // Builds one '0' per decimal: digits 2 gives "#0.00", so 3.14159 becomes "3.14"; zero or
        // negative digits print only the integer part.
        String s = "";
        for (int i = 0; i < digits; i++) {
            s += "0";
        }
        if (!CustomTextUtils.isBlank(s)) {
            s = "#0." + s;
        } else {
            s = "#0";
        }
        DecimalFormat formatter = new DecimalFormat(s);
        return formatter.format(d);
    }

    /**
     * 将十六进制的字符串转换成二进制的字符串
     */
    public static String hexString2binaryString(String hexString) {
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            // Each hex digit is padded to four bits: "A5" gives "10100101"; null or odd-length
            // input gives null.
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    public static byte[] hexStringToBytes(String hexString) {
        // An odd trailing character is ignored because length / 2 truncates.
        byte[] ret = new byte[hexString.length() / 2];
        byte[] tmp = hexString.getBytes();
        for (int i = 0; i < hexString.length() / 2; i++) {
            ret[i] = CustomTextUtils.uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    /**
     * int 转为4字节的 byte 数组（大端序）
     *
     * @param numberStr
     * @return
     */
    public static byte[] intToByteArray(int numberStr) {
        int length = 0;
        int v = numberStr;
        /*
          底层的获得前导零，如果是正数，因为是int，所以前面会有24+0，是8的倍数，如果数字是负数，因为补码会有24+1也是8的倍数，
          所以这里结果是（40-前导0）/8,就可以算出byte数，
         */
        if (v < 0)//注意高位是符号位，负数需要取反
            v = ~v;
        // Non-negative values write only their significant bytes, right-aligned: 0x1234 has 19
        // leading zeros, (40 - 19) / 8 = 2, giving {0, 0, 0x12, 0x34}; negatives write all four.
        length = numberStr < 0 ? 4 : (40 - Integer.numberOfLeadingZeros(v)) / 8;
        byte[] n = new byte[4];
        for (int i = 0; i < length; i++) {
            n[3 - i] = (byte) (numberStr >>> (i * 8));
        }
        return n;
    }

    /**
     * 转为文件大小数串
     *
     * @param value 大小(B)
     * @return
     */
    public static String prettyBytes(long value) {
        int index = 0;
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        StringBuilder resultBuffer = new StringBuilder();
        // Each larger unit adds one decimal place: 1536 gives "1.5 KB"; negative input stays in
        // bytes.
        if (value < 1024) {
            index = 0;
            resultBuffer.append(String.valueOf(value));
        } else if (value < 1048576) {
            index = 1;
            resultBuffer.append(String.format(Locale.getDefault(), "%.1f", value / 1024.0));
        } else if (value < 1073741824) {
            index = 2;
            resultBuffer.append(String.format(Locale.getDefault(), "%.2f", value / 1048576.0));
        } else if (value < 1099511627776L) {
            index = 3;
            resultBuffer.append(String.format(Locale.getDefault(), "%.3f", value / 1073741824.0));
        } else {
            index = 4;
            resultBuffer.append(String.format(Locale.getDefault(), "%.4f", value / 1099511627776.0));
        }
        return resultBuffer.append(' ').append(units[index]).toString();
    }

    public static byte[] stringToBytes(final String str) {
        byte[] bString = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            // Each character must be a digit: "123" gives {1, 2, 3}, and anything else throws
            // NumberFormatException.
            bString[i] = Byte.parseByte(String.valueOf(str.charAt(i)));
        }
        return bString;
    }

    /**
     * 去掉 浮点数 小数点后多余的 0 和（如果小数点后全部是0）小数点 例如：输入：25.00100 输出：25.001
     *
     * @param d
     * @return
     */
    public static String subZeroAndDot(Object d) {
        if (null == d) {
            return "";
        }
        String s = d.toString();
        if (s.equals("0")) return s;
        // Trims only when a '.' appears after the first character: "25.00100" gives "25.001", and
        // "25.000" gives "25".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");// 去掉后面无用的零
            s = s.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
        }
        return s;
    }

    /**
     * byte 数组转 int
     *
     * @param bytes 数组
     * @return 返回int
     */
    public static int byteArrayToInt(byte... bytes) {
        // Same as the offset overload starting at index 0.
        return byteArrayToInt(bytes, 0);
    }
}
