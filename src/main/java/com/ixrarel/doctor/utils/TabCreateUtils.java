/*
 * Builds MagicIndicator tab bars for a ViewPager in several styles. In each style, the adapter
 * holds the caller's tab names and makes one title view per name; clicking a title sets the
 * pager's current item to that index. ViewPagerHelper.bind then makes pager scrolling drive the
 * indicator. The styles differ in title view class, colors, indicator line and spacing, and the
 * array overload adds a red count badge to each tab.
 */
package com.ixrarel.doctor.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.BgPagerTitleView;
import com.ixrarel.doctor.widget.MyPager2TitleView;
import com.ixrarel.doctor.widget.MyPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

/**
 * Each method builds a CommonNavigator with a CommonNavigatorAdapter, fully configures it, calls setNavigator, and then
 * passes magicIndicator and viewPager to ViewPagerHelper.bind last.
 */
public class TabCreateUtils {
    /**
     * Green style: a line indicator and MyPager2TitleView titles in grey, turning #14AF9C when
     * selected.
     */
    public static void setGreenTab(final Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabNames){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                // The adapter reads tabNames each time it is asked, and a null list gives zero
                // tabs.
                return tabNames == null ? 0 : tabNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // Mode 1 is LinePagerIndicator.MODE_WRAP_CONTENT, so the line spans the title's
                // content width.
                indicator.setMode(1);
                // The line color matches the selected title color, so the line and the active text
                // look the same.
                indicator.setColors(Color.parseColor("#14AF9C"));
                return indicator;
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                MyPager2TitleView titleView = new MyPager2TitleView(context);
                titleView.setNormalColor(Color.parseColor("#464C66"));
                titleView.setSelectedColor(Color.parseColor("#14AF9C"));
                titleView.setText(tabNames.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the pager is moved here; the indicator follows through the bind
                        // call at the end of the method.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        // Adjust mode splits the bar width evenly among tabs instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Same layout as the green style, but with MyPagerTitleView titles and an orange line and
     * selected color.
     */
    public static void setOrangeTab(final Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabNames){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return tabNames == null ? 0 : tabNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#FF7962"));
                return indicator;
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleView titleView = new MyPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#464C66"));
                titleView.setSelectedColor(Color.parseColor("#FF7962"));
                titleView.setText(tabNames.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Orange style with no indicator line and no adjust mode, so tabs keep their natural width and
     * get fixed gaps between them.
     */
    public static void setOrangeTab2(final Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabNames){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return tabNames == null ? 0 : tabNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn; the selected state shows only
                // through the title view.
                return null;
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                BgPagerTitleView titleView = new BgPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#464C66"));
                titleView.setSelectedColor(Color.parseColor("#FF7962"));
                titleView.setText(tabNames.get(index));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A plain ColorDrawable has color 0 (transparent), so this divider is an invisible 10dp
        // spacer. On a screen of density 2.0, dip2px gives 20px between adjacent titles, with none
        // before the first or after the last.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0);
            }
        });
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Array overload of the orange style: each title is wrapped in a badge view that shows a count
     * from msgList at the same index.
     */
    public static void setOrangeTab(final Context context, final MagicIndicator magicIndicator, final ViewPager viewPager, final String[] tabNames, final int[] msgList){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return tabNames == null ? 0 : tabNames.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the line is a fixed 50dp wide
                // whatever the title length. The round radius is 3 pixels.
                indicator.setMode(2);
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 50.0));
                indicator.setColors(Color.parseColor("#14AF9C"));
                indicator.setRoundRadius(3.0F);
                return indicator;
            }

            @Override public IPagerTitleView getTitleView(final Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                // Normal and selected colors are the same, so only the indicator line marks the
                // current tab.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(13);
                titleView.setText(tabNames[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView badgePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                int count = 0;
                // msgList may be null or empty, meaning no badges. Otherwise it must have an entry
                // for every tab index.
                if (msgList != null && msgList.length > 0)
                    count =  msgList[index];
                TextView textView = new TextView(context);
                textView.setText(count+"");
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(8);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0), 0, net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0) , 0);
                textView.setBackgroundResource(R.drawable.shape_red_point);
                // Counts of zero or less hide the badge. With msgList {3, 0}, the first tab shows
                // "3" and the second shows nothing. Counts are fixed when the title is built, so
                // new counts need this method called again.
                if (count <=0)
                textView.setVisibility(View.GONE);
                badgePagerTitleView.setBadgeView(textView);
                // The badge sits at the right edge and top edge of the title's content, with zero
                // offsets on both axes.
                badgePagerTitleView.setXBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_TOP, net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0.0)));
                // With auto-cancel off, selecting a tab leaves its badge showing.
                badgePagerTitleView.setAutoCancelBadge(false);

                // The badge wrapper, not the inner title, is what the navigator places in the bar.
                return badgePagerTitleView;
            }
        });

        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
