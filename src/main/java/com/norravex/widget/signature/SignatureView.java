/*
 * Collects finger strokes into one Path, drawn with a black 8 px stroke with round caps, and
 * redraws it on each touch event. A down starts a new subpath and each move extends it. drawn
 * turns true only on a move, so a tap alone still leaves getCanvasBitmap returning null. Colour
 * and width changes apply to the whole path, old strokes too, because one paint draws it all.
 */
package com.norravex.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the doctor signs on with a finger; the strokes can be cleared or taken as a bitmap.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean drawn;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void clearCanvas() {
        path.reset();
        drawn = false;
        invalidate();
    }

    /** The signature on a transparent background, the size of the pad; null when nothing was drawn. */
    public Bitmap getCanvasBitmap() {
        if (!drawn) {
            return null;
        }
        // Before layout the size is 0, and createBitmap throws for a zero size, so each side is at
        // least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as scroll views from taking over the gesture in the middle of
                // a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                drawn = true;
                break;
            default:
                break;
        }
        invalidate();
        // Claiming ACTION_DOWN makes the later move events come here.
        return true;
    }
}
