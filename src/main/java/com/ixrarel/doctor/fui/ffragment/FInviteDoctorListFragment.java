/*
 * Lists doctors for searching and picking, either returning the chosen doctor to the previous
 * screen or inviting them into a studio. initData reads the studio id, mode and excluded ids from
 * navigation arguments and loads page 0. Pull-to-refresh, load-more and the search box change page
 * or search and call getData again. getData clears the adapter for page 0, appends for later
 * pages, and drops excluded ids. In invite mode a click opens a dialog, and a successful invite
 * removes that row.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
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

@TitleName(value = "医生列表")
public class FInviteDoctorListFragment extends BaseFragment {

    XRecyclerView recyclerView;
    EditTextSearch mEtSearchView;
    private AddDoctorAdapter mAdapter;

    private List<DoctorEntity> mDoctors = new ArrayList<>();
    /**
     * Zero-based page; 0 replaces the list, higher pages append to it.
     */
    private int page = 0;
    private String search = "";
    /**
     * 1 returns the clicked doctor through Navigate.pop; any other value sends a studio invite.
     */
    private int naviType = 0;
    /**
     * Ids hidden from every loaded page; compared as strings.
     */
    private List<String> mExistDoctorsId = new ArrayList<>();
    private int mStudioId;

    /**
     * Keeps server order and scans every excluded id per doctor; both sides go through string
     * concatenation, so numeric id 12 matches "12" and a null id matches only "null".
     */
    private List<DoctorEntity> clearRepeatById(List<String> existIds, List<DoctorEntity> doctors) {
        List<DoctorEntity> result = new ArrayList<>();
        boolean isHas;
        for (DoctorEntity f : doctors) {
            isHas = false;
            for (String s : existIds) {
                if (("" + s).equals("" + f.getId())) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                result.add(f);
            }
        }
        return result;
    }

    @SuppressLint("CheckResult")
    private void getData() {
        // Both handlers close the progress dialog because a search opens one before calling here.
        DoctorApiHelper.INSTANCE.getDoctorList(page, search)
                .subscribe(
                        g1 -> {
                            ProgressDialogUtil.closeProgressDialog();
                            if (page == 0) {
                                mAdapter.clearData();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();//上滑加载更多
                            }
                            if (g1 == null && g1.size() == 0) {
                                return;
                            }

                            mAdapter.addData(clearRepeatById(mExistDoctorsId, g1));
                        },
                        g2 -> {
                            ProgressDialogUtil.closeProgressDialog();
                            if (page == 0) {
                                mAdapter.clearData();
                                recyclerView.refreshComplete();
                            } else {
                                // A failed load-more rolls the page back, so the next scroll
                                // retries it: page 2 fails, page returns to 1, and onLoadMore asks
                                // for 2 again.
                                page--;
                                recyclerView.loadMoreComplete();//上滑加载更多
                            }
                            ToastUtil.showMessage(g2.getMessage());
                        }
                );
    }

    @Override
    protected void initData() {
        // Expected order is studio id, mode, excluded id list; a non-empty array is read at all
        // three indexes.
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            mStudioId = (int) objects[0];
            naviType = (int) objects[1];
            mExistDoctorsId = (List<String>) objects[2];
        }
        getData();
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.studio_add_doctor_recycler_view);
        mEtSearchView = view.findViewById(R.id.et_search_view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new AddDoctorAdapter(getContext(), mDoctors);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setClick((position, data) -> {
            if (naviType == 1) {
                Navigate.pop(getContext(), data);
            } else {
                // Compared as strings against the logged-in user's id, so the user cannot invite
                // themselves.
                if (("" + data.getId()).equals("" + DoctorInfoConfig.instance().getUserInfo().getId())) {
                    ToastUtil.showMessage("工作室中不能选择自己作为成员!");
                    return;
                }
                sendInviteToMember(position, data);
            }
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

        // Each search restarts from page 0 with the new text, and the dialog shown here is closed
        // by getData's handlers.
        mEtSearchView.setOnClickListener((v, s) -> {
            ProgressDialogUtil.showProgressDialog(getActivity());
            page = 0;
            search = s;
            getData();
        });
    }

    @SuppressLint("CheckResult")
    private void sendInviteToMember(int position, DoctorEntity entity) {
        // The dialog supplies the invite text; the request uses the studio id from the navigation
        // arguments.
        StudioInviteDialog.show(getContext(), content ->
                        DoctorApiHelper.INSTANCE.saveStudioMember(mStudioId, entity.getId(), content).subscribe(res -> {
                            if (!res.isSuccess()) {
                                ToastUtil.showMessage(res.getMessage());
                                return;
                            }
                            ToastUtil.showMessage("已发送邀请");
                            // Removes the row at the position captured when it was clicked.
                            mAdapter.remove(position);
                        }, e -> {
                            ToastUtil.showMessage(e.getMessage());
                        })
                , false);

    }

    @Override
    protected int getViewLayout() {
        return R.layout.f_add_doctor;
    }
}
