/*
 * Keeps the last 1280 samples a monitored device posts on its data bus in a ring buffer, which is
 * 5 s at 256 samples a second, and redraws after each batch. Samples arrive on the main thread
 * through the EventBus subscriber. The view registers on the device's bus when the device is set
 * or the view is attached, and unregisters when the view is detached or the device is switched.
 * onDraw lays 25 grid columns per second and 10 rows per millivolt over a height of 4 mV. It then
 * draws the samples oldest first, left to right, at 2048 counts per millivolt around the vertical
 * middle.
 */
package com.obrofen.ecg.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdk.internal.core.model.EcgDataEvent;

/**
 * The live ECG of a monitored device: the last seconds of the samples it sends, on a grid of 0.2 s
 * and 0.5 mV major lines (0.04 s and 0.1 mV minor), centred on the wave's mean when auto-centring.
 */
public class LiveWaveView extends View {
    private static final int SAMPLES_PER_SECOND = 256;
    private static final int SECONDS = 5;

    /**
     * head is the next slot to write and count how many slots hold data, up to 1280; once the
     * buffer is full each new sample overwrites the oldest.
     */
    private final short[] ring = new short[SAMPLES_PER_SECOND * SECONDS];
    private int count;
    private int head;
    private EcgDevice device;
    private boolean autoCentering;
    private final Paint majorPaint = new Paint();
    private final Paint minorPaint = new Paint();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LiveWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the minor grid lines faint.
        minorPaint.setAlpha(60);
        wavePaint.setStrokeWidth(2);
        labelPaint.setTextSize(24);
    }

    public void setMonitoredDevice(EcgDevice device) {
        if (this.device == device) return;
        if (this.device != null) this.device.dataEventBus.unregister(this);
        this.device = device;
        if (device != null) device.dataEventBus.register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checks first, because EventBus throws when the same subscriber registers twice, which
        // would happen if setMonitoredDevice already registered it.
        if (device != null && !device.dataEventBus.isRegistered(this)) device.dataEventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (device != null && device.dataEventBus.isRegistered(this)) device.dataEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEcgData(EcgDataEvent event) {
        synchronized (ring) {
            for (short s : event.samples) {
                ring[head] = s;
                head = (head + 1) % ring.length;
                if (count < ring.length) count++;
            }
        }
        invalidate();
    }

    public void clear() {
        synchronized (ring) {
            count = 0;
            head = 0;
        }
        invalidate();
    }

    public void setMajorGridColor(int color) {
        majorPaint.setColor(color);
        invalidate();
    }

    public void setMinorGridColor(int color) {
        minorPaint.setColor(color);
        // setColor replaces the alpha, so 60 is applied again to keep the minor lines faint.
        minorPaint.setAlpha(60);
        invalidate();
    }

    public void setWaveLineWidth(float width) {
        wavePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setAxisLabelColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public void setAutoCentering(boolean autoCentering) {
        this.autoCentering = autoCentering;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        float pxPerSecond = w / (float) SECONDS;
        float pxPerMv = h / 4f;
        // Example: w=1000 gives 200 px per second, a line every 8 px (0.04 s) and every fifth
        // line, each 40 px (0.2 s), in the major paint.
        for (int i = 0; i * pxPerSecond / 25 <= w; i++) {
            canvas.drawLine(i * pxPerSecond / 25, 0, i * pxPerSecond / 25, h, i % 5 == 0 ? majorPaint : minorPaint);
        }
        for (int i = 0; i * pxPerMv / 10 <= h; i++) {
            canvas.drawLine(0, i * pxPerMv / 10, w, i * pxPerMv / 10, i % 5 == 0 ? majorPaint : minorPaint);
        }
        canvas.drawText("25 mm/s 10 mm/mV", 8, h - 8, labelPaint);
        synchronized (ring) {
            if (count < 2) return;
            // Index of the oldest sample. Example: head=100, count=100 gives 0; a full buffer with
            // head=300 gives 300.
            int first = (head - count + ring.length) % ring.length;
            long sum = 0;
            for (int i = 0; i < count; i++) sum += ring[(first + i) % ring.length];
            // Without auto-centring, a sample of 0 sits on the vertical middle.
            float centre = autoCentering ? sum / (float) count : 0;
            float[] pts = new float[(count - 1) * 4];
            for (int i = 0; i < count - 1; i++) {
                pts[i * 4] = i * pxPerSecond / SAMPLES_PER_SECOND;
                // Example: h=400 gives 100 px per mV; sample 1024 with centre 0 lands at 200 - 50
                // = 150, half a millivolt above the middle.
                pts[i * 4 + 1] = h / 2f - (ring[(first + i) % ring.length] - centre) / 2048f * pxPerMv;
                pts[i * 4 + 2] = (i + 1) * pxPerSecond / SAMPLES_PER_SECOND;
                pts[i * 4 + 3] = h / 2f - (ring[(first + i + 1) % ring.length] - centre) / 2048f * pxPerMv;
            }
            canvas.drawLines(pts, wavePaint);
        }
    }
}
