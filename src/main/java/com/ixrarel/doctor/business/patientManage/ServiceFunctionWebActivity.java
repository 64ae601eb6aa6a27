/*
 * Shows an H5 product page in a BridgeWebView and lets the page call back into the app. initData
 * builds the page URL from the H5 base address plus the doctor's token and id. It then configures
 * the web view, registers the bridge handlers by name and loads the URL. The getServiceIds handler
 * turns the page's id list into a Long array and passes it to DataHelepr.goRecommendService, and
 * ClosePage finishes the activity. The WebChromeClient set in setWebViewSetting replaces the plain
 * one set just before it and drives the progress bar.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.hjhrq1991.library.BridgeHandler;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.CallBackFunction;
import com.hjhrq1991.library.DefaultHandler;
import com.orhanobut.logger.Logger;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class ServiceFunctionWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    String url;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_function;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

    }

    private void getUrl() {
        String url=RetrofitManager.getH5Url();
        // The parameters follow a hash route, so they reach the page script, not the server
        // request. For example, a base of B gives B/#/product?token=T&loginId=7&client=doctor.
        String urlConfig="/#/product?token="+ DoctorInfoConfig.instance().getToken()+"&loginId="+DoctorInfoConfig.instance().getId()+"&client=doctor";
        this.url=url+urlConfig;
        LogUtils.e(url);
    }

    private void initData() {
        getUrl();
        webView.setWebChromeClient(new WebChromeClient());
        setWebViewSetting();
        webView.getSettings().setAllowFileAccess(true);
        webView.registerHandler("getServiceIds", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.e(s);
                // Expects a JSON object with a params array, and each element is read as a Long;
                // for example, {"params":[3,8]} yields serverids {3, 8}. Text that is not JSON, or
                // a missing params key, makes this throw.
                JSONArray serverjson = JSON.parseObject(s).getJSONArray("params");
                serverids = new Long[serverjson.size()];
                for (int i = 0; i < serverjson.size(); i++) {
                    serverids[i] = serverjson.getLong(i);
                }
                DataHelepr.goRecommendService(getActivity(),6,serverids);
            }
        });
        webView.registerHandler("ClosePage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                finish();
            }
        });
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setAllowFileAccess(true);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
    /**
     * Holds the ids from the most recent getServiceIds call. It starts empty and is replaced, not
     * appended to, on each call.
     */
    Long[] serverids = new Long[]{};

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting() {
        WebSettings settings = webView.getSettings();
        //h5与app,h5与平台的相互交互，必须支持JavaScript
        settings.setJavaScriptEnabled(true);
        //开启本地存储
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不使用缓存：
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //h5调用java方法的接口
        webView.registerHandler("initSignNetPay", (data, function) -> Logger.i(data, function));

        webView.setDefaultHandler(new DefaultHandler());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // sets its progress, so a later page load brings the bar back.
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

}
