/*
 * Shows a web page in a dialog with a title and a close button, in one of two looks chosen by the
 * isNewType argument. The factory methods pack url, title and the flag into arguments. onCreate
 * reads the flag to pick the style, onCreateView inflates the matching layout, sets up the WebView
 * and loads the decoded URL, and onStart widens the non-full-screen variant to the screen width
 * with a dimmed backdrop. The close button clears the app's WebView cookies and all web storage
 * before dismissing, and onDestroyView destroys the WebView.
 */
package com.ixrarel.doctor.business.message;

import android.app.DialogFragment;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;

/**
 * 组件名称 >>>>  公用webview
 */
public class WebDialog extends DialogFragment implements View.OnClickListener {

    TextView titleName;
    WebView webView;
    ImageView img_close;

    /**
     * Read from the arguments in onCreate; it must be set before onCreateView and onStart, which
     * both branch on it.
     */
    private boolean isNewType = false;

    /**
     * Leaves isNewType out of the arguments, so onCreate's default of false selects the
     * full-screen style.
     */
    public static WebDialog newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        WebDialog dialog = new WebDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static WebDialog newInstance(String url, String title,boolean isNewType) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isNewType", isNewType);

        WebDialog dialog = new WebDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void show(Context manager) {
    }
    private void setWebViewSetting() {
        final WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true); // 允许WebView使用缩放功能
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach JavaScriptInterfaceImpl through the global object named
        // AndroidWebView.
        webView.addJavascriptInterface(new JavaScriptInterfaceImpl(), "AndroidWebView");
        settings.setLoadWithOverviewMode(true);
        // Overrides the SINGLE_COLUMN value set above, so NARROW_COLUMNS is the algorithm that
        // takes effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // createInstance runs before any getInstance call so the sync manager exists for
                // the pre-21 branch.
                CookieSyncManager.createInstance(getActivity().getApplicationContext());
                CookieManager cookieManager = CookieManager.getInstance();
                // On API 21 and above the removals are asynchronous and flush writes the cleared
                // state to storage; below 21, CookieSyncManager.sync does that job.
                if (Build.VERSION.SDK_INT >= 21) {
                    cookieManager.removeSessionCookies(null);
                    cookieManager.removeAllCookie();
                    cookieManager.flush();
                } else {
                    cookieManager.removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }

                // Clears local storage and other web storage for every origin, not only the page
                // shown here.
                WebStorage.getInstance().deleteAllData();
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the argument was not supplied, as with the two-argument factory.
        isNewType = getArguments().getBoolean("isNewType",false);
        if (isNewType){
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme);
        }else{
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        }

    }

    public WebDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (isNewType){
             rootView = inflater.inflate(R.layout.dialog_web_view_not_full_layout, null);
        }else {
             rootView = inflater.inflate(R.layout.dialog_web_view, null);
        }

        webView = rootView.findViewById(R.id.webId);
        img_close = rootView.findViewById(R.id.img_close);
        titleName = rootView.findViewById(R.id.titleName);

        rootView.findViewById(R.id.img_close).setOnClickListener(this);
        setWebViewSetting();
        String url = getArguments().getString("url");
        String title = getArguments().getString("title");

        webView.loadUrl(Uri.decode(url));
        titleName.setText(title);

        return  rootView;
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the super call, while the view still exists; webView must not be used
        // after this point.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isNewType) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes the full screen width in pixels, while height keeps the value already
            // in the window attributes.
            getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    
             Window window = getDialog().getWindow();
             WindowManager.LayoutParams windowParams = window.getAttributes();
             windowParams.dimAmount = 0.5f;//设置window背景遮罩透明度
             window.setAttributes(windowParams);
        }
    }

}
