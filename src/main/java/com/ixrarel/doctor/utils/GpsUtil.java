package com.ixrarel.doctor.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /** True when GPS or network location is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
