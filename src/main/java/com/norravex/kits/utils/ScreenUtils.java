/*
 * Pixel conversions and screen size from the context's display metrics. The int dpToPx rounds to
 * the nearest pixel by adding 0.5 before truncation, and the float one keeps the fraction.
 */
package com.norravex.kits.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
