// Stand-in for FlycoTabLayout's CommonTabLayout: a fixed tab row built from CustomTabEntity items.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new TabStrip(context, null);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignores the icons and accepts an empty list; FlycoTabLayout draws icons and throws
     * IllegalStateException when the list is empty.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity e : tabEntities) titles.add(e.getTabTitle());
        strip.setTitles(titles);
    }

    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
    }

    public int getCurrentTab() {
        return strip.current;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }
}
