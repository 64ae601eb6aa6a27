// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrollable tab row bound to a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final TabStrip strip;
    private ViewPager viewPager;
    private List<String> titles;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context, this::onTabClick);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onTabClick(int position) {
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            strip.clicked(position);
            viewPager.setCurrentItem(position);
        } else {
            strip.clicked(position);
        }
    }

    /**
     * No checks here; FlycoTabLayout throws IllegalStateException when the ViewPager or its
     * adapter is null.
     */
    public void setViewPager(ViewPager vp) {
        bind(vp, null);
    }

    /**
     * Titles are not checked; FlycoTabLayout throws IllegalStateException when they are null,
     * empty or differ in count from the adapter's pages.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        bind(vp, Arrays.asList(titles));
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        vp.setAdapter(new InnerPagerAdapter(fa, fragments, titles));
        bind(vp, Arrays.asList(titles));
    }

    private void bind(ViewPager vp, List<String> titles) {
        viewPager = vp;
        this.titles = titles;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        List<String> names = titles;
        if (names == null) {
            names = new ArrayList<>();
            PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                CharSequence t = adapter.getPageTitle(i);
                names.add(t == null ? "" : t.toString());
            }
        }
        strip.current = viewPager != null ? viewPager.getCurrentItem() : strip.current;
        strip.setTitles(names);
    }

    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
        if (viewPager != null) viewPager.setCurrentItem(currentTab);
    }

    public int getCurrentTab() {
        return strip.current;
    }

    public void setTabWidth(float tabWidthDp) {
        strip.setTabWidth(tabWidthDp);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }

    /**
     * Empty here, so the underline jumps on selection instead of following the swipe as it does in
     * FlycoTabLayout.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        strip.select(position);
        if (strip.getChildAt(position) != null) smoothScrollTo(strip.getChildAt(position).getLeft(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentActivity fa, ArrayList<Fragment> fragments, String[] titles) {
            super(fa.getSupportFragmentManager());
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
