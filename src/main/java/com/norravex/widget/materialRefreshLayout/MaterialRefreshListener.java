package com.norravex.widget.materialRefreshLayout;

/**
 * Told when the layout is pulled down (refresh) or pulled up at the end (load more).
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
