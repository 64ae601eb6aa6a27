/*
 * Draws fetal-monitoring samples as two scrolling curves plus movement marks, with the sample for
 * the current playback time placed at one third of the width. The playback time arrives through
 * `setTime` from outside, or changes when the user drags the view. Each sample is 250 ms of
 * playback and one density-independent pixel wide. A drag updates the time continuously and
 * reports it to the listener, and on release seeks the attached `MediaPlayer` to the new time.
 */
package com.ixrarel.doctor.business.mine.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrarel.doctor.business.mine.order.util.Listener;

/**
 * Plays back a fetal monitoring record: the heart-rate curve (50-210 bpm) above, the contraction
 * curve (0-100) below and a mark for each fetal movement, scrolled so the sample at the current
 * playback time sits at the left third. Dragging moves through the record, reports the new time
 * and seeks the player there.
 */
public class PlaydemoView extends View {

    /** Milliseconds of playback per sample. */
    private static final int RATE = 250;

    /**
     * Sample i is drawn at the time i × RATE milliseconds.
     */
    private Listener.TimeData[] datas;
    private int time;
    private MediaPlayer mediaPlayer;
    private notifyScrolledListener scrolledListener;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tocoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also used as the pixel width of one sample, so one sample takes one dp.
     */
    private final float density;
    private float downX;
    /**
     * The time and x position at touch-down; every move is measured from them, not from the
     * previous move.
     */
    private int downTime;

    public interface notifyScrolledListener {
        void notifyScrolled(int time);
    }

    public PlaydemoView(Context context) {
        this(context, null);
    }

    public PlaydemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.parseColor("#F3C6CF"));
        gridPaint.setStrokeWidth(1);
        heartPaint.setColor(Color.parseColor("#E02020"));
        heartPaint.setStyle(Paint.Style.STROKE);
        heartPaint.setStrokeWidth(1.5f * density);
        tocoPaint.setColor(Color.parseColor("#1E6FD9"));
        tocoPaint.setStyle(Paint.Style.STROKE);
        tocoPaint.setStrokeWidth(1.5f * density);
        markPaint.setColor(Color.parseColor("#333333"));
    }

    public void setMediaPlay(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setNotifycrolledListener(notifyScrolledListener listener) {
        this.scrolledListener = listener;
    }

    public void setDatas(Listener.TimeData[] datas) {
        this.datas = datas;
        invalidate();
    }

    /** Playback position in milliseconds. */
    public void setTime(int time) {
        this.time = time;
        invalidate();
    }

    public int getRate() {
        return RATE;
    }

    private float sampleWidth() {
        return density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the view asks for 200 dp; the width is always taken from the
        // spec.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (200 * density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The top two thirds hold the heart-rate area, and the bottom third holds the contraction
        // area.
        float heartBottom = h * 2f / 3;
        // Nine lines make 8 bands over the 160 bpm range, so each band is 20 bpm.
        for (int i = 0; i <= 8; i++) {
            float y = heartBottom * i / 8;
            canvas.drawLine(0, y, w, y, gridPaint);
        }
        // Five lines make 4 bands over the 0–100 contraction range, so each band is 25 units.
        for (int i = 0; i <= 4; i++) {
            float y = heartBottom + (h - heartBottom) * i / 4;
            canvas.drawLine(0, y, w, y, gridPaint);
        }
        if (datas == null || datas.length == 0) {
            return;
        }
        float step = sampleWidth();
        // Example: a time of 10,000 ms gives sample 40.
        int current = time / RATE;
        // The x origin of sample 0 is chosen so that the current sample lands at w/3. Example: w =
        // 1080 and density 3 at sample 800 give 360 − 2400 = −2040.
        float originX = w / 3f - current * step;
        // Only on-screen samples are walked. With the numbers above, first = 2040/3 = 680 and last
        // = (1080 + 2040)/3 + 1 = 1041, clamped to the last index.
        int first = Math.max(0, (int) (-originX / step));
        int last = Math.min(datas.length - 1, (int) ((w - originX) / step) + 1);
        Path heart = new Path();
        Path toco = new Path();
        boolean heartOpen = false;
        for (int i = first; i <= last; i++) {
            Listener.TimeData d = datas[i];
            float x = originX + i * step;
            // A rate outside 50–210 ends the current heart subpath, so the next valid sample
            // starts a new one with `moveTo` instead of drawing a line across the gap.
            if (d.heartRate >= 50 && d.heartRate <= 210) {
                // 210 bpm maps to the top edge and 50 bpm to heartBottom; 130 bpm lands halfway
                // down.
                float y = heartBottom * (210 - d.heartRate) / 160f;
                if (heartOpen) heart.lineTo(x, y); else heart.moveTo(x, y);
                heartOpen = true;
            } else {
                heartOpen = false;
            }
            // Values are clamped to 0–100, with 0 at the bottom edge and 100 at the line between
            // the two areas.
            float ty = h - (h - heartBottom) * Math.max(0, Math.min(100, d.tocoWave)) / 100f;
            if (i == first) toco.moveTo(x, ty); else toco.lineTo(x, ty);
            if (d.beatZd == 1) {
                // A block two samples wide and 6 dp tall sits just above that line, centred on the
                // sample.
                canvas.drawRect(x - step, heartBottom - 6 * density, x + step, heartBottom, markPaint);
            }
        }
        canvas.drawPath(heart, heartPaint);
        canvas.drawPath(toco, tocoPaint);
        // The playback cursor at w/3, where the current sample is drawn.
        canvas.drawLine(w / 3f, 0, w / 3f, h, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTime = time;
                // This keeps a scrolling parent from taking over the gesture once a drag starts
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int max = datas == null ? 0 : datas.length * RATE;
                // Dragging right moves back in time. The pixel offset becomes whole samples before
                // scaling, so the time moves in 250 ms steps; for example, 30 px right at density
                // 3 is 10 samples, or 2500 ms earlier.
                int moved = downTime - (int) ((event.getX() - downX) / sampleWidth()) * RATE;
                // The time is clamped between 0 and the record's length; `setTime` also redraws.
                setTime(Math.max(0, Math.min(max, moved)));
                if (scrolledListener != null) {
                    scrolledListener.notifyScrolled(time);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The player is sought only when the drag actually changed the time, so a plain
                // tap does not seek.
                if (mediaPlayer != null && time != downTime) {
                    try {
                        mediaPlayer.seekTo(time);
                    } catch (IllegalStateException e) {
                        // the record is not loaded into the player yet: only the curves move
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
