/*
 * Clips all its children to a rounded rectangle when drawing.
 */
package com.norravex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose content is clipped to rounded corners (8dp).
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private final Path clip = new Path();

    public RoundAngleFrameLayout(Context context) {
        super(context);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * dispatchDraw draws only the children, so the frame's own background is not clipped.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The 8dp radius in pixels, for example 24 at density 3.
        float r = getResources().getDisplayMetrics().density * 8;
        clip.reset();
        // The path is rebuilt on each draw from the current size, so the clip follows any resize.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
