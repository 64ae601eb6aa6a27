/*
 * Lets horizontally dragging children, such as a pager, keep their gestures inside a
 * pull-to-refresh layout. Each down event records the start point. During moves, once horizontal
 * travel passes the system touch slop and outweighs vertical travel, the gesture is flagged and
 * interception is declined for the rest of it. Up or cancel clears the flag, and all other cases
 * defer to SwipeRefreshLayout's own interception.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * add touch listener for viewpager contains with swipeRefreshLayout
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    /**
     * Scaled minimum travel, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;
    private boolean mIsVpDragger;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal it stays unintercepted until the next down,
                // even if it later turns vertical.
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // With a slop of 16, a move of 30 px across and 10 down counts as horizontal; 30
                // across and 40 down goes on to the parent's check.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
