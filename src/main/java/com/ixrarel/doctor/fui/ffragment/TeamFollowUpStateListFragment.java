/*
 * Searchable, pull-to-refresh, paged list of follow-up records for one studio, filtered by a state
 * value passed in the arguments. LoaderMoreObserver drives the loading: it calls getDataLoader for
 * each refresh or next page and fills mAdapter. A search, a matching NotifyEvent or a
 * FollowUpInfoEvent refreshes the list. The state decides what a row shows and where its taps
 * lead. State 1 shows the last follow-up and purchase times. State 3 adds a scheduling button and
 * a custom empty view, and state 7 opens a read-only detail.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.fui.activity.InviteFollowUpListActivity;
import com.ixrarel.doctor.fui.activity.NetFollowedUpInfoActivity;
import com.ixrarel.doctor.fui.activity.NetFollowingUpHandleActivity;
import com.ixrarel.doctor.fui.activity.SetFollowUpChooseTimeActivity;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

public class TeamFollowUpStateListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpStateBean> {

    @BindView(R.id.et_search_view)
    EditTextSearch editTextSearch;
    @BindView(R.id.pull_refreshview)
    PullRefreshRecyclerView pullRefreshView;
    /**
     * Created in initData and used by the empty view, the search, the event handlers and
     * getDataLoader, so none of these can run before initData.
     */
    LoaderMoreObserver<FollowUpStateBean> loaderMoreObserver;
    BaseListAdapter<FollowUpStateBean> mAdapter;
    /**
     * State filter sent to the server and read by every row binding; it is 0 when no arguments are
     * set.
     */
    int stateOfCurList = 0;
    /**
     * Latest text from the search box, kept so that refreshes and later pages reuse the same
     * filter.
     */
    String searchCondition = "";
    int studioId;

    /**
     * Stores the studio and state in the arguments so initData can read them after the fragment is
     * recreated.
     */
    public static TeamFollowUpStateListFragment newInstance(int studioId,int stateOfCurList) {
        TeamFollowUpStateListFragment fragment = new TeamFollowUpStateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studioId", studioId);
        bundle.putInt("stateOfCurList", stateOfCurList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty view used only for state 3; its button opens the invite list for this studio, with
     * fastClick ignoring rapid repeat taps.
     */
    private void addCustomEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_team_follow, null);
        TextView tvEmptyBtn = emptyView.findViewById(R.id.tv_empty_btn);
        // Rounded button drawn in the theme color, switching to the pressed color when touched.
        tvEmptyBtn.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme),
                getResources().getColor(R.color.withdraw_green), 60));
        tvEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), InviteFollowUpListActivity.class);
                intent.putExtra("studioId",studioId);
                startActivity(intent);
            }
        });
        loaderMoreObserver.setCustomEmptyView(emptyView);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_net_follow_up_list;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            stateOfCurList = getArguments().getInt("stateOfCurList");
            studioId = getArguments().getInt("studioId");
        }
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        // Binds one follow-up record per row; every branch below depends on stateOfCurList, which
        // is fixed once initData has read it.
        mAdapter = new BaseListAdapter<FollowUpStateBean>(getContext(), R.layout.item_team_follow_up_state_list) {
            @Override
            public void convert(ViewHolder holder, int position, FollowUpStateBean bean) {
                ViewHelper viewHelper = new ViewHelper(holder.itemView);
                viewHelper.performViewGetter(R.id.iv_head, (view, helper) -> GlideUtils.setUserHeadImage((ImageView) view, bean.getMemberHeadImageUrl()));
                viewHelper.setText(R.id.tv_user_name,
                        bean.getMemberName() + "  " + bean.getMemberSexStr() + "  " + bean.getAgeInteger());
                // The last follow-up time and the purchase time are visible only in state 1; the
                // network follow-up time is shown only in the other states.
                viewHelper.performViewGetter(R.id.tv_lastFollowTime, (TextView view, ViewHelper helper) -> {
                    if (stateOfCurList == 1) {
                        view.setVisibility(View.VISIBLE);
                        view.setText("最近随访：" + bean.getCreateTimeStr());
                    } else {
                        view.setVisibility(View.GONE);
                        view.setText("最近随访：" + bean.getCreateTimeStr());
                    }
                });
                viewHelper.performViewGetter(R.id.tv_applyOrderTime, (TextView view, ViewHelper helper) -> {
                    if (stateOfCurList == 1) {
                        view.setVisibility(View.VISIBLE);
                        view.setText("购买时间：" + bean.getApplyDateStr());
                    } else {
                        view.setVisibility(View.GONE);
                        view.setText("购买时间：" + bean.getApplyDateStr());
                    }
                });
                viewHelper.performViewGetter(R.id.tv_finalFollowTime, (TextView view, ViewHelper helper) -> {
                    if (stateOfCurList == 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.setText("网络随访时间：" + bean.getConfirmTimesStr());
                    }
                });
                // Only state 3 rows show this button; it opens SetFollowUpChooseTimeActivity with
                // flag 3 and the whole bean as extras.
                viewHelper.performViewGetter(R.id.btn_service_communication_by_text, (View view, ViewHelper helper) -> {
                    if (stateOfCurList == 3){
                        view.setVisibility(View.VISIBLE);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(),SetFollowUpChooseTimeActivity.class);
                                intent.putExtra("follow_up_flag",3);
                                intent.putExtra("followUpStateBean",bean);
                                startActivity(intent);
                            }
                        });
                    }else {
                        view.setVisibility(View.GONE);
                    }
                });
                viewHelper.setOnClickListener(R.id.tv_follow_times, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The detail tap opens the handling screen in state 3 and the read-only info
                // screen, with edit set to false, in state 7; in any other state it does nothing.
                viewHelper.performViewGetter(R.id.tv_service_detail, (layout, viewHelper1) -> {
                    viewHelper.setOnClickListener(R.id.tv_service_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(fastClick()) {
                                return;
                            }
                            if (stateOfCurList == 3){
                                Intent intent = new Intent(getActivity(), NetFollowingUpHandleActivity.class);
                                intent.putExtra("followedUpInfoId", String.valueOf(bean.getId()));
                                intent.putExtra("stateOfCurList",stateOfCurList);
                                startActivity(intent);
                            }else if(stateOfCurList == 7){
                                Intent intent = new Intent(getActivity(), NetFollowedUpInfoActivity.class);
                                intent.putExtra("followedUpInfoId", String.valueOf(bean.getId()));
                                intent.putExtra("edit", false);
                                startActivity(intent);
                            }
                        }
                    });
                });
            }
        };
        // Must be built before addCustomEmptyView and before getDataLoader, since both use it.
        loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshView, mAdapter, this);
        if (stateOfCurList == 3){
            addCustomEmptyView();
        }
        // Shows the loading view, then fetches the first page through the observer.
        pullRefreshView.showLoading();
        this.getDataLoader()
                .subscribe(loaderMoreObserver);
    }

    @Override
    protected void initView(View v) {
        editTextSearch.setBgSyle(R.drawable.shape_search_editext_white);
        // Saves the new condition before refreshing, so getDataLoader sends it; the progress
        // dialog is closed by doFinally in getDataLoader.
        editTextSearch.setOnClickListener((text, searchCondition1) -> {
            searchCondition = searchCondition1;
            ProgressDialogUtil.showProgressDialog(getActivity());
            loaderMoreObserver.refresh();
        });
    }

    /**
     * On a NotifyEvent whose EventConfig is 9990, replays a click on the search view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(NotifyEvent event) {
        if (event.EventConfig == 9990) {
            editTextSearch.performClick();
        }
    }

    /**
     * Reloads the list after follow-up info is saved or a follow-up time is sent.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent event) {
        if (event == FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO || event == FollowUpInfoEvent.SEND_FOLLOW_UP_TIME) {
            loaderMoreObserver.refresh();
        }
    }

    @Override
    public Observable<BaseListEntity<FollowUpStateBean>> getDataLoader() {
        // Passes the observer, studio id, the constant 4, the state and the search text; doFinally
        // closes the progress dialog on success, error or disposal.
        return DoctorApiHelper.INSTANCE.getFollowUpListWithState(loaderMoreObserver, studioId,4, stateOfCurList, searchCondition)
                .doFinally(ProgressDialogUtil::closeProgressDialog);
    }
}
