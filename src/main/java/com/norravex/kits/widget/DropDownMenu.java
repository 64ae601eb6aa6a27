/*
 * The constructor lays out the tab row and a weighted container. setDropDownMenu must run before
 * any tab is used: it builds the tabs and stacks the content, mask and popup in the container, in
 * that order, so the mask draws over the content and the popup over the mask. current holds the
 * open tab's index or -1, and switchMenu and closeMenu keep the popup and mask visibility in step
 * with it.
 */
package com.norravex.kits.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs over the content; a tab opens its menu view over the content, behind it a dim
 * mask that closes the menu when tapped.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout container;
    /**
     * Created in setDropDownMenu. Until then current stays -1, so closeMenu returns before
     * touching it.
     */
    private View mask;
    private final FrameLayout popup;
    /**
     * -1 means no menu is open; otherwise it is the index of the tab whose popup view shows.
     */
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        // Height 0 with weight 1 lets the container take all the height left under the tabs.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        popup = new FrameLayout(context);
    }

    public void setDropDownMenu(List<String> headers, List<View> popupViews, View contentView) {
        // Reset first so it cannot name a tab or popup view that the rebuild removes.
        current = -1;
        tabs.removeAllViews();
        container.removeAllViews();
        popup.removeAllViews();
        for (int i = 0; i < headers.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(headers.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 30, 0, 30);
            final int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            // Width 0 with equal weights splits the row evenly among the tabs.
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask = new View(getContext());
        mask.setBackgroundColor(Color.parseColor("#88000000"));
        mask.setOnClickListener(v -> closeMenu());
        mask.setVisibility(GONE);
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View v : popupViews) {
            v.setVisibility(GONE);
            popup.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popup.setVisibility(GONE);
        container.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes it; tapping another tab switches the shown view in
        // place.
        if (current == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < popup.getChildCount(); i++) {
            // Popup views are matched to tabs by position, so the i-th popup view belongs to the
            // i-th header.
            popup.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popup.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        current = index;
    }

    /** The open tab's title. */
    public void setTabText(String text) {
        if (current != -1) {
            ((TextView) tabs.getChildAt(current)).setText(text);
        }
    }

    public boolean isShowing() {
        return current != -1;
    }

    public void closeMenu() {
        if (current == -1) return;
        popup.setVisibility(GONE);
        mask.setVisibility(GONE);
        current = -1;
    }
}
