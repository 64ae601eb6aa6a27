/*
 * Keeps link taps in a TextView working, while a global switch decides whether move gestures reach
 * the normal link movement handling.
 */
package com.ixrarel.doctor.utils.lx.view.view;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可以拦截滑动事件的LinkMovementMethod
 * canScroll为false时消费ACTION_MOVE事件
 */
public class OverLinkMovementMethod extends LinkMovementMethod {

    /**
     * Static, so one value applies at once to every TextView that uses this method.
     */
    public static boolean canScroll=false;

    private static OverLinkMovementMethod sInstance;

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();

        return sInstance;
    }

    private static Object FROM_BELOW = new NoCopySpan.Concrete();

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
            //不可滑动时消费滑动事件
            if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {
                return true;
            }
            // Down, up and cancel events, and moves while canScroll is true, go on to
            // LinkMovementMethod, which handles link clicks.
            return super.onTouchEvent(widget, buffer, event);
        }
}
