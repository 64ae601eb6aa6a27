/*
 * Groups list items by a text that the callback supplies per adapter position. getItemOffsets
 * leaves a topGap-high space above the first item of each group. onDrawOver paints a white header
 * with the upper-cased group text into that space. The topmost visible group's header stays pinned
 * at the top while scrolling, and the next group's header pushes it up as it arrives. Items whose
 * group text is null get no header.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

public class RecycleDecoItem extends RecyclerView.ItemDecoration {
    private Context mContext;
    private DecorationCallback callback;
    private Paint textPaint;
    private Paint mPaint = new Paint();
    private Paint.FontMetrics fontMetrics;
    /**
     * Header height in pixels, 30dp, used both for the reserved space and for the drawn band.
     */
    private int topGap;
    private int alignBottom = 20;

    public RecycleDecoItem(Context context, DecorationCallback callback) {
        this.mContext = context;
        this.callback = callback;
        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        // 14dp converted to pixels for the current screen density.
        textPaint.setTextSize(dip2px(14));
        textPaint.setColor(Color.parseColor("#adadad"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        topGap = dip2px(30);
        mPaint.setColor(Color.parseColor("#ffffff"));
    }

    /**
     * A position starts a group when its group text differs from the previous one. Either text
     * may be null.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = callback.getGroupTime(pos - 1);
            String groupId = callback.getGroupTime(pos);
            if (TextUtils.equals(prevGroupId, groupId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 14dp gives 38.5 + 0.5 = 39.
     */
    public int dip2px(int dip) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5d);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // During removal animations this can be RecyclerView.NO_POSITION, and it is passed to the
        // callback unchanged.
        int pos = parent.getChildAdapterPosition(view);
        String groupId = callback.getGroupTime(pos);
        if (groupId == null) {
            return;
        }
        // Position 0 always gets a header space when its group text is non-null; later positions
        // get one only when they start a new group.
        if (pos == 0) {
            outRect.top = topGap;
        } else {
            if (isFirstInGroup(pos)) {
                outRect.top = topGap;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Adapter item count, used to keep the look-ahead at position + 1 inside the data.
        final int itemCount = state.getItemCount();
        final int childCount = parent.getChildCount();

        final int left_margin = parent.getPaddingLeft();
        final int right_margin = parent.getWidth() - parent.getPaddingRight();

        // preGroupId holds the previous visible child's group, so only the topmost visible child
        // of each group draws a header.
        String preGroupId, groupId = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            preGroupId = groupId;
            groupId = callback.getGroupTime(position);
            // With visible children grouped A, A, B, headers are drawn for the first A child
            // (pinned even if it is not the group's first item) and for B.
            if (groupId == null || groupId.equals(preGroupId))
                continue;
            String firstLine = callback.getGroupTime(position).toUpperCase();
            if (TextUtils.isEmpty(firstLine))
                continue;
            final int viewBottom = view.getBottom();
            // The header's bottom edge: at least topGap, so the header stays pinned at the top
            // once its child has scrolled above it. For lower children it is the child's top,
            // where the gap was reserved.
            float bottom = Math.max(topGap, view.getTop());
            if (position + 1 < itemCount) {
                String nextGroupId = callback.getGroupTime(position + 1);
                // When this child is the last of its group and its bottom is above the pinned
                // edge, the header follows that bottom. With topGap 90 and a child bottom of 60,
                // the header spans −30 to 60, so the next header pushes it up.
                if (!groupId.equals(nextGroupId) && viewBottom < bottom) {
                    bottom = viewBottom;
                }
            }
            //绘制背景
            c.drawRect(left_margin, bottom - topGap, right_margin, bottom, mPaint);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres the text vertically: the spare space (topGap minus text height) is split
            // equally, and the descent is subtracted to reach the baseline. With topGap 90 and
            // text height 50, the baseline is 20 + fm.bottom above the bottom edge.
            float baseLine = bottom - (topGap - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
            c.drawText(firstLine, left_margin, baseLine, textPaint);
        }
    }

    //获取分组时间接口
    public interface DecorationCallback {

        /**
         * Items in one group must return equal text; null means the item has no header.
         */
        String getGroupTime(int position);
    }
}
