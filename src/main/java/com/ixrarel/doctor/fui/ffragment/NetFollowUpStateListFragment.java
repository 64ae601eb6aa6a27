/*
 * Shows a paged, searchable list of network follow-up requests for one studio, limited to the
 * single state number passed in when the fragment is created. initData reads the arguments and
 * builds the row adapter. It then creates a LoaderMoreObserver, with this fragment as its
 * LoaderMore source, and subscribes it to the first page. Later reloads come from submitted search
 * text and from FollowUpInfoEvent bus events, and both go through loaderMoreObserver.refresh().
 * The request and every row binding read the same stateOfCurList, which decides which row widgets
 * are visible and which activity a detail tap opens.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.fui.activity.NetFollowedUpInfoActivity;
import com.ixrarel.doctor.fui.activity.NetFollowingUpHandleActivity;
import com.ixrarel.doctor.fui.activity.SetFollowUpChooseTimeActivity;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

public class NetFollowUpStateListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpStateBean> {
    @BindView(R.id.et_search_view)
    EditTextSearch editTextSearch;
    @BindView(R.id.pull_refreshview)
    PullRefreshRecyclerView pullRefreshView;


    /**
     * Both values stay 0 unless the arguments bundle supplies them.
     */
    int studioId;
    BaseListAdapter<FollowUpStateBean> mAdapter;
    LoaderMoreObserver<FollowUpStateBean> loaderMoreObserver;
    int stateOfCurList = 0;
    /**
     * Holds the last submitted search text and is sent with every page request; it stays empty
     * until a search is submitted.
     */
    String searchCondition = "";


    /**
     * Puts both values in the arguments bundle, which Android keeps when it re-creates the
     * fragment, and initData reads them back from there.
     */
    public static NetFollowUpStateListFragment newInstance(int studioId, int stateOfCurList) {
        NetFollowUpStateListFragment netFollowUpStateListFragment = new NetFollowUpStateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studioId", studioId);
        bundle.putInt("stateOfCurList", stateOfCurList);
        netFollowUpStateListFragment.setArguments(bundle);
        return netFollowUpStateListFragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_net_follow_up_list;
    }

    @Override
    public Observable<BaseListEntity<FollowUpStateBean>> getDataLoader() {
        // The API call receives loaderMoreObserver, so the observer must already exist when this
        // runs. doFinally closes the progress dialog on success, error or disposal, including the
        // dialog the search listener opens.
        return DoctorApiHelper.INSTANCE.getFollowUpListWithState(loaderMoreObserver, studioId, 2, stateOfCurList, searchCondition)
                .doFinally(ProgressDialogUtil::closeProgressDialog);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            stateOfCurList = getArguments().getInt("stateOfCurList");
            studioId = getArguments().getInt("studioId");
        }

        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        mAdapter = new BaseListAdapter<FollowUpStateBean>(getContext(), R.layout.item_net_follow_up_state_list) {
            @Override
            public void convert(ViewHolder holder, int position, FollowUpStateBean followUpStateBean) {
                ViewHelper helper = new ViewHelper(holder.itemView);

                helper.performViewGetter(R.id.iv_head, (view, viewHelper) -> GlideUtils.setUserHeadImage((ImageView) view, followUpStateBean.getMemberHeadImageUrl()));
                // Joins name, sex text and age with two spaces.
                helper.setText(R.id.tv_user_name, followUpStateBean.getMemberName() + "  " + followUpStateBean.getMemberSexStr()+ "  " + followUpStateBean.getAgeInteger());
                // 申请时间
                helper.performViewGetter(R.id.tv_applyOrderTime, (TextView view, ViewHelper viewHelper) -> view.setText(String.format("申请时间：%s", followUpStateBean.getCreateTimeStr())));
                // 申请随访时间
                helper.performViewGetter(R.id.tv_applyFollowTime, (TextView view, ViewHelper viewHelper) -> {
                    // Besides the row text, this step shows or hides the shared search box for the
                    // whole fragment: it is hidden in states 1 and 2 and shown otherwise. Because
                    // this happens only while a row binds, an empty list leaves the search box as
                    // the layout defines it.
                    helper.setText(R.id.tv_applyFollowTime,"申请随访时间：" + followUpStateBean.getApplyDateStr());
                    if (stateOfCurList == 1 || stateOfCurList == 2) {
                        editTextSearch.setVisibility(View.GONE);
                        view.setTextColor(Color.parseColor("#FF3366"));
                    } else {
                        editTextSearch.setVisibility(View.VISIBLE);
                        view.setTextColor(Color.parseColor("#464C66"));
                    }
                });
                // 最终网络随访时间
                helper.performViewGetter(R.id.tv_finalFollowTime, (TextView view, ViewHelper viewHelper) -> {
                    // The actual-time line is hidden in states 1 and 2, and also when the bean has
                    // no actual time.
                    if (stateOfCurList == 1 || stateOfCurList == 2 || MyUtil.isEmpty(followUpStateBean.getActualTime())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.setText(String.format("实际网络随访时间：%s", followUpStateBean.getActualTime()));
                    }
                });
                helper.performViewGetter(R.id.btn_service_communication_by_text, (item, viewHelper) -> {
                    // The time-choosing button exists only in state 1. It opens
                    // SetFollowUpChooseTimeActivity with follow_up_flag 2 and the whole bean.
                    if (stateOfCurList == 1) {
                        item.setVisibility(View.VISIBLE);
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 打开选择时间的页面
                                Intent intent = new Intent(getActivity(), SetFollowUpChooseTimeActivity.class);
                                intent.putExtra("follow_up_flag", 2);
                                intent.putExtra("followUpStateBean", followUpStateBean);
                                startActivity(intent);
                            }
                        });
                    } else {
                        item.setVisibility(View.GONE);
                    }
                });
                // 查看用户信息
                helper.setOnClickListener(R.id.tv_user_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens patient info with the member id as a string and an empty second
                        // argument.
                        Navigate.push(getActivity(), PatientInfoFragment.class, null, new Object[]{String.valueOf(followUpStateBean.getMemberId()), ""});
                    }
                });

                // 跳转到不同的页面
                helper.performViewGetter(R.id.tv_service_detail, (item, viewHelper) -> {
                    helper.setOnClickListener(R.id.tv_service_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap is ignored when fastClick() reports a repeat.
                            if (fastClick()) {
                                return;
                            }
                            // Routing by state: state 1 does nothing, states 2 and 3 open the
                            // handling screen with the state attached, and state 7 opens the info
                            // screen with edit set to false. Any other state does nothing.
                            if (stateOfCurList == 1) {
                                return;
                            } else if (stateOfCurList == 2 || stateOfCurList == 3) {
                                Intent intent = new Intent(getActivity(), NetFollowingUpHandleActivity.class);
                                intent.putExtra("followedUpInfoId", String.valueOf(followUpStateBean.getId()));
                                intent.putExtra("stateOfCurList", stateOfCurList);
                                startActivity(intent);
                            } else if (stateOfCurList == 7) {
                                Intent intent = new Intent(getActivity(), NetFollowedUpInfoActivity.class);
                                intent.putExtra("followedUpInfoId", String.valueOf(followUpStateBean.getId()));
                                intent.putExtra("edit", false);
                                startActivity(intent);
                            }
                        }
                    });
                });
            }
        };
        // The observer is built before getDataLoader is called because that call passes it to the
        // API helper.
        loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshView, mAdapter, this);
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }


    @Override
    protected void initView(View view) {
        editTextSearch.setBgSyle(R.drawable.shape_search_editext_white);
        // Saves the submitted text before refreshing, so the reload sends the new condition. The
        // dialog shown here is closed by the doFinally in getDataLoader.
        editTextSearch.setOnClickListener((tag, search) -> {
            searchCondition = search;
            // 这里进行搜索。
            ProgressDialogUtil.showProgressDialog(getActivity());
            loaderMoreObserver.refresh();
        });
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(NotifyEvent event) {
        int what = event.EventConfig;
        // Only an event whose EventConfig equals 9990 calls performClick on the search view. Every
        // other value is ignored.
        if (what == 9990) {
            editTextSearch.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent followUpInfoEvent) {
        // Only SAVE_FOLLOW_UP_INFO and SEND_FOLLOW_UP_TIME reload the list.
        if (followUpInfoEvent == FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO || followUpInfoEvent == FollowUpInfoEvent.SEND_FOLLOW_UP_TIME) {
            loaderMoreObserver.refresh();
        }
    }
}
