/*
 * Clips the image content to a rounded rectangle with an 8dp radius.
 */
package com.norravex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image with rounded corners (8dp).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Reused on every draw so that no new path is allocated.
     */
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * View.draw paints the background before onDraw, so only the image is rounded and the
     * background is not.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3 the radius is 24 pixels.
        float r = getResources().getDisplayMetrics().density * 8;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
