/*
 * Asks for a single location fix. Each init call builds a new client, and the client shuts itself
 * down inside its own callback before it passes the result to the caller's listener.
 */
package com.norravex.uitls;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix through the AMap location client; the client stops after the first answer.
 */
public class LocationHelper {

    public static void init(Context context, AMapLocationListener listener) {
        // The application context keeps the client from holding an activity that may close before
        // the fix arrives.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            listener.onLocationChanged(location);
        });
        client.startLocation();
    }
}
