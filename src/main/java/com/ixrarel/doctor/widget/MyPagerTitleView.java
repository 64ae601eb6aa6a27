/*
 * A MagicIndicator pager title whose text colour blends from the normal colour to the selected one
 * as its page is swiped in, and back as it is swiped out. Selected and deselected titles both use
 * text size 13, so only colour marks the selection.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPagerTitleView extends SimplePagerTitleView {
    public MyPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Same size as onSelected, so the title never changes size.
        setTextColor(mNormalColor);
        setTextSize(13);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // 设置颜色渐变
        setTextColor(net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 gives the selected colour and 1 gives the normal colour; onEnter uses the
        // reverse order.
        setTextColor(net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(13);
    }

}
