/*
 * Gives a view a fixed pixel height read from a dimension resource.
 */
package com.ixrarel.doctor.utils.lx.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewAttributeUtils {

    /** Sets the view's height to a dimension resource. */
    public static void setHeightLinearLayout(View view, int dimenResId) {
        // The view must already have layout params, and passing them back through setLayoutParams
        // triggers a new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = view.getResources().getDimensionPixelSize(dimenResId);
        view.setLayoutParams(lp);
    }
}
