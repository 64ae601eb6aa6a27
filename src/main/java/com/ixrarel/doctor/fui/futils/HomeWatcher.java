/*
 * Registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS between startWatch and stopWatch. It calls
 * the listener only when the broadcast's reason extra is homekey. stopWatch must follow a
 * startWatch, because unregistering a receiver that is not registered throws.
 */
package com.ixrarel.doctor.fui.futils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the user presses the home key (the system closes its dialogs for "homekey").
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private final Context context;
    private OnHomePressedListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Any other reason is ignored. The listener is read at delivery time, so it can be
            // set, replaced or cleared while watching.
            if ("homekey".equals(intent.getStringExtra("reason")) && listener != null) {
                listener.onHomePressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        // Throws IllegalArgumentException if the receiver is not registered, for example on a
        // second stopWatch.
        context.unregisterReceiver(receiver);
    }
}
