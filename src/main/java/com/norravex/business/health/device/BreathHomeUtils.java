package com.norravex.business.health.device;

import com.norravex.entity.BreathHomeDataFromBean;
import com.norravex.entity.BreathHomeDetectedBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text protocol of the BreathHome lung-function meter. Its messages are comma-separated fields
 * ending in "\r\n", the first field being the command code: the handshake "#db_sk_b1_ip" and the
 * report "#db_sk_report_info_b1,pef,fev1,fvc". Each is answered with its code plus "_ok".
 */
public class BreathHomeUtils {

    public static String byteToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The text whose bytes the hex string spells, two digits a byte.
     */
    public static String toStringHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes);
    }

    /**
     * The answer to the handshake, field by field: its code with "_ok", then the phone's time.
     */
    public static String[] firstMatch(String[] split, BreathHomeDetectedBean bean) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        return new String[]{split[0] + "_ok", time + "\r\n"};
    }

    /**
     * The readings of a report: the fields after the code are pef, fev1 and fvc.
     */
    public static BreathHomeDataFromBean translate(StringBuffer report) {
        String[] fields = report.toString().trim().split(",");
        BreathHomeDataFromBean bean = new BreathHomeDataFromBean();
        bean.setPefValue(fields[1].trim());
        bean.setFev1Value(fields[2].trim());
        bean.setFvcValue(fields[3].trim());
        return bean;
    }

    /**
     * The answer to a report: its code with "_ok", then the readings taken from it.
     */
    public static String receiveDataCallback(String[] split, BreathHomeDataFromBean data, BreathHomeDetectedBean bean) {
        return split[0] + "_ok," + data.getPefValue() + "," + data.getFev1Value() + "," + data.getFvcValue() + "\r\n";
    }
}
