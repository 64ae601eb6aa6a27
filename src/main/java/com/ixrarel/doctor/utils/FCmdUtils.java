/*
 * Builds byte command frames, adds a checksum byte from Crc8Util, recognizes responses by hex
 * prefix and decodes a production code id from raw bytes. The template arrays are public and
 * shared, and getCmdWithCrc writes into whatever array it receives, which is why getCMD_ACK_GOLD
 * works on a clone.
 */
package com.ixrarel.doctor.utils;

public class FCmdUtils{
    private static byte[] CMD_ACK_GOLD_UNCHECk = new byte[]{0x02, (byte) 0xFD, 0x10, (byte) 0xAC, 0x03, (byte) 0xFF, (byte) 0xFF, 0x00, (byte) 0xFF, (byte) 0xFD, 0x02};

    public static byte[] CMD_DRY_CHEMISTRY_CHECK_FIXED = new byte[]{0x02,(byte) 0xFD, 0x01, 0x05, 0x01, 0x00, 0x7E, (byte) 0xFD, 0x02};

    //电化学干式检测模式切换指令
    public static byte[] CMD_DRY_CHEMISTRY_TO_MODEL_3 = new byte[]{0x02,(byte) 0xFD, 0x01, 0x03, 0x01, 0x02, 0x13, (byte) 0xFD, 0x02};
    public static byte[] CMD_DRY_CHEMISTRY_TO_MODEL_4 = new byte[]{0x02,(byte) 0xFD, 0x01, 0x03, 0x01, 0x01, (byte) 0xF1, (byte) 0xFD, 0x02};

    //读取电化学检测模式指令
    public static byte[] CMD_DRY_CHEMISTRY_QUERY_FIXED_FOUR = new byte[]{0x02,(byte) 0xFD, 0x01, 0x06, 0x01,(byte) 0x01, (byte) 0xC4, (byte) 0xFD, 0x02};
    public static byte[] CMD_DRY_CHEMISTRY_QUERY_FIXED_THREE = new byte[]{0x02,(byte) 0xFD, 0x01, 0x06, 0x01,(byte) 0x02, 0x26, (byte) 0xFD, 0x02};

    /**
     * 得到ASCII码的校验位,由3个字节组成
     */
    public static byte[] getAsciiCheck(byte[] position) {
        // Bytes are summed as signed values, but masking with 0xFF leaves the same low byte as an
        // unsigned sum: 0x10 and 0xF0 give "000", and a sum of 200 gives "200".
        int check = 0;
        byte[] AsciiCheck = new byte[3];

        for (byte b : position) {
            check += b;
        }
        check = 0x00ff & check;

        AsciiCheck[0] = (byte) (check / 100 + '0');
        AsciiCheck[1] = (byte) (check / 10 % 10 + '0');
        AsciiCheck[2] = (byte) (check % 10 + '0');

        return AsciiCheck;
    }

    public static byte getByteWithCrc(byte[] src) {
        // Unlike getCmdWithCrc, this checksum covers every byte and is returned rather than
        // stored.
        Integer[] intPosition = new Integer[src.length];
        for (int i = 0; i < intPosition.length; i++) {
            intPosition[i] = ByteUtils.byteToInt(src[i]);
        }

        Crc8Util crc = Crc8Util.getInstance();
        int value = crc.compute(intPosition);
        return ByteUtils.int2Byte(value);
    }

    public static byte[] getCMD_ACK_GOLD(byte sx, byte xl, byte tlsx) {
        // The clone keeps the shared template unchanged; indices 5 to 7 take the arguments and
        // index 8 takes the checksum.
        byte[] CMD_ACK_GOLD = CMD_ACK_GOLD_UNCHECk.clone();

        CMD_ACK_GOLD[5] = sx;
        CMD_ACK_GOLD[6] = xl;
        CMD_ACK_GOLD[7] = tlsx;


        getCmdWithCrc(CMD_ACK_GOLD);
        return CMD_ACK_GOLD;
    }

    public static byte[] getCheckCodeResult(String cmdStr) {
        byte[] checkCode = new byte[2];
        // The hex string must decode to at least seven bytes; bytes 5 and 6 are returned.
        byte[] cmdBytes = ByteUtils.hexStringToBytes(cmdStr);
        checkCode[0] = cmdBytes[5];
        checkCode[1] = cmdBytes[6];
        return checkCode;
    }

    public static byte[] getCmdWithCrc(byte[] src) {
        // The checksum covers bytes 2 through length - 4 and is written in place at length - 3;
        // for an 11-byte frame that is bytes 2 to 7, stored at index 8.
        Integer[] intPosition = new Integer[src.length - 4 - 1];
        for (int i = 0; i < intPosition.length; i++) {
            intPosition[i] = ByteUtils.byteToInt(src[i + 2]);
        }

        Crc8Util crc = Crc8Util.getInstance();
        int value = crc.compute(intPosition);
        src[src.length - 3] = ByteUtils.int2Byte(value);
        return src;
    }

