/*
 * Holds a caller-supplied sample array. On each draw it joins consecutive samples with straight
 * segments spread evenly across the width, with 0 mV on the vertical centre. The setters only
 * store values and do not trigger a redraw themselves.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The ER1 wave: the window of samples (mV) across the view, at mvNum mm a mV (10 by default).
 */
public class EcgView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The array is held by reference, so later changes to the caller's array show on the next
     * draw.
     */
    private float[] data;
    private int mvNum = 10;

    public EcgView(Context context) {
        super(context);
        paint.setColor(Color.rgb(30, 30, 30));
        paint.setStrokeWidth(2);
    }

    public void setMvNum(int mvNum) {
        this.mvNum = mvNum;
    }

    public void setDataSrc(float[] data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fewer than two samples make no segment, so nothing is drawn.
        if (data == null || data.length < 2) return;
        float mm = getResources().getDisplayMetrics().ydpi / 25.4f;
        // For example, 501 samples on a 1000 px wide view give dx = 2 px.
        float dx = getWidth() / (float) (data.length - 1);
        float mid = getHeight() / 2f;
        // Each segment takes four floats (x0, y0, x1, y1), the layout that drawLines expects.
        float[] pts = new float[(data.length - 1) * 4];
        for (int i = 0; i < data.length - 1; i++) {
            pts[i * 4] = i * dx;
            // Screen y grows downward, so positive mV is drawn upward. For example, 1 mV at mvNum
            // 10 and 10 px per mm lies 100 px above the centre.
            pts[i * 4 + 1] = mid - data[i] * mvNum * mm;
            pts[i * 4 + 2] = (i + 1) * dx;
            pts[i * 4 + 3] = mid - data[i + 1] * mvNum * mm;
        }
        canvas.drawLines(pts, paint);
    }
}
