/*
 * Shows a web page inside the app. It enables JavaScript and DOM storage on the WebView, puts each
 * loaded page's title in the header, loads the "url" extra, and sends back presses through the
 * page history before leaving the screen.
 */
package com.ixrarel.doctor.business;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

/**
 * A banner's page: BannerSetUtils opens it with the banner's link in the "url" extra.
 */
public class H5BannerActivity extends BaseActivity {
    WebView webView;
    TextView tvTitle;
    ImageView imgBack;
    TextView tvTitleRight;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_h5_banner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        imgBack.setOnClickListener(v -> onBackPressedSupport());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressedSupport() {
        // Back first steps through the pages visited here; the base back handling runs only when
        // no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
