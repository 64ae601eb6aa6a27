/*
 * Stacks three layers in one FrameLayout: a SwipeRefreshLayout holding the list with a footer line
 * below it, a centred ProgressBar, and a full-size panel with a message and a button. After each
 * show call at most one of these layers is visible. Downward scrolls of the list feed the inner
 * SwipeRefreshHelper, which allows a load-more request only when its three flags permit, and which
 * drives the footer. The caller reports each page back through onResponse, and then through
 * showListLoading or showLoadingEnd.
 */
package com.norravex.kits.widget.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A pull-to-refresh list with its loading, empty and error states. Scrolling to the end asks the
 * OnLoadMoreListener for the next page while the swipe helper allows it; a footer line tells
 * whether more is loading or the list has ended.
 */
public class PullRefreshRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView footer;
    private final ProgressBar loadingView;
    private final LinearLayout stateView;
    private final TextView stateText;
    private final Button stateButton;
    private View customEmptyView;
    private OnClickListener onRetryListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Created with the view and never replaced, so the helper returned by getSwipeRefreshHelper is
     * the same one the scroll listener drives. As an inner class it reads this view's footer and
     * onLoadMoreListener.
     */
    private final SwipeRefreshHelper swipeRefreshHelper = new SwipeRefreshHelper();

    public PullRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 gives the list all the height the footer leaves, so the footer
        // stays pinned below the list rather than scrolling with it.
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setTextColor(Color.GRAY);
        // Takes no space until the helper gives it a text and makes it visible.
        footer.setVisibility(GONE);
        column.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout's default check would look at the column, which cannot scroll. Asking the
        // RecyclerView instead lets a pull start only when the list is at its top, where
        // canScrollVertically(-1) is false.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> recyclerView.canScrollVertically(-1));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(stateText);
        stateButton = new Button(context);
        stateView.addView(stateButton);
        // Added after the list and the spinner, so this panel is drawn over both when visible; a
        // view added later by setCustomEmptyView sits above even this.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 is a scroll toward later items, so this fires only at the bottom. It can
                // fire on several scroll events in a row there, and requestMore's loading flag
                // keeps that to one request until onResponse.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    swipeRefreshHelper.requestMore();
                }
            }
        });
        // Starts with the list shown and the spinner and panel hidden.
        showContent();
    }

    public SwipeRefreshLayout getRefreshlayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshHelper getSwipeRefreshHelper() {
        return swipeRefreshHelper;
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnRetryListener(OnClickListener listener) {
        onRetryListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setCustomEmptyView(View view) {
        if (customEmptyView != null) {
            // Only one custom view is kept; the earlier one leaves the layout before the new one
            // replaces it.
            removeView(customEmptyView);
        }
        customEmptyView = view;
        // The new view starts visible only when the panel is showing without its button, as in the
        // plain empty state; in the error and button states it stays hidden.
        view.setVisibility(stateView.getVisibility() == VISIBLE && !stateButton.isShown() ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each flag sets one layer. The custom empty view is hidden here every time, and only
     * showEmptyView(int) shows it again.
     */
    private void show(boolean loading, boolean content, boolean state) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        refreshLayout.setVisibility(content ? VISIBLE : GONE);
        stateView.setVisibility(state ? VISIBLE : GONE);
        if (customEmptyView != null) {
            customEmptyView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        show(true, false, false);
    }

    public void showContent() {
        show(false, true, false);
    }

    /** The error's message with a retry button that calls the retry listener. */
    public void showLoadError(Throwable e) {
        show(false, false, true);
        // Falls back to a fixed text when there is no throwable or it carries no message.
        stateText.setText(e == null || e.getMessage() == null ? "加载失败" : e.getMessage());
        stateButton.setText("重新加载");
        stateButton.setVisibility(VISIBLE);
        // The retry listener is looked up at click time, so a listener set after the error appears
        // is still used; with none set, the tap does nothing.
        stateButton.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onClick(v);
            }
        });
    }

    /** The empty state, with the string resource's text when one is given; a custom empty view wins. */
    public void showEmptyView(int textResId) {
        // With a custom view all three layers go off and the custom view alone is shown. Without
        // one, the panel shows the resource text, or a fixed text when textResId is 0.
        show(false, false, customEmptyView == null);
        if (customEmptyView != null) {
            customEmptyView.setVisibility(VISIBLE);
            return;
        }
        stateText.setText(textResId != 0 ? getContext().getString(textResId) : "暂无数据");
        // The button may still be visible from an earlier error or button state, so it is hidden
        // here.
        stateButton.setVisibility(GONE);
    }

    /** The empty state with a tip and a button. */
    public void showEmptyView(int textResId, String buttonText, String tipText, OnClickListener listener) {
        show(false, false, true);
        // Text precedence is tipText when non-null, else the resource when textResId is not 0,
        // else the fixed text. Unlike the one-argument form, this always uses the panel, even when
        // a custom empty view is set.
        stateText.setText(tipText != null ? tipText : textResId != 0 ? getContext().getString(textResId) : "暂无数据");
        stateButton.setText(buttonText);
        stateButton.setVisibility(VISIBLE);
        stateButton.setOnClickListener(listener);
    }

    /**
     * The load-more state: a page arriving (onResponse) allows the next request; the footer says
     * whether more is loading or the list has ended.
     */
    public class SwipeRefreshHelper {

        /**
         * loadMoreEnable is the caller's switch. hasMore turns false at the list end and true
         * again in showListLoading. loading is true from a request until onResponse.
         */
        private boolean loadMoreEnable = true;
        private boolean hasMore = true;
        private boolean loading;

        void requestMore() {
            // Enabled, more pages, no request in flight and a listener set must all hold;
            // otherwise a scroll at the bottom is ignored.
            if (loadMoreEnable && hasMore && !loading && onLoadMoreListener != null) {
                loading = true;
                footer.setText("加载中...");
                footer.setVisibility(VISIBLE);
                // loading is set before the listener runs, so a bottom scroll arriving while the
                // page loads cannot start a second request.
                onLoadMoreListener.loadMore();
            }
        }

        public void onResponse(boolean success) {
            // Must follow every request, whether it succeeded or not, or loading stays true and no
            // later request is made. On success the footer keeps its loading text until
            // showListLoading or showLoadingEnd replaces it.
            loading = false;
            if (!success) {
                footer.setVisibility(GONE);
            }
        }

        public void setLoadMoreEnable(boolean enable) {
            loadMoreEnable = enable;
        }

        /** More pages may follow. */
        public void showListLoading() {
            // Resets hasMore, so after a refresh that follows showLoadingEnd this must be called
            // or load-more stays off.
            hasMore = true;
            footer.setText("上拉加载更多");
            footer.setVisibility(VISIBLE);
        }

        /** The list has ended; the end line is shown once there are at least ten items. */
        public void showLoadingEnd(int itemCount) {
            showLoadingEnd(itemCount, 10);
        }

        /** The list has ended; the end line is shown once there are at least minCount items. */
        public void showLoadingEnd(int itemCount, int minCount) {
            hasMore = false;
            footer.setText("没有更多了");
            // Example: with the default minimum of 10, 6 items keep the footer hidden and 12 items
            // show it; hasMore is false either way.
            footer.setVisibility(itemCount >= minCount ? VISIBLE : GONE);
        }

        public void hideEnd() {
            // Only hides the footer; hasMore and loading keep their values.
            footer.setVisibility(GONE);
        }
    }
}
