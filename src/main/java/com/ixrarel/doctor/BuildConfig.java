package com.ixrarel.doctor;

import com.norravex.net.RetrofitManager;

/**
 * Build values of the app. HOST is the server the app talks to.
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "com.ixrarel.doctor";
    public static final String HOST = RetrofitManager.getBaseUrl();
}
