/*
 * Moves itself by translation under the finger while staying inside the parent. A press that never
 * passes the touch slop counts as a click and reaches the listener on release. The start point,
 * start translation and dragging flag recorded on the down event are read by each later move and
 * by the release.
 */
package com.norravex.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating button that can be dragged inside its parent; a tap without dragging is a click.
 */
public class DragView extends AppCompatImageView {

    public interface OnDragViewClickListener {
        void onDragViewClick();
    }

    private OnDragViewClickListener listener;
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragViewClickListener(OnDragViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translating the view would shift its
                // local coordinates under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once the finger passes the slop, the flag stays set until the next down event,
                // so moving back near the start still drags.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // These bounds keep the view inside the parent: with left 100 and right 200 in
                    // a parent 1080 wide, the allowed translation runs from -100 to 880.
                    setTranslationX(clamp(startX + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(startY + dy, -getTop(), parent.getHeight() - getBottom()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && listener != null) {
                    listener.onDragViewClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
