/*
 * Shows a searchable, swipe-to-refresh list of ECG tests from ECGApiImpl.queryecgtests with 0 as
 * the first argument, and opens EcgConnectActivity for a tapped row. initView wires the adapter,
 * the refresh gesture, row taps and the search box, and getMeasureIngList runs the query.
 * onResume, pull-to-refresh and search all call getMeasureIngList. The search text is kept in
 * mcondition, so every later reload reuses the last term until a new search replaces it.
 */
package com.ixrarel.doctor.business.ecg.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.adapter.EcgMeasureIngAdapter;
import com.ixrarel.doctor.business.ecg.mobio.EcgConnectActivity;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EcgMeasureingFragment extends BaseFragment {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.et_search_view)
    EditTextSearch textSearch;

    EcgMeasureIngAdapter adapter;
    /**
     * Sent with every query. It starts empty, so the first load from onResume uses an empty
     * condition.
     */
    String mcondition = "";

    /**
     * Replaces the adapter's whole data set with the result. It stops the refresh spinner on both
     * success and error, so a pull-to-refresh does not keep spinning after a failed query.
     */
    @SuppressLint("CheckResult")
    private void getMeasureIngList() {
        // Passes 0 where EcgWaitUploadFragment passes 1, together with the current search
        // condition.
        ECGApiImpl.INSTANCE.queryecgtests(0, mcondition, false)
                .subscribe(new Consumer<List<EcgTestListbean>>() {
                    @Override
                    public void accept(List<EcgTestListbean> ecgTestListbeans) throws Exception {
                        adapter.setNewData(ecgTestListbeans);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @OnClick
    public void OnClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_ecg_list;
    }

    @Override
    protected void initView(View view) {
        textSearch.setBgSyle(R.drawable.shape_search_editext_white);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, and its rows are inflated from item_ecg_measure.
        adapter = new EcgMeasureIngAdapter(R.layout.item_ecg_measure, null);
        recyclerView.setAdapter(adapter);
        // A transparent 20-pixel divider leaves a gap between rows instead of drawing a line.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.transparent)
                .size(20)
                .build());
        List<EcgTestListbean> list = new ArrayList<>();
        // An empty list is set before the EmptyData view is attached, so the placeholder can show
        // until the first query returns rows.
        adapter.setNewData(Collections.<EcgTestListbean>emptyList());
        adapter.setEmptyView(new EmptyData(getActivity()));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMeasureIngList();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's device serial and member id go to EcgConnectActivity as the
                // "name" and "memberId" extras.
                String devicenum = ((EcgTestListbean) adapter.getData().get(position)).getDeviceSn();
                int memberid = ((EcgTestListbean) adapter.getData().get(position)).getMemberId();
                Intent intent = new Intent();
                intent.putExtra("name", devicenum);
                intent.putExtra("memberId", memberid);
                intent.setClass(getActivity(), EcgConnectActivity.class);
                startActivity(intent);
            }
        });

        // Stores the entered text before querying, so later refreshes and onResume keep filtering
        // by it.
        textSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText msearch, String mrearch) {
                mcondition = mrearch;
                getMeasureIngList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onresume");
        // Reloads every time the fragment resumes, so returning from EcgConnectActivity shows
        // fresh data.
        getMeasureIngList();
    }

    @Override
    protected void initData() {
    }

}
