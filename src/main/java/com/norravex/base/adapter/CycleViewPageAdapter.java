package com.norravex.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages for an endless pager: a copy of the last page before the first and a copy of the first
 * after the last, so page i of the list is pager position i + 1.
 */
public abstract class CycleViewPageAdapter extends PagerAdapter {

    private final List<View> views;
    private View first;
    private View last;

    public CycleViewPageAdapter(List<View> views) {
        this.views = views;
    }

    protected abstract View getFirstView();

    protected abstract View getLastView();

    @Override
    public int getCount() {
        return views.size() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (position == 0) {
            view = last == null ? (last = getLastView()) : last;
        } else if (position == views.size() + 1) {
            view = first == null ? (first = getFirstView()) : first;
        } else {
            view = views.get(position - 1);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
