/*
 * Converts dp to pixels at the system display density, rounded to the nearest pixel.
 */
package com.norravex.kits.utils;

import android.content.res.Resources;

public class DimenUtil {

    public static int dip2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
