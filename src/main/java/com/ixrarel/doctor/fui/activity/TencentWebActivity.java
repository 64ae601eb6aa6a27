/*
 * Shows a web page in a Tencent X5 WebView, taking the page address and an optional header title
 * from the launching intent. onCreate finds the views, starts X5 initialisation, installs the page
 * and chrome clients, loads the URL and then applies the WebView settings. The back view and the
 * hardware back key both step back through the page history before the activity is left. onResume
 * and onPause forward to the WebView, and onDestroy releases it.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

public class TencentWebActivity extends BaseActivity {

    /**
     * These views are looked up in onCreate and stay null until it runs, so the lifecycle methods
     * below rely on onCreate having completed.
     */
    ImageView callBack;
    WebView detalisView;
    TextView titles;
    /**
     * Holds the intent's title extra and is read only in onCreate.
     */
    private String title;

    @Override
    protected int ContentViewId() {
        return R.layout.a_web;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callBack = findViewById(R.id.callBack);
        detalisView = findViewById(R.id.detalisView);
        titles = findViewById(R.id.titles);
//初始化x5内核完成回调
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //允许非WiFi网络下载内核
        QbSdk.setDownloadWithoutWifi(true);
//加载WebView内核
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // The url extra is loaded as given, while the title extra replaces the header text only
        // when it is present.
        String url = getIntent().getStringExtra("url");

        title = getIntent().getStringExtra("title");
        if (title != null) {
            titles.setText(title);
        }

        detalisView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load each link the page navigates to itself,
                // rather than handing the link to another app.
                return false;
            }
        });
        detalisView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            }

            @Override
            public boolean onJsConfirm(WebView view, String pageUrl, String message,
                                       JsResult result) {

                return super.onJsConfirm(view, pageUrl, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String pageUrl, String message,
                                     JsResult result) {
                return super.onJsAlert(null, pageUrl, message, result);
            }


        });

        Log.e("servpUrl", "servpUrl  " + url);
        detalisView.loadUrl(url);
        WebSettings webSettings = detalisView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//使用宽视口
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setSupportZoom(true);//设置可缩放
        webSettings.setBuiltInZoomControls(true);//设置内置缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setCacheMode(1);//缓存
        webSettings.setAllowFileAccess(false); //设置不可访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        //监听点击
        callBack.setOnClickListener(view -> {
            // Each press goes back one page while history exists, and the activity closes only
            // from the first page.
            if (detalisView.canGoBack()) {
                detalisView.goBack();
            } else
                finish();
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detalisView != null) {

            // Releases the WebView's resources once the activity itself is being destroyed.
            detalisView.destroy();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the page has history; otherwise BaseActivity's key
        // handling takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && detalisView.canGoBack()) {
            detalisView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView that onPause paused, and turns JavaScript on again each time the
        // activity returns to the foreground.
        detalisView.onResume();
        detalisView.getSettings().setJavaScriptEnabled(true);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity, and also switches light-touch off at this
        // point.
        detalisView.onPause();
        detalisView.getSettings().setLightTouchEnabled(false);
    }
}
