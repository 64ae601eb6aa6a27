/*
 * Clips a LinearLayout's whole drawing, background and children included, to a rounded rectangle.
 * The radius comes from the roundLayoutRadius attribute or from setRoundLayoutRadius. The clip
 * path is rebuilt after every layout and every radius change, and draw applies it only when the
 * radius is positive.
 */
package com.norravex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norravex.R;

public class RoundLayout extends LinearLayout {

    //圆角半径
    private float roundLayoutRadius = 14f;
    private Path roundPath;
    private RectF rectF;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        // Read as whole pixels, and the 14 default applies only when the attribute is absent.
        roundLayoutRadius = ta.getDimensionPixelSize(R.styleable.RoundLayout_roundLayoutRadius, (int) roundLayoutRadius);
        ta.recycle();
        init();
    }

    private void init() {
        // A ViewGroup normally skips its own draw step, so without this the overridden draw might
        // not run and nothing would be clipped.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void setRoundPath() {
        // Rebuild the clip shape so an earlier size or radius does not remain in the path
        roundPath.reset();
        roundPath.addRoundRect(rectF, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundLayoutRadius > 0f) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rectangle starts at 0,0 because the canvas passed to draw is already translated to
        // this view's own coordinates.
        rectF.set(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    public void setRoundLayoutRadius(float roundLayoutRadius) {
        this.roundLayoutRadius = roundLayoutRadius;
        setRoundPath();
        // postInvalidate also works when called off the UI thread.
        postInvalidate();
    }

}
