/*
 * Sets up the title bar, a swipe-refresh list and a search box. It loads the list once on create,
 * again on pull-to-refresh, and after each search. Subclasses change what is shown through two
 * hooks: createAdapter, called in onCreate, picks the row adapter, and isEr1, read on each load,
 * sets the device flag sent with the query.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.adapter.EcgUploadIngAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.widget.EmptyData;

import java.util.Collections;

/**
 * The uploaded tests (queryecgtests type 2) with their report status, searchable by name or
 * phone.
 */
public class EcgUploadListActivity extends BaseActivity {

    /**
     * Built by createAdapter inside this class's onCreate. An override therefore runs before the
     * subclass's own onCreate body after its super call.
     */
    private BaseQuickAdapter<EcgTestListbean, BaseViewHolder> adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String mcondition = "";

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecgupload_list;
    }

    /** Whether the list is of ER1 tests. */
    protected boolean isEr1() {
        // The default is false. Because it is read on every load, it decides the device flag of
        // each request.
        return false;
    }

    /**
     * This hook for the row adapter is called once, in onCreate, before the list is wired.
     */
    protected BaseQuickAdapter<EcgTestListbean, BaseViewHolder> createAdapter() {
        return new EcgUploadIngAdapter(R.layout.item_ecg_upload, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("上传列表");
        findViewById(R.id.tv_title_right).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Empty data comes first so the empty view shows until the response arrives.
        adapter.setNewData(Collections.<EcgTestListbean>emptyList());
        adapter.setEmptyView(new EmptyData(this));
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(this::getUploadList);
        EditTextSearch textSearch = findViewById(R.id.et_search_view);
        textSearch.setBgSyle(R.drawable.shape_search_editext_white);
        // The condition stays stored, so pull-to-refresh keeps the last search.
        textSearch.setOnClickListener((editText, condition) -> {
            mcondition = condition;
            getUploadList();
        });
        getUploadList();
    }

    @SuppressLint("CheckResult")
    private void getUploadList() {
        // The arguments are list type 2, the current search condition, and the subclass's ER1
        // flag.
        ECGApiImpl.INSTANCE.queryecgtests(2, mcondition, isEr1()).subscribe(list -> {
            adapter.setNewData(list);
            swipeRefreshLayout.setRefreshing(false);
        }, throwable -> {
            // A failure only stops the spinner and logs the message; the list keeps its data.
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.e(throwable.getMessage());
        });
    }
}
