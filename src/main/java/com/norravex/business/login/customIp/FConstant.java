/*
 * Public static string fields: four storage key names and one host name marked as the app's
 * release environment.
 */
package com.norravex.business.login.customIp;

public class FConstant {
    public static String KEY_FILE_SP_FROSTY = "key_file_sp_frosty";
    public static String KEY_FILE_SP_FROSTY_LAST_ENV = "key_frosty_last_env";
    public static String KEY_FILE_SP_FROSTY_IP = "key_frosty_ip";
    public static String KEY_FILE_SP_FROSTY_IP_USED = "key_frosty_ip_used";
    public static String KEY_EVN_RELEASE = "app.sample-clinic.example";//app端正式环境
}
