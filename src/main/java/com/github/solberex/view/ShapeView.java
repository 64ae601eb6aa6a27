/*
 * Draws the image through an outline rebuilt on each draw: onDraw finds the class in SHAPES whose
 * @ShapeType value equals shapeType, lets a new instance write the outline into clipPath for the
 * current width and height, clips the canvas, then draws the image.
 */
package com.github.solberex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.solberex.annotations.ShapeType;

/**
 * An image view clipped to a shape: the shape number picks the IClipPath class annotated with it
 * (3 heart, 6 diagonal), which is built with this view as its argument.
 */
public class ShapeView extends ImageView {
    /**
     * Only these classes are searched; a shape number without a matching annotated class here
     * leaves the image unclipped.
     */
    private static final Class<?>[] SHAPES = {HeartPath.class, DiagonalPath.class};

    public int borderWidthPx;
    private int shapeType;
    private float heartYPercent = 0.24f;
    private float heartRadian = 0.17f;
    private int diagonalAngle = 20;
    private int diagonalDirection;
    private int diagonalPosition = 1;
    private final Path clipPath = new Path();

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * invalidate schedules onDraw, which applies the new shape.
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IClipPath shape = null;
        for (Class<?> c : SHAPES) {
            ShapeType t = c.getAnnotation(ShapeType.class);
            if (t != null && t.value() == shapeType) {
                try {
                    // Needs a public constructor taking Object[]; the (Object) cast passes the
                    // array as the one argument instead of spreading it as varargs.
                    shape = (IClipPath) c.getConstructor(Object[].class).newInstance((Object) new Object[]{this});
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (shape != null) {
            // The path is reused across draws, so it is cleared before the shape writes into it.
            clipPath.reset();
            shape.setClipPath(clipPath, getWidth(), getHeight());
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    public float getHeartYPercent() {
        return heartYPercent;
    }

    public float getHeartRadian() {
        return heartRadian;
    }

    public int getDiagonalAngle() {
        return diagonalAngle;
    }

    public int getDiagonalDirection() {
        return diagonalDirection;
    }

    public int getDiagonalPosition() {
        return diagonalPosition;
    }
}
