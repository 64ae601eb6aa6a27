// Stand-in for TwinklingRefreshLayout: pulling its content down past the header refreshes,
// pulling it up at the end loads more, each through the RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private final float headHeight, maxHeadHeight;
    private boolean refreshing, loading;
    private float downY, offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In this stub both heights are fixed and attrs is never read, whereas
        // TwinklingRefreshLayout takes these sizes and its other options from its XML attributes.
        headHeight = DensityUtil.dp2px(context, 60);
        maxHeadHeight = DensityUtil.dp2px(context, 120);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header.getView());
        header = headerView;
        addView(headerView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        headerView.getView().setVisibility(GONE);
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottom != null) removeView(bottom.getView());
        bottom = bottomView;
        addView(bottomView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.BOTTOM));
        bottomView.getView().setVisibility(GONE);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if ((header == null || v != header.getView()) && (bottom == null || v != bottom.getView())) return v;
        }
        return null;
    }

    public void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.startAnim(maxHeadHeight, headHeight);
        }
        View c = content();
        if (c != null) c.setTranslationY(headHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        if (bottom != null) {
            bottom.getView().setVisibility(VISIBLE);
            bottom.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        View c = content();
        if (c != null) c.setTranslationY(0);
        if (header != null) {
            header.onFinish(() -> {
                header.reset();
                header.getView().setVisibility(GONE);
            });
        }
        if (listener != null) listener.onFinishRefresh();
    }

    public void finishLoadmore() {
        if (!loading) return;
        loading = false;
        if (bottom != null) {
            bottom.onFinish();
            bottom.reset();
            bottom.getView().setVisibility(GONE);
        }
        if (listener != null) listener.onFinishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null || refreshing || loading) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > 10 && !c.canScrollVertically(-1)) || (dy < -10 && !c.canScrollVertically(1));
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(-maxHeadHeight, Math.min(maxHeadHeight, ev.getY() - downY));
                c.setTranslationY(offset);
                if (offset > 0 && header != null) {
                    header.getView().setVisibility(VISIBLE);
                    header.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                } else if (offset < 0 && bottom != null) {
                    bottom.getView().setVisibility(VISIBLE);
                    bottom.onPullingUp(-offset / headHeight, maxHeadHeight, headHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Here the content snaps back at once on release, where TwinklingRefreshLayout
                // animates it back.
                c.setTranslationY(0);
                if (offset >= headHeight) {
                    if (header != null) header.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
                    startRefresh();
                } else if (offset <= -headHeight) {
                    if (bottom != null) bottom.onPullReleasing(-offset / headHeight, maxHeadHeight, headHeight);
                    startLoadMore();
                } else {
                    if (header != null) header.getView().setVisibility(GONE);
                    if (bottom != null) bottom.getView().setVisibility(GONE);
                }
                offset = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
