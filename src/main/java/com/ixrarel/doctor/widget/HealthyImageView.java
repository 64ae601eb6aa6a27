/*
 * Draws a figure picture and paints three stacked colour bands over it (danger on top, then
 * warning, then normal), each as tall as its share of the picture's height. SRC_ATOP limits the
 * bands to pixels the figure has already covered, so they take the figure's outline. Both
 * setViewData overloads lead to the float one. It decodes the picture, builds one solid bitmap per
 * band and computes band offsets inside the picture. It then posts a step that turns those into
 * view coordinates once the view has a size, and redraws. onDraw paints the figure first and the
 * bands after it, and onDetachedFromWindow frees all four bitmaps.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.ixrarel.doctor.R;

public class HealthyImageView extends View {
    /**
     * The figure and the three band bitmaps; each is null until built, after detaching, or when a
     * band's height works out to zero.
     */
    private Bitmap bitmapUser, maskDanger, maskWarning, maskNormal;
    /**
     * Left edge of the bands: relative to the picture when setViewData computes it, then moved
     * into view coordinates by the posted step.
     */
    private int maskDrawStart = 0;
    /**
     * Offsets of the warning and normal bands below the picture's top: the warning band starts at
     * the danger band's height, and the normal band starts at danger plus warning.
     */
    private int mWarningTop = 0, mNormalTop = 0;
    private int mLayoutHeight = 0;
    /**
     * SRC_ATOP keeps the destination's alpha, so a band shows only where the figure has opaque
     * pixels.
     */
    private Xfermode xfermode = new PorterDuffXfermode(
            PorterDuff.Mode.SRC_ATOP);
    /**
     * Top-left corner where the figure is drawn; both stay 0 until the posted step finds a
     * non-zero view size.
     */
    private int  drawXPoint = 0, drawYPoint = 0;

    public HealthyImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public HealthyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HealthyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

    }

    /**
     * Returns a width-by-height bitmap filled with one colour, or null when either side is zero. A
     * band whose fraction truncates to height 0 is therefore never drawn and adds nothing to the
     * offsets below it.
     */
    private Bitmap getMaskBitmap(int argin, int width, int height) {
        if (width == 0 || height == 0)
            return null;
        Bitmap bitmap = Bitmap
                .createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas dstCanvas = new Canvas(bitmap);
        Paint dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstPaint.setColor(argin);
        dstCanvas.drawARGB(0, 0, 0, 0);
        dstCanvas.drawRect(0, 0, width,
                height, dstPaint);
        return bitmap;
    }

    /**
     * Recycles each bitmap that is still live and nulls its field so onDraw skips it; a later
     * setViewData builds them again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmapUser != null && !bitmapUser.isRecycled()) {
            bitmapUser.recycle();
            bitmapUser = null;
        }
        if (maskDanger != null && !maskDanger.isRecycled()) {
            maskDanger.recycle();
            maskDanger = null;
        }
        if (maskWarning != null && !maskWarning.isRecycled()) {
            maskWarning.recycle();
            maskWarning = null;
        }
        if (maskNormal != null && !maskNormal.isRecycled()) {
            maskNormal.recycle();
            maskNormal = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gives the view its own layer, so SRC_ATOP blends the bands with what this view drew
        // rather than with what lies behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Paint paint = new Paint();
        if (bitmapUser!= null) {
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawBitmap(bitmapUser,drawXPoint,drawYPoint,paint);
            // The transfer mode is set only after the figure is drawn, so the figure itself paints
            // normally. With no figure, the bands are drawn with a plain paint.
            paint.setXfermode(xfermode);
        }
        if (maskDanger != null) {
            canvas.drawBitmap(maskDanger,maskDrawStart,drawYPoint,paint);
        }
        if (maskWarning != null) {
            canvas.drawBitmap(maskWarning,maskDrawStart,drawYPoint + mWarningTop,paint);
        }
        if (maskNormal != null) {
            canvas.drawBitmap(maskNormal,maskDrawStart,drawYPoint + mNormalTop,paint);
        }
    }

    /**
     * Turns counts into fractions of the total. For example, 2, 1, 1 gives total 4 and fractions
     * 0.5, 0.25 and 1 − 0.75 = 0.25. With all counts zero the fractions are 0, 0 and 1, so the
     * whole height becomes the normal band, and isEmpty is true.
     */
    public void setViewData(int avatarType, int danger, int warning, int normal) {
        int total = danger + warning + normal;
        // The round trip through String only converts the count to float, so the division is not
        // integer division.
        float mDangerV = (total == 0) ? 0 : (Float.parseFloat(String.valueOf(danger)) / total);
        float mWarningV = (total == 0) ? 0 : (Float.parseFloat(String.valueOf(warning)) / total);

        setViewData(avatarType, mDangerV, mWarningV, (1 - (mDangerV + mWarningV)), total == 0);
    }

    /**
     * Fractions are of the figure's height. avatarType 1 to 8 picks the picture and a horizontal
     * offset for the bands. Any other type keeps whatever picture an earlier call decoded.
     */
    public void setViewData(int avatarType,float danger, float warning, float normal, Boolean isEmpty ) {
        int left = 0;
        switch (avatarType) {
            case 1: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_6);
                left = -5;
                break;
            }
            case 2: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_8);
                left = -3;
                break;
            }
            case 3: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_1);
                left = 0;
                break;
            }
            case 4: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_5);
                left = 0;
                break;
            }
            case 5: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_2);
                left = -2;
                break;
            }
            case 6: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_4);
                left = 15;
                break;
            }
            case 7: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_3);
                left = 10;
                break;
            }
            case 8: {
                bitmapUser = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_healthy_user_7);
                left = 0;
                break;
            }
            default: {
            }
        }

        // With no picture there is nothing to size the bands against, so nothing else changes.
        if (bitmapUser == null)
            return;
        int bitmapViewWidth = bitmapUser.getWidth();
        int middleX = bitmapViewWidth / 2;
        //图片开始x
        maskDrawStart = (middleX - left);
        // Copied because the posted step overwrites the field with a view-relative value and needs
        // the picture-relative one to add to.
        final int maskStart = maskDrawStart;
        int maskViewWidth = middleX + left;
        int bitmapViewHeigth = bitmapUser.getHeight();

        int dangerColor = getResources().getColor(R.color.color_FF5C5C);
        int warningColor = getResources().getColor(R.color.color_FFE241);
        int normalColor = getResources().getColor(R.color.color_2FCD78);

        // Heights are truncated. With a picture 300 high and danger 0.5, the danger band is 150
        // high.
        maskDanger = getMaskBitmap(dangerColor, maskViewWidth,(int) (bitmapViewHeigth* danger));
        maskWarning = getMaskBitmap(warningColor, maskViewWidth,(int)(bitmapViewHeigth * warning));
        maskNormal = getMaskBitmap(normalColor, maskViewWidth, (int)(bitmapViewHeigth * normal));

        // The offsets come from the bitmaps' real heights, so the bands meet without gaps after
        // truncation. A null band contributes 0.
        mWarningTop = maskDanger != null ? maskDanger.getHeight() : 0;
        mNormalTop = mWarningTop + (maskWarning != null ? maskWarning.getHeight() : 0);

        // Posted so it runs after layout, when getWidth and getHeight are known. If the view is
        // still 0 by 0, the positions keep their old values and only invalidate runs.
        post(()->{
            int layoutWidth = getWidth();
            int layoutHeigth = getHeight();
            if (layoutWidth > 0 && layoutHeigth > 0) {
                //0/0/0占比
                if (isEmpty) {
                    // With no data the figure is centred horizontally; otherwise its right edge
                    // lines up with the view's right edge.
                    drawXPoint = (layoutWidth / 2) - (bitmapViewWidth / 2);
                } else {
                    drawXPoint = layoutWidth - bitmapViewWidth;
                }
                // Vertical placement is always centred. The mask start computed in this call plus
                // drawXPoint moves it into view coordinates.
                drawYPoint = (layoutHeigth - bitmapViewHeigth) / 2;
                //mask起始位置
                maskDrawStart = maskStart + drawXPoint;
            }

            // Redraws even when the size check failed, so the new bitmaps still appear at the
            // previous position.
            invalidate();
        });


    }
}
