/*
 * Ignores drags while canSwipe is false by refusing both to intercept touches and to handle them.
 * Only touch handling is overridden, so setCurrentItem still changes pages.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swiping can be switched off; pages then change only through code or tabs.
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean canSwipe = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits the call: when swiping is off, the base pager never sees the event and so
        // keeps no drag state from it.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }
}
