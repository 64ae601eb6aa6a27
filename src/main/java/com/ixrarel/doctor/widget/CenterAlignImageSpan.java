/*
 * An image span that moves its drawing so the drawable's vertical centre meets the middle of the
 * font's ascent-to-descent band.
 */
package com.ixrarel.doctor.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in text, centred on the text's line instead of sitting on the baseline.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With baseline 100, ascent -28 and descent 7 the middle is 89, so a drawable whose bounds
        // bottom is 20 is drawn from 79; the bounds must start at top 0 for this to hold.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
        // Saving and restoring the canvas keeps the translation from shifting later drawing.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
