package com.norravex.kits.widget.pullrefresh;

/**
 * Called when the list is scrolled to its end and more may be loaded.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
