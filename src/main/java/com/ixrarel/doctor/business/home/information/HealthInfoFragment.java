/*
 * Shows one information type's health news in a pull-to-refresh list that loads more pages on
 * demand. initData reads id and isModify from the arguments and calls getData. The first response
 * of getData creates the HealthAdapter and registers the load-more listener, and the refresh
 * handler from initView reloads page 0 and replaces the data. Every request asks
 * CommonApiHelper.getHealthNewsList for type 2 with ten items per page at the shared page index.
 * When isModify is 1 the id is cleared, so requests are sent without it.
 */
package com.ixrarel.doctor.business.home.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.home.adapter.HealthAdapter;

public class HealthInfoFragment extends BaseFragment {
    private Long id;
    private long isModify;

    /**
     * id is unboxed by putLong, so it must not be null.
     */
    public static HealthInfoFragment newInstance(Long id,long isModify) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putLong("isModify", isModify);
        HealthInfoFragment fragment = new HealthInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        id = getArguments().getLong("id");
        isModify  =getArguments().getLong("isModify");
        getData();
    }

    private HealthAdapter mAdapter;
    RecyclerView mRecycleView;
    SwipeRefreshLayout pullSwipe;
    /**
     * This is the next page index for load-more; refresh resets it to 0.
     */
    private int page = 0;
    @SuppressLint("CheckResult")
    private void getData() {
        if (isModify ==1){
            id = null;
        }
        // The callback needs mRecycleView from initView. An error only shows a toast and creates
        // no adapter, so no load-more listener exists until a refresh creates one.
        CommonApiHelper.getHealthNewsList(2,page,10,id).subscribe(list -> {
            if (mAdapter == null) {
                mAdapter = new HealthAdapter(getContext(), list);
                mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecycleView.setAdapter(mAdapter);
            } else {
                mAdapter.setNewData(list);
            }
            loadMoreData(id);
        }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View inflate) {
        mRecycleView = inflate.findViewById(R.id.pull_refreshview);
        pullSwipe = inflate.findViewById(R.id.pullSwipe);
        // The refresh handler creates mAdapter if the first load did not.
        pullSwipe.setOnRefreshListener(() -> {
            pullSwipe.setRefreshing(true);
            page = 0;
            if (isModify ==1){
                id = null;
            }
            CommonApiHelper.getHealthNewsList(2,page,10,id).subscribe(list -> {
                pullSwipe.setRefreshing(false);
                if (mAdapter == null) {
                    mAdapter = new HealthAdapter(getContext(), list);
                    mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecycleView.setAdapter(mAdapter);
                    // Load-more is registered only when this refresh had to create the adapter;
                    // otherwise the listener from the earlier load stays in place.
                    loadMoreData(id);
                } else {
                    mAdapter.setNewData(list);
                }
            }, e -> {
                pullSwipe.setRefreshing(false);
                ToastUtil.showMessage(e.getMessage());
            });
        });
    }



    @SuppressLint("CheckResult")
    public void loadMoreData(Long id) {
        // The listener keeps the id passed here and does not see later changes to the field.
        mAdapter.setOnLoadMoreListener(() -> {
            CommonApiHelper.getHealthNewsList(2,page,10,id).subscribe(list -> {
                // While page is 0 the fetched list is not added and page only moves to 1. After a
                // refresh, the first load-more therefore advances the index without appending
                // anything.
                if (page != 0)
                {
                    // An empty page ends loading. A failure leaves page unchanged, so the same
                    // page is requested again next time.
                    if (list.isEmpty()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        page += 1;
                        mAdapter.loadMoreComplete();
                    }
                }else {
                    page += 1;
                    mAdapter.loadMoreComplete();
                }
            }, e -> {
                ToastUtil.showMessage(e.getMessage());
                mAdapter.loadMoreFail();
            });
        }, mRecycleView);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_health_info;
    }

}
