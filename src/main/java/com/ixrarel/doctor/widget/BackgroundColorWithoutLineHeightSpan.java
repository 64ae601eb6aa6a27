/*
 * A replacement span that paints a coloured rectangle behind its text and then draws the text on
 * top. The rectangle is limited to the font's ascent-to-descent height and is never taller than
 * lineHeight.
 */
package com.ixrarel.doctor.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A background colour behind the text that covers the text's own height, not the line spacing.
 */
public class BackgroundColorWithoutLineHeightSpan extends ReplacementSpan {

    private final int color;
    private final int lineHeight;

    public BackgroundColorWithoutLineHeightSpan(int color, int lineHeight) {
        this.color = color;
        this.lineHeight = lineHeight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is returned; the font metrics are left alone, so the line's height does
        // not change.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int textColor = paint.getColor();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With ascent -28, descent 7, baseline y 100 and lineHeight 40, the rectangle runs from 72
        // to 107.
        int textHeight = Math.min(fm.descent - fm.ascent, lineHeight);
        int textTop = y + fm.ascent;
        paint.setColor(color);
        canvas.drawRect(x, textTop, x + paint.measureText(text, start, end), textTop + textHeight, paint);
        // The paint is shared with the rest of the text, so its colour is restored before drawing
        // the text; otherwise the text would take the background colour.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
