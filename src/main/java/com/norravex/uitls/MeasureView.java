package com.norravex.uitls;

import android.view.View;

/**
 * Measures a view that may not be laid out yet.
 */
public class MeasureView {

    public static int getViewWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
