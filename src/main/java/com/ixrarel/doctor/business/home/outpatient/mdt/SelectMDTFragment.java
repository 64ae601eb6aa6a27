/*
 * Lists MDT teams page by page so the user can pick several and return them to the previous
 * screen. Pull-to-refresh resets the page and clears the adapter, load-more advances the page, and
 * getData appends the results. It skips teams whose doctor is the signed-in one and the team
 * passed in by the caller. The adapter's check listener keeps the picked list within size, and the
 * add button pops with that list. Tapping a row opens the team detail.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectMDTAdapter;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import java.util.ArrayList;
import java.util.List;

@TitleName("选择团队")
public class SelectMDTFragment extends BaseFragment {

    XRecyclerView recyclerView;


    RelativeLayout empdata;
    Button btnAdd;
    private SelectMDTAdapter mAdapter;
    private int page = 0;
    private String search = "";
    private List<MDTBean> data = new ArrayList<>();
    /**
     * Upper bound on picks. It is 4 unless the caller passes a count that is already used.
     */
    private int size = 4;
    /**
     * Team passed in by the caller, kept out of the list.
     */
    private MDTBean existTeam;

    private void getData() {
        DoctorApiHelper.INSTANCE.getMDTTeamList(page, search).subscribe(list -> {
            if (list != null && list.size() > 0) {
                empdata.setVisibility(View.GONE);
                for (MDTBean mdtBean : list) {
                    // A team whose doctor id equals the signed-in doctor's id is skipped.
                    if (mdtBean.getDoctorDto().getId() == DoctorInfoConfig.instance().getId()) {
                        continue;
                    }
                    // 排除选中的团队
                    if (existTeam != null && existTeam.getId() == mdtBean.getId()) {
                        continue;
                    }
                    mAdapter.add(mdtBean);
                }
            }
            recyclerView.refreshComplete();
            // refreshComplete runs for every page, and loadMoreComplete runs only for later pages.
            if (page > 0) {
                recyclerView.loadMoreComplete();
            }
        }, e -> {
            if (page == 0) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
                // Stepping back after a failed load-more lets the next load-more ask for the same
                // page again.
                page--;
            }
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            existTeam = (MDTBean) objects[0];
            if (objects.length > 1) {
                int overLen = (int) objects[1];
                // For example, 1 team already used leaves size 3. A value of 4 or more makes size
                // zero or less, so every pick is refused.
                size = 4 - overLen;
            }
        }
        // Whichever of initView and initData runs first creates the adapter. The guard ensures the
        // listeners go on the same instance the list shows.
        if (mAdapter == null) {
            mAdapter = new SelectMDTAdapter(getContext());
        }
        mAdapter.setListener((v, mdtBean) -> {
            if (v) {
                // A second check of the same team is ignored, so it is never added twice.
                if (data.contains(mdtBean)) {
                    return;
                }
                // The check runs before adding and uses ">=", so the list holds at most size
                // entries. For example, size 4 refuses a fifth pick.
                if (data.size() >= size) {
                    ToastUtil.showMessage("选择团队数超限");
                    return;
                }
                data.add(mdtBean);
            } else {
                data.remove(mdtBean);
            }
        });
        mAdapter.setOnItemClickListener((i, mdtBean, view) -> {
            Navigate.push(getActivity(), TeamDetailFragment.class, mdtBean, 1);
        });
        // Starts a refresh, which runs onRefresh and loads page 0.
        recyclerView.refresh();
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        empdata = view.findViewById(R.id.empdata);
        btnAdd = view.findViewById(R.id.add_mdt_team);
        btnAdd.setOnClickListener(v -> {
            // Returns the picked teams to the previous screen, even when the list is empty.
            Navigate.pop(getContext(), data);
        });
        btnAdd.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        if (mAdapter == null) {
            mAdapter = new SelectMDTAdapter(getContext());
        }
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mAdapter.clear();
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_mdt;
    }
}
