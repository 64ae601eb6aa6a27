/*
 * Extends the base load-more observer so that, once loading ends, an extra finish callback runs
 * after the parent's own handling. Both constructors hand the same listener to the parent and also
 * keep it in a field, which loadOver reads. Replacing it through the setter, or setting it to
 * null, changes or silences only that extra callback.
 */
package com.ixrarel.doctor.fui.loadMore;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.BaseMultiTypeAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;

public class FLoaderMoreObserver<T> extends LoaderMoreObserver {
    FLoaderMore fLoaderMore;


    public FLoaderMoreObserver(PullRefreshRecyclerView recyclerView, BaseListAdapter baseListAdapter, FLoaderMore loaderMore) {
        super(recyclerView, baseListAdapter, loaderMore);
        setfLoaderMore(loaderMore);
    }

    /**
     * 多布局 - 多个list 加载更多
     */
    public FLoaderMoreObserver(PullRefreshRecyclerView recyclerView, BaseMultiTypeAdapter baseMultiTypeAdapter, FLoaderMore loaderMore) {
        super(recyclerView, baseMultiTypeAdapter, loaderMore);
        setfLoaderMore(loaderMore);
    }

    public FLoaderMore getfLoaderMore() {
        return fLoaderMore;
    }

    @Override
    public void loadOver() {
        // Runs first, so the listener is called only after the parent's loadOver has returned.
        super.loadOver();
        if (fLoaderMore != null)
            fLoaderMore.loadFinish();
    }

    public void setfLoaderMore(FLoaderMore fLoaderMore) {
        this.fLoaderMore = fLoaderMore;
    }

    /**
     * 加载结束回调
     */
    public static interface FLoaderMore<T> extends LoaderMore {

        public void loadFinish();

    }


}
