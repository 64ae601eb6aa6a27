// Stand-in for the urine analyser SDK's key holder: app key/secret and the request check value.
package youyoulive.sdk;

import java.security.MessageDigest;

public class NiaoAuth {
    private static String appKey = "", appSecret = "";

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static String getAppKey() {
        return appKey;
    }

    /** MD5 of app key, time, user token and secret, in hex. */
    public static String sign(long time, String userToken) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((appKey + time + userToken + appSecret).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
