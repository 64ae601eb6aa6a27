/*
 * Shows a paged, searchable list of doctors, leaving out any whose id is in a list passed in by
 * the caller, and lets the user pick one. State is shared between the scroll listener, the search
 * box and getData through page and search. Refresh and a new search reset page to 0, which makes
 * getData replace the list. Load-more advances page, and getData appends the result. A tap either
 * returns the doctor to the previous screen in pick mode, or, when the doctor is not the signed-in
 * user, opens an invite dialog and sends a studio membership invitation.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.business.studio.ui.StudioInviteDialog;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.studio.adapter.AddDoctorAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import java.util.ArrayList;
import java.util.List;

@TitleName("医生列表")
public class InviteDoctorListFragment extends BaseFragment {
    XRecyclerView recyclerView;
    private List<DoctorEntity> mDoctors = new ArrayList<>();
    private AddDoctorAdapter mAdapter;
    /**
     * Zero-based page sent to getDoctorList. It is 0 for refresh and search, so the adapter is
     * cleared before rows are added. Load-more increments it before the request, and a failed
     * load-more decrements it again.
     */
    private int page = 0;
    private int mStudioId;
    /**
     * Kept between calls, so load-more pages use the same term as the last search; it starts
     * empty.
     */
    private String search = "";
    EditTextSearch mEtSearchView;
    /**
     * When 1, a tap returns the doctor through Navigate.pop and no invitation is sent.
     */
    private int naviType = 0;
    /**
     * Doctors hidden from every page, matched by id in clearRepeat.
     */
    private List<DoctorEntity> mExistDoctors = new ArrayList<>();

    @Override
    protected void initData() {
        // Arguments are read by position: studio id, navigation mode, then the list of doctors to
        // exclude.
        Object[] args = Navigate.getInstance(this).getArgs();
        if(args != null && args.length > 0) {
            mStudioId = (int)args[0];
            naviType = (int)args[1];
            mExistDoctors = (List<DoctorEntity>)args[2];
        }
        getData();
    }

    /**
     * Keeps, in remote order, each remote doctor whose id matches no id in existList. The ids are
     * compared with ==. Example: existing ids {3, 5} and remote {1, 3, 7} give {1, 7}. Duplicates
     * within remoteList are not removed.
     */
    private List<DoctorEntity> clearRepeat(List<DoctorEntity> existList, List<DoctorEntity> remoteList) {
        List<DoctorEntity> temp = new ArrayList<>();
        boolean exist = false;
        for(DoctorEntity entity : remoteList) {
            // Reset for each remote doctor, so one earlier match does not drop every later one.
            exist = false;
            for(DoctorEntity entity1 : existList) {
                if(entity1.getId() == entity.getId()) {
                    exist = true;
                    break;
                }
            }
            if(!exist) {
                temp.add(entity);
            }
        }
        return temp;
    }

    @SuppressLint("CheckResult")
    private void getData() {
        DoctorApiHelper.INSTANCE
                .getDoctorList(page, search)
                .subscribe(entities -> {
                    ProgressDialogUtil.closeProgressDialog();
                    // Page 0 ends the pull-to-refresh state; any other page ends the load-more
                    // state. Both happen before the empty check, so an empty response still stops
                    // the spinner.
                    if(page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }

                    if(entities == null || entities.size() == 0) {
                        return;
                    }

                    // Filtering is done per page, so a page whose doctors are all excluded adds no
                    // rows.
                    mAdapter.addData(clearRepeat(mExistDoctors, entities));
                }, throwable -> {
                    ProgressDialogUtil.closeProgressDialog();
                    if(page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    } else {
                        // Rolls the page back so the next load-more asks for the same page again.
                        page--;
                        recyclerView.loadMoreComplete();
                    }
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    private void sendInviteToMember(int index, DoctorEntity entity) {
        // The dialog passes the typed message; the invitation then carries the studio id, the
        // doctor id and that message.
        StudioInviteDialog.show(getContext(), content -> {
            DoctorApiHelper.INSTANCE.saveStudioMember(mStudioId, entity.getId(), content)
                    .subscribe(result -> {
                        if (!result.isSuccess()) {
                            ToastUtil.showMessage(result.getMessage());
                        } else {
                            ToastUtil.showMessage("已发送邀请");
                            // Removes the invited row using the index the adapter passed to the
                            // click, so the same doctor cannot be invited twice from this list.
                            mAdapter.remove(index);
                        }
                    }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
        },false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.studio_add_doctor_recycler_view);
        mEtSearchView = view.findViewById(R.id.et_search_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //垂直方向
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new AddDoctorAdapter(getContext(), mDoctors);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setClick((index, entity) -> {
            if(naviType == 1) {
                Navigate.pop(getContext(), entity);
                return;
            }

            // Ids are compared as strings, so a numeric id and its text form count as equal;
            // choosing yourself only shows a toast.
            if((entity.getId() + "").equals(DoctorInfoConfig.instance().getUserInfo().getId() + "")) {
                ToastUtil.showMessage("工作室中不能选择自己作为成员!");
                return;
            }
            sendInviteToMember(index, entity);
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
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

        // Opens a progress dialog that both result branches of getData close. It resets to page 0
        // so the new results replace the list.
        mEtSearchView.setOnClickListener((search1, content) -> {
            ProgressDialogUtil.showProgressDialog(getActivity());
            page = 0;
            search = content;
            getData();
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.f_add_doctor;
    }
}
