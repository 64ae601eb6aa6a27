/*
 * Shows a pull-to-refresh, paged list of face follow-up requests for one studio, filtered by a
 * follow-up state code, with an optional search box. newInstance puts the studio id and state into
 * arguments, and initData reads them. initData then builds the row adapter and creates a
 * LoaderMoreObserver that joins the list view, the adapter and this fragment as the loader. It
 * also subscribes the first load from getDataLoader. Later refreshes come from the search box and
 * from two event-bus handlers. The state code also decides which row buttons show, what the detail
 * link opens, and whether the search box is visible.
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
import com.ixrarel.doctor.fui.activity.FaceFollowedUpInfoActivity;
import com.ixrarel.doctor.fui.activity.FaceFollowingUpHandleActivity;
import com.ixrarel.doctor.fui.activity.SetFollowUpChooseTimeActivity;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

public class FaceFollowUpStateListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpStateBean> {

    /**
     * Bound by FaceFollowUpStateListFragment_ViewBinding, not in this class.
     */
    @BindView(R.id.et_search_view)
    EditTextSearch editTextSearch;
    @BindView(R.id.pull_refreshview)
    PullRefreshRecyclerView pullRefreshView;

    /**
     * Created in initData; the search listener and the event handlers call refresh on it, so they
     * depend on initData having run.
     */
    LoaderMoreObserver<FollowUpStateBean> loaderMoreObserver;
    BaseListAdapter<FollowUpStateBean> mAdapter;
    /**
     * Follow-up state code of this list; the code checks for 1, 2, 3 and 7, and any other value
     * gets no detail action.
     */
    int stateOfCurList = 0;
    int studioId;
    /**
     * Sent with every load; starts empty and is replaced by whatever the search box reports.
     */
    String searchCondition = "";

    /**
     * The bundle keys written here must match the keys read back in initData.
     */
    public static FaceFollowUpStateListFragment newInstance(int studioId, int followUpState) {
        FaceFollowUpStateListFragment fragment = new FaceFollowUpStateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studioId", studioId);
        bundle.putInt("stateOfCurList", followUpState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_face_follow_up_list;
    }


    @Override
    protected void initView(View view) {
        // Shows a progress dialog, stores the condition and refreshes; the dialog is closed by the
        // doFinally in getDataLoader when the request ends.
        editTextSearch.setBgSyle(R.drawable.shape_search_editext_white);
        editTextSearch.setOnClickListener((text, condition) -> {
            ProgressDialogUtil.showProgressDialog(getActivity());
            searchCondition = condition;
            loaderMoreObserver.refresh();
        });
    }


    @Override
    public Observable<BaseListEntity<FollowUpStateBean>> getDataLoader() {
        // Queries by studio, the fixed value 1, state and search text; doFinally runs after
        // completion, error or disposal, so the progress dialog closes on every outcome, even on
        // the first load when none was shown.
        return DoctorApiHelper.INSTANCE.getFollowUpListWithState(loaderMoreObserver, studioId, 1, stateOfCurList, searchCondition)
                .doFinally(ProgressDialogUtil::closeProgressDialog);
    }

    @Override
    protected void initData() {
        // Without arguments both state and studio stay 0, so the list loads for studio 0 with no
        // state-specific buttons.
        if (getArguments() != null) {
            stateOfCurList = getArguments().getInt("stateOfCurList");
            studioId = getArguments().getInt("studioId");
        }
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        mAdapter = new BaseListAdapter<FollowUpStateBean>(getContext(), R.layout.item_face_follow_up_state_list) {
            @Override
            public void convert(ViewHolder holder, int position, FollowUpStateBean followUpStateBean) {
                // Called for each visible row; rows are recycled, so every view whose visibility
                // depends on the bean is set both ways.
                ViewHelper helper = new ViewHelper(holder.itemView);
                helper.performViewGetter(R.id.iv_head, (view, helper9) -> GlideUtils.setUserHeadImage((ImageView) view, followUpStateBean.getMemberHeadImageUrl()));
                // Joins name, sex text and age with two spaces each, e.g. a name, then a sex
                // label, then the age.
                helper.setText(R.id.tv_user_name, followUpStateBean.getMemberName() + "  " + followUpStateBean.getMemberSexStr() + "  " + followUpStateBean.getAgeInteger());
                helper.performViewGetter(R.id.tv_applyOrderTime, (TextView view, ViewHelper helper9) -> view.setText("申请时间：" + followUpStateBean.getCreateTimeStr()));
                helper.performViewGetter(R.id.tv_applyFollowTime, (view, helper10) -> helper.setText(R.id.tv_applyFollowTime, "申请面询时间：" + followUpStateBean.getApplyDateStr()));
                // The coupon label is shown only when the bean has a non-empty appreciation name.
                helper.performViewGetter(R.id.tv_coupon, (view, helper9) -> {
                    if (TextUtil.isEmpty(followUpStateBean.getAppreciationName())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                });
                // The text-communication button exists only in state 1; it opens the time-choosing
                // screen with follow_up_flag 1 and the row's bean.
                helper.performViewGetter(R.id.btn_service_communication_by_text, (view, helper9) -> {
                    if (stateOfCurList == 1) {
                        view.setVisibility(View.VISIBLE);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), SetFollowUpChooseTimeActivity.class);
                                intent.putExtra("follow_up_flag", 1);
                                intent.putExtra("followUpStateBean", followUpStateBean);
                                startActivity(intent);
                            }
                        });
                    } else {
                        view.setVisibility(View.GONE);
                    }
                });
                // Opens the patient info screen, passing the member id as a string and an empty
                // second argument.
                helper.setOnClickListener(R.id.tv_user_info, new View.OnClickListener() {  // 查看资料
                    @Override
                    public void onClick(View view) {
                        Navigate.push(getActivity(), PatientInfoFragment.class, null, new Object[]{String.valueOf(followUpStateBean.getMemberId()), ""});
                    }
                });
                // fastClick drops rapid repeats. State 1 does nothing here, states 2 and 3 open
                // the handling screen with the state, and state 7 opens the finished-info screen.
                helper.performViewGetter(R.id.tv_service_detail, (view, helper10) -> helper.setOnClickListener(R.id.tv_service_detail, new View.OnClickListener() {  // 查看服务详情
                   @Override
                    public void onClick(View v) {
                        if(fastClick()){
                            return;
                        }
                        if (stateOfCurList == 1) {

                        } else if (stateOfCurList == 2 || stateOfCurList == 3) {
                            Intent intent = new Intent(getActivity(), FaceFollowingUpHandleActivity.class);
                            intent.putExtra("followUpBean", followUpStateBean);
                            intent.putExtra("stateOfCurList", stateOfCurList);
                            startActivity(intent);
                        } else if (stateOfCurList == 7) {
                            Intent intent = new Intent(getActivity(), FaceFollowedUpInfoActivity.class);
                            intent.putExtra("followUpBean", followUpStateBean);
                            startActivity(intent);
                        }
                    }
                }));

            }
        };
        // Must exist before the first subscribe, because getDataLoader passes it into the API
        // call.
        loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshView, mAdapter, this);
        // Shows the loading state first, then starts the first page through the same loader used
        // for refreshes.
        pullRefreshView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);

        // The search box is hidden for states 1, 2 and 7 and shown for all others, e.g. state 3.
        if (stateOfCurList == 1 || stateOfCurList == 2 || stateOfCurList == 7) {
            editTextSearch.setVisibility(View.GONE);
        } else {
            editTextSearch.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(NotifyEvent event) {
        // Only EventConfig 9990 is handled here; it triggers performClick on the search widget,
        // and all other codes are ignored.
        if (9990 == event.EventConfig) {
            editTextSearch.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent event) {
        // Reloads the list after follow-up info is saved or a follow-up time is sent; other
        // FollowUpInfoEvent values are ignored.
        if (event == FollowUpInfoEvent.SAVE_FOLLOW_UP_INFO || event == FollowUpInfoEvent.SEND_FOLLOW_UP_TIME) {
            loaderMoreObserver.refresh();
        }
    }
}
