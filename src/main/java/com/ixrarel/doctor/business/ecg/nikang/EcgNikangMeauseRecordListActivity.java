/*
 * Shows the user's ECG measurement records in a refreshable, searchable list and starts follow-up
 * actions from each row. Loading, pull-to-refresh and search all go through getRecordListData,
 * which replaces the adapter data with the server result for the current search text. Tapping a
 * row opens its detail screen. A row's child buttons either open the measuring screen or start the
 * send-to-doctor chain. That chain runs checkTimesUse, then getids and sendtoDoector when
 * interpretations remain, or the paid-upload dialog when they are used up. Every step of the chain
 * reads the shared memberid field set by the click, and the shared fCommonTipDialog is created
 * lazily and reused across steps.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgLikangDateIdBean;
import com.ixrarel.doctor.bean.ecg.EcgTestBean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.EcgMeasureDetailActivity;
import com.ixrarel.doctor.business.ecg.EcgPayTypeActivity;
import com.ixrarel.doctor.business.ecg.adapter.EcgNikangMeasureRecordAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测量记录列表界面
 */
public class EcgNikangMeauseRecordListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_view)
    EditTextSearch textSearch;
    EcgNikangMeasureRecordAdapter adapter;
    /**
     * Holds the id of the row clicked last. It is read later by the asynchronous send chain and by
     * the pay intent, so a second click before a response arrives changes which record those steps
     * use.
     */
    int memberid;

    /**
     * Returns the same layout id that EcgNikangReportListActivity uses, so both screens share one
     * list layout.
     */
    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecgupload_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initdata so that the adapter and swipe layout touched by the first
        // load's callbacks already exist.
        initView();
        initdata();
    }
    /**
     * Last search text, null until the first search. Because it is kept, a pull-to-refresh repeats
     * the last search rather than clearing it.
     */
    String mcondition;
    private void initView(){
        textSearch.setBgSyle(R.drawable.shape_search_editext_white);
        tvTitle.setText("测量记录");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EcgNikangMeasureRecordAdapter(R.layout.item_ecg_nikang_mreasure_record, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.transparent)
                .size(20)
                .build());
        adapter.setNewData(Collections.emptyList());
        adapter.setEmptyView(new EmptyData(this));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecordListData();
            }
        });
        // A search both stores the condition and reloads immediately, so later refreshes use the
        // same filter.
        textSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String condition) {
                mcondition=condition;
                getRecordListData();
            }
        });

        // 列表项点击监听事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到测量详情。
                int id = ((EcgTestBean) (adapter.getData().get(position))).getId();
                // Stores the row id before navigating so the shared field matches the last row the
                // user touched.
                memberid = id;
                goMeasuringDetail(id);
            }
        });
        // 各个子控件点击监听事件。
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id1 = ((EcgTestBean) (adapter.getData().get(position))).getId();
                // Set before the switch so both child actions, and the asynchronous send chain,
                // use this row's id.
                memberid = id1;
                switch(view.getId()){
                    case R.id.lv_send://发送给医生
                        // Sending does not happen directly; the remaining-interpretation check
                        // decides between a direct upload and the paid-upload dialog.
                        checkTimesUse();
                        break;
                    case R.id.lv_gotomeasure://前往测量
                        // getClass() 为当前监听器类，不是测量页类的实例
                        if (getClass().isInstance(EcgNikangMeasureIngActivity.class)) {
                            finish();
                        } else {
                            gomeauseing(memberid);
                        }
                        break;

                }

            }
        });
    }
    @SuppressLint("CheckResult")
    private void getRecordListData(){
        // Passes 1 as the first argument, where the report list passes 2, together with the
        // possibly null search text. The result replaces the whole list rather than appending to
        // it.
        ECGApiImpl.INSTANCE.getNikangTestRecords(1,mcondition).subscribe(new Consumer<List<EcgTestBean>>() {
            @Override
            public void accept(List<EcgTestBean> beans) throws Exception {
                adapter.setNewData(beans);
                // Both the success and error paths stop the pull-to-refresh spinner.
                swipeRefreshLayout.setRefreshing(false);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                // Only the error path shows a toast; on success the new list, or the empty view
                // for an empty list, is the feedback.
                Toast.makeText(EcgNikangMeauseRecordListActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initdata(){
        getRecordListData();
    }

    /**
     * Passes the record id under the extra key "id".
     */
    private void goMeasuringDetail(int id) {
        Intent intent = new Intent(this, EcgMeasureDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Uses the same "id" extra key as the detail screen, carrying the clicked record's id.
     */
    private void gomeauseing(int id) {
        Intent intent = new Intent();
        intent.setClass(this, EcgNikangMeasureIngActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getids(int member) {
        // The request uses the memberid field, while the member parameter is only passed on to
        // sendtoDoector. The callers pass memberid, so both hold the same value.
        ECGApiImpl.INSTANCE.getlikangUserDateList(memberid).subscribe(new FEntityObserver<FRespBaseEntity<EcgLikangDateIdBean>>() {
            @Override
            public void onFailed(FApiException ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onSuccess(FRespBaseEntity<EcgLikangDateIdBean> t) {
                // The returned data ids and device id become the body of the send request. A
                // failure here is only logged, so the user sees no message.
                List<Long> datalist = t.getObject().getEcgDataIds();
                int deviceid = t.getObject().getDeviceId();
                sendtoDoector(member, deviceid, datalist);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 发送数据给医生
     */
    @SuppressLint("CheckResult")
    private void sendtoDoector(int member, int deviceId, List<Long>  values) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("values", values);

        // Gson serializes the map, and then every double quote is removed. For example,
        // {"deviceId":5,"values":[1,2]} becomes {deviceId:5,values:[1,2]}, with key order
        // following HashMap iteration. Wrapping that string in a list and stripping quotes again
        // gives [{deviceId:5,values:[1,2]}].
        String json = new Gson().toJson(map).trim().replace("\"", "");
        List<String> list = new ArrayList<>();
        list.add(json);
        String jsontosend = new Gson().toJson(list).trim().replace("\"", "");
        LogUtils.e(jsontosend);
        DoctorApiHelper.INSTANCE.sendToDoctor(member, jsontosend, 4).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // Only status code "200" refreshes the list and shows the confirmation. Other
                // codes and request errors produce no visible message.
                if (baseEntity.getStatusCode().equals("200")) {
                    getRecordListData();
                    // The dialog is created once and shared with showUploadDataDialog through
                    // initDiaShow.
                    if (fCommonTipDialog == null)
                        fCommonTipDialog = new FCommonTipDialog(EcgNikangMeauseRecordListActivity.this);
                    fCommonTipDialog.showOneOkDialog("解读数据发送成功！医生会在48小时内给予回复解读结果。若遇到问题，请联系客服。", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fCommonTipDialog.dismiss();
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable.getMessage());
            }
        });
    }



    /**
     * 显示提示上传数据信息
     * price  收费金额
     */
    private void showUploadDataDialog(Double price) {
        // The dialog is shown first and then configured, so its buttons, text and listeners are
        // set on an already visible dialog.
        initDiaShow(this);
        fCommonTipDialog.setShowCloseImg(false).setCancelBtnText("暂不上传")
                .setOKBtnText("立即上传")
                .setContentMsgText("您所在机构报告解读次数已用完，是 否继续上传数据获取心电解读报告？")
                .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fCommonTipDialog.dismiss();
                    }
                }).setOKBtnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcgNikangMeauseRecordListActivity.this, EcgPayTypeActivity.class);
                intent.putExtra("price", price);
                // memberid is the id of the last clicked row, passed to the payment screen
                // together with the price and an ecgtype of 2.
                intent.putExtra("memberId", memberid);//会员id
                intent.putExtra("ecgtype", 2);
                startActivityForResult(intent, 500);
                fCommonTipDialog.dismiss();
            }
        });
    }

    /**
     * 先检查是否有解读次数。有次数直接上传。没有次数要先显示收费提示。-->在进行上传
     */
    @SuppressLint("CheckResult")
    public void checkTimesUse() {
        ECGApiImpl.INSTANCE.checkUnscrambleTimeUsed(0).subscribe(new FEntityObserver<FRespBaseEntity<EcgUnscrambleTimes>>() {

            // A failed check shows a short message; no upload happens.
            @Override
            public void onFailed(FApiException ex) {
                LogUtils.e(ex.getMessage());
                Toast.makeText(EcgNikangMeauseRecordListActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(FRespBaseEntity<EcgUnscrambleTimes> t) {
                // A successful response with no object does nothing, so the user gets neither an
                // upload nor the price dialog.
                if (t.getObject() != null) {
                    Boolean isover = t.getObject().getOver();
                    // When the interpretation count is used up, the price from the same response
                    // is shown in the paid-upload dialog. Otherwise the data ids are fetched and
                    // sent straight away.
                    if (isover) {
                        double price = t.getObject().getPrice();
                        showUploadDataDialog(price);
                    } else {
                        getids(memberid);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shared by the success dialog in sendtoDoector and the paid-upload dialog, and created by
     * whichever needs it first.
     */
    private FCommonTipDialog fCommonTipDialog;

    /**
     * Any exception from creating or showing the dialog is ignored, so the caller goes on to
     * configure the field whether or not showing worked.
     */
    public void initDiaShow(Activity context) {
        try {
            if (fCommonTipDialog == null)
                fCommonTipDialog = new FCommonTipDialog(context);
            fCommonTipDialog.show();
        } catch (Exception e) {

        }
    }

}
