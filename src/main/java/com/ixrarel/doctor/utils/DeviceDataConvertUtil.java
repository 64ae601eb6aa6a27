/*
 * Turns space-separated hex frames from a measuring device into readings or status codes, keeping
 * no state between calls. analysisData drops a fixed header and trailer, picks a scaling rule from
 * the type token and rebuilds 16-bit values from token pairs. fourCheck and threeCheck then attach
 * names to those values by position. infoData reads the command token, plus a sub-status token for
 * command 05, and maps them to the int constants.
 */
package com.ixrarel.doctor.utils;

import java.util.HashMap;
import java.util.Map;

public class DeviceDataConvertUtil {
    public static final int INSTRUC_CHECK_SUCCESS = 0;//指令校验成功
    public static final int INSTRUC_CHECK_FAIL = 1;//指令校验失败
    /**
     * INSTRUC_CHECK_FAIL and PAPER_INSERT are both 1, so a returned code only has meaning together
     * with the command token it came from.
     */
    public static final int PAPER_INSERT = 1;//插杆
    public static final int PAPER_OUT = 2;//拔杆
    public static final int PAPER_QUALIFIED = 3;//试纸合格
    public static final int PAPER_NO_QUALIFIED = 4;//试纸不合格
    public static final int BLOOD_DRIPED = 5;//加样
    public static final int CHECK_FINISH = 6;//检测完成
    public static final int DATA_BACK_FINISH = 7;//数据返回完成
    //四合一
    public static final String T = "T";
    public static final String TC = "TC";
    public static final String TG = "TG";
    public static final String HDL = "HDL";
    public static final String LDL = "LDL";
    //三合一
    public static final String UA = "UA";
    public static final String GLU= "GLU";

    /**
     * Expects two-digit hex tokens. The first five and last three are dropped; of the rest, the
     * first is the type token, followed by an even number of tokens. Each pair is read high byte
     * first, e.g. "01" "F4" gives 500, which becomes "5.0" divided by 100 or "50.0" divided by 10.
     */
    private static String[] analysisData(String data) {
        String split[] = data.split(" ");

        String[] dataHex = new String[split.length - 8];

        for (int i = 0; i < split.length - 8; i++) {
            dataHex[i] = split[i + 5];
        }

        String[] results = new String[(dataHex.length - 1) / 2];

        String name = dataHex[0];

        if (name.equals("01")) {//三合一
            int i = 1;
            while (i < dataHex.length) {
                int bitHigh = Integer.valueOf(dataHex[i++], 16);
                int bitLow = Integer.valueOf(dataHex[i++], 16);
                // For type 01, only the final pair, where i has reached the end, is divided by 10.
                if (i == dataHex.length) {
                    int jj = (bitHigh << 8) + bitLow;
                    // (i - 2) / 2 maps the pair that ended at i to its slot: i = 3 gives 0, i = 5
                    // gives 1.
                    results[(i - 2) / 2] = (float) jj / 10 + "";
                } else {
                    int jj = (bitHigh << 8) + bitLow;
                    results[(i - 2) / 2] = (float) jj / 100 + "";
                }

            }
        } else if (name.equals("02")) {//四合一
            int i = 1;
            while (i < dataHex.length) {
                int bitHigh = Integer.valueOf(dataHex[i++], 16);
                int bitLow = Integer.valueOf(dataHex[i++], 16);

                // For type 02 the last two pairs are divided by 10: with 11 tokens the pairs end
                // at 3, 5, 7, 9 and 11, and only 3, 5 and 7 are below 9.
                if (i < dataHex.length - 2) {
                    int jj = (bitHigh << 8) + bitLow;
                    results[(i - 2) / 2] = (float) jj / 100 + "";
                } else {
                    int jj = (bitHigh << 8) + bitLow;
                    results[(i - 2) / 2] = (float) jj / 10 + "";
                }

            }
        } else {
            // Any other type token yields null, which both callers pass on unchanged.
            return null;
        }

        return results;
    }

    /**
     * Reads five values in order, so the frame needs at least five pairs; the type token itself is
     * not checked here.
     */
    public static Map<String, String> fourCheck(String data) {
        String[] results = analysisData(data);
        if (results == null) {
            return null;
        }
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put(TC, results[0]);
        resultMap.put(TG, results[1]);
        resultMap.put(HDL, results[2]);
        resultMap.put(LDL, results[3]);
        resultMap.put(T, results[4]);
        return resultMap;
    }

    public static Map<String, String> threeCheck(String data) {
        String[] results = analysisData(data);
        if (results == null) {
            return null;
        }
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put(TC, results[0]);
        resultMap.put(GLU, results[1]);
        resultMap.put(UA, results[2]);
        resultMap.put(T, results[3]);
        return resultMap;
    }

    //电化学干式反馈指令
    public static int infoData(String data) {
        // Token 3 is the command, and for command 05 token 5 carries the strip or sample state;
        // unknown values return -1.
        String split[] = data.split(" ");
        String cmd = split[3];
        switch (cmd) {
            case "03":
                return INSTRUC_CHECK_SUCCESS;
            case "04":
                return INSTRUC_CHECK_FAIL;
            case "05":
                switch (split[5]) {
                    case "01":
                        return PAPER_INSERT;
                    case "02":
                        return PAPER_OUT;
                    case "03":
                        return PAPER_QUALIFIED;
                    case "04":
                        return PAPER_NO_QUALIFIED;
                    case "05":
                        return BLOOD_DRIPED;
                    case "06":
                        return CHECK_FINISH;
                    default:
                        return -1;
                }
            case "06":
                return DATA_BACK_FINISH;
            default:
                return -1;
        }
    }
}
