package com.norravex.business.health;

import com.norravex.http.Handler_Http;

import java.io.File;
import java.util.HashMap;

import okhttp3.Request;
import youyoulive.sdk.NiaoAuth;

/**
 * Requests of the health module for Handler_Http.
 */
public class HealthHealthNetAdapter implements HealthNetConfig {

    /**
     * The urine analyser's cloud (its NIAO_URL paths). Every request carries the app key, the
     * time in seconds and the check value NiaoAuth signs from them and the user token.
     */
    public static class NIAO {
        private static final String SERVER = "https://open.niaodaifu.cn/sdk/";

        private static HashMap<String, Object> getDefaultMap(String userToken) {
            long time = System.currentTimeMillis() / 1000;
            HashMap<String, Object> map = new HashMap<>();
            map.put("appkey", NiaoAuth.getAppKey());
            map.put("atime", time);
            map.put("check", NiaoAuth.sign(time, userToken == null ? "" : userToken));
            if (userToken != null) {
                map.put("usertoken", userToken);
            }
            return map;
        }

        /** The logged-in user's token at the cloud, if the user is bound ("usertoken" in data). */
        public static Request isBind() {
            HashMap<String, Object> map = getDefaultMap(null);
            map.put("uid", HealthDataInjector.getInstance().getCurrentUserId());
            return Handler_Http.getPostRequest(SERVER + NIAO_URL.IS_BIND, "尿检账号是否绑定", map);
        }

        /** Binds the logged-in user to the cloud account of the phone; data holds "usertoken". */
        public static Request bindUser(String mobile, String code) {
            HashMap<String, Object> map = getDefaultMap(null);
            map.put("uid", HealthDataInjector.getInstance().getCurrentUserId());
            map.put("mobile", mobile);
            map.put("code", code);
            return Handler_Http.getPostRequest(SERVER + NIAO_URL.BIND_USER, "绑定尿检账号", map);
        }

        /** Sends an SMS code to the phone for bindUser. */
        public static Request getIdentifyingCode(String mobile) {
            HashMap<String, Object> map = getDefaultMap(null);
            map.put("mobile", mobile);
            return Handler_Http.getPostRequest(SERVER + NIAO_URL.GET_IDENTIFYING_CODE, "尿检验证码", map);
        }

        /** The results of one record (model: RoutineUrineTestBean). */
        public static Request getDetails(String userToken, String recordId) {
            HashMap<String, Object> map = getDefaultMap(userToken);
            map.put("record_id", recordId);
            return Handler_Http.getPostRequest(SERVER + NIAO_URL.GET_DETAILS, "尿检结果", map);
        }

        /** Uploads a picture of the test paper; data holds the new "record_id". */
        public static Request uploadImage(File image, String userToken) {
            HashMap<String, Object> map = getDefaultMap(userToken);
            map.put("image", image);
            return Handler_Http.getUploadImageRequest(SERVER + NIAO_URL.UPLOAD_IMAGE, "上传尿检试纸", map, null);
        }
    }
}
