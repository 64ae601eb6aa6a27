package com.norravex.creative.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The PC-80B ECG trace. Samples (150 a second, 2048 the baseline, gain units a mV) are queued as they
 * arrive; run() moves them onto the screen at the rate they were taken, sweeping left to right and
 * overwriting the oldest. Pause stops the sweep until the thread is started again; Stop ends it.
 */
public class DrawThreadPC80B extends View implements Runnable {
    private static final int RATE = 150;
    private static final int TICK_MS = 40;

    private final ConcurrentLinkedQueue<Integer> queue = new ConcurrentLinkedQueue<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] screen = new int[0];
    private int cursor;
    private int gain = 2000;
    private volatile boolean pause;
    private volatile boolean stop;

    public DrawThreadPC80B(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(20, 120, 40));
        paint.setStrokeWidth(2);
    }

    public void addData(int sample) {
        queue.add(sample);
    }

    public synchronized void cleanWaveData() {
        queue.clear();
        screen = new int[0];
        cursor = 0;
        postInvalidate();
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    @Override
    public void run() {
        stop = false;
        pause = false;
        long due = 0;
        while (!stop) {
            if (!pause) {
                due += RATE * TICK_MS;
                synchronized (this) {
                    int width = Math.max(1, getWidth());
                    if (screen.length != width) {
                        screen = new int[width];
                        java.util.Arrays.fill(screen, 2048);
                        cursor = 0;
                    }
                    Integer s;
                    for (; due >= 1000 && (s = queue.poll()) != null; due -= 1000) {
                        screen[cursor] = s;
                        cursor = (cursor + 1) % screen.length;
                    }
                    due = Math.min(due, 1000);
                }
                postInvalidate();
            }
            try {
                Thread.sleep(TICK_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (screen.length < 2) return;
        float mm = getResources().getDisplayMetrics().ydpi / 25.4f;
        float mid = getHeight() / 2f;
        for (int x = 1; x < screen.length; x++) {
            if (x == cursor) continue;
            canvas.drawLine(x - 1, mid - (screen[x - 1] - 2048) * 10 * mm / gain, x, mid - (screen[x] - 2048) * 10 * mm / gain, paint);
        }
    }

    public void Pause() {
        pause = true;
    }

    public boolean isPause() {
        return pause;
    }

    public void Stop() {
        stop = true;
    }

    public boolean isStop() {
        return stop;
    }
}
