package com.norravex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * An endless pager for a CycleViewPageAdapter (a copy of the last page first and of the first
 * page last): arriving on a copy jumps to the page it copies.
 */
public class CycleViewPager extends ViewPager {

    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnCyclePageChangeListener(OnCyclePageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /** Reports the index in the list of pages (pager position minus one). */
    public abstract static class OnCyclePageChangeListener extends SimpleOnPageChangeListener {

        private final ViewPager pager;

        public OnCyclePageChangeListener(ViewPager pager) {
            this.pager = pager;
        }

        public abstract void onCyclePageSelected(int position);

        @Override
        public void onPageSelected(int position) {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count < 3) {
                onCyclePageSelected(position);
                return;
            }
            if (position == 0) {
                pager.setCurrentItem(count - 2, false);
            } else if (position == count - 1) {
                pager.setCurrentItem(1, false);
            } else {
                onCyclePageSelected(position - 1);
            }
        }
    }
}
