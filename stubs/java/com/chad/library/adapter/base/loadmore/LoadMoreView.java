// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView: the load-more row and its loading/fail/end states.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean loadEndGone;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        loadEndGone = gone;
    }

    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0 || loadEndGone;
    }

    /** Builds the row; the default inflates getLayoutId(). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the part of the row that matches the current status. */
    public void convert(View row) {
        // In the default status the loading text shows here, whereas the library hides all three
        // parts until loading starts.
        show(row, getLoadingViewId(), status == STATUS_LOADING || status == STATUS_DEFAULT);
        show(row, getLoadFailViewId(), status == STATUS_FAIL);
        if (getLoadEndViewId() != 0) show(row, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(View row, int id, boolean visible) {
        View v = row.findViewById(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** The default row: three text lines built in code. */
    public static class Simple extends LoadMoreView {
        private final int loading = View.generateViewId(), fail = View.generateViewId(), end = View.generateViewId();

        @Override
        public View createView(ViewGroup parent) {
            FrameLayout row = new FrameLayout(parent.getContext());
            int h = (int) (40 * parent.getResources().getDisplayMetrics().density);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            row.addView(text(row, loading, "正在加载中..."));
            row.addView(text(row, fail, "加载失败，请点我重试"));
            row.addView(text(row, end, "没有更多数据"));
            return row;
        }

        private static TextView text(ViewGroup row, int id, String s) {
            TextView tv = new TextView(row.getContext());
            tv.setId(id);
            tv.setText(s);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return tv;
        }

        @Override
        public int getLayoutId() {
            // Simple gives 0, not a real layout like the library's SimpleLoadMoreView, so it must
            // build its row in createView, because inflating 0 through the base createView would
            // throw.
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return loading;
        }

        @Override
        protected int getLoadFailViewId() {
            return fail;
        }

        @Override
        protected int getLoadEndViewId() {
            return end;
        }
    }
}
