/*
 * Shows one patient's ECG measurement records and lets the doctor request interpretation of them.
 * onCreate reads the member id from the intent, builds the list, then fetches the patient; only
 * after that lookup succeeds is the header filled and the record list loaded. The send button is
 * made visible once three or more records are listed. Pressing it checks the interpretation quota:
 * if the quota is used up, a dialog offers the paid flow in EcgPayTypeActivity; otherwise the data
 * ids are fetched and posted to the doctor. The fCommonTipDialog field is shared by the upload
 * prompt and the success message.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgLiKangDateBean;
import com.ixrarel.doctor.bean.ecg.EcgLikangDateIdBean;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.EcgPayTypeActivity;
import com.ixrarel.doctor.business.ecg.adapter.EcgMeasureDetailAdapter;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.EmptyData;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcgNikangMeasureDetailActivity
        extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_name)
    TextView tvUserName;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_function)
    CommonButton commonButton;
    /**
     * Member id from the intent extra "id", or 0 when the extra is absent. It keys the patient,
     * record, id-list and send requests and is passed on as memberId to the payment screen.
     */
    int id;
    /**
     * Created in initView with an empty list; getTestListdata replaces its contents.
     */
    EcgMeasureDetailAdapter adapter;
    /**
     * Created lazily by initDiaShow or by the send-success path and then reused, so its texts and
     * listeners are whatever was last set on it.
     */
    public FCommonTipDialog    fCommonTipDialog;
    String                     ecgdevicenum = "";
    /**
     * Patient phone with any "+86-" prefix removed; set by initUserInfoView.
     */
    String phonenum;

    /**
     * Layout resource id handed to BaseActivity for this screen.
     */
    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_nikang_measuredetail;
    }

    /**
     * Looks up the patient by id and, on success, fills the header and then chains the record
     * request. Failure and finish do nothing, so a failed lookup leaves both the header and the
     * list empty.
     */
    @SuppressLint("CheckResult")
    private void getPartientInfo(int userid) {
        ECGApiImpl
                .INSTANCE
                .searchePatientByUserid(userid)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgPatientBean>>() {
                    @Override
                    public void onSuccess(FRespBaseEntity<EcgPatientBean> entity) {
                        EcgPatientBean bean = entity.getObject();
                        initUserInfoView(bean);
                        getTestListdata();
                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Replaces the list with the response's record DTOs. The button is only ever switched to
     * visible here and is never hidden again.
     */
    @SuppressLint("CheckResult")
    private void getTestListdata(){
        ECGApiImpl
                .INSTANCE
                .querylikangUserDateById(id)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgLiKangDateBean>>() {
                    @Override
                    public void onSuccess(FRespBaseEntity<EcgLiKangDateBean> entity) {
                        adapter.setNewData(entity.getObject().getEcgTestRecordDtos());
                        // For example, two records leave the button as the layout defines it,
                        // while three or more show it.
                        if (adapter.getItemCount()>=3){
                            commonButton.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches the ECG data ids for the id field and hands them, with memberid, to sendtoDoctor,
     * which is the step that actually posts them.
     */
    @SuppressLint("CheckResult")
    private  void getids(int memberid){
        ECGApiImpl
                .INSTANCE
                .getlikangUserDateList(id)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgLikangDateIdBean>>() {
                    @Override
                    public void onSuccess(FRespBaseEntity<EcgLikangDateIdBean> entity) {

                        List<Long> ids=  entity.getObject().getEcgDataIds();
                        sendtoDoctor(memberid,ids);
                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * The first four characters of getAge are read as a birth year and subtracted from the current
     * calendar year. getAge must therefore start with four digits, or valueOf throws
     * NumberFormatException. A getSex of 1 maps to 男 and any other value maps to 女.
     */
    private void initUserInfoView(EcgPatientBean ecgPatientBean) {
        tvUserName.setText(ecgPatientBean.getName());

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        Integer age = year - Integer.valueOf(ecgPatientBean.getAge().substring(0, 4));
        String sex = ecgPatientBean.getSex() == 1 ? "男" : "女";
        phonenum = ecgPatientBean.getPhone().replace("+86-","");
        tvUserinfo.setText(sex + "  " + age + "岁" + "  " + phonenum);
    }

    /**
     * id is read before the requests start. initView runs before initdata because the request
     * callbacks write to the adapter and the header views that initView sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        initView();
        initdata();
    }

    /**
     * Sets the title, hides the right-hand title, makes back close the screen, and lays out a
     * vertical list separated by transparent dividers of size 20. The EmptyData view appears while
     * the adapter has no records.
     */
    private void initView() {
        tvTitle.setText("测量详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider colour is transparent, so it only adds spacing between items.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration
                        .Builder(this)
                        .colorResId(R.color.transparent)
                        .size(20)
                        .build()
        );
        adapter = new EcgMeasureDetailAdapter(R.layout.item_ecg_measure_detail, Collections.emptyList());
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(new EmptyData(this));
    }

    private void initdata() {
        getPartientInfo(id);
    }

    /**
     * Serialises a map such as deviceId 36 with values [5, 7] into JSON through Gson; HashMap does
     * not fix the key order. It then sends the JSON with id and 4. Only a status code equal to the
     * string "200" shows the confirmation dialog; any other code is ignored without a message.
     */
    @SuppressLint("CheckResult")
    private void sendtoDoctor(int memberid, List<Long> ids) {
        Map<Object,Object> map = new HashMap<>();
        map.put("deviceId",36);
        map.put("values",ids);
        String data = new Gson().toJson(map);
        LogUtils.e(data);
        DoctorApiHelper
                .INSTANCE
                .sendToDoctor(id, data,4)
                .subscribe(
                        new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity sendToDoctorBack) throws Exception {
                                if (sendToDoctorBack.getStatusCode().equals("200")) {
                                    // the dialog is only created on the upload path, so it may not exist yet
                                    if (fCommonTipDialog == null) {
                                        fCommonTipDialog = new FCommonTipDialog(EcgNikangMeasureDetailActivity.this);
                                    }
                                    fCommonTipDialog.showOneOkDialog("解读数据发送成功！医生会在48小时内给予回复解读结果。若遇到问题，请联系客服。",
                                            "确定",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    fCommonTipDialog.dismiss();
                                                }
                                            });
                                }
                            }

                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are logged and a short message tells the user that
                                // sending failed.
                                LogUtils.e(throwable.getMessage());
                                Toast.makeText(EcgNikangMeasureDetailActivity.this, "发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                );
    }


    /**
     * Bound to btn_function by the view binder; any other view id falls through the switch and
     * does nothing.
     */
    @OnClick(R.id.btn_function)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_function:
                checkTimesUse();
                break;
        }
    }

    /**
     * Decides between a direct send and the paid-upload prompt. A null payload does nothing; a
     * failed request shows a short message.
     */
    @SuppressLint("CheckResult")
    public void checkTimesUse() {
        // The argument 0 is passed as is. If getOver is true, the price from the same payload goes
        // to the payment prompt; otherwise the send path starts with getids.
        ECGApiImpl
                .INSTANCE
                .checkUnscrambleTimeUsed(0)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgUnscrambleTimes>>() {
                    @Override
                    public void onSuccess(FRespBaseEntity<EcgUnscrambleTimes> entity) {
                        if (entity.getObject() != null) {
                            if (entity.getObject().getOver()) {
                                double price = entity.getObject().getPrice();
                                showUploadDataDialog(price);
                            } else {
                                //可以解读
                                getids(id);
                            }
                        }
                    }

                    @Override
                    public void onFailed(FApiException e) {
                        Toast.makeText(EcgNikangMeasureDetailActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * initDiaShow shows the shared dialog first, and its texts and listeners are then set on that
     * same instance. The OK button opens EcgPayTypeActivity with the price, memberId = id and
     * ecgtype 2 under request code 500, and then closes the prompt.
     */
    private void showUploadDataDialog(Double price) {
        initDiaShow(this);
        fCommonTipDialog
                .setShowCloseImg(false)
                .setCancelBtnText("暂不上传")
                .setOKBtnText("立即上传")
                .setContentMsgText("您所在机构报告解读次数已用完，是 否继续上传数据获取心电解读报告？")
                .setCancelBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fCommonTipDialog.dismiss();
                    }
                })
                .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EcgNikangMeasureDetailActivity.this, EcgPayTypeActivity.class);
                        intent.putExtra("price", price);
                        intent.putExtra("memberId", id);
                        intent.putExtra("ecgtype",2);
                        startActivityForResult(intent, 500);
                        fCommonTipDialog.dismiss();
                    }
                });
    }

    /**
     * Creates the dialog once and shows it. Any exception thrown while creating or showing it is
     * swallowed, so in that case no dialog appears and no error is reported.
     */
    public void initDiaShow(Activity context) {
        try {
            if (fCommonTipDialog == null) {
                fCommonTipDialog = new FCommonTipDialog(context);
            }
            fCommonTipDialog.show();
        } catch (Exception e) {
        }
    }

}
