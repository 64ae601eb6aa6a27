package com.ixrarel.doctor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title whose selected state is a rounded block of the selected colour with white text.
 */
public class BgPagerTitleView extends SimplePagerTitleView {

    public BgPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mSelectedColor);
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 14);
        setBackground(bg);
        setTextColor(Color.WHITE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setBackground(null);
        setTextColor(mNormalColor);
    }
}
