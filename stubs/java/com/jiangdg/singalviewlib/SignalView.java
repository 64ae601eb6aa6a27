// Stand-in for singalviewlib's SignalView: five rising bars, as many filled as the signal value.
package com.jiangdg.singalviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SignalView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignalValue(int value) {
        this.value = Math.max(0, Math.min(5, value));
        invalidate();
    }

    public int getSignalValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 9f, h = getHeight();
        for (int i = 0; i < 5; i++) {
            paint.setColor(i < value ? 0xFF14AF9C : 0xFFCCCCCC);
            float left = i * 2 * w;
            canvas.drawRect(left, h - h * (i + 1) / 5f, left + w, h, paint);
        }
    }
}
