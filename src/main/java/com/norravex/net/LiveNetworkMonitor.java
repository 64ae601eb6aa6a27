/*
 * Answers isConnected by asking the system's ConnectivityManager afresh on every call, caching
 * nothing.
 */
package com.norravex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the ConnectivityManager at each call.
 */
public class LiveNetworkMonitor implements NetworkMonitor {

    private final Context context;

    public LiveNetworkMonitor(Context context) {
        // Keeping the application context means the monitor holds no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
