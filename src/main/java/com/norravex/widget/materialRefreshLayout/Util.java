/*
 * Converts dp to whole pixels, rounding: 3 dp at density 1.5 gives 5.
 */
package com.norravex.widget.materialRefreshLayout;

import android.content.Context;

public class Util {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
