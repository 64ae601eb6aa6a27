/*
 * Shows a paged notification list with the same paging, refresh and stale-response handling as the
 * topic list, reusing the fragment_topic layout with its two header entries hidden. Loading starts
 * in onResume rather than injectFragment, so the list reloads from page 0 each time the fragment
 * resumes. Swipe refresh, the TOPIC_REFRESH event and load-more set pageIndex and call getData,
 * and requestSeq lets only the newest response update the adapter.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.common.DoctorInfoEvent;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.TopicNotifyAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.TopicNotifyBean;
import com.ixrarel.doctor.business.api.ApiHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TopicNotifyFragment extends BaseFragment{

    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Incremented per request; callbacks compare it with their captured number and drop results
     * from requests that were overtaken.
     */
    private int requestSeq = 0;

    SwipeRefreshLayout swipeRefreshLayout;


    RecyclerView recyclerView;
    TopicNotifyAdapter topicAdapter;
    private List<TopicNotifyBean> datas;

    private void getData() {
        final int seq = ++requestSeq;
        ApiHelper.INSTANCE.getNotifyList(pageIndex, pageSize)
                .subscribe(new FEntityObserver<ArrayList<TopicNotifyBean>>() {
                    @Override
                    public void onFinish() {
                        // Runs for every finishing request, including stale ones, and stops the
                        // refresh spinner.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ArrayList<TopicNotifyBean> topicBeans) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (topicBeans != null && topicBeans.size() > 0) {
                            if (pageIndex == 0) {
                                // Page 0 replaces the rows and later pages append them.
                                topicAdapter.setNewData(topicBeans);
                            } else {
                                topicAdapter.addData(topicBeans);
                            }
                            topicAdapter.loadMoreComplete();
                            // Fewer rows than pageSize, e.g. 7 of 20, means this was the last
                            // page, so load-more is switched off.
                            if (topicBeans.size() < pageSize) {
                                topicAdapter.loadMoreEnd();
                            }
                        } else {
                            if (pageIndex == 0) {
                                // An empty first page clears stale rows so emptyview5 is shown.
                                topicAdapter.setNewData(new ArrayList<TopicNotifyBean>());
                            }
                            topicAdapter.loadMoreComplete();
                            topicAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(FApiException e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed request also ends load-more for this list.
                        topicAdapter.loadMoreComplete();
                        topicAdapter.loadMoreEnd();
                    }
                });

    }


    @Override
    protected void injectFragment(View view) {
        recyclerView = findViewById(R.id.recycler);
        datas = new ArrayList<>();
        // The shared layout includes the topic header entries, which do not apply to
        // notifications.
        findViewById(R.id.ll_detail).setVisibility(View.GONE);
        findViewById(R.id.ll_detail_healthy).setVisibility(View.GONE);
        topicAdapter = new TopicNotifyAdapter(R.layout.item_topic_notify);
        topicAdapter.setNewData(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(topicAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                getData();
            }
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview5, null);
        topicAdapter.setEmptyView(emptyView);
        // Each scroll-triggered request asks for the page after the last one requested.
        topicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getData();
            }
        }, recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to the first page on every resume, which also serves as the initial load.
        pageIndex=0;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void update(DoctorInfoEvent doctorInfoEvent) {
        switch (doctorInfoEvent) {
            case TOPIC_REFRESH:
                pageIndex = 0;
                getData();
                break;
        }
    }
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_topic;
    }
}
