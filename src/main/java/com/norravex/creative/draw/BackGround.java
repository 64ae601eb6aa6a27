package com.norravex.creative.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ECG paper behind the PC80B trace: a fine grid with every fifth line bold. Its cell follows
 * the gain, as the trace's scale does (10 px at gain 2000).
 */
public class BackGround extends View {

    private final Paint thin = new Paint();
    private final Paint bold = new Paint();
    private float gain = 2000.0F;

    public BackGround(Context context) {
        this(context, null);
    }

    public BackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
        thin.setColor(Color.rgb(250, 210, 210));
        bold.setColor(Color.rgb(240, 150, 150));
        bold.setStrokeWidth(2);
    }

    public void setGain(float gain) {
        this.gain = gain;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = 10 * gain / 2000.0F;
        if (cell <= 0) return;
        int i = 0;
        for (float x = 0; x <= getWidth(); x += cell, i++) {
            canvas.drawLine(x, 0, x, getHeight(), i % 5 == 0 ? bold : thin);
        }
        i = 0;
        for (float y = 0; y <= getHeight(); y += cell, i++) {
            canvas.drawLine(0, y, getWidth(), y, i % 5 == 0 ? bold : thin);
        }
    }
}
