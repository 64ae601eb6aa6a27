/*
 * CoordinatorLayout behavior that, after normal layout, resizes a MyViewPager to its tallest page
 * while keeping its bottom edge fixed. Only pages currently attached as children are measured,
 * each at most the parent's width with unbounded height. Other ViewPager types get only the
 * default layout. Returning true tells the coordinator the child is laid out.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerBehavior extends CoordinatorLayout.Behavior<ViewPager> {
    public ViewPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ViewPager viewPager, int layoutDirection) {
        parent.onLayoutChild(viewPager,layoutDirection);
        if(viewPager instanceof MyViewPager){
            //获取ViewPager的最大高
            int maxHeight = parent.getHeight();
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
            int finalHeight = 0;
            //遍历每一个Item，获取最大高度值
            for(int i=0; i<viewPager.getChildCount(); i++) {
                View view = viewPager.getChildAt(i);
                //测量每一个Item，确保onMeasure已经执行
                view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.UNSPECIFIED));
                int h = view.getMeasuredHeight();
                if (h > finalHeight) {
                    finalHeight = h;
                }

            }
            // The height is the tallest child plus the pager's vertical padding; pages of 300 and
            // 450 with 10 padding on each side give 470.
            int maxExceedHeight = finalHeight + viewPager.getPaddingTop() + viewPager.getPaddingBottom();

            // Only the top moves, so the pager grows or shrinks upward from its laid-out bottom.
            viewPager.layout(viewPager.getLeft(),viewPager.getBottom() - maxExceedHeight,viewPager.getRight(),viewPager.getBottom());
        }

        return true;
    }
}
