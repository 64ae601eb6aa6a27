/*
 * Shows the user's saved news items in an XRecyclerView with pull-to-refresh and load-more, plus
 * an empty view. initView wires the list and loading listener, and initData triggers the first
 * refresh. A refresh sets page to 0 and load-more increments it, each before getData runs. getData
 * converts the response's "advisoryList" into HealthNews beans with fastjson. It clears the rows
 * first for page 0 and appends for later pages.
 */
package com.ixrarel.doctor.business.mine.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.home.adapter.HomeInformationAdapter;

import java.util.List;

@TitleName(value = "我的收藏")
public class MyCollectFragment extends BaseFragment {

    XRecyclerView mRecycleView;

    /**
     * Zero-based page number; 0 tells getData to clear existing rows when the response arrives.
     */
    private int page = 0;

    private HomeInformationAdapter adapter;
    RelativeLayout empty_view;


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initView(View view) {
        mRecycleView = (XRecyclerView) view.findViewById(R.id.collect_recycle_view);
        empty_view = (RelativeLayout) view.findViewById(R.id.empty_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setPullRefreshEnabled(true);
        mRecycleView.setLoadingMoreEnabled(true);
        mRecycleView.setRefreshProgressStyle(22);
        mRecycleView.setLoadingMoreProgressStyle(0);
        adapter = new HomeInformationAdapter(getContext());
        mRecycleView.setAdapter(adapter);
        mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    private void getData() {
        // The request carries the page. page also decides whether rows are cleared first or
        // appended.
        CommonApiHelper.getCollectList("", null, page)
                .subscribe(entity -> {
                    // Clearing and ending the refresh happen as soon as any response arrives,
                    // before success is checked; so an unsuccessful page-0 response still leaves
                    // the list empty.
                    if (page == 0) {
                        adapter.clearData();
                        mRecycleView.refreshComplete();
                    } else {
                        mRecycleView.loadMoreComplete();
                    }
                    if (entity.isSuccess()) {
                        // Converting to a JSON string and back yields a JSONObject whatever
                        // concrete type getObject returns.
                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity.getObject()));
                        // A null object ends handling here, leaving the empty view as it was.
                        if (jsonObject == null) {
                            return;
                        }
                        List<HealthNewsViewBinder.HealthNews> list = JSON.parseArray(JSON.toJSONString(jsonObject.get("advisoryList")), HealthNewsViewBinder.HealthNews.class);
                        // An empty or missing "advisoryList" shows the empty view, even on a
                        // load-more page when earlier rows are still in the adapter.
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtil.showMessage(entity.getMessage());
                    }
                }, throwable -> {
                    // On an error, only the indicator that matches the current page is stopped,
                    // the same split as on success; page keeps its value.
                    if (page == 0) {
                        mRecycleView.refreshComplete();
                    } else {
                        mRecycleView.loadMoreComplete();
                    }
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh path, so onRefresh sets page to 0 before
        // requesting data.
        mRecycleView.refresh();
    }
}
