/*
 * Gives each RecyclerView item fixed margins specified in dp and converted to pixels with
 * Util.dip2px. The left and right values are swapped on even positions.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norravex.widget.materialRefreshLayout.Util;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int  bottom;
    private int left;
    private int right;
    private Context context;


    public SpaceItemDecoration(Context context, int top, int left, int right, int bottom){
        this.context = context;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no layout position reports -1. Because -1 % 2 is -1 in Java, such a view
        // takes the else branch.
        int position = parent.getChildLayoutPosition(view);
        // even positions get mirrored left/right spacing
        if ((position) % 2 == 0){
            // With left 4 and right 12, position 0 gets 12 dp on the left and 4 dp on the right,
            // while position 1 gets 4 dp on the left and 12 dp on the right.
            outRect.left = Util.dip2px(context, right);
            outRect.right = Util.dip2px(context, left);
        }else {
            outRect.left = Util.dip2px(context, left);
            outRect.right = Util.dip2px(context, right);
        }
        outRect.bottom = Util.dip2px(context, bottom);
        outRect.top = Util.dip2px(context, top);
    }
}
