package com.norravex.kits;

import android.app.Application;

import com.google.gson.Gson;

/**
 * The library's application base: keeps the running instance for code that has no Context at
 * hand, the shared Gson and the application id the app runs under.
 */
public class BaseApp extends Application {

    private static BaseApp app;
    public static Gson mGson = new Gson();
    public static String CURRENT_APP_ID = "com.ixrarel.doctor";

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        CURRENT_APP_ID = getPackageName();
    }

    public static BaseApp getApp() {
        return app;
    }

    public static boolean isUserApp() {
        return "com.ixrarel.user".equals(CURRENT_APP_ID);
    }
}
