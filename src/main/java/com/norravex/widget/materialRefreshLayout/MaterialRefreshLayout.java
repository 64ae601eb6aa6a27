/*
 * Sends both the swipe-down refresh and autoRefresh to the one listener, and detects load-more in
 * dispatchTouchEvent. Load-more fires on finger up after an upward drag of more than 50 px, when
 * load-more is on, no refresh is showing, none is pending and no visible child can scroll further
 * down. loadingMore then blocks further load-mores until finishRefreshLoadMore clears it.
 */
package com.norravex.widget.materialRefreshLayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pull down to refresh; when load-more is on, pulling up at the end of the content asks for more
 * (until finishRefreshLoadMore).
 */
public class MaterialRefreshLayout extends SwipeRefreshLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean loadingMore;
    /**
     * Y in view pixels of the last ACTION_DOWN, compared against the finger-up Y.
     */
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Shows the refresh and runs it, as if pulled. */
    public void autoRefresh() {
        // Setting refreshing in code does not fire the OnRefreshListener, so the listener is
        // called here directly.
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && loadMore && !loadingMore && !isRefreshing()
                && downY - ev.getY() > 50 && getChildCount() > 0 && !contentCanScrollDown()) {
            loadingMore = true;
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        }
        // Every event still goes to the superclass, so scrolling and pull-down keep working after
        // a load-more.
        return super.dispatchTouchEvent(ev);
    }

    private boolean contentCanScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }
}
