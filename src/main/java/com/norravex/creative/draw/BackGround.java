package com.norravex.creative.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ECG paper behind a PC-80B trace: 1 mm minor and 5 mm major lines, and the 1 mV calibration
 * pulse at the left for the gain (units a mV) the trace uses.
 */
public class BackGround extends View {
    private final Paint minor = new Paint();
    private final Paint major = new Paint();
    private final Paint pulse = new Paint();
    private float gain = 2000f;

    public BackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
        minor.setColor(Color.rgb(250, 215, 215));
        major.setColor(Color.rgb(240, 150, 150));
        pulse.setColor(Color.BLACK);
        pulse.setStrokeWidth(2);
    }

    public void setGain(float gain) {
        this.gain = gain;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mm = getResources().getDisplayMetrics().xdpi / 25.4f;
        for (int i = 0; i * mm <= getWidth(); i++) canvas.drawLine(i * mm, 0, i * mm, getHeight(), i % 5 == 0 ? major : minor);
        for (int i = 0; i * mm <= getHeight(); i++) canvas.drawLine(0, i * mm, getWidth(), i * mm, i % 5 == 0 ? major : minor);
        // 10 mm for 1 mV at the standard gain of 2000 units a mV
        float h = 10 * mm * gain / 2000f, mid = getHeight() / 2f;
        canvas.drawLine(0, mid, mm, mid, pulse);
        canvas.drawLine(mm, mid, mm, mid - h, pulse);
        canvas.drawLine(mm, mid - h, 4 * mm, mid - h, pulse);
        canvas.drawLine(4 * mm, mid - h, 4 * mm, mid, pulse);
    }
}
