/*
 * Shows a paged list of follow-up service orders in a pull-to-refresh list, in one of two modes
 * chosen by whether the fragment has arguments. Without arguments it fetches the recent list
 * itself, tracking the page index and driving the refresh, empty, end-of-list and error views by
 * hand. With arguments from newInstance it maps the title resource to a service type and hands
 * paging to a LoaderMoreObserver built over this fragment's getDataLoader. Each row binds one
 * FollowUpBean, with buttons to open the detail screen or to set the order current and open a
 * chat, and inquiry events reload from the first page.
 */
package com.ixrarel.doctor.business.home.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.FollowUpBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * In the argument mode this fragment is the loader passed to LoaderMoreObserver, supplying
 * requests through getDataLoader.
 */
public class PracticeServerFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpBean> {


    PullRefreshRecyclerView pullRefreshView;
    BaseListAdapter<FollowUpBean> mAdapter;
    /**
     * Starts at 0 and is set from the title in getData; a title matching none of its four cases
     * leaves the earlier value in place.
     */
    int serviceType = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_server_child;
    }

    @Override
    protected void injectFragment(View mContentView) {

    }

    @Override
    protected boolean needRegisterEventBus() {
        // Registration lets unRedPointChanged receive DoctorInfoEvent posts on the main thread.
        return true;
    }

    private int mPosition;

    /**
     * Assigned only in the argument mode, so it stays null in the recent-list mode.
     */
    LoaderMoreObserver<FollowUpBean> loaderMoreObserver;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        int type;
        // Without arguments mPosition keeps its default of 0.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            type = getArguments().getInt("title");
        }
        pullRefreshView = mContentView.findViewById(R.id.pull_refreshview);
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));

        mAdapter = new BaseListAdapter<FollowUpBean>(getContext(), R.layout.item_doctor_recent_list) {

            @Override
            public void convert(ViewHolder holder, int position, FollowUpBean bean) {
                new ViewHelper(holder.itemView)
                        .performViewGetter(R.id.iv_head, (view, helper) -> {
                            // The member is read without a check here and for the name below, so
                            // each bean is expected to carry one.
                            GlideUtils.setUserHeadImage((ImageView) view, bean.getMember().getHeadImageUrl());
                        })
                        .setText(R.id.tv_ask_man, TextUtils.isEmpty(bean.getMember().getName()) ? "未设置问诊人" : "问诊人：" + bean.getMember().getName())
                        .performViewGetter(R.id.tv_type, (TextView view, ViewHelper helper) -> {
                            // Type 13 shows the studio name, each listed code shows a fixed label,
                            // and a code outside the switch leaves the text as it was.
                            if (bean.getServiceType() == 13) {
                                view.setText("类型：" + bean.getStudioName());
                            } else {
                                switch (bean.getServiceType()) {
                                    case 1:
                                        view.setText("类型：图文咨询");
                                        break;
                                    case 3:
                                        view.setText("类型：视频咨询");
                                        break;
                                    case 9:
                                        view.setText("类型：语音咨询");
                                        break;
                                    case 14:
                                        view.setText("类型：1元问诊");
                                        break;
                                    case 4:
                                        view.setText("类型：公益问诊");
                                        break;
                                }
                            }
                        })
                        .performViewGetter(R.id.tv_studio, (TextView view, ViewHelper helper) -> {
                            if (bean.getServiceType() == 13) {
                                view.setText("工作室：" + bean.getStudioName());
                            } else {
                                int condi = ("病情描述：" + (bean.getDiseaseDesc() == null ? "暂无病情描述" : bean.getDiseaseDesc())).length();
                                // A null description falls back to the placeholder text, while an
                                // empty string is shown as it is.
                                view.setText("病情描述：" + (bean.getDiseaseDesc() == null ? "暂无病情描述" : bean.getDiseaseDesc()));
                            }
                        })
                        .performViewGetter(R.id.tv_base_info,(TextView view,ViewHelper helper)->{
                            StyledText text=new StyledText();
                            if(bean.getServiceType()==13){
                                // For a studio order both the monthly remaining count and the
                                // remaining days are drawn in orange; a count of 3 and 20 days
                                // render the number 3 and the number 20 coloured between plain
                                // labels.
                                text.append("当月剩余").appendForeground(""+bean.getRemainingCount(), Color.parseColor("#F98D00")).append("次");
                                text.append("    服务剩余").appendForeground(""+bean.getMonthEffectiveDay(), Color.parseColor("#F98D00")).append("天");
                            }else{
                                // Other types show only the effective count, again with the number
                                // in orange.
                                text.append("剩余").appendForeground(""+bean.getEffectiveCount(),Color.parseColor("#F98D00")).append("次");
                            }
                            view.setText(text);
                        })
                        .setOnClickListener(R.id.tv_service_detail, (view) -> {
                            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                            // putExtra accepting the bean means FollowUpBean is Serializable or
                            // Parcelable; the detail screen reads it under the key "data".
                            intent.putExtra("data", bean);
                            mContext.startActivity(intent);
                        })
                        .setOnClickListener(R.id.btn_service_communication, (v) -> {
                            // The chat is opened only after the server accepts the order as
                            // current, inside setCurrentOrder.
                            setCurrentOrder(bean);
                        })
                        .performViewGetter(R.id.service_complete, (view, helper) -> {
                            // Both branches set both views, since a recycled row may carry the
                            // visibility set for an earlier bean.
                            if (bean.getOrderStatus() == 8) {
                                view.setVisibility(View.VISIBLE);
                                helper.setVisibility(R.id.order_service_detail, false);
                            } else {
                                view.setVisibility(View.GONE);
                                helper.setVisibility(R.id.order_service_detail, true);
                            }
                        });


            }
        };


        getData();


    }

    /**
     * Pages are counted from 0 in the recent-list mode; pageSize also marks the last page when a
     * response returns fewer items.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    
    private void getData() {
        // Resetting here makes any reload, including one triggered by an event, start from the
        // first page.
        pageIndex = 0;
        if (getArguments() == null) {//最新列表
            // The listeners are set again on each call and replace the ones set before.
            pullRefreshView.setRecyclerViewAdapter(mAdapter);
            pullRefreshView.setOnRefreshListener(() -> {
                pageIndex = 0;
                getRecentData();
            });
            pullRefreshView.setOnRetryListener((v) -> {
                pageIndex = 0;
                pullRefreshView.showLoading();
                getRecentData();
            });
            pullRefreshView.setOnLoadMoreListener(() -> {
                // Load-more moves to the next page before requesting it, so the response handler
                // sees the new index.
                pageIndex++;
                getRecentData();
            });
            pullRefreshView.showLoading();
            getRecentData();
        } else {//按标题对应的服务类型分页加载
            // The title resource id picks the service type sent to the server, for example
            // service_ask_med gives 1.
            switch (getArguments().getInt("title")) {
                case R.string.one_:
                    serviceType = 14;
                    break;
                case R.string.service_ask_free:
                    serviceType = 2;
                    break;
                case R.string.service_ask_med:
                    serviceType = 1;
                    break;
                case R.string.service_package:
                    serviceType = 0;
                    break;
            }
            // A new observer is built on each reload and must exist before getDataLoader runs, as
            // that method passes it to the API helper.
            loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshView, mAdapter, this);

            pullRefreshView.showLoading();
            getDataLoader().subscribe(loaderMoreObserver);
        }


    }

    @SuppressLint("CheckResult")
    private void getRecentData() {
        DoctorApiHelper.INSTANCE.getRecentList(pageIndex,pageSize).subscribe(new FEntityObserver<ArrayList<FollowUpBean>>() {
            @Override
            public void onSuccess(ArrayList<FollowUpBean> entity) {
                // Only the first page clears the adapter, so a refresh replaces the rows while
                // later pages append; an empty first page shows the empty view.
                if (pageIndex == 0) {
                    mAdapter.clear();
                    if (entity == null || entity.size() == 0) {
                        pullRefreshView.showEmptyView(0);
                    }
                }

                // The refresh spinner is stopped on every successful response, with or without
                // data.
                pullRefreshView.getRefreshlayout().setRefreshing(false);

                if (entity != null && entity.size() > 0) {
                    FollowUpBean bean=entity.get(0);

                    bean.getDoctorDto();

                    pullRefreshView.getSwipeRefreshHelper().onResponse(true);

                    // A full page of 10 shows the loading footer for more; a shorter page ends the
                    // list, so 4 items on page 0 call showLoadingEnd(4, 1), and on a later page
                    // the adapter count taken before this page is added is passed.
                    if (entity.size() == pageSize) {
                        pullRefreshView.getSwipeRefreshHelper().showListLoading();
                    } else if (entity.size() < pageSize) {
                        pullRefreshView.getSwipeRefreshHelper().hideEnd();

                        if (pageIndex == 0)
                            pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(entity.size(), 1);
                        else
                            pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                    }
                    pullRefreshView.showContent();
                    mAdapter.add(entity);
                } else if (mAdapter.getItemCount() > 0) {
                    pullRefreshView.getSwipeRefreshHelper().hideEnd();
                    pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                }


            }

            @Override
            public void onFailed(FApiException throwable) {
                // On failure the spinner stops and the error view is shown, whose retry listener
                // reloads from page 0.
                pullRefreshView.getRefreshlayout().setRefreshing(false);
                pullRefreshView.showLoadError(throwable);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * str is a string resource id stored as "title"; getData switches on it to choose the service
     * type, and position is stored for onCreateView.
     */
    public static PracticeServerFragment newInstance(int str, int position) {
        PracticeServerFragment f = new PracticeServerFragment();
        Bundle b = new Bundle();
        b.putInt("title", str);
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }


    @SuppressLint("CheckResult")
    private void setCurrentOrder(FollowUpBean bean) {

        // The order id is sent as a string; a response with isSuccess opens the chat with the
        // bean, otherwise its message is shown, and a stream error shows the exception message.
        DoctorApiHelper.INSTANCE.setCurrentOrder(bean.getId() + "", bean.getUserId()).subscribe(entity->{
            if (entity.isSuccess()) {
                RongForwordHelper.toChat(getContext(), bean, 0);
            } else {
                showToast(entity.getMessage());
            }
        },e->{
            showToast( e.getMessage());
        });
    }

    @Override
    public Observable<BaseListEntity<FollowUpBean>> getDataLoader() {
        // Returns the request for the current serviceType together with loaderMoreObserver, so it
        // depends on that observer having been assigned in getData first.
        return DoctorApiHelper.INSTANCE.getMyPatientList(loaderMoreObserver,serviceType);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event){
        // Only ENDASK and CHANGEINQUIR events reload; an event without data is ignored, and its
        // data must be an Integer for the cast below to succeed.
        if(event.equals(DoctorInfoEvent.ENDASK) || event.equals(DoctorInfoEvent.CHANGEINQUIR)){
            if(event.getData()==null){
                return ;
            }
            int position =(int)event.getData();
            // The reload runs in whichever mode the arguments select and restarts from the first
            // page.
            getData();
        }

    }

}
