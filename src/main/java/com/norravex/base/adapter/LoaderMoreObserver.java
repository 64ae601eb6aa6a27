/*
 * Drives paged loading of a list into a PullRefreshRecyclerView: pull-to-refresh, retry and
 * load-more each subscribe this observer to a fresh Observable from the LoaderMore supplier. The
 * public fields pageIndex, hasMore and isRefresh carry paging state between requests; refresh and
 * retry reset them, and each page that arrives in onNext advances pageIndex and recomputes
 * hasMore. onNext clears the adapter on the first page after a reset, appends the items, then
 * chooses between the loading footer, the end marker and the empty view, while onError and
 * onComplete stop the refresh indicator.
 */
package com.norravex.base.adapter;

import android.view.View;

import com.norravex.base.entity.BaseListEntity;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoaderMoreObserver<T> implements Observer<BaseListEntity<T>> {

    private PullRefreshRecyclerView mPullRefreshRecyclerView;

    /**
     * Holds either adapter type from the constructors through their shared IBaseAdapter type.
     */
    public IBaseAdapter<T> mAdapter;

    private LoaderMore<T> loader;

    public interface LoaderMore<T> {

        Observable<BaseListEntity<T>> getDataLoader();

    }

    public interface OnDataReceivedListener {
        public void onDataReceived(BaseListEntity entity);
    }

    private OnDataReceivedListener mOnDataReceivedListener;


    private View.OnClickListener listener = null;

    public LoaderMoreObserver(PullRefreshRecyclerView mPullRefreshRecyclerView, BaseListAdapter<T> mAdapter, LoaderMore<T> loader) {
        this.mPullRefreshRecyclerView = mPullRefreshRecyclerView;

        this.mAdapter = mAdapter;

        this.loader = loader;
        init();
        mPullRefreshRecyclerView.setRecyclerViewAdapter(mAdapter);
    }

    public LoaderMoreObserver(PullRefreshRecyclerView mPullRefreshRecyclerView, BaseMultiTypeAdapter mAdapter,  LoaderMore<T> loader) {
        this.mPullRefreshRecyclerView = mPullRefreshRecyclerView;

        this.mAdapter = mAdapter;

        this.loader = loader;
        init();
        mPullRefreshRecyclerView.setRecyclerViewAdapter(mAdapter);
    }

    private void init() {
        mPullRefreshRecyclerView.setOnRefreshListener(this::refresh);

        mPullRefreshRecyclerView.setOnRetryListener(view -> {
            // Retry resets paging exactly like refresh and also shows the loading state before
            // requesting the first page again.
            pageIndex = 0;
            hasMore = true;
            isRefresh = true;
            mPullRefreshRecyclerView.showLoading();
            loader.getDataLoader().subscribe(this);
        });

        mPullRefreshRecyclerView.setOnLoadMoreListener(() -> {
            // Load-more requests stop once a short page has set hasMore to false.
            if (hasMore) {
                loader.getDataLoader().subscribe(this);
            }
        });
    }

    /**
     * Empty hook run right after the adapter is cleared on a refresh, so a subclass can insert
     * items ahead of the first page.
     */
    protected void addHeaderData() {

    }

    private String mEmptyTipButtonText;

    /**
     * A page counts as full when it holds exactly this many items.
     */
    public int pageSize = 20;

    public int pageIndex = 0;

    public boolean hasMore = true;

    /**
     * True until the first page after a reset arrives, so that page replaces the list instead of
     * appending to it.
     */
    public boolean isRefresh = true;

    private boolean isShowEnd = true;

    private String mTipText = "";

    private View customEmptyView;

    public View getCustomEmptyView() {
        return customEmptyView;
    }

    public void setCustomEmptyView(View customEmptyView) {
        this.customEmptyView = customEmptyView;
    }

    /**
     * Runs after every page and on a null page; it installs the custom empty view only when one
     * was set.
     */
    public void loadOver() {
        if(customEmptyView!=null) {
            mPullRefreshRecyclerView.setCustomEmptyView(customEmptyView);
        }
    }

    public void loadError() {

    }

    /**
     * A non-null listener makes an empty result show the button text and tip with a click handler
     * instead of the plain empty view; returns this for chaining.
     */
    public LoaderMoreObserver setEmptyCliclistener(View.OnClickListener pListener, String pEmptyTipButtonText, String ptipText) {
        listener = pListener;
        mEmptyTipButtonText = pEmptyTipButtonText;
        mTipText = ptipText;
        return this;
    }

    public void setOnDataReceivedListener(OnDataReceivedListener pListener) {
        mOnDataReceivedListener = pListener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        mPullRefreshRecyclerView.getRefreshlayout().setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        mPullRefreshRecyclerView.showLoadError(e);
        mPullRefreshRecyclerView.getRefreshlayout().setRefreshing(false);
        // The failed response is reported to the swipe helper before the loadError hook runs.
        mPullRefreshRecyclerView.getSwipeRefreshHelper().onResponse(false);
        loadError();
    }

    @Override
    public void onNext(BaseListEntity<T> t) {
        if (mOnDataReceivedListener != null) {
            // The listener sees every emission, including null, before any other handling.
            mOnDataReceivedListener.onDataReceived(t);
        }
        if (t == null) {
            // A null page changes no paging state and leaves the list as it was.
            loadOver();
            return;
        }
        // With pageSize 20, a page of 20 items keeps hasMore true and a page of 13 sets it false,
        // so a final page of exactly 20 still allows one more load-more request.
        hasMore = t.getObject().size() == pageSize;
        pageIndex++;
        mPullRefreshRecyclerView.getRefreshlayout().setRefreshing(false);
        mPullRefreshRecyclerView.getSwipeRefreshHelper().onResponse(true);
        if (isRefresh) {
            mAdapter.clear();
            addHeaderData();
        }
        mPullRefreshRecyclerView.showContent();

        mAdapter.add(t.getObject());

        if (isRefresh) {
            // Only a refresh jumps back to the top; appended pages keep the scroll position.
            mPullRefreshRecyclerView.getRecyclerView().scrollToPosition(0);
        }
        // From here on, pages append until refresh or retry sets the flag again.
        isRefresh = false;
        if (mAdapter.getItemCount() > 0) {
            mPullRefreshRecyclerView.showContent();
            // While more pages may follow, the list-loading footer is shown; otherwise the end
            // marker, or nothing when isShowEnd is false.
            if (!hasMore) {
                if(isShowEnd){
                    mPullRefreshRecyclerView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                }else{
                    mPullRefreshRecyclerView.getSwipeRefreshHelper().hideEnd();
                }
            } else {
                mPullRefreshRecyclerView.getSwipeRefreshHelper().showListLoading();
            }
        } else {
            // No items after this page means the empty view, with the button variant only when
            // setEmptyCliclistener gave a listener.
            if (listener == null) {
                mPullRefreshRecyclerView.showEmptyView(0);
            } else {
                mPullRefreshRecyclerView.showEmptyView(0, mEmptyTipButtonText, mTipText, listener);
            }
        }
        loadOver();
    }

    public void refresh() {
        // pageIndex goes back to 0, and onNext raises it to 1 once the first page arrives.
        pageIndex = 0;
        hasMore = true;
        isRefresh = true;
        loader.getDataLoader().subscribe(this);
    }
}
