/*
 * Two helpers for the support TabLayout. getTabView builds a custom tab label whose style depends
 * on whether its position is 0. reflex waits for layout, then shrinks each tab's view with equal
 * side margins so the underline, which follows tab width, fits just around the text.
 */
package com.ixrarel.doctor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;

import java.lang.reflect.Field;

public class TablayoutUtils {

    /**
     * Only position 0 gets the highlighted style (color_14af9c, 23sp bold); every other position
     * gets color_999999 at 18sp normal. The label is styled once and does not change when the
     * selection moves.
     */
    public static View getTabView(int currentPosition,Context context, String message){
        TextView textView = new TextView(context);

        textView.setText(message);

        if (currentPosition == 0){
            textView.setTextColor(context.getResources().getColor(R.color.color_14af9c));
            textView.setTextSize(23);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            textView.setTextSize(18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return textView;
    }

    /**
     * The work is posted to the view queue so it runs after layout, when the tab views have
     * measured widths for the margin arithmetic.
     */
    public static void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp = MyUtil.dip2px(tabLayout.getContext(), 90);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab's width comes only from the margins
                        // computed below.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A view that has not been laid out reports width 0. measure(0, 0) uses
                        // UNSPECIFIED specs and returns the text's natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //用margin设置tab左右间距
                        int wids = 12;
                        // Adding 12px leaves a little room around the text. For example, a tab
                        // view of 200px with text of 100px gives a width of 112, and each margin
                        // becomes (200 - 112) / 2 = 44.
                        width = width + wids;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.leftMargin = (tabView.getMeasuredWidth() - width) / 2;
                        params.rightMargin = (tabView.getMeasuredWidth() - width) / 2;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
