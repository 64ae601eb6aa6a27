/*
 * Shows a searchable, swipe-to-refresh list of ECG tests from queryecgtests with 1 as the first
 * argument, and starts an upload from a row's lv_upload view. Before uploading, checkTimesUse asks
 * the server about the interpretation quota for the test's duration. If the quota is not used up,
 * goUpLodpage opens EcgConnectActivity at once. Otherwise a dialog offers EcgPayTypeActivity,
 * which is started for request code 500. onActivityResult then resumes the upload with the device
 * serial and record id saved in mdevicenum and mrecordId at tap time. The list reloads on resume,
 * on refresh and on each search.
 */
package com.ixrarel.doctor.business.ecg.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.uitls.CommUtils;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.EcgPayTypeActivity;
import com.ixrarel.doctor.business.ecg.adapter.EcgWaitUploadAdapter;
import com.ixrarel.doctor.business.ecg.mobio.EcgConnectActivity;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public class EcgWaitUploadFragment extends BaseFragment {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_view)
    EditTextSearch textSearch;

    EcgWaitUploadAdapter adapter;
    /**
     * Holds the last search text, which every reload reuses until a new search replaces it.
     */
    String mcondition = "";
    /**
     * Device serial of the last upload tap, kept so the upload can continue after the payment
     * screen returns.
     */
    String mdevicenum = "";
    /**
     * Record id of the last upload tap, read back by onActivityResult.
     */
    String mrecordId = "";


    /**
     * Replaces the whole list with the result and stops the refresh spinner whether the query
     * succeeds or fails.
     */
    @SuppressLint("CheckResult")
    private void getMeasureIngList() {
        // Same call as the measuring list, but with 1 as the first argument.
        ECGApiImpl.INSTANCE.queryecgtests(1, mcondition, false)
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
        // Rows are inflated from item_ecg_waituoload, and the adapter starts with no data.
        adapter = new EcgWaitUploadAdapter(R.layout.item_ecg_waituoload, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.transparent)
                .size(20)
                .build());
        // An empty list is set first and then the EmptyData placeholder, so something shows before
        // the first response arrives.
        adapter.setNewData(Collections.<EcgTestListbean>emptyList());
        adapter.setEmptyView(new EmptyData(getActivity()));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMeasureIngList();
            }
        });

        // Handles taps on views inside a row; only the lv_upload view starts anything.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The upload flow runs only when CommUtils.isFastClick() returns true for this
                // tap.
                if (CommUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.lv_upload:
                            String devicenum = ((EcgTestListbean) adapter.getData().get(position)).getDeviceSn();
                            String recordId = ((EcgTestListbean) adapter.getData().get(position)).getDeviceDataId();
                            // Saved before the server check, because the payment path reaches
                            // goUpLodpage later through onActivityResult, when the tapped row is
                            // no longer at hand.
                            mdevicenum = devicenum;
                            mrecordId = recordId;
                            // Duration is passed to the quota check and member id to the payment
                            // screen.
                            Integer duration = ((EcgTestListbean) adapter.getData().get(position)).getTestDuration();
                            Integer memberId = ((EcgTestListbean) adapter.getData().get(position)).getMemberId();
                            checkTimesUse(devicenum, recordId, duration, memberId);
                            break;
                    }
                }
            }
        });

        textSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText msearch, String mrearch) {
                mcondition = mrearch;
                // Search text is stored before querying, so later refreshes and resumes keep using
                // it.
                getMeasureIngList();
            }
        });

    }

    //心电检测次数是否用尽，用尽则提示，否则直接上传数据
    @SuppressLint("CheckResult")
    public void checkTimesUse(String devicenum, String recordId, Integer duration, int memberId) {
        // Sends the test duration to the server. If the response carries an EcgUnscrambleTimes
        // object whose getOver() is true, the dialog shows with that object's price; otherwise the
        // upload page opens at once. A response with no object leads to neither path.
        ECGApiImpl.INSTANCE.checkUnscrambleTimeUsed(duration)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgUnscrambleTimes>>() {

                    @Override
                    public void onSuccess(FRespBaseEntity<EcgUnscrambleTimes> ecgUnscrambleBaseTimes) {
                        if (ecgUnscrambleBaseTimes.getObject() != null) {
                            if (ecgUnscrambleBaseTimes.getObject().getOver()) {
                                double price = ecgUnscrambleBaseTimes.getObject().getPrice();
                                showUploadDataDialog(price, devicenum, recordId, memberId);
                            } else {
                                goUpLodpage(devicenum, recordId);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }
                });
    }

    /**
     * Opens EcgConnectActivity in upload mode. The device serial goes under "name", the record id
     * under "RecordId", and "fromupload" is set to 1.
     */
    private void goUpLodpage(String devicenum, String recordId) {
        Intent intent = new Intent(getActivity(), EcgConnectActivity.class);
        intent.putExtra("name", devicenum);
        intent.putExtra("RecordId", recordId);
        intent.putExtra("fromupload", 1);
        startActivity(intent);
    }

    /**
     * The dialog is shown before its texts and buttons are set. The cancel button only dismisses.
     * The OK button opens EcgPayTypeActivity with the price, the member id and ecgtype 1 for
     * request code 500, then dismisses the dialog.
     */
    private void showUploadDataDialog(Double price, String devicenum, String recordId, int memberId) {
        FCommonTipDialog mdialog = new FCommonTipDialog(getActivity());
        mdialog.show();
        mdialog.setShowCloseImg(false)
                .setCancelBtnText("暂不上传")
                .setOKBtnText("继续上传")
                .setContentMsgText("您所在机构报告解读次数已用完，是 否继续上传数据获取心电解读报告？")
                .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialog.dismiss();
                    }
                })
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EcgPayTypeActivity.class);
                        intent.putExtra("price", price);
                        intent.putExtra("memberId", memberId);
                        intent.putExtra("ecgtype", 1);
                        startActivityForResult(intent, 500);
                        mdialog.dismiss();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 500, the payment screen, continues the upload. It uses the
        // fields saved at tap time: tapping row A and then paying uploads A's serial and record
        // id.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            goUpLodpage(mdevicenum, mrecordId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onresume");
        // This reload also runs after returning from the payment or connect screens.
        getMeasureIngList();
    }

    @Override
    protected void initData() {

    }

}
