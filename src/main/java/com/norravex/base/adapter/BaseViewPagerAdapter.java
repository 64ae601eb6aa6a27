/*
 * Shows a fixed list of views as pages. Each page's key object is the view itself, added to the
 * pager when instantiated and removed when destroyed.
 */
package com.norravex.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages that are ready-made views.
 */
public class BaseViewPagerAdapter extends PagerAdapter {

    /**
     * The list is stored as given and getCount reads its size each time, so a change to the list
     * needs notifyDataSetChanged.
     */
    protected final List<View> views;

    public BaseViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
