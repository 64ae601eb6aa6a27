/*
 * Loads an ECG measurement web page for one member inside a bridged web view and reacts when that
 * page asks for a report interpretation. onCreate reads the member id from the "id" extra and sets
 * the title bar. initData then builds the page URL from the doctor's token and id plus the member
 * id, configures the web view and loads the page. A "LooKEcgDetail" call from the page runs
 * checkTimesUse: when the server reply's over flag is set, a dialog offers the paid route through
 * EcgPayTypeActivity; otherwise getids fetches the member's device id and ECG data ids and
 * sendtoDoector posts them. Both dialogs share one lazily created FCommonTipDialog field.
 */
package com.ixrarel.doctor.business.ecg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjhrq1991.library.BridgeHandler;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.CallBackFunction;
import com.hjhrq1991.library.DefaultHandler;
import com.orhanobut.logger.Logger;
import com.norravex.base.entity.BaseEntity;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.EcgLikangDateIdBean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcgMeasureDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Full page address set by getUrl. It stays null until initData runs, and initData loads the
     * page only when it is non-empty.
     */
    String url;
    /**
     * Member whose measurement is shown; 0 when the launching intent has no "id" extra. It is
     * reused for the URL, the ECG id query and the payment screen.
     */
    int memberid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData because getUrl embeds it in the query string.
        memberid=getIntent().getIntExtra("id",0);
        initView();
        initData();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_measuredetail;
    }

    /**
     * Joins base address, hash route and query, e.g. base + "/#/measuring" +
     * "?token=T&loginId=L&memberId=7"; the values are inserted as they are.
     */
    private void getUrl(){
        String baseurl=RetrofitManager.getNewH5Url();
        String h5Url="/#/measuring";
        String fromStr="?token="+ DoctorInfoConfig.instance().getToken()+"&loginId="+ DoctorInfoConfig.instance().getId()+"&memberId="+memberid;
        url=baseurl+h5Url+fromStr;
        LogUtils.e(url);
    }


    private void initData() {
        getUrl();
        // This client is replaced by the progress-tracking one set in setWebViewSetting, because
        // the later setWebChromeClient call wins.
        webView.setWebChromeClient(new WebChromeClient());
        setWebViewSetting();
        webView.getSettings().setAllowFileAccess(true);
        //页面请求查看解读时，先检查解读次数
        webView.registerHandler("LooKEcgDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                checkTimesUse();
            }
        });

        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setAllowFileAccess(true);

        // An empty or null url leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initView() {
        tvTitle.setText("测量详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * The query uses the memberid field while the send uses the member argument; the only caller
     * passes memberid, so both match. A reply without an object sends nothing, and failures end
     * here with no message.
     */
    @SuppressLint("CheckResult")
    private void getids(int member) {
        ECGApiImpl.INSTANCE.getlikangUserDateList(memberid)
                .subscribe(new FEntityObserver<FRespBaseEntity<EcgLikangDateIdBean>>() {
                    @Override
                    public void onSuccess(FRespBaseEntity<EcgLikangDateIdBean> ecgLikangDateIdBeanFRespBaseEntity) {
                        if (ecgLikangDateIdBeanFRespBaseEntity.getObject()!=null) {
                            List<Long> ecgDataIds = ecgLikangDateIdBeanFRespBaseEntity.getObject().getEcgDataIds();
                            int deviceId = ecgLikangDateIdBeanFRespBaseEntity.getObject().getDeviceId();
                            sendtoDoector(member,deviceId,ecgDataIds);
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

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting() {

        // JavaScript is needed for the bridge page, and DOM storage for the page's web storage
        // API.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDomStorageEnabled(true);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //h5缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Only logs what the page sends; nothing is passed back.
        webView.registerHandler("initSignNetPay", (data, function) -> {
            Logger.i(data, function);
        });
        //js 交互
        webView.setDefaultHandler(new DefaultHandler());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. At any lower value it is made visible again and set, so a
                // reload after completion shows it again from, say, 15.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE)
                        progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
    /**
     * Builds a compact list of one object. For example, deviceId 5 and values [11, 12] give the
     * Gson text {"deviceId":5,"values":[11,12]}, with key order following HashMap iteration.
     * Removing the quotes gives {deviceId:5,values:[11,12]}. Wrapping that in a list and
     * serializing again gives ["{deviceId:5,values:[11,12]}"], and removing quotes once more
     * yields [{deviceId:5,values:[11,12]}]. The trailing 3 is passed to sendToDoctor as is.
     */
    @SuppressLint("CheckResult")
    private void sendtoDoector(int memberid, int deviceId , List<Long> valuelist) {
        Map<String, Object> paramete = new HashMap<>();
        paramete.put("deviceId", deviceId);
        paramete.put("values", valuelist);
        String newparam = new Gson().toJson(paramete).trim().replace("\"", "");
        List<String> ls = new ArrayList<>();
        ls.add(newparam);
        String paramet1 = new Gson().toJson(ls).trim().replace("\"", "");

        LogUtils.e(paramet1);
        DoctorApiHelper.INSTANCE.sendToDoctor(memberid, paramet1, 3)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        // Only a "200" status shows the confirmation. Any other status leaves the
                        // screen as it is, and so does an error, which is only logged.
                        if (baseEntity.getStatusCode().equals("200")) {
                            if (fCommonTipDialog == null)
                                fCommonTipDialog = new FCommonTipDialog(EcgMeasureDetailActivity.this);
                            // Confirming closes the dialog and finishes this activity, returning
                            // to the previous screen.
                            fCommonTipDialog.showOneOkDialog("解读数据发送成功！医生会在48小时内给予回复解读结果。若遇到问题，请联系客服。", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fCommonTipDialog.dismiss();
                                    getActivity().finish();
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
     * The argument 0 is passed as is. When the over flag is set, the reply's price goes to the
     * upload dialog; otherwise the member's data is sent straight away. A null reply or null
     * object does nothing.
     */
    @SuppressLint("CheckResult")
    public void checkTimesUse() {
        ECGApiImpl.INSTANCE.checkUnscrambleTimeUsed(0).subscribe(new FEntityObserver<FRespBaseEntity<EcgUnscrambleTimes>>() {
            @Override
            public void onSuccess(FRespBaseEntity<EcgUnscrambleTimes> ecgUnscrambleTimesFRespBaseEntity) {
                if (ecgUnscrambleTimesFRespBaseEntity==null)return;
                if (ecgUnscrambleTimesFRespBaseEntity.getObject()!=null){
                    if (ecgUnscrambleTimesFRespBaseEntity.getObject().getOver()){
                        double price=ecgUnscrambleTimesFRespBaseEntity.getObject().getPrice();
                        showUploadDataDialog(price);
                    }else {
                        getids(memberid);
                    }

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
     * Shared by the success dialog and the upload dialog; created once and reused.
     */
    private FCommonTipDialog fCommonTipDialog;

    /**
     * initDiaShow shows the dialog before its texts and listeners are set on the same instance, so
     * the reused dialog is reconfigured on every call.
     */
    private void showUploadDataDialog(Double price) {
        initDiaShow(this);
        fCommonTipDialog.setShowCloseImg(false)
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
                        // The payment screen receives the price, the member id and ecgtype 2, and
                        // is started with request code 500.
                        Intent intent=new Intent(getActivity(),EcgPayTypeActivity.class);
                        intent.putExtra("price",price);
                        intent.putExtra("memberId",memberid);
                        intent.putExtra("ecgtype",2);
                        startActivityForResult(intent,500);
                        fCommonTipDialog.dismiss();
                    }
                });

    }
    /**
     * Creates the dialog only on first use and shows it. Any exception from creating or showing it
     * is swallowed.
     */
    public void initDiaShow(Activity activity) {
        try {
            if (fCommonTipDialog == null)
                fCommonTipDialog = new FCommonTipDialog(activity);
            fCommonTipDialog.show();
        } catch (Exception e) {
        }

    }
}
