/*
 * Draws a sampled waveform over a millimetre grid whose scale comes from a paper speed in mm/s and
 * a gain in mm/mV, with axis labels, annotation marks, a caption and overscroll glows. The visible
 * window is currentViewport, held in data units (milliseconds across, 2048 units per mV up). Every
 * draw, drag and zoom path converts between that window and the pixel rectangle contentBounds
 * through timeToX, valueToY and screenToViewportPoint. Layout fixes the physical pixel density and
 * the content area, then updateViewportAndBuffer turns speed and gain into a window size, a data
 * range and a reusable float buffer that onDraw fills with line segments. Drags and flings move
 * the window in a virtual pixel space from computeScrollExtent, pinches step the speed or gain
 * index, and each change of the window in this class goes through setViewport, which clamps it and
 * notifies the property listener.
 */
package com.obrofen.ecg.sdk;

import ecg.internal.wave.data.AnnotationSlice;
import ecg.internal.wave.data.LabelFormatter;
import ecg.internal.wave.data.WaveData;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import java.util.Date;

/**
 * All state lives in public fields, so the static helpers such as fling and alignViewportToPoint
 * and both gesture listeners read and write it directly. The view works before any data source is
 * set: the time range is then one screen wide and values span ±32768 units.
 */
public final class WaveView extends View {

    /**
     * Default colours. The constructor copies them into per-instance colour fields, which the
     * setters can change and initPaints turns into paints. Strings with eight hex digits carry an
     * alpha byte first, so the annotation and scale text colours are partly transparent.
     */
    public static final int GRID_COLOR = Color.parseColor("#f9d1cf");
    public static final int WAVE_COLOR = Color.parseColor("#000000");
    public static final int ANNOTATION_TEXT_COLOR = Color.parseColor("#C0000000");
    public static final int ANNOTATION_FILL_COLOR = Color.parseColor("#A0404040");
    public static final int AXIS_COLOR = Color.parseColor("#808080");
    public static final int AXIS_LABEL_COLOR = Color.parseColor("#2A2ACA");
    public static final int SCALE_TEXT_COLOR = Color.parseColor("#B0000000");
    public static final int CAPTION_COLOR = Color.parseColor("#000000");

    /**
     * Paper speeds in mm/s, as printed by the scale text; speedIndex picks one. Each value turns
     * milliseconds into millimetres: at 25 mm/s one 5 mm major square spans 5000 / 25 = 200 ms.
     */
    public static final float[] SPEED_STEPS = {12.5F, 25F, 50F};
    /**
     * Gains in mm/mV, picked by gainIndex. With 2048 value units per mV, a 5 mm major square at 10
     * mm/mV spans 5 / 10 * 2048 = 1024 units, or 0.5 mV.
     */
    public static final float[] GAIN_STEPS = {2.5F, 5F, 10F, 20F};

    /**
     * Smallest content side, 100 dp in pixels, that onMeasure asks for before it adds label space
     * and padding.
     */
    public final int minSizePx;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final OverScroller scroller;

    /**
     * Record being shown, taken from dataSource; while it is null the view draws only grid and
     * labels and uses fixed default ranges.
     */
    public WaveData waveData;
    public DataSource dataSource;

    /**
     * Physical pixel densities along the view's x and y; the constructor and onLayout swap the
     * display's values when the orientation is not portrait.
     */
    public float xDpi;
    public float yDpi;
    /**
     * Pixels in 5 mm, set in onLayout; a pinch must change its finger span by this much to step
     * speed or gain once.
     */
    public float xPixelsPer5mm;
    public float yPixelsPer5mm;
    /**
     * The view starts at 10 mm/mV and 25 mm/s.
     */
    public int gainIndex = 2;
    public int speedIndex = 1;

    /**
     * Scrollable data range: time offsets minOffset..maxOffset in ms and values
     * minValue..maxValue. updateViewportAndBuffer resets them from the record, and setViewport and
     * scrollViewportTo clamp the window to them.
     */
    public int minOffset = 0;
    public int maxOffset = 10000;
    public int minValue = -32768;
    public int maxValue = 32768;

    /**
     * Visible window in data units: left and right are ms, top is the lowest value and bottom the
     * highest, so top maps to the bottom pixel of contentBounds. The default spans 3 s and ±2 mV
     * until layout replaces it.
     */
    public final Rect currentViewport = new Rect(0, -4096, 3000, 4096);
    /**
     * Pixel rectangle, inside padding and label space, where grid and trace are drawn;
     * updateContentBounds sets it.
     */
    public final Rect contentBounds = new Rect();

    public Paint majorGridPaint;
    public Paint minorGridPaint;
    public Paint wavePaint;
    public Paint axisPaint;
    public Paint labelPaint;
    public Paint scaleTextPaint;
    public Paint annotationTextPaint;
    public Paint annotationFillPaint;
    public Paint captionPaint;

    public String captionText = null;
    /**
     * Shared scratch buffer of x0, y0, x1, y1 segments for Canvas.drawLines, refilled from index 0
     * by each grid, tick and trace pass in onDraw; updateViewportAndBuffer sizes it.
     */
    public float[] linePoints;

    public GestureListener gestureListener;
    public OnPropertyChangeListener onPropertyChangeListener;

    public boolean scaleTextVisible = true;
    public boolean axisVisible = true;
    public boolean xAxisLabelVisible = true;
    public boolean yAxisLabelVisible = true;
    /**
     * Pixel size of the label row and column, measured in initPaints and reserved by
     * updateContentBounds and onMeasure.
     */
    public int axisLabelWidth;
    public int axisLabelHeight;

    /**
     * Height of annotation glyphs above their baseline, so a character can be placed by its top
     * edge.
     */
    public float annotationTextAscent;

    /**
     * Overscroll glows for the four sides of contentBounds. The Active flags record that a glow
     * was started during the current drag or fling, so computeScroll absorbs each side only once
     * until releaseEdgeEffects clears them.
     */
    public final EdgeEffect leftEdge;
    public final EdgeEffect topEdge;
    public final EdgeEffect rightEdge;
    public final EdgeEffect bottomEdge;
    public boolean leftEdgeActive;
    public boolean topEdgeActive;
    public boolean rightEdgeActive;
    public boolean bottomEdgeActive;

    /**
     * Style values, copied from the colour constants and converted dp and sp sizes in the
     * constructor; the setters change them and rebuild the paints through initPaints.
     */
    public int axisLabelColor;
    public float axisLabelTextSize;
    public int labelPadding;
    public float majorGridLineWidth;
    public int majorGridColor;
    public float minorGridLineWidth;
    public int minorGridColor;
    public float axisLineWidth;
    public int axisColor;
    public float waveLineWidth;
    public int waveColor;
    public float majorTickLength;
    public float minorTickLength;
    public float scaleTextMarginX;
    public float scaleTextMarginY;
    public float scaleTextSize;
    public int scaleTextColor;
    public float annotationTextOffsetY;
    public float annotationTextSize;
    public int annotationTextColor;
    public float annotationOffsetY;
    public float annotationSize;
    public int annotationFillColor;
    public final float captionMarginX;
    public final float captionMarginY;
    public float captionTextSize;
    public int captionColor;

