/*
 * Draws the grid in onDraw from the screen's horizontal density, turning dots per inch into pixels
 * per millimetre, so the squares keep the same physical size on any device.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The ECG paper behind the ER1 wave: 1 mm minor and 5 mm major lines.
 */
public class EcgBkg extends View {
    private final Paint minor = new Paint();
    private final Paint major = new Paint();

    public EcgBkg(Context context) {
        super(context);
        minor.setColor(Color.rgb(250, 210, 210));
        major.setColor(Color.rgb(240, 150, 150));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, an xdpi of 254 gives mm = 10 px. Lines then fall every 10 px, and every
        // fifth one (0, 50, 100 px) is major.
        float mm = getResources().getDisplayMetrics().xdpi / 25.4f;
        // Counting starts at 0, so the first line in each direction is major. The <= test also
        // draws a line on the far edge when the size is a whole number of millimetres.
        for (int i = 0; i * mm <= getWidth(); i++) canvas.drawLine(i * mm, 0, i * mm, getHeight(), i % 5 == 0 ? major : minor);
        for (int i = 0; i * mm <= getHeight(); i++) canvas.drawLine(0, i * mm, getWidth(), i * mm, i % 5 == 0 ? major : minor);
    }
}
