/*
 * Shows a paged topic list with pull-to-refresh and load-more, plus two header entries that each
 * fetch a web address and open it in WebActivity. The fields pageIndex and pageSize are shared
 * paging state: swipe refresh and the TOPIC_REFRESH event reset pageIndex to 0, load-more
 * increments it, and each path then calls getData. getData compares each response with requestSeq
 * so that only the newest request changes the adapter. injectFragment must run before any getData
 * call, because the callbacks use the adapter and swipeRefreshLayout that it creates.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.business.WebActivity;
import com.norravex.common.DoctorInfoEvent;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.TopicAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.ActivityDetailBean;
import com.ixrarel.doctor.bean.TopicBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DiseaseApiHelper;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Zero-based page to request next; page 0 replaces the list and any higher page appends to it.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Counts issued requests; a callback whose captured number no longer matches was overtaken by
     * a newer request.
     */
    private int requestSeq = 0;

    LinearLayout ll_detail,ll_detail_healthy;

    SwipeRefreshLayout swipeRefreshLayout;


    RecyclerView recyclerView;
    TopicAdapter topicAdapter;
    private List<TopicBean> datas;

    private void getData() {
        // Captures this request's number, e.g. a refresh issued as 3 while load-more 2 is pending
        // makes request 2's result be ignored.
        final int seq = ++requestSeq;
        ApiHelper.INSTANCE.getTopicList(pageIndex, pageSize)
                .subscribe(new FEntityObserver<ArrayList<TopicBean>>() {
                    @Override
                    public void onFinish() {
                        // Not guarded by the sequence check, so any finishing request stops the
                        // refresh spinner.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ArrayList<TopicBean> topicBeans) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (topicBeans != null && topicBeans.size() > 0) {
                            // pageIndex is read when the response arrives, so it reflects the page
                            // this request asked for only if no newer request changed it, which
                            // the sequence check above ensures.
                            if (pageIndex == 0) {
                                topicAdapter.setNewData(topicBeans);
                            } else {
                                topicAdapter.addData(topicBeans);
                            }
                            topicAdapter.loadMoreComplete();
                            // A short page marks the end, e.g. 13 items against a pageSize of 20
                            // stops further load-more requests.
                            if (topicBeans.size() < pageSize) {
                                topicAdapter.loadMoreEnd();
                            }
                        } else {
                            // An empty first page still replaces the old rows so the empty view
                            // appears; an empty later page keeps the rows already shown.
                            if (pageIndex == 0) {
                                topicAdapter.setNewData(new ArrayList<TopicBean>());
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
                        // On failure, load-more is ended for this list so the scroll listener does
                        // not retry in a loop; pageIndex keeps its incremented value.
                        topicAdapter.loadMoreComplete();
                        topicAdapter.loadMoreEnd();
                    }
                });

    }

    @Override
    protected void injectFragment(View view) {
        recyclerView = findViewById(R.id.recycler);
        datas = new ArrayList<>();
        topicAdapter = new TopicAdapter(R.layout.item_topic);
        // Starts with an empty list so the adapter exists before the first response arrives.
        topicAdapter.setNewData(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(topicAdapter);
        ll_detail = findViewById(R.id.ll_detail);
        ll_detail_healthy = findViewById(R.id.ll_detail_healthy);
        ll_detail.setOnClickListener(this::onClick);
        ll_detail_healthy.setOnClickListener(this::onClick);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                getData();
            }
        });
        // Shown by the adapter whenever it holds no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview4, null);
        topicAdapter.setEmptyView(emptyView);
        // Attached to recyclerView so that scrolling near the bottom fires this listener, which
        // moves to the next page.
        topicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getData();
            }
        }, recyclerView);
        // Initial load of page 0.
        getData();
    }

    @Override
    public void onClick(View view) {
        // MyUtil.isFastClick filters out repeated taps so that only one request and one page open
        // follow a quick double tap.
        if(MyUtil.isFastClick())
            return;
        if(view.getId() == R.id.ll_detail){
            // Fetches the activity's address and title, then opens them in WebActivity; failures
            // and null results open nothing.
            ApiHelper.INSTANCE.getActivityDetail().subscribe(new FEntityObserver<ActivityDetailBean>() {
                @Override
                public void onSuccess(ActivityDetailBean activityDetailBean) {
                    if(activityDetailBean!=null){
                        //跳转到h5界面
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url",activityDetailBean.getUrl());
                    intent.putExtra("title",activityDetailBean.getTitle());
                    startActivity(intent);}
                }

                @Override
                public void onFailed(FApiException e) {

                }

                @Override
                public void onFinish() {

                }
            });
            }
        if(view.getId() == R.id.ll_detail_healthy){
            // The response string is used directly as the page address, with a fixed title.
            DiseaseApiHelper.INSTANCE.getByName().subscribe(new FEntityObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    if(s!=null){
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url",s);
                    intent.putExtra("title","国家卫生健康技术重点推广项目");
                    startActivity(intent);
                    }
                }

                @Override
                public void onFailed(FApiException e) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Delivered on the main thread, so it can touch the adapter directly; only TOPIC_REFRESH
     * reloads from the first page and other event values are ignored.
     */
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

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }
}
