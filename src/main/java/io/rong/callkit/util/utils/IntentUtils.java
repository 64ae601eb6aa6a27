package io.rong.callkit.util.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    /** Opens cls with one string extra, reusing it if it is already on top. */
    public static void startSingleActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
