// Stand-in for MPAndroidChart's LineChart: holds its LineData and draws axes, grid, labels, lines and circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private LineData data;
    /**
     * The description is never drawn here; MPAndroidChart draws its text in the bottom-right
     * corner by default.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    /**
     * The right axis is only held here and never drawn, whereas MPAndroidChart draws it by
     * default.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * No legend, highlighting or touch handling; MPAndroidChart's LineChart draws a legend and
     * reacts to taps and drags by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing without data; MPAndroidChart shows its no-data text when data is null.
        if (data == null || data.getDataSets().isEmpty()) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets())
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        if (minX > maxX) return;
        if (xAxis.isAxisMinCustom()) minX = xAxis.getAxisMinimum();
        if (xAxis.isAxisMaxCustom()) maxX = xAxis.getAxisMaximum();
        // Without custom limits the data range is used exactly; MPAndroidChart's YAxis adds 10%
        // space above and below by default.
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) maxY = axisLeft.getAxisMaximum();
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;
        float density = getResources().getDisplayMetrics().density, pad = 30 * density;
        float left = pad, right = getWidth() - pad / 2, top = pad / 2, bottom = getHeight() - pad;
        float w = right - left, h = bottom - top;
        paint.setTextSize(10 * density);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        int yCount = axisLeft.getLabelCount();
        for (int i = 0; i < yCount; i++) {
            float v = minY + (maxY - minY) * i / (yCount - 1), y = bottom - h * i / (yCount - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.label(v), 2, y, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
        int xCount = xAxis.getLabelCount();
        for (int i = 0; i < xCount && xAxis.isEnabled(); i++) {
            float v = minX + (maxX - minX) * i / (xCount - 1), x = left + w * i / (xCount - 1);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            float ly = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + 14 * density : top;
            canvas.drawText(xAxis.label(v), x - 10 * density, ly, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            canvas.drawLine(left, y, right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            int i = 0;
            for (Entry e : set.getValues()) {
                float x = left + w * (e.getX() - minX) / (maxX - minX), y = bottom - h * (e.getY() - minY) / (maxY - minY);
                if (i++ == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            i = 0;
            for (Entry e : set.getValues()) {
                float x = left + w * (e.getX() - minX) / (maxX - minX), y = bottom - h * (e.getY() - minY) / (maxY - minY);
                paint.setColor(set.getCircleColor(i++));
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2, paint);
                }
            }
        }
    }
}
