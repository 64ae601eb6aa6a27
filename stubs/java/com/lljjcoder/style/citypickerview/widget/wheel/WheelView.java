// Stand-in for the city picker library's WheelView: a scrolling picker over a WheelViewAdapter.
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lljjcoder.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

public class WheelView extends NumberPicker {
    private WheelViewAdapter adapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        int n = viewAdapter.getItemsCount();
        String[] texts = new String[Math.max(1, n)];
        for (int i = 0; i < n; i++) texts[i] = String.valueOf(viewAdapter.getItemText(i));
        if (n == 0) texts[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public boolean isCyclic() {
        return getWrapSelectorWheel();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    /**
     * In this stub this method and setShadowColor have empty bodies and change nothing, unlike the
     * library's WheelView, which draws its lines and shadows in the given colours.
     */
    public void setLineColorStr(String color) {
    }

    public void setShadowColor(int start, int middle, int end) {
    }
}
