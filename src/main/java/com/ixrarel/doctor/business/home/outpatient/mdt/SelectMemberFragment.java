/*
 * Lets the user pick doctors in one of two modes chosen by the first argument. Type 0 loads every
 * member of one team, using the id in the second argument, and leaves out the signed-in doctor.
 * Type 1 pages through the doctor list, with a search box that filters it. Both modes fill the
 * same adapter. The check listener keeps the picked doctors, and the add button returns them to
 * the previous screen. A refresh clears the list and reloads page 0 for the current mode, and only
 * type 1 answers load-more.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectMemberAdapter;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.lx.view.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

@TitleName("选择成员")
public class SelectMemberFragment extends BaseFragment {

    XRecyclerView recyclerView;

    private SelectMemberAdapter mAdapter;
    private int page = 0;
    Button btnAdd;
    private String search = "";
    private List<DoctorEntity> data = new ArrayList<>();
    /**
     * 0 is team members and 1 is the searchable doctor list. Any other value loads nothing on
     * refresh.
     */
    private int type = 0;
    /**
     * Set only in type 0.
     */
    private String teamId;
    // 查询控件
    EditTextSearch mEtSearchView;


    private void getData() {
        // The team detail returns all members in one response, so page stays 0 in this mode.
        DoctorApiHelper.INSTANCE.getTeamDetail(teamId).subscribe(mdtBean -> {
            recyclerView.refreshComplete();
            if (page > 0) {
                recyclerView.loadMoreComplete();
            }
            if (mdtBean == null) {
                return;
            }
            // This local list shadows the picked-doctor field, which is left untouched here.
            List<MDTBean.OcStudioDoctorDtos> data = mdtBean.getOcStudioDoctorDtos();
            // The empty view is set from the full member list, before the signed-in doctor is
            // dropped.
            EmptyViewUtils.setEmptyview(data, getView().findViewById(R.id.empdata));
            for (MDTBean.OcStudioDoctorDtos ocStudioDoctorDtosBean : data) {
                if (ocStudioDoctorDtosBean.getDoctorDto().getId() == DoctorInfoConfig.instance().getId()) {
                    continue;
                }
                mAdapter.add(ocStudioDoctorDtosBean.getDoctorDto());
            }
        }, e -> {
            if (page == 0) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @SuppressLint("CheckResult")
    private void getDoctorListData() {
        DoctorApiHelper.INSTANCE.getDoctorList(page, search).subscribe(list -> {
            // Closes the progress dialog opened when a search starts.
            ProgressDialogUtil.closeProgressDialog();
            if (page == 0) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // Only the first page sets the empty view. An empty later page just ends here without
            // changing it.
            if (page == 0 && getView() != null)
                EmptyViewUtils.setEmptyview(list, getView().findViewById(R.id.empdata));
            if (list == null || list.size() == 0) {
                return;
            }
            mAdapter.add(list);
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            if (page == 0) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
                // A failed load-more steps back, so the next try asks for the same page.
                page--;
            }
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            type = (int) objects[0];
            if (type == 0) {
                teamId = (String) objects[1];
            } else if (type == 1) {
                // The search box is shown only in doctor list mode.
                mEtSearchView.setVisibility(View.VISIBLE);
            }
        }

        // Starts the first load through onRefresh, using the mode set above.
        recyclerView.refresh();
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        btnAdd = view.findViewById(R.id.add_mdt_team);
        mEtSearchView = view.findViewById(R.id.et_search_view);
        view.findViewById(R.id.add_mdt_team).setOnClickListener(v -> {
            Navigate.pop(getContext(), data);
        });

        btnAdd.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SelectMemberAdapter(getContext());

        mAdapter.setListener(new SelectMemberAdapter.ClickListener() {
            @Override
            public void onCheck(boolean v, DoctorEntity doctorEntity) {
                if (v) {
                    // A doctor already picked is ignored. Unlike team selection, there is no cap
                    // on the count.
                    if (data.contains(doctorEntity)) {
                        return;
                    }
                    data.add(doctorEntity);
                } else {
                    data.remove(doctorEntity);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<DoctorEntity>() {
            @Override
            public void onItemClick(int i, DoctorEntity doctorEntity, View view) {
                // Opens the tapped doctor's profile screen with request code 10.
                Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
                intent.putExtra("doctor", doctorEntity);
                intent.putExtra("workshopId", -1);
                intent.putExtra("isDelete", 0);
                startActivityForResult(intent, 10);
            }
        });
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mAdapter.clear();
                if (type == 0) {
                    getData();
                } else if (type == 1) {
                    getDoctorListData();
                }
            }

            @Override
            public void onLoadMore() {
                // Team mode has no pages, so load-more does nothing there.
                if (type == 1) {
                    page++;
                    getDoctorListData();
                }
            }
        });

        mEtSearchView.setOnClickListener((text, search) -> {
            ProgressDialogUtil.showProgressDialog(getActivity());
            // A new search restarts at page 0, so its results replace the list instead of
            // extending it.
            page = 0;
            this.search = search;
            recyclerView.refresh();
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_mdt;
    }
}
