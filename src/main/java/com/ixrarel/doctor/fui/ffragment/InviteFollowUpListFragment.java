/*
 * Shows a searchable, pull-to-refresh list of follow-up state records for one studio, where each
 * row can open a time-setting screen or the patient's info page. newInstance puts the studio id in
 * the arguments, and initData reads it back, builds the row adapter, wraps it in a
 * LoaderMoreObserver that uses this fragment as its loader, and starts the first load. Every load,
 * refresh and load-more goes through getDataLoader, which reads studioId and searchCondition at
 * call time, so a refresh always uses the latest search text. The search listener and both event
 * handlers call loaderMoreObserver, so they depend on initData having created it first.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.event.NotifyEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.fui.activity.SetFollowUpChooseTimeActivity;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

public class InviteFollowUpListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpStateBean> {
    @BindView(R.id.et_search_view)
    EditTextSearch editTextSearch;
    @BindView(R.id.pull_refreshview)
    PullRefreshRecyclerView pullRefreshView;
    BaseListAdapter<FollowUpStateBean> mAdapter;
    /**
     * Starts empty so the first load is unfiltered; the search listener in initView overwrites it
     * before each refresh.
     */
    String searchCondition = "";

    LoaderMoreObserver<FollowUpStateBean> loaderMoreObserver;
    /**
     * Stays 0 when the fragment has no arguments, for example when it was not created through
     * newInstance.
     */
    int studioId;

    public static InviteFollowUpListFragment newInstance(int studioId) {
        InviteFollowUpListFragment fragment = new InviteFollowUpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studioId", studioId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Observable<BaseListEntity<FollowUpStateBean>> getDataLoader() {
        // Passes the observer together with the current studioId and searchCondition, so each
        // refresh rebuilds the request from the latest filter. doFinally closes the progress
        // dialog on success, error or disposal, which pairs with the showProgressDialog call made
        // before a search refresh.
        return DoctorApiHelper.INSTANCE.getFollowUpListWithState(loaderMoreObserver,studioId,2,1,searchCondition)
                .doFinally(ProgressDialogUtil::closeProgressDialog);
    }

    @Override
    protected void initData() {
        if (getArguments()!=null){
            studioId = getArguments().getInt("studioId");
        }
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        // Binds one FollowUpStateBean per row: the avatar, name, sex and age on one line, and two
        // labelled times. The final follow-up time is hidden, and there are click targets for
        // setting a follow-up time and for opening the patient's info.
        mAdapter = new BaseListAdapter<FollowUpStateBean>(getContext(), R.layout.item_team_follow_up_state_list) {
            @Override
            public void convert(ViewHolder holder, int position, FollowUpStateBean followUpStateBean) {
                ViewHelper helper = new ViewHelper(holder.itemView);
                helper.performViewGetter(R.id.iv_head, (view, viewHelper) -> {
                    GlideUtils.setUserHeadImage((ImageView) view, followUpStateBean.getMemberHeadImageUrl());
                });
                // The three values are joined with two spaces each, and string concatenation
                // prints any null value as "null".
                helper.setText(R.id.tv_user_name, followUpStateBean.getMemberName()+"  "+followUpStateBean.getMemberSexStr()+"  "+followUpStateBean.getAgeInteger());
                helper.performViewGetter(R.id.tv_lastFollowTime, (TextView view, ViewHelper viewHelper) -> {
                    view.setText("最近随访："+followUpStateBean.getCreateTimeStr());
                });
                helper.performViewGetter(R.id.tv_applyOrderTime, (TextView view, ViewHelper viewHelper) -> {
                    view.setText("购买时间："+followUpStateBean.getApplyDateStr());
                });
                helper.performViewGetter(R.id.tv_finalFollowTime, (view, viewHelper) -> {
                    // The final follow-up time view is always hidden in this list.
                    view.setVisibility(View.GONE);
                });

                helper.performViewGetter(R.id.btn_service_communication_by_text, (layout, viewHelper) -> {
                    layout.setVisibility(View.VISIBLE);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The whole bean travels as an Intent extra, so FollowUpStateBean must
                            // be Serializable or Parcelable for this putExtra overload to resolve.
                            Intent intent = new Intent(getActivity(), SetFollowUpChooseTimeActivity.class);
                            intent.putExtra("follow_up_flag",3);
                            intent.putExtra("followUpStateBean",followUpStateBean);
                            startActivity(intent);
                        }
                    });
                });
                helper.setOnClickListener(R.id.tv_follow_times, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The member id is passed as a String, with an empty string as the second
                        // argument.
                        Navigate.push(getActivity(), PatientInfoFragment.class,null,new Object[]{String.valueOf(followUpStateBean.getMemberId()),""});
                    }
                });
                helper.performViewGetter(R.id.tv_service_detail, (layout, viewHelper) -> {
                    helper.setOnClickListener(R.id.tv_service_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (fastClick()){

                            }
                        }
                    });
                });
            }
        };
       // Created only after mAdapter exists, because the observer takes the adapter and this
       // fragment as its loader. The first load then subscribes this same observer directly.
       loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshView,mAdapter,this);
        // Shows the list's loading state for the initial request; search refreshes show a progress
        // dialog instead.
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }

    @Override
    protected void initView(View view) {
        editTextSearch.setBgSyle(R.drawable.shape_search_editext_white);
        // Each search stores the text, opens the progress dialog and refreshes the list from the
        // first page. The dialog is closed by the doFinally in getDataLoader.
        editTextSearch.setOnClickListener((text,et) ->{
            searchCondition = et;
            ProgressDialogUtil.showProgressDialog(getActivity());
            loaderMoreObserver.refresh();
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(NotifyEvent messageEvent) {
        // Only EventConfig 9990 is handled; every other code is ignored.
        if (messageEvent.EventConfig ==9990){
            editTextSearch.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent event) {
        // Other FollowUpInfoEvent values leave the list as it is.
        if (event == FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO || event == FollowUpInfoEvent.SEND_FOLLOW_UP_TIME){
            loaderMoreObserver.refresh();
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_invite_follow_up_list;
    }
}
