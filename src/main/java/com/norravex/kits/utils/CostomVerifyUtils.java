package com.norravex.kits.utils;

public class CostomVerifyUtils {

    /** True for an http or https address (already uploaded), false for a local path. */
    public static boolean checkHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
