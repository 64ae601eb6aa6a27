/*
 * Narrows each tab of a TabLayout by removing its padding and giving it equal 10dp margins on both
 * sides. The change is made once, after the layout has been posted.
 */
package com.ixrarel.doctor.fui.futils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows a TabLayout's indicator to its titles by giving each tab view side margins.
 */
public class FViewUtils {

    public static void reflexTabIndicatorWidth(TabLayout tabLayout) {
        // Posted so the tab strip and its children exist before being changed. Tabs added after
        // this runnable has run keep their default padding and margins.
        tabLayout.post(() -> {
            if (tabLayout.getChildCount() == 0) return;
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            // 10dp in pixels, truncated by the cast. On a density of 3.0 that is 30 px; on 1.5 it
            // is 15 px.
            int margin = (int) (tabLayout.getResources().getDisplayMetrics().density * 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                tab.setPadding(0, 0, 0, 0);
                // Relies on the first child being a LinearLayout whose children carry LinearLayout
                // params. Any other parent type makes this cast throw ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                tab.setLayoutParams(lp);
                tab.invalidate();
            }
        });
    }
}