    /**
     * Same range and slot as getCmdWithCrc.
     */
    public static byte[] getCmdWithMaxImCrc(byte[] src){
        Integer[] intPosition = new Integer[src.length - 4 - 1];
        for (int i = 0; i < intPosition.length; i++) {
            intPosition[i] = ByteUtils.byteToInt(src[i + 2]);
        }

        Crc8Util crc = Crc8Util.getInstance();
        int value = crc.compute(intPosition);
        src[src.length - 3] = ByteUtils.int2Byte(value);
        return src;
    }

    public static boolean isChangeModeResp(String cmd) {
        // startsWith is case-sensitive, so the response must be uppercase hex with no separators.
        if (cmd.startsWith("02FD01030100AFFD02")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCheckCodeCmdResp(String cmd) {
        if (cmd.startsWith("02FD010602")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as the first part of parseCodeId, but with no null or empty check and no trailing text;
     * it needs at least six bytes.
     */
    public static String parseCodeIdPre(byte[] dataBytes) {
        String codeId = "";

        int dataLengthEn = ByteUtils.byte2Int(dataBytes[0]);

        int dataLengthMb = ByteUtils.byte2Int(dataBytes[0 + 1]);

        if (dataLengthMb > 0) {
            if (dataLengthEn < 100) {
                codeId += (dataLengthMb + "" + dataLengthEn);
            }
        } else {
            if (dataLengthEn < 10) {
                codeId += ("00" + dataLengthEn);
            } else {
                codeId += ("0" + dataLengthEn);
            }
        }

        int sjzlBit2 = ByteUtils.byte2Int(dataBytes[0 + 2]);

        int sjzlBit3 = ByteUtils.byte2Int(dataBytes[0 + 3]);

        if (sjzlBit3 > 0) {
            if (sjzlBit2 < 100) {
                codeId += (sjzlBit3 + "" + sjzlBit2);
            }
        } else {
            if (sjzlBit2 < 10) {
                codeId += ("00" + sjzlBit2);
            } else {
                codeId += ("0" + sjzlBit2);
            }
        }

        codeId += ByteUtils.byte2Int(dataBytes[0 + 4]);

        codeId += ByteUtils.byte2Int(dataBytes[0 + 5]);

        return codeId;
    }

    //生产信息解析
    public static String parseCodeId(byte[] dataBytes) {
        if(dataBytes == null||dataBytes.length==0)
            return "";
        String codeId = "";

        // If byte 1 is above 0 and byte 0 below 100, byte 1 then byte 0 are written, e.g. 2 and 7
        // give "27". If byte 1 is above 0 and byte 0 is 100 or more, nothing is written. Otherwise
        // byte 0 is prefixed with "00" below 10 or "0", e.g. 5 gives "005". Bytes 2 and 3 follow
        // the same rule.
        int dataLengthEn = ByteUtils.byte2Int(dataBytes[0]);

        int dataLengthMb = ByteUtils.byte2Int(dataBytes[0 + 1]);

        if (dataLengthMb > 0) {
            if (dataLengthEn < 100) {
                codeId += (dataLengthMb + "" + dataLengthEn);
            }
        } else {
            if (dataLengthEn < 10) {
                codeId += ("00" + dataLengthEn);
            } else {
                codeId += ("0" + dataLengthEn);
            }
        }

        int sjzlBit2 = ByteUtils.byte2Int(dataBytes[0 + 2]);

        int sjzlBit3 = ByteUtils.byte2Int(dataBytes[0 + 3]);

        if (sjzlBit3 > 0) {
            if (sjzlBit2 < 100) {
                codeId += (sjzlBit3 + "" + sjzlBit2);
            }
        } else {
            if (sjzlBit2 < 10) {
                codeId += ("00" + sjzlBit2);
            } else {
                codeId += ("0" + sjzlBit2);
            }
        }

        // Bytes 4 and 5 are appended as plain decimals without padding.
        codeId += ByteUtils.byte2Int(dataBytes[0 + 4]);

        codeId += ByteUtils.byte2Int(dataBytes[0 + 5]);

        // Bytes 6 to 19 become hex text and then characters, so the array needs at least 20 bytes.
        byte[] pch = new byte[14];
        System.arraycopy(dataBytes, 6, pch, 0, 14);
        String ascii = ByteUtils.bytesToHexString(pch, "");
        codeId += ByteUtils.hex2ASCIIStr(ascii);

        return codeId;
    }
}
