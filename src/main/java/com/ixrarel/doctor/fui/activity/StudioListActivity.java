/*
 * Shows the list of studios from the server in a pull-to-refresh list and opens a package detail
 * screen for the studio that is tapped. onCreate builds the views, starts the refresh spinner and
 * loads the data once, and each pull gives the same reload. A response fills dataList and switches
 * between the empty view and the list view. The ryId from the launching intent is passed on to
 * every detail screen.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.bean.StudioListBean;
import com.ixrarel.doctor.fui.fadater.StudioListAdapter;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;

public class StudioListActivity extends BaseTitlebarActivity {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rvStudioList;
    private LinearLayout llNoData, ll_hasData;
    private ArrayList<StudioListBean> dataList = new ArrayList<>();
    private StudioListAdapter studioAdapter;
    /**
     * Starts empty and stays empty when the intent is null; it may become null if the intent
     * carries no "ryId" extra.
     */
    private String ryId = "";

    @SuppressLint("CheckResult")
    private void getData() {
        // The spinner is stopped first in both the success and the error callback, so a failed
        // load never leaves it spinning.
        DoctorApiHelper.INSTANCE.getCompleteStudioList().subscribe(infoBean -> {
            refreshLayout.setRefreshing(false);
            if (infoBean.isSuccess()) {
                // The list is cleared before the response is added, so a reload replaces the old
                // rows instead of appending to them.
                dataList.clear();
                if (!MyUtil.isEmpty(infoBean.getObject())) {
                    dataList.addAll(infoBean.getObject());
                }
                // Checks the combined list, not the response, so a success with a null or empty
                // object shows the empty view.
                if (MyUtil.isEmpty(dataList)) {
                    llNoData.setVisibility(View.VISIBLE);
                    ll_hasData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    ll_hasData.setVisibility(View.VISIBLE);
                    studioAdapter.notifyDataSetChanged();
                }
            } else {
                // A response that is not a success leaves the rows and views from the previous
                // load as they were.
                ToastUtil.showMessage(infoBean.getMessage());
            }

        }, throwable -> {
            refreshLayout.setRefreshing(false);
            ToastUtil.showMessage(throwable.getMessage());
        });

    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            ryId = intent.getStringExtra("ryId");
        }

        ll_hasData = findViewById(R.id.ll_hasData);
        llNoData = findViewById(R.id.ll_noData);
        rvStudioList = findViewById(R.id.rvStudioList);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvStudioList.setLayoutManager(new LinearLayoutManager(this));
        studioAdapter = new StudioListAdapter(dataList);
        studioAdapter.setOnItemClickListener(position -> {
            // The position indexes dataList, the same list that getData clears and refills.
            StudioListBean studioListBean = dataList.get(position);
            Intent intent1 = new Intent(getActivity(), PackageDetailAty.class);
            // A studio without a doctor object sends an empty hospital id rather than failing.
            intent1.putExtra("HospitalId", (studioListBean.getDoctorDto() != null) ? studioListBean.getDoctorDto().getHospitalId() : "");
            intent1.putExtra("StudioId", studioListBean.getStudioId());
            intent1.putExtra("DiseaseId", studioListBean.getDiseaseId());
            intent1.putExtra("ryId", ryId);
            startActivity(intent1);
        });
        rvStudioList.setAdapter(studioAdapter);
        refreshLayout.setOnRefreshListener(this::getData);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_list);
        initView();
        // Setting the refresh state from code does not call the refresh listener, so the spinner
        // is turned on here and the first load is started by hand.
        refreshLayout.setRefreshing(true);
        getData();
    }
}
