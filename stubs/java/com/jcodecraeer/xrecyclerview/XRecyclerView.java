// Stand-in for XRecyclerView: a RecyclerView with a pull-to-refresh header row and a load-more footer row,
// reported through its LoadingListener, and an empty view shown while the list is empty.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000, TYPE_FOOTER = 10001;

    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private View emptyView;
    private WrapAdapter wrap;
    private TextView header, footer;
    private float lastY = -1, pulled;
    private final float density;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrap != null) wrap.notifyDataSetChanged();
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            wrap.notifyItemRangeInserted(start + 1, count);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrap.notifyItemRangeRemoved(start + 1, count);
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            wrap.notifyItemRangeChanged(start + 1, count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            wrap.notifyItemRangeChanged(start + 1, count, payload);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            wrap.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        header = row(context, "正在刷新...");
        footer = row(context, "正在加载...");
    }

    private static TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) showFooter(false);
    }

    /**
     * The style is ignored in this stub, unlike XRecyclerView, which applies it to the progress
     * indicator of its refresh header.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is ignored here as well, unlike XRecyclerView, which applies it to the progress
     * indicator of its load-more footer.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /** Shows the refresh header and asks the listener for fresh data. */
    public void refresh() {
        if (!pullRefreshEnabled || listener == null || refreshing) return;
        refreshing = true;
        showHeader((int) (50 * density));
        listener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        showHeader(0);
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        showFooter(false);
    }

    // The height changes on the params the attached header and footer have: new params would drop their ViewHolder.
    private void showHeader(int height) {
        setHeight(header, height);
        header.setText(refreshing ? "正在刷新..." : "下拉刷新");
    }

    private void showFooter(boolean show) {
        setHeight(footer, show ? (int) (50 * density) : 0);
    }

    private static void setHeight(View v, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params == null) {
            v.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            v.requestLayout();
        }
    }

    private void checkEmpty() {
        if (emptyView == null || wrap == null) return;
        boolean empty = wrap.inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrap != null) wrap.inner.unregisterAdapterDataObserver(observer);
        wrap = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        showHeader(0);
        showFooter(false);
        super.setAdapter(wrap);
        checkEmpty();
    }

    @Override
    public Adapter getAdapter() {
        return wrap != null ? wrap.inner : null;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrap != null && wrap.isExtra(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled || loadingMore || refreshing || wrap == null) return;
        LayoutManager lm = getLayoutManager();
        // In this stub only a LinearLayoutManager (GridLayoutManager included) can trigger
        // load-more, whereas XRecyclerView also finds the last visible item of a
        // StaggeredGridLayoutManager.
        if (!(lm instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (wrap.inner.getItemCount() > 0 && last >= wrap.getItemCount() - 2) {
            loadingMore = true;
            showFooter(true);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1) && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy / 2);
                    showHeader((int) pulled);
                    header.setText(pulled > 50 * density ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pulled > 50 * density) {
                    pulled = 0;
                    refresh();
                } else if (pulled > 0) {
                    pulled = 0;
                    showHeader(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        boolean isExtra(int position) {
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return isExtra(position) ? NO_ID : inner.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                View v = viewType == TYPE_REFRESH_HEADER ? header : footer;
                if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                return new ViewHolder(v) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isExtra(position)) inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }
}
