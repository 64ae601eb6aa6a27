/*
 * Loads the waiting ER1 tests into a swipe-refresh list, filtered by the search box text. It
 * reloads on resume, on pull-to-refresh and after each search. Each load disposes the previous
 * request's subscription before starting a new one, so only the newest response fills the adapter.
 * The subscription is disposed again when the view goes away. Tapping a row's upload button passes
 * that test's member, device serial and start time on to the next screen.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.lepu.adapter.EcgLepuWaitUploadAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.widget.EmptyData;

import java.util.Collections;

import io.reactivex.disposables.Disposable;

/**
 * The ER1 tests whose data is on the server but whose report was not asked for yet (queryecgtests
 * type 1). A row's upload button opens EcgLepuUploadIngActivity on its send-report step (type 1).
 */
public class EcgLepuWaitUploadFragment extends BaseFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private EcgLepuWaitUploadAdapter adapter;
    /**
     * Holds the search condition. It stays an empty string until the user searches, and later
     * reloads from refresh or resume keep using it.
     */
    private String mcondition = "";
    /**
     * Holds the subscription of the latest list request and stays null until the first load.
     */
    private Disposable waitUploadDisposable;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_ecg_list;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EcgLepuWaitUploadAdapter(R.layout.item_ecg_waituoload, null);
        recyclerView.setAdapter(adapter);
        // Starting with an empty list makes the empty view show until the first response arrives.
        adapter.setNewData(Collections.<EcgTestListbean>emptyList());
        adapter.setEmptyView(new EmptyData(getActivity()));
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // Only the upload button reacts, and only when the inherited fastClick() check returns
            // false.
            if (v.getId() == R.id.lv_upload && !fastClick()) {
                // position indexes the adapter's current data, so it refers to the list last set
                // by setNewData.
                EcgTestListbean item = adapter.getData().get(position);
                startActivity(new Intent(getActivity(), EcgLepuUploadIngActivity.class)
                        .putExtra("memberId", item.getMemberId())
                        .putExtra("sn", item.getDeviceSn())
                        .putExtra("time", item.getTestStartTime())
                        .putExtra("type", 1));
            }
        });
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        // Pull-to-refresh reuses the same load and keeps the current search condition.
        swipeRefreshLayout.setOnRefreshListener(this::getWaitUploadList);
        EditTextSearch textSearch = view.findViewById(R.id.et_search_view);
        textSearch.setBgSyle(R.drawable.shape_search_editext_white);
        // A search replaces the stored condition, so later refreshes and resumes keep filtering by
        // it.
        textSearch.setOnClickListener((editText, condition) -> {
            mcondition = condition;
            getWaitUploadList();
        });
    }

    @Override
    protected void initData() {
    }

    /** Reloads on every resume, so a test whose report was asked for leaves the list. */
    @Override
    public void onResume() {
        super.onResume();
        getWaitUploadList();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the callbacks from touching the adapter and the refresh layout after the
        // view is gone.
        if (waitUploadDisposable != null) {
            waitUploadDisposable.dispose();
        }
        super.onDestroyView();
    }

    @SuppressLint("CheckResult")
    private void getWaitUploadList() {
        // Disposing the in-flight request means a slower, older response cannot overwrite the
        // newer list.
        if (waitUploadDisposable != null) {
            waitUploadDisposable.dispose();
        }
        // The arguments are list type 1, the current search condition, and the ER1 flag set to
        // true.
        waitUploadDisposable = ECGApiImpl.INSTANCE.queryecgtests(1, mcondition, true).subscribe(list -> {
            adapter.setNewData(list);
            swipeRefreshLayout.setRefreshing(false);
        }, throwable -> {
            // A failure also stops the spinner, and the list keeps its previous data.
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.e(throwable.getMessage());
        });
    }
}
