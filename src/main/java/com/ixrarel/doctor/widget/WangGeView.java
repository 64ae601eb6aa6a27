/*
 * Draws a grid of square cells, xGridNum wide and yGridNum high, over a background colour; the
 * counts and both colours come from XML attributes. onDraw fits the grid into the padded area. It
 * picks a virtual size whose sides are whole multiples of the cell size, scales it to fit, centres
 * it horizontally, then draws the background and the lines. onMeasure always takes the full sizes
 * the parent offers.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixrarel.doctor.R;

public class WangGeView extends View {
    private Paint mPaint;
    private Matrix mMatrix;

    private int xGridNum;
    private int yGridNum;
    private int backgroundColor;
    private int gridColor;

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mMatrix = new Matrix();
    }

    public WangGeView(Context context) {
        this(context, null);
    }

    public WangGeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WangGeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WangGeView, defStyleAttr, 0);
        // Attribute indexes 2 and 3 give the column and row counts, defaulting to 26 by 38;
        // indexes 0 and 1 give the background and line colours.
        xGridNum = ta.getInt(2, 26);
        yGridNum = ta.getInt(3, 38);
        backgroundColor = ta.getInt(0, 0xFFFFFFFF);
        gridColor = ta.getInt(1, 0xFFFF0000);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero count leaves no cell size, so nothing is drawn, not even the background.
        if (xGridNum == 0 || yGridNum == 0) {
            return;
        }
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = getPaddingRight();
        int b = getPaddingBottom();

        int paddingWidth = getWidth() - l - r;
        int paddingHeight = getHeight() - t - b;

        int virWidth;
        int virHeight;

        // Both ratios use integer division. With a 520x760 area and a 26 by 38 grid, both sides
        // are 0, so the width branch gives virtual 520x760 (760 = 520 / 26 * 38).
        if (paddingWidth / paddingHeight <= xGridNum / yGridNum) {
            int ignore = paddingWidth % xGridNum;
            virWidth = paddingWidth - ignore;
            virHeight = paddingWidth / xGridNum * yGridNum;
        } else {
            int ignore = paddingHeight % yGridNum;
            virWidth = paddingHeight / yGridNum * xGridNum;
            virHeight = paddingHeight - ignore;
        }

        // The smaller ratio keeps the virtual grid inside both sides; virtual 520x760 in a 530x760
        // area gives min(1.019, 1) = 1.
        float scaleX = paddingWidth / (float) virWidth;
        float scaleY = paddingHeight / (float) virHeight;
        float scale = Math.min(scaleX, scaleY);

        // Centres any width left over after scaling; the grid stays at the top vertically.
        float offsetX = Math.round((paddingWidth - scale * virWidth) * 0.5f);
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(offsetX, 0);
        canvas.concat(mMatrix);

        // Cell size in virtual pixels, for example 520 / 26 = 20.
        int virDiameter = virWidth / xGridNum;

        // 画背景色
        canvas.drawColor(backgroundColor);
        mPaint.setColor(gridColor);

        // A padded area smaller than the grid leaves no room for a cell.
        if (virDiameter <= 0) {
            return;
        }

        // 纵向
        for (int i = 0; i <= virWidth; i += virDiameter) {
            // Lines fall on every cell boundary, both edges included, so 26 columns draw 27 lines.
            // Padding offsets are added inside the scaled canvas.
            canvas.drawLine(l + i, t + (float) 0, l + i, t + (float) virHeight, mPaint);
        }

        // 横向
        for (int i = 0; i <= virHeight; i += virDiameter) {
            // Same stepping as the columns, so 38 rows draw 39 lines.
            canvas.drawLine(l + (float) 0, t + i, l + (float) virWidth, t + i, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever the mode, so wrap_content gets the largest size the parent
        // allows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