    /**
     * Chooses how onDraw marks annotations; NONE hides them and the other modes are told apart by
     * ordinal.
     */
    public WaveAnnotationType waveAnnotationType = WaveAnnotationType.NONE;

    /**
     * Copy of the window taken at touch down and at fling start; fling reads it to find its
     * starting scroll position.
     */
    public final Rect gestureStartViewport = new Rect();
    /**
     * True between onScaleBegin and onScaleEnd; while it is set onTouchEvent keeps events away
     * from the drag and fling detector.
     */
    public boolean scaling = false;

    /**
     * Scratch for value labels; LabelFormatter.formatFloat fills it and onDraw draws its last
     * returned-count characters.
     */
    public final char[] labelChars = new char[100];

    /**
     * Reused output of computeScrollExtent: the pixel width and height the whole data range would
     * take at the current zoom.
     */
    public final Point scrollExtent = new Point();

    /**
     * Turns pinches into discrete speed or gain steps instead of smooth zoom. The larger of the
     * horizontal and vertical finger spans picks the axis: a mostly vertical pinch changes gain, a
     * mostly horizontal one changes speed.
     */
    public final ScaleGestureDetector.OnScaleGestureListener scaleListener
            = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Data point under the pinch focus, kept so the window can be re-anchored on it after a
        // step.
        private final Point focusPoint = new Point();
        // Spans at the last step, or at gesture start; the distance from them to the current span
        // decides the next step.
        private float lastSpanX;
        private float lastSpanY;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float spanX = detector.getCurrentSpanX();
            float spanY = detector.getCurrentSpanY();
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            // Find which data point lies under the fingers before the scale changes. If the focus
            // is outside contentBounds the point keeps its previous value.
            screenToViewportPoint(WaveView.this, focusX, focusY, focusPoint);
            // Spreading by at least 5 mm steps to the next larger gain, which shrinks the window's
            // height and zooms in; closing by 5 mm steps back. Example at 400 dpi: 5 mm is about
            // 79 px, so a span going from 300 px to 380 px moves gain index 2 (10 mm/mV) to 3 (20
            // mm/mV).
            if (spanY > spanX) {
                float spanDelta = spanY - lastSpanY;
                if (spanDelta >= yPixelsPer5mm) {
                    int newIndex = gainIndex + 1;
                    if (newIndex >= GAIN_STEPS.length) {
                        newIndex = GAIN_STEPS.length - 1;
                    }
                    if (newIndex != gainIndex) {
                        applyGainIndex(WaveView.this, newIndex);
                        alignViewportToPoint(WaveView.this, focusX, focusY, focusPoint);
                    }
                    // The reference span moves only when a step threshold is crossed, so slow
                    // movement adds up across events; it also resets when the index is already at
                    // its end, so reversing needs a full 5 mm from here.
                    lastSpanY = spanY;
                } else if (spanDelta <= -yPixelsPer5mm) {
                    int newIndex = gainIndex - 1;
                    if (newIndex < 0) {
                        newIndex = 0;
                    }
                    if (newIndex != gainIndex) {
                        applyGainIndex(WaveView.this, newIndex);
                        alignViewportToPoint(WaveView.this, focusX, focusY, focusPoint);
                    }
                    lastSpanY = spanY;
                }
            } else {
                // Horizontal pinches do the same for paper speed: wider spans step to faster
                // speeds, which show fewer milliseconds across.
                float spanDelta = spanX - lastSpanX;
                if (spanDelta >= xPixelsPer5mm) {
                    int newIndex = speedIndex + 1;
                    if (newIndex >= SPEED_STEPS.length) {
                        newIndex = SPEED_STEPS.length - 1;
                    }
                    if (newIndex != speedIndex) {
                        applySpeedIndex(WaveView.this, newIndex);
                        alignViewportToPoint(WaveView.this, focusX, focusY, focusPoint);
                    }
                    lastSpanX = spanX;
                } else if (spanDelta <= -xPixelsPer5mm) {
                    int newIndex = speedIndex - 1;
                    if (newIndex < 0) {
                        newIndex = 0;
                    }
                    if (newIndex != speedIndex) {
                        applySpeedIndex(WaveView.this, newIndex);
                        alignViewportToPoint(WaveView.this, focusX, focusY, focusPoint);
                    }
                    lastSpanX = spanX;
                }
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Seed the reference spans so the first step needs a full 5 mm change from where the
            // fingers landed.
            lastSpanX = detector.getCurrentSpanX();
            lastSpanY = detector.getCurrentSpanY();
            scaling = true;

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaling = false;
            super.onScaleEnd(detector);
        }
    };

    /**
     * Handles one-finger drags and flings by moving the window, and passes taps and long presses
     * to gestureListener.
     */
    public final GestureDetector.SimpleOnGestureListener touchListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // A new touch releases the glows and stops any running fling, so a finger on the
            // screen halts the view where it is.
            releaseEdgeEffects();
            gestureStartViewport.set(currentViewport);
            scroller.forceFinished(true);
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2,
                               float velocityX, float velocityY) {

            // Only the dominant axis of a fling is kept, so a slanted swipe moves either time or
            // value, never both.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                velocityY = 0;
            } else {
                velocityX = 0;
            }
            // Negated because scroll positions grow opposite to finger motion: swiping left brings
            // later data into view.
            int velocityXInt = (int) -velocityX;
            int velocityYInt = (int) -velocityY;
            fling(WaveView.this, velocityXInt, velocityYInt);

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            // Drags are locked to the dominant axis of each move event in the same way.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                distanceY = 0;
            } else {
                distanceX = 0;
            }

            // Pixel distance to data units: with 1000 px showing 2540 ms, a 100 px drag moves 254
            // ms. The y distance is negated because values grow upward while screen y grows
            // downward.
            int viewportDistanceX = Math.round(distanceX * currentViewport.width() / contentBounds.width());
            int viewportDistanceY = -Math.round(distanceY * currentViewport.height() / contentBounds.height());

            computeScrollExtent(scrollExtent);

            // Scroll positions are worked out from the unclamped target. Going past either end
            // therefore yields a position below 0 or above extent minus content size, and that
            // drives the edge glows. The long casts keep extent times range from overflowing int,
            // and Math.max keeps the zero range of an empty or flat record from dividing by zero.
            int scrollOffsetX = (int) ((long) scrollExtent.x * ((long) currentViewport.left + viewportDistanceX - minOffset) / Math.max(1, maxOffset - minOffset));
            int scrollOffsetY = (int) ((long) scrollExtent.y * ((long) maxValue - currentViewport.bottom - viewportDistanceY) / Math.max(1, maxValue - minValue));

            // Glows only appear on an axis where the window is smaller than the data range, since
            // otherwise the view cannot move on that axis.
            boolean canScrollX = currentViewport.left > minOffset || currentViewport.right < maxOffset;

            boolean canScrollY = currentViewport.top > minValue || currentViewport.bottom < maxValue;

            // The move itself is clamped here, while the glow tests below use the unclamped
            // positions computed above.
            scrollViewportTo(currentViewport.left + viewportDistanceX, currentViewport.bottom + viewportDistanceY);

            if (canScrollX && scrollOffsetX < 0) {
                // Overshoot past the start pulls the left glow by the overshoot as a fraction of
                // the content width.
                leftEdge.onPull((float) scrollOffsetX / contentBounds.width());
                leftEdgeActive = true;
            }

            if (canScrollY && scrollOffsetY < 0) {
                topEdge.onPull((float) scrollOffsetY / contentBounds.height());
                topEdgeActive = true;
            }
            // Past the far end, overshoot is the position beyond the extent minus one screen of
            // content.
            if (canScrollX && scrollOffsetX > scrollExtent.x - contentBounds.width()) {
                rightEdge.onPull((float) (scrollOffsetX - scrollExtent.x + contentBounds.width()) / contentBounds.width());
                rightEdgeActive = true;
            }

            if (canScrollY && scrollOffsetY > scrollExtent.y - contentBounds.height()) {
                bottomEdge.onPull((float) (scrollOffsetY - scrollExtent.y + contentBounds.height()) / contentBounds.height());
                bottomEdgeActive = true;
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // Taps go to gestureListener; its boolean result is not used, and the view reports the
            // tap as handled either way.
            if (gestureListener != null) {
                gestureListener.onDoubleTap(motionEvent);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            if (gestureListener != null) {
                gestureListener.onSingleTapConfirmed(motionEvent);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            if (gestureListener != null) {
                gestureListener.onLongPress(motionEvent);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null, 0);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads physical pixel densities and converts every dp and sp size to pixels before
     * initPaints, because the paints and label measurements are built from these values. Detectors
     * and glows come last; the detectors take the listener fields set up above.
     */
    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // In landscape the display's x and y densities are swapped before being stored.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            xDpi = metrics.xdpi;
            yDpi = metrics.ydpi;
        } else {
            xDpi = metrics.ydpi;
            yDpi = metrics.xdpi;
        }
        minSizePx = roundHalfAway(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 100, metrics));
        axisLabelColor = AXIS_LABEL_COLOR;
        axisLabelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10, metrics);
        labelPadding = roundHalfAway(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        majorGridLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, metrics);
        majorGridColor = GRID_COLOR;
        minorGridLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5F, metrics);
        minorGridColor = GRID_COLOR;
        axisLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5F, metrics);
        axisColor = AXIS_COLOR;
        waveLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.2F, metrics);
        waveColor = WAVE_COLOR;
        majorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6, metrics);
        minorTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, metrics);
        scaleTextMarginX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, metrics);
        scaleTextMarginY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, metrics);
        scaleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, metrics);
        scaleTextColor = SCALE_TEXT_COLOR;
        annotationTextOffsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, metrics);
        annotationTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, metrics);
        annotationTextColor = ANNOTATION_TEXT_COLOR;
        annotationOffsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                13, metrics);
        annotationSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6, metrics);
        annotationFillColor = ANNOTATION_FILL_COLOR;
        captionMarginX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, metrics);
        captionMarginY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, metrics);
        captionTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                15, metrics);
        captionColor = CAPTION_COLOR;

        initPaints();

        scaleDetector = new ScaleGestureDetector(context, scaleListener);

        gestureDetector = new GestureDetector(context, touchListener);

        scroller = new OverScroller(context);

        leftEdge = new EdgeEffect(context);
        topEdge = new EdgeEffect(context);
        rightEdge = new EdgeEffect(context);
        bottomEdge = new EdgeEffect(context);
    }

    /**
     * Rounds to nearest with halves away from zero: 2.5 gives 3 and -2.5 gives -3, where
     * Math.round would give -2.
     */
    public static int roundHalfAway(float number) {
        return (int) (number >= 0 ? number + 0.5F : number - 0.5F);
    }

    /**
     * Maps a screen pixel to data units, the inverse of timeToX and valueToY. Returns false and
     * leaves viewportPoint untouched when the pixel is outside contentBounds. Example: content
     * 0..1000 px showing 0..2540 ms, x = 500 gives 1270 ms; y is measured up from the content
     * bottom, so higher pixels give larger values.
     */
    public static boolean screenToViewportPoint(WaveView view, float screenX, float screenY, Point viewportPoint) {
        if (view.contentBounds.contains((int) screenX, (int) screenY)) {
            viewportPoint.set(
                    Math.round(view.currentViewport.left
                            + view.currentViewport.width()
                            * (screenX - view.contentBounds.left) / view.contentBounds.width()),
                    Math.round(view.currentViewport.top
                            - view.currentViewport.height()
                            * (screenY - view.contentBounds.bottom) / view.contentBounds.height()));
            return true;
        }
        return false;
    }

    /**
     * Moves the window, keeping its size, so that viewportPoint lands at the given screen pixel;
     * the scale listener uses it after a step so the data under the fingers stays there. Example:
     * point 1270 ms at mid-width with a new width of 1270 ms gives left 635. setViewport then
     * clamps, so near the range ends the point can drift.
     */
    public static void alignViewportToPoint(WaveView view, float screenX, float screenY, Point viewportPoint) {
        int minOffsetVar = Math.round(viewportPoint.x
                - view.currentViewport.width()
                * (screenX - view.contentBounds.left) / view.contentBounds.width());
        int minValueVar = Math.round(viewportPoint.y
                - view.currentViewport.height()
                * (view.contentBounds.bottom - screenY) / view.contentBounds.height());
        view.setViewport(minOffsetVar, minValueVar,
                minOffsetVar + view.currentViewport.width(),
                minValueVar + view.currentViewport.height());
    }

    /**
     * Starts an OverScroller fling in virtual pixel space, where position 0 is the window at
     * minOffset (x) or at maxValue (y) and the end is extent minus one content size. computeScroll
     * converts the scroller's positions back to data units. Overscroll of half the content lets
     * the fling run past the ends so the glows can absorb it.
     */
    public static void fling(WaveView view, int velocityX, int velocityY) {
        view.releaseEdgeEffects();
        view.computeScrollExtent(view.scrollExtent);
        view.gestureStartViewport.set(view.currentViewport);
        // x counts pixels from the earliest time, y counts down from the highest value, matching
        // screen direction.
        int startX = (int) ((long) view.scrollExtent.x
                * (view.gestureStartViewport.left - view.minOffset)
                / Math.max(1, view.maxOffset - view.minOffset));
        int startY = (int) ((long) view.scrollExtent.y
                * (view.maxValue - view.gestureStartViewport.bottom)
                / Math.max(1, view.maxValue - view.minValue));
        // Stop any fling still running so its position does not fight the new one.
        view.scroller.forceFinished(true);
        view.scroller.fling(
                startX,
                startY,
                velocityX,
                velocityY,
                0, view.scrollExtent.x - view.contentBounds.width(),
                0, view.scrollExtent.y - view.contentBounds.height(),
                view.contentBounds.width() / 2,
                view.contentBounds.height() / 2);
        view.postInvalidateOnAnimation();
    }

    /**
     * Static entry point for the scale listener; the private setter it calls recomputes the window
     * size and buffer.
     */
    public static void applySpeedIndex(WaveView view, int speedIndex) {
        view.setSpeedIndex(speedIndex);
    }

    public static void applyGainIndex(WaveView view, int gainIndex) {
        view.setGainIndex(gainIndex);
    }

    /**
     * A new index only takes effect once updateViewportAndBuffer resizes the window.
     */
    private void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
        updateViewportAndBuffer();
    }

    private void setGainIndex(int gainIndex) {
        this.gainIndex = gainIndex;
        updateViewportAndBuffer();
    }

    /**
     * Derives the window size from speed, gain and content size, refreshes the data range, refits
     * the window and sizes linePoints. It needs contentBounds and the dpi fields set, so it runs
     * from updateContentBounds and again whenever speed, gain or data change. Example: 1000 px at
     * 400 dpi is 63.5 mm, at 25 mm/s 2540 ms; 800 px is 50.8 mm, at 10 mm/mV 5.08 mV or 10404
     * units.
     */
    public final void updateViewportAndBuffer() {
        // Viewport size in data units for the content area at the current gain and speed (25.4 mm per inch)
        int h = Math.round(contentBounds.height() / yDpi * 25.4F
                / GAIN_STEPS[gainIndex] * 2048);
        int w = Math.round(contentBounds.width() / xDpi * 25.4F
                / SPEED_STEPS[speedIndex] * 1000);
        // With data, time runs from 0 to the record length and values are symmetric about zero at
        // the record's peak amplitude times 2048. Without data the time range is exactly one
        // window wide, so there is nothing to scroll horizontally.
        if (waveData != null) {
            maxOffset = waveData.length();
            maxValue = Math.round(waveData.maxAmplitude() * 2048);
            minValue = -maxValue;
        } else {
            maxOffset = w;
            minValue = -32768;
            maxValue = 32768;
        }
        // Keep the left edge if it still fits and keep the vertical centre, then clamp both into
        // range. If the range is smaller than the window the low end wins, leaving left at
        // minOffset and top at minValue.
        int left = Math.max(minOffset, Math.min(currentViewport.left, maxOffset - w));
        int bottom = Math.max(minValue + h, Math.min(currentViewport.centerY() + h / 2, maxValue));
        setViewport(left, bottom - h, left + w, bottom);

        // Four floats per segment plus three spare segments, taking the largest of three needs:
        // the trace needs about width × samples per second / 1000 points, the minor time grid
        // width × speed / 1000 lines, the minor value grid height × gain / 2048 lines. Example:
        // 2540 ms at 250 samples/s is 635 samples, so (635 + 3) × 4 = 2552 floats.
        int lineBufferSize = 0;
        if (waveData != null) {
            lineBufferSize = Math.max(0, (currentViewport.width() * waveData.samplesPerSecond() / 1000 + 3) * 4);
        }
        lineBufferSize = Math.max(lineBufferSize, ((int) (w * SPEED_STEPS[speedIndex] / 1000) + 3) * 4);

        lineBufferSize = Math.max(lineBufferSize, ((int) (h * GAIN_STEPS[gainIndex] / 2048) + 3) * 4);

        // Reallocate only when the size changes, so repeated calls at the same zoom reuse the
        // buffer.
        if (linePoints == null || linePoints.length != lineBufferSize) {
            linePoints = new float[lineBufferSize];
        }
        postInvalidateOnAnimation();
    }

    /**
     * Writes currentViewport: keeps the requested width and height, slides the rectangle back
     * inside the data range and notifies the listener. A call whose requested edges all equal the
     * current ones does nothing, not even the notification; the comparison is made before
     * clamping.
     */
    public final void setViewport(int left, int top, int right, int bottom) {
        if (left != currentViewport.left || top != currentViewport.top
                || right != currentViewport.right || bottom != currentViewport.bottom) {

            int width = right - left;
            int height = bottom - top;
            // Clamping only shifts the window; if the range is narrower than the window, the lower
            // bound wins and the window reaches past the upper end.
            left = Math.max(minOffset, Math.min(left, maxOffset - width));
            top = Math.max(minValue, Math.min(top, maxValue - height));

            currentViewport.set(left, top, left + width, top + height);

            // The listener receives currentViewport itself, which later changes mutate in place;
            // anything it throws is caught so the update stands.
            if (onPropertyChangeListener != null) {
                try {
                    onPropertyChangeListener.onViewportChange(this, currentViewport);
                } catch (Throwable ignore) {

                }
            }
        }
    }

    /**
     * Pixel size the whole data range would have at the current zoom: content pixels times range
     * over window span. Example: 1000 px showing 2540 ms of a 10000 ms record gives 3937 px. It
     * divides by the window size, so the window must not be empty.
     */
    public final void computeScrollExtent(Point out) {
        out.set(
                (int) ((long) contentBounds.width()
                        * (maxOffset - minOffset) / currentViewport.width()),
                (int) ((long) contentBounds.height()
                        * (maxValue - minValue) / currentViewport.height()));
    }

    /**
     * Moves the window so its left edge is x and its highest visible value, stored in bottom, is
     * y, clamped so the whole window stays in range, then redraws.
     */
    public final void scrollViewportTo(int x, int y) {
        int w = currentViewport.width();
        int h = currentViewport.height();
        x = Math.max(minOffset, Math.min(x, maxOffset - w));
        y = Math.max(minValue + h, Math.min(y, maxValue));
        setViewport(x, y - h, x + w, y);
        postInvalidateOnAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!changed) {
            return;
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            xDpi = metrics.xdpi;
            yDpi = metrics.ydpi;
        } else {
            xDpi = metrics.ydpi;
            yDpi = metrics.xdpi;
        }

        // 5 mm expressed in inches
        xPixelsPer5mm = xDpi * 0.19685039F;
        yPixelsPer5mm = yDpi * 0.19685039F;

        updateContentBounds();
    }

    /**
     * The content area is the padded box minus a left column for value labels and a bottom row for
     * time labels, each only while shown; the window is then resized to fit the new area.
     */
    public final void updateContentBounds() {
        int left = getPaddingLeft();
        if (yAxisLabelVisible) {
            left += axisLabelWidth + labelPadding;
        }
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        if (xAxisLabelVisible) {
            bottom -= axisLabelHeight + labelPadding;
        }
        contentBounds.set(left, top, right, bottom);
        updateViewportAndBuffer();
    }

    /**
     * Time in ms to pixel x by linear interpolation across contentBounds; the float division keeps
     * fractions of a pixel.
     */
    public final float timeToX(int time) {
        return contentBounds.left + (time - currentViewport.left)
                / (float) currentViewport.width() * contentBounds.width();
    }

    /**
     * top, the lowest visible value, maps to the content bottom, so larger values sit higher on
     * screen.
     */
    public final float valueToY(int value) {
        return contentBounds.bottom - (value - currentViewport.top)
                / (float) currentViewport.height() * contentBounds.height();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = minSizePx + getPaddingLeft() + axisLabelWidth + labelPadding + getPaddingRight();
        int height = minSizePx + getPaddingTop() + axisLabelHeight + labelPadding + getPaddingBottom();
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(width, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(height, heightMeasureSpec)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Major vertical lines every 5 mm of paper, at multiples of the spacing from time 0. first
        // and last are ceilings, covering multiples in [left, right): with 200 ms spacing and a
        // window of 130..2670, lines go at 200 through 2600.
        int majorTimeSpacing = (int) (5000F / SPEED_STEPS[speedIndex]);
        int majorTimeFirst = (currentViewport.left + majorTimeSpacing - 1) / majorTimeSpacing;
        int majorTimeLast = (currentViewport.right + majorTimeSpacing - 1) / majorTimeSpacing;
        int p = 0;
        for (int i = majorTimeFirst; i < majorTimeLast; i += 1) {
            float x = timeToX(i * majorTimeSpacing);
            linePoints[p] = x;
            linePoints[p += 1] = contentBounds.top;
            linePoints[p += 1] = x;
            linePoints[p += 1] = contentBounds.bottom;
            p += 1;
        }
        // drawLines takes a float count, four per line, so p is passed as it stands.
        canvas.drawLines(linePoints, 0, p, majorGridPaint);

        // Major horizontal lines every 5 mm at the current gain, also at multiples counted from
        // value 0.
        int majorValueSpacing = (int) (5F / GAIN_STEPS[gainIndex] * 2048);
        // Values go below zero, so the ceiling division floors rather than truncating toward zero.
        int majorValueFirst = Math.floorDiv(currentViewport.top + majorValueSpacing - 1, majorValueSpacing);
        int majorValueLast = Math.floorDiv(currentViewport.bottom + majorValueSpacing - 1, majorValueSpacing);
        p = 0;
        for (int i = majorValueFirst; i < majorValueLast; i += 1) {
            float y = valueToY(i * majorValueSpacing);
            linePoints[p] = contentBounds.left;
            linePoints[p += 1] = y;
            linePoints[p += 1] = contentBounds.right;
            linePoints[p += 1] = y;
            p += 1;
        }
        canvas.drawLines(linePoints, 0, p, majorGridPaint);

        // Minor lines every 1 mm; every fifth index falls on a major line and is skipped.
        int tickSpacing = (int) (1000F / SPEED_STEPS[speedIndex]);
        int first = (currentViewport.left + tickSpacing - 1) / tickSpacing;
        int last = (currentViewport.right + tickSpacing - 1) / tickSpacing;
        p = 0;
        for (int i = first; i < last; i += 1) {
            if (i % 5 == 0) {
                continue;
            }
            float x = timeToX(i * tickSpacing);
            linePoints[p] = x;
            linePoints[p += 1] = contentBounds.top;
            linePoints[p += 1] = x;
            linePoints[p += 1] = contentBounds.bottom;
            p += 1;
        }
        canvas.drawLines(linePoints, 0, p, minorGridPaint);

        // The 1 mm value spacing is fractional, 204.8 units at 10 mm/mV, so it stays a float and
        // each line's value is rounded.
        float voltageSpacing = (1F / GAIN_STEPS[gainIndex] * 2048);
        first = (int) Math.ceil(currentViewport.top / voltageSpacing);
        last = (int) Math.ceil(currentViewport.bottom / voltageSpacing);
        p = 0;
        for (int i = first; i < last; i += 1) {
            if (i % 5 == 0) {
                continue;
            }
            float y = valueToY(Math.round(i * voltageSpacing));
            linePoints[p] = contentBounds.left;
            linePoints[p += 1] = y;
            linePoints[p += 1] = contentBounds.right;
            linePoints[p += 1] = y;
            p += 1;
        }
        canvas.drawLines(linePoints, 0, p, minorGridPaint);

        // Ticks share one axisPaint pass: ticks of majorTickLength along the left edge at each
        // major value line, ticks of minorTickLength up from the bottom at each major time line,
        // and ticks of majorTickLength at each whole second.
        p = 0;
        for (int i = majorValueFirst; i < majorValueLast; i += 1) {
            float y = valueToY(i * majorValueSpacing);
            linePoints[p] = contentBounds.left;
            linePoints[p += 1] = y;
            linePoints[p += 1] = contentBounds.left + majorTickLength;
            linePoints[p += 1] = y;
            p += 1;
        }
        for (int i = majorTimeFirst; i < majorTimeLast; i += 1) {
            float x = timeToX(i * majorTimeSpacing);
            linePoints[p] = x;
            linePoints[p += 1] = contentBounds.bottom;
            linePoints[p += 1] = x;
            linePoints[p += 1] = contentBounds.bottom - minorTickLength;
            p += 1;
        }
        first = (currentViewport.left + 1000 - 1) / 1000;
        last = (currentViewport.right + 1000 - 1) / 1000;
        for (int i = first; i < last; i += 1) {
            float x = timeToX(i * 1000);
            linePoints[p] = x;
            linePoints[p += 1] = contentBounds.bottom;
            linePoints[p += 1] = x;
            linePoints[p += 1] = contentBounds.bottom - majorTickLength;
            p += 1;
        }
        canvas.drawLines(linePoints, 0, p, axisPaint);

        if (axisVisible) {
            canvas.drawRect(new Rect(contentBounds.left,
                            contentBounds.top + 1,
                            contentBounds.right - 1,
                            contentBounds.bottom),
                    axisPaint);
        }

        // Time labels, one per whole second, centred under their tick below the content area. With
        // data they show clock time by adding the offset to the record's start time as epoch
        // milliseconds; without data they show the offset itself.
        if (xAxisLabelVisible) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            int start = (currentViewport.left + 1000 - 1) / 1000;
            int end = (currentViewport.right + 1000 - 1) / 1000;
            if (waveData != null) {
                long startTime = waveData.startTime();
                for (int i = start; i < end; i += 1) {
                    int time = i * 1000;
                    float x = timeToX(time);
                    canvas.drawText(LabelFormatter.TIME_FORMAT.format(
                            new Date(time + startTime)),
                            x, contentBounds.bottom + labelPadding + axisLabelHeight, labelPaint);
                }
            } else {
                for (int i = start; i < end; i += 1) {
                    int time = i * 1000;
                    float x = timeToX(time);
                    canvas.drawText(LabelFormatter.formatTime((long) time),
                            x, contentBounds.bottom + labelPadding + axisLabelHeight, labelPaint);
                }
            }
        }

        // Value labels at each major line, right-aligned against the content's left edge and
        // lowered by half a label height. Values are shown in mV by dividing by 2048 with one
        // decimal; 1024 units, for example, gives 0.5.
        if (yAxisLabelVisible) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = majorValueFirst; i < majorValueLast; i += 1) {
                int value = i * majorValueSpacing;
                float y = valueToY(value);
                int length = LabelFormatter.formatFloat(labelChars, value / 2048F, 1);
                canvas.drawText(labelChars, labelChars.length - length, length,
                        contentBounds.left - labelPadding,
                        y + axisLabelHeight * 0.5F, labelPaint);
            }
        }

        // Everything after this is clipped to the content area until the matching restore at the
        // end.
        int clipTo = canvas.save();
        canvas.clipRect(contentBounds);

        if (scaleTextVisible) {
            // Builds the speed and gain text, each number formatted with one decimal into the tail
            // of a small scratch array, and draws it in the lower left.
            char[] chars = new char[16];
            int n = LabelFormatter.formatFloat(chars, SPEED_STEPS[speedIndex], 1);
            String text = new String(chars, chars.length - n, n);
            n = LabelFormatter.formatFloat(chars, GAIN_STEPS[gainIndex], 1);
            text += " mm/s " + new String(chars, chars.length - n, n) + " mm/mV";
            canvas.drawText(text, contentBounds.left + scaleTextMarginX,
                    contentBounds.bottom - scaleTextMarginY, scaleTextPaint);
        }

        // Sample i is placed at left + (i × 1000 + rate / 2) / rate ms, so the first returned
        // sample is drawn at the window's left edge. Example at 250 samples/s: i = 3 lands at
        // (3000 + 125) / 250 = 12 ms.
        if (waveData != null) {
            int left = currentViewport.left;
            int right = currentViewport.right;
            short[] samples = waveData.getSamples(left, right);
            // A null result or fewer than two samples draws no trace, since a segment needs two
            // points.
            if (samples != null && samples.length >= 2) {
                int spp = waveData.samplesPerSecond();
                // Half a sample period, so that sample times round to the nearest millisecond
                int halfSpp = spp / 2;
                linePoints[0] = timeToX(left);
                linePoints[1] = valueToY(samples[0]);
                linePoints[2] = timeToX((halfSpp + 1000) / spp + left);
                linePoints[3] = valueToY(samples[1]);
                p = 4;
                for (int i = 2; i < samples.length; i += 1) {
                    // drawLines draws separate pairs, so each new segment begins with a copy of
                    // the previous segment's end point.
                    linePoints[p] = linePoints[p - 2];
                    linePoints[p + 1] = linePoints[p - 1];
                    linePoints[p + 2] = timeToX((i * 1000 + halfSpp) / spp + left);
                    linePoints[p + 3] = valueToY(samples[i]);
                    p += 4;
                }
                canvas.drawLines(linePoints, 0, p, wavePaint);
            }
        }

        if (waveData != null && waveData.annotationCount() != 0
                && waveAnnotationType != WaveAnnotationType.NONE) {
            // Annotations from the left edge through the right edge inclusive; the slice gives an
            // index range into its positions and values arrays.
            AnnotationSlice annotations = waveData.annotationsBetween(
                    currentViewport.left, currentViewport.right + 1);
            if (annotations != null) {
                // Ordinal 1 draws each annotation as a character, ordinal 2 as a dot
                int ordinal = waveAnnotationType.ordinal();
                if (ordinal == 1) {
                    char[] text = new char[1];
                    for (int i = annotations.start; i < annotations.end; i += 1) {
                        // Each annotation value is drawn as a character code, centred on its time,
                        // with the glyph's top annotationTextOffsetY below the content top.
                        text[0] = (char) annotations.values[i];
                        canvas.drawText(text, 0, 1,
                                timeToX(annotations.positions[i]),
                                contentBounds.top + annotationTextOffsetY + annotationTextAscent,
                                annotationTextPaint);
                    }
                } else if (ordinal == 2) {
                    for (int i = annotations.start; i < annotations.end; i += 1) {
                        // Dots are circles annotationSize across, centred on the annotation time.
                        float x = timeToX(annotations.positions[i]);
                        canvas.drawOval(x - annotationSize * 0.5F,
                                contentBounds.top + annotationOffsetY,
                                x - annotationSize * 0.5F + annotationSize,
                                contentBounds.top + annotationOffsetY + annotationSize,
                                annotationFillPaint);
                    }
                }
            }
        }


        // A null or empty caption is skipped; otherwise it is right-aligned with its baseline
        // inset from the content's bottom-right corner by the caption margins.
        if (captionText != null && captionText.length() > 0) {
            canvas.drawText(captionText,
                    contentBounds.right - captionMarginX,
                    contentBounds.bottom - captionMarginY,
                    captionPaint);
        }

        // Each glow is drawn in a canvas turned so that its side of contentBounds becomes the
        // glow's top edge. draw returns true while a glow is still animating, and that schedules
        // another frame.
        boolean needsInvalidate = false;
        if (!topEdge.isFinished()) {
            int restoreToCount = canvas.save();
            canvas.translate(contentBounds.left, contentBounds.top);
            topEdge.setSize(contentBounds.width(), contentBounds.height());
            if (topEdge.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreToCount);
        }
        if (!bottomEdge.isFinished()) {
            int restoreToCount = canvas.save();
            // Shifting left by the content width and turning 180 degrees around (width, 0) sends
            // the glow's x range from the right end to the left end along the content bottom, with
            // the glow spreading upward.
            canvas.translate(contentBounds.left * 2 - contentBounds.right, contentBounds.bottom);
            canvas.rotate(180F, contentBounds.width(), 0F);
            bottomEdge.setSize(contentBounds.width(), contentBounds.height());
            if (bottomEdge.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreToCount);
        }
        if (!leftEdge.isFinished()) {
            int restoreToCount = canvas.save();
            canvas.translate(contentBounds.left, contentBounds.bottom);
            // Turning -90 degrees at the bottom-left corner makes the glow run up the left side;
            // its size swaps width and height to match.
            canvas.rotate(-90F, 0F, 0F);
            leftEdge.setSize(contentBounds.height(), contentBounds.width());
            if (leftEdge.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreToCount);
        }
        if (!rightEdge.isFinished()) {
            int restoreToCount = canvas.save();
            canvas.translate(contentBounds.right, contentBounds.top);
            // Turning 90 degrees at the top-right corner makes the glow run down the right side.
            canvas.rotate(90F, 0F, 0F);
            rightEdge.setSize(contentBounds.height(), contentBounds.width());
            if (rightEdge.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreToCount);
        }

        if (needsInvalidate) {
            postInvalidateOnAnimation();
        }

        canvas.restoreToCount(clipTo);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.viewport = new Rect(currentViewport);
        ss.gainIndex = gainIndex;
        ss.speedIndex = speedIndex;
        ss.annotationType = waveAnnotationType;
        ss.captionText = captionText;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        setViewport(savedState.viewport.left, savedState.viewport.top,
                savedState.viewport.right, savedState.viewport.bottom);
        speedIndex = savedState.speedIndex;
        gainIndex = savedState.gainIndex;
        waveAnnotationType = savedState.annotationType;
        captionText = savedState.captionText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retVal = scaleDetector.onTouchEvent(event);
        if (!scaling) {
            retVal = gestureDetector.onTouchEvent(event) || retVal;
        }
        return retVal || super.onTouchEvent(event);
    }

    /**
     * Stops all four glows and clears their flags; called at touch down and at each fling start.
     */
    public final void releaseEdgeEffects() {
        leftEdgeActive = rightEdgeActive = topEdgeActive = bottomEdgeActive = false;
        leftEdge.onRelease();
        topEdge.onRelease();
        rightEdge.onRelease();
        bottomEdge.onRelease();
    }

    /**
     * Rebuilds every paint from the style fields, which is why each style setter calls it. It also
     * measures the label row height from the font's top and the label column width from the
     * five-character sample "-18.8", the space that updateContentBounds and onMeasure reserve.
     */
    public final void initPaints() {
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(axisLabelTextSize);
        labelPaint.setColor(axisLabelColor);
        axisLabelHeight = (int) Math.abs(labelPaint.getFontMetrics().top);
        axisLabelWidth = (int) labelPaint.measureText("-18.8");

        majorGridPaint = new Paint();
        majorGridPaint.setStrokeWidth(majorGridLineWidth);
        majorGridPaint.setColor(majorGridColor);
        majorGridPaint.setStyle(Paint.Style.STROKE);
        majorGridPaint.setAntiAlias(true);
        minorGridPaint = new Paint();
        minorGridPaint.setStrokeWidth(minorGridLineWidth);
        minorGridPaint.setColor(minorGridColor);
        minorGridPaint.setStyle(Paint.Style.STROKE);
        minorGridPaint.setAntiAlias(true);
        axisPaint = new Paint();
        axisPaint.setStrokeWidth(axisLineWidth);
        axisPaint.setColor(axisColor);
        axisPaint.setStyle(Paint.Style.STROKE);

        wavePaint = new Paint();
        wavePaint.setStrokeWidth(waveLineWidth);
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setAntiAlias(true);

        scaleTextPaint = new Paint();
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setTextSize(scaleTextSize);
        scaleTextPaint.setColor(scaleTextColor);
        scaleTextPaint.setTextAlign(Paint.Align.LEFT);

        annotationTextPaint = new Paint();
        annotationTextPaint.setAntiAlias(true);
        annotationTextPaint.setTextSize(annotationTextSize);
        annotationTextPaint.setColor(annotationTextColor);
        annotationTextPaint.setTextAlign(Paint.Align.CENTER);
        annotationTextAscent = Math.abs(annotationTextPaint.getFontMetrics().top);

        annotationFillPaint = new Paint();
        annotationFillPaint.setAntiAlias(true);
        annotationFillPaint.setColor(annotationFillColor);
        annotationFillPaint.setStyle(Paint.Style.FILL);

        captionPaint = new Paint();
        captionPaint.setAntiAlias(true);
        captionPaint.setTextSize(captionTextSize);
        captionPaint.setColor(captionColor);
        captionPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void centerVertically() {
        // Centres the value axis on zero.
        centerVertically(0);
    }

    /**
     * Centres the window on a value in mV, at 2048 units each, keeping height and time range;
     * setViewport clamps, so near the range ends it may not end up centred. Example: 0.5 mV is
     * 1024 units, and a height of 10404 gives 1024 ± 5202.
     */
    public void centerVertically(float voltage) {
        int value = Math.round(voltage * 2048);
        int halfHeight = currentViewport.height() / 2;
        setViewport(currentViewport.left, value - halfHeight, currentViewport.right, value + halfHeight);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        boolean needsInvalidate = false;

        if (scroller.computeScrollOffset()) {
            computeScrollExtent(scrollExtent);
            int currXScrollValue = scroller.getCurrX();
            int currYScrollValue = scroller.getCurrY();

            boolean canScrollX = (currentViewport.left > minOffset
                    || currentViewport.right < maxOffset);
            boolean canScrollY = currentViewport.top > minValue
                    || currentViewport.bottom < maxValue;

            if (canScrollX
                    && currXScrollValue < 0
                    && leftEdge.isFinished()
                    && !leftEdgeActive) {
                leftEdge.onAbsorb((int) scroller.getCurrVelocity());
                leftEdgeActive = true;
                needsInvalidate = true;
            } else if (canScrollX
                    && currXScrollValue > scrollExtent.x - contentBounds.width()
                    && rightEdge.isFinished()
                    && !rightEdgeActive) {
                rightEdge.onAbsorb((int) scroller.getCurrVelocity());
                rightEdgeActive = true;
                needsInvalidate = true;
            }

            if (canScrollY
                    && currYScrollValue < 0
                    && topEdge.isFinished()
                    && !topEdgeActive) {
                topEdge.onAbsorb((int) scroller.getCurrVelocity());
                topEdgeActive = true;
                needsInvalidate = true;
            } else if (canScrollY
                    && currYScrollValue > scrollExtent.y - contentBounds.height()
                    && bottomEdge.isFinished()
                    && !bottomEdgeActive) {
                bottomEdge.onAbsorb((int) scroller.getCurrVelocity());
                bottomEdgeActive = true;
                needsInvalidate = true;
            }
            // Inverse of the mapping in fling, scroll pixels times range over extent: 1968 px of a
            // 3937 px extent over 10000 ms gives left 4998 ms. The y position is measured down
            // from maxValue.
            int pixelOffsetX = (int) (currXScrollValue * (long) (maxOffset - minOffset) / Math.max(1, scrollExtent.x));
            int pixelOffsetY = (int) ((float) ((long) (maxValue - minValue) * currYScrollValue) / scrollExtent.y);
            scrollViewportTo(minOffset + pixelOffsetX, maxValue - pixelOffsetY);
        }
        if (needsInvalidate) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Returns the live rectangle; changing it directly skips setViewport's clamping and
     * notification.
     */
    public Rect getCurrentViewport() {
        return currentViewport;
    }

    public String getCaptionText() {
        return captionText;
    }

    public int getDataLength() {
        // -1 signals that no record is loaded.
        return waveData == null ? -1 : waveData.length();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * A null or empty caption hides the caption in onDraw.
     */
    public void setCaptionText(String captionText) {
        this.captionText = captionText;
        invalidate();
    }

    /**
     * Jumps to a time offset in ms, keeping width and value range; setViewport clamps it.
     */
    public void setTimeOffset(int offset) {
        setViewport(offset, currentViewport.top,
                offset + currentViewport.width(), currentViewport.bottom);
        invalidate();
    }

    public void setWaveAnnotationType(WaveAnnotationType annotationType) {
        this.waveAnnotationType = annotationType;
        invalidate();
    }

    /**
     * Null clears both source and record, and passing the current source again does nothing. When
     * a source is already set and the new one wraps the record shown, only the source is replaced
     * and the window stays. Otherwise the new record is loaded: the window moves to time 0 keeping
     * its values, is resized and the new length is reported, with listener exceptions caught.
     */
    public void setDataSource(DataSource dataSource) {
        if (dataSource == null) {
            if (this.dataSource == null) {
                return;
            }
            this.dataSource = null;
            this.waveData = null;
        } else {
            if (this.dataSource == dataSource) {
                return;
            }
            if (this.dataSource != null && dataSource.data == this.waveData) {
                this.dataSource = dataSource;
                return;
            }
            this.dataSource = dataSource;
            this.waveData = dataSource.data;
        }
        // Move to the record start before recomputing, so the left clamp in
        // updateViewportAndBuffer starts from time 0.
        setViewport(0, currentViewport.top, currentViewport.width(), currentViewport.bottom);
        updateViewportAndBuffer();
        if (onPropertyChangeListener != null) {
            try {
                onPropertyChangeListener.onDataLengthChanged(this, getDataLength());
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Unlike the report in setDataSource, exceptions thrown by the listener are not caught here.
     */
    private void dispatchDataLengthChanged(OnPropertyChangeListener listener) {
        listener.onDataLengthChanged(this, getDataLength());
    }

    public boolean isScaleTextVisible() {
        return scaleTextVisible;
    }

    /**
     * Only a redraw is needed because the content area does not depend on the scale text.
     */
    public void setScaleTextVisible(boolean scaleTextVisible) {
        this.scaleTextVisible = scaleTextVisible;
        invalidate();
    }

    public boolean isAxisVisible() {
        return axisVisible;
    }

    public void setAxisVisible(boolean axisVisible) {
        this.axisVisible = axisVisible;
        invalidate();
    }

    public boolean isXAxisLabelVisible() {
        return xAxisLabelVisible;
    }

    public void setXAxisLabelVisible(boolean xAxisLabelVisible) {
        this.xAxisLabelVisible = xAxisLabelVisible;
        // Label visibility changes the content area, so the bounds and window are recomputed
        // rather than only redrawn.
        updateContentBounds();
    }

    public boolean isYAxisLabelVisible() {
        return yAxisLabelVisible;
    }

    public void setYAxisLabelVisible(boolean yAxisLabelVisible) {
        this.yAxisLabelVisible = yAxisLabelVisible;
        updateContentBounds();
    }

    public int getAxisLabelColor() {
        return axisLabelColor;
    }

    /**
     * Each style setter stores the value, rebuilds all paints and redraws.
     */
    public void setAxisLabelColor(int axisLabelColor) {
        this.axisLabelColor = axisLabelColor;
        initPaints();
        invalidate();
    }

    public float getAxisLabelTextSize() {
        return axisLabelTextSize;
    }

    public void setAxisLabelTextSize(float axisLabelTextSize) {
        this.axisLabelTextSize = axisLabelTextSize;
        initPaints();
        invalidate();
    }

    public float getMajorGridLineWidth() {
        return majorGridLineWidth;
    }

    public void setMajorGridLineWidth(float majorGridLineWidth) {
        this.majorGridLineWidth = majorGridLineWidth;
        initPaints();
        invalidate();
    }

    public int getMajorGridColor() {
        return majorGridColor;
    }

    public void setMajorGridColor(int majorGridColor) {
        this.majorGridColor = majorGridColor;
        initPaints();
        invalidate();
    }

    public float getMinorGridLineWidth() {
        return minorGridLineWidth;
    }

    public void setMinorGridLineWidth(float minorGridLineWidth) {
        this.minorGridLineWidth = minorGridLineWidth;
        initPaints();
        invalidate();
    }

    public int getMinorGridColor() {
        return minorGridColor;
    }

    public void setMinorGridColor(int minorGridColor) {
        this.minorGridColor = minorGridColor;
        initPaints();
        invalidate();
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
        initPaints();
        invalidate();
    }

    public int getAxisColor() {
        return axisColor;
    }

    public void setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        initPaints();
        invalidate();
    }

    public float getWaveLineWidth() {
        return waveLineWidth;
    }

    public void setWaveLineWidth(float waveLineWidth) {
        this.waveLineWidth = waveLineWidth;
        initPaints();
        invalidate();
    }

    public int getWaveColor() {
        return waveColor;
    }

    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
        initPaints();
        invalidate();
    }

    public int getCaptionColor() {
        return captionColor;
    }

    public void setCaptionColor(int captionColor) {
        this.captionColor = captionColor;
        initPaints();
        invalidate();
    }

    public WaveAnnotationType getWaveAnnotationType() {
        return waveAnnotationType;
    }

    public GestureListener getGestureListener() {
        return gestureListener;
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public OnPropertyChangeListener getOnPropertyChangeListener() {
        return onPropertyChangeListener;
    }

    /**
     * The first length report is posted to the view's message queue, so it arrives after this call
     * returns; without a source none is sent.
     */
    public void setOnPropertyChangeListener(OnPropertyChangeListener listener) {
        this.onPropertyChangeListener = listener;
        if (listener != null && dataSource != null) {
            post(() -> dispatchDataLengthChanged(listener));
        }
    }

    /**
     * Parcel layout is the window's left, top, right and bottom, then speed index, gain index,
     * annotation mode by enum name and caption; the reading constructor must follow the same
     * order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.ClassLoaderCreator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };

        public Rect viewport;
        public int gainIndex;
        public int speedIndex;
        public WaveAnnotationType annotationType;
        public String captionText;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * valueOf requires the stored name to match a WaveAnnotationType constant.
         */
        public SavedState(Parcel parcel) {
            super(parcel);
            viewport = new Rect(parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt());
            speedIndex = parcel.readInt();
            gainIndex = parcel.readInt();
            annotationType = WaveAnnotationType.valueOf(parcel.readString());
            captionText = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(viewport.left);
            parcel.writeInt(viewport.top);
            parcel.writeInt(viewport.right);
            parcel.writeInt(viewport.bottom);
            parcel.writeInt(speedIndex);
            parcel.writeInt(gainIndex);
            parcel.writeString(annotationType.name());
            parcel.writeString(captionText);
        }


    }

    /**
     * onViewportChange fires from setViewport on each effective change; onDataLengthChanged fires
     * on source changes and when a listener is set, with -1 when no record is loaded.
     */
    public interface OnPropertyChangeListener {
        void onDataLengthChanged(WaveView view, int length);

        void onViewportChange(WaveView view, Rect viewport);
    }

    /**
     * Receives taps and long presses from the touch listener; drags, flings and pinches are
     * handled by the view itself.
     */
    public interface GestureListener {
        boolean onDoubleTap(MotionEvent e);

        boolean onSingleTapConfirmed(MotionEvent e);

        void onLongPress(MotionEvent e);
    }

}
