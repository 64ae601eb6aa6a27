/*
 * Shows a refreshable, searchable list of ECG reports. It reuses the record list's layout and
 * passes 2 instead of 1 to the shared records request. Loading, pull-to-refresh and search all
 * call getReportListData, which replaces the adapter data with the server result for the stored
 * search text. No row click handlers are registered, so the list is display-only here.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgTestBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.adapter.EcgNikangReportAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 报告列表界面
 */
public class EcgNikangReportListActivity extends BaseActivity {
    /**
     * These six fields are assigned and cleared by EcgNikangReportListActivity_ViewBinding.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_view)
    EditTextSearch textSearch;
    EcgNikangReportAdapter adapter;
    /**
     * Read from the launching intent in initView.
     */
    int id;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecgupload_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initdata();
    }
    /**
     * Search text, null until the first search and then kept, so a refresh repeats the last
     * filter.
     */
    String mcondition;
    private void initView(){

        // The default is the field's current value, which is 0 on a fresh instance, so a missing
        // extra leaves id at 0.
        id = getIntent().getIntExtra("id",id);
        textSearch.setBgSyle(R.drawable.shape_search_editext_white);
        tvTitle.setText("报告列表");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EcgNikangReportAdapter(R.layout.item_ecg_nikang_report, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(20)
                .build());
        List<EcgTestBean> todoList = new ArrayList<>();
        // An empty list replaces the adapter's initial null data, so the empty-data view can show
        // before the first response.
        adapter.setNewData(Collections.emptyList());
        adapter.setEmptyView(new EmptyData(this));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getReportListData();
            }
        });
        textSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String condition) {
                mcondition=condition;
                getReportListData();
            }
        });
    }
    @SuppressLint("CheckResult")
    private void getReportListData(){
        // Passing 2 selects report data from the same request the record list calls with 1. The
        // result replaces the list instead of being appended.
        ECGApiImpl.INSTANCE.getNikangTestRecords(2,mcondition).subscribe(new Consumer<List<EcgTestBean>>() {
            @Override
            public void accept(List<EcgTestBean> beans) throws Exception {
                adapter.setNewData(beans);
                // The spinner is stopped on success here and on failure in the error path.
                swipeRefreshLayout.setRefreshing(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable.getMessage());
                // A failure is only logged and the spinner stopped. Unlike the record list, no
                // toast is shown.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    private void initdata(){

        getReportListData();
    }

}
