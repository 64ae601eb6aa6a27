/*
 * Keeps two sample lists guarded by one lock: run() moves new samples from queue into shown, and
 * onDraw, on the UI thread, walks shown and draws one pixel column per sample. The shown list is
 * capped at the view's width, so older samples fall off the left as new ones arrive.
 */
package com.norravex.creative.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Draws the PC80B's ECG samples as a scrolling trace. Samples are queued by addData; run(), on its
 * own thread, moves them onto the screen every 40 ms until Stop(), and holds still from Pause() to
 * Continue().
 * A sample is a 12-bit value around 2048; at gain 2000 one unit is 1/8 px.
 */
public class DrawThreadPC80B extends View implements Runnable {

    private static final int BASELINE = 2048;
    /**
     * Both lists are guarded by this list's monitor, and each access to either one synchronizes on
     * queue.
     */
    private final LinkedList<Integer> queue = new LinkedList<>();
    /**
     * Holds the samples currently on screen, oldest first, with one per pixel column.
     */
    private final LinkedList<Integer> shown = new LinkedList<>();
    private final Paint paint = new Paint();
    /**
     * stop and pause are volatile so that writes from the UI thread are seen by the loop in run().
     */
    private volatile boolean stop;
    private volatile boolean pause;
    private float gain = 2000;

    public DrawThreadPC80B(Context context) {
        this(context, null);
    }

    public DrawThreadPC80B(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(20, 175, 156));
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
    }

    /**
     * Does not redraw by itself. The new scale shows on the next invalidate, which run() posts
     * every 40 ms while not paused.
     */
    public void setGain(int gain) {
        this.gain = gain;
    }

    public void addData(int data) {
        synchronized (queue) {
            queue.add(data);
        }
    }

    public void cleanWaveData() {
        synchronized (queue) {
            queue.clear();
            shown.clear();
        }
        postInvalidate();
    }

    @Override
    public void run() {
        // Both flags are reset on entry, so a Stop() or Pause() made before run() starts has no
        // effect.
        stop = false;
        pause = false;
        while (!stop) {
            // While paused, addData keeps filling queue. On Continue the whole backlog is moved at
            // once, and only the last width samples survive.
            if (!pause) {
                synchronized (queue) {
                    // Before layout getWidth() is 0, and the floor of 1 keeps shown at a single
                    // sample instead of growing without bound.
                    int width = Math.max(getWidth(), 1);
                    while (!queue.isEmpty()) {
                        shown.add(queue.poll());
                        // Drops the oldest sample once the list exceeds the width, which makes the
                        // trace scroll left.
                        if (shown.size() > width) shown.poll();
                    }
                }
                postInvalidate();
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Interrupting the thread ends the loop just as Stop() does.
                return;
            }
        }
    }

    public void Pause() {
        pause = true;
    }

    public void Continue() {
        pause = false;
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        // At gain 2000 the scale is 1/8, so a sample of 2448 (400 above baseline) is drawn 50 px
        // above the middle. At gain 1000 the same sample is 25 px above.
        float scale = gain / 2000f / 8f;
        synchronized (queue) {
            float lastY = 0;
            int x = 0;
            for (int value : shown) {
                float y = mid - (value - BASELINE) * scale;
                // The first sample only records its height, and each later one is joined to the
                // previous column by a line.
                if (x > 0) canvas.drawLine(x - 1, lastY, x, y, paint);
                lastY = y;
                x++;
            }
        }
    }
}
