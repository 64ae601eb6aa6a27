/*
 * Shows an ECG reading's detail page inside a JavaScript bridge web view. getUrl combines the H5
 * base address, the doctor's login token and id, and the member, record and order ids from the
 * intent into one address. initData configures the view, registers the page's handlers and loads
 * that address. The page reports back through the "ReadFinish" handler: the text "提交成功" closes the
 * screen, and any other text is shown as a toast. A progress bar follows page loading until it
 * reaches 100.
 */
package com.ixrarel.doctor.business.ecg;

import android.annotation.SuppressLint;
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

import com.hjhrq1991.library.BridgeHandler;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.CallBackFunction;
import com.hjhrq1991.library.DefaultHandler;
import com.orhanobut.logger.Logger;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class EcgUnscrambleActivity extends BaseActivity {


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

    String memberid = "";
    String id = "";
    String orderId = "";
    String url;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_measuredetail;
    }


    private void initView() {
        tvTitle.setText("解读详情");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        getUrl();
        // setWebViewSetting, called next, installs its own WebChromeClient that drives the
        // progress bar and replaces this one.
        webView.setWebChromeClient(new WebChromeClient());
        setWebViewSetting();
        webView.getSettings().setAllowFileAccess(true);
        webView.registerHandler("ReadFinish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only this exact text closes the screen; any other message is shown to the user
                // and the page stays open.
                if (data.equals("提交成功")) {
                        finish();
                } else {
                    ToastUtil.showMessage(data);
                }
            }
        });
        webView.setDefaultHandler(new DefaultHandler());
        webView.getSettings().setAllowFileAccess(true);

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void getUrl() {
        // getStringExtra returns null for a missing extra, and string concatenation then writes
        // "null" into the address.
        memberid = getIntent().getStringExtra("memberId");
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        String baseUrl = RetrofitManager.getNewH5Url();
        String part1 = "/#/product?token=";
        String part2 = DoctorInfoConfig.instance().getToken();
        String part3 = "&loginId=";
        String part4 = String.valueOf(DoctorInfoConfig.instance().getId());
        String part5 = "&memberId=";
        String part6 = memberid;
        String part7 = "&id=";
        String part8 = id;
        String part9 = "&orderId=";
        String part10 = this.orderId;
        String orParams = "client=user";
        // For example, token T, doctor id 7, member 5, record 9 and order 3 give
        // "/#/product?token=T&loginId=7&memberId=5&id=9&orderId=3&client=user", which is appended
        // to the base address.
        String h5Url = part1 + part2 + part3 + part4 + part5 + part6 + part7 + part8+part9+part10 + "&" + orParams;
        url = baseUrl + h5Url;
        // the full url carries the login token, so only the base is logged
        LogUtils.e(baseUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // LOAD_NO_CACHE makes every load fetch the page from the network instead of reusing a
        // cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Calls from the page to "initSignNetPay" are only logged, and no reply is sent through
        // function.
        webView.registerHandler("initSignNetPay", (data, function) -> Logger.i(data, function));
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the bar hides. Any lower value shows it again if it was hidden
                        // and sets its progress, so a new load after completion brings the bar
                        // back.
                        if (newProgress == 100) {
                            progressbar.setVisibility(View.GONE);
                        } else {
                            if (progressbar.getVisibility() == View.GONE)
                                progressbar.setVisibility(View.VISIBLE);
                            progressbar.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                }
        );


    }
}
