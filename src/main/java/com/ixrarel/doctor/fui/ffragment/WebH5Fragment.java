/*
 * Shows one web page with a title bar, picked by an integer type passed as the first Navigate
 * argument. initView looks up the views and wires the back button. initData uses those views, so
 * it depends on initView having run first. It maps the type to a title and a hash route,
 * configures the WebView, and then loads either the H5 server base plus that route or, for type 5,
 * a URL passed as the second argument. A ProjectsEvent with status 10 closes the page.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.message.JavaScriptInterfaceImpl;
import com.ixrarel.doctor.event.ProjectsEvent;
import com.ixrarel.doctor.http.NetConfig;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@HasToolBar(hasBar = false)
public class WebH5Fragment extends BaseFragment {

    WebView webView;
    TextView tv_web_titile;
    RelativeLayout ll_web_top;
    ImageView back;
    /**
     * Stays at 1 when no usable argument is passed, so the page then falls back to the service
     * agreement.
     */
    int fromType = 1; //1.服务协议 2.隐私政策 3.阳光收入，纳税为据 4.税收小知识  5.授权
    String webUrl = "";

    /**
     * Turns on zoom, caching, DOM storage and JavaScript, and exposes a JavaScriptInterfaceImpl to
     * page script. It then picks the default zoom from the screen density: 120 dpi gives CLOSE,
     * 160 gives MEDIUM, and 213, 240 and 320 give FAR. Any other density, for example 480, falls
     * to MEDIUM.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebViewSetting() {
        WebSettings sps = webView.getSettings();
        sps.setUseWideViewPort(true);
        sps.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        sps.setDisplayZoomControls(false);
        sps.setAllowFileAccess(true); // 允许访问文件
        sps.setBuiltInZoomControls(true); // 设置显示缩放按钮
        sps.setSupportZoom(true); // 支持缩放
        sps.setUseWideViewPort(true);
        sps.setSupportMultipleWindows(true);
        sps.setSupportMultipleWindows(true);
        sps.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JavaScript执行window.open()
        sps.setAppCacheEnabled(true);
        sps.setCacheMode(WebSettings.LOAD_DEFAULT);
        sps.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        sps.setJavaScriptEnabled(true);
        // Page script reaches the injected object under the global name "AndroidWebView".
        webView.addJavascriptInterface(new JavaScriptInterfaceImpl(), "AndroidWebView");
        sps.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        if (mDensity == 240) {
            sps.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            sps.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            sps.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if(mDensity == 320){
            sps.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if(mDensity == 213){
            sps.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else{
            sps.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // This overwrites the SINGLE_COLUMN set at the top, so NARROW_COLUMNS is the layout
        // actually in effect.
        sps.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_chat_web;
    }

    @Override
    protected void initData() {
        Object[] objects = null;
        // If there are no arguments, or the first one is not an Integer, the exception is
        // swallowed and fromType keeps its default. objects stays null only when getArgs itself
        // throws.
        try {
            objects = Navigate.getInstance(this).getArgs();
            fromType = (int) objects[0];
        } catch (Exception e) {}
        // Each type sets a title and a hash route, except type 5, which sets no route. Any other
        // value, such as 7, leaves the title as laid out and webUrl empty, so the bare server base
        // is loaded.
        if (fromType == 1){
            tv_web_titile.setText("服务协议");
            webUrl = "#/doctorServiceAgreement";
        }else if (fromType == 2){
            tv_web_titile.setText("隐私政策");
            webUrl = "#/fl_up_explain1";
        }else if (fromType == 3){
            tv_web_titile.setText("阳光收入，纳税为据");
            webUrl = "#/taxRevenue";
        }else if (fromType == 4){
            tv_web_titile.setText("税收小知识");
            webUrl = "#/taxknowlege";
        }else if (fromType == 5){
            tv_web_titile.setText("授权");
        }

        back.setVisibility(View.VISIBLE);
        setWebViewSetting();
        String url = "";
        // Type 5 takes its full URL from the second argument. With no arguments the URL stays
        // empty.
        if (fromType == 5){
            if (objects != null) {
                url = objects[1].toString();
            }
            Log.e("高灯",url);
        }else {
            // For example, type 3 loads SERVER_H5_RELEASE followed by "#/taxRevenue".
            url = NetConfig.SERVER_H5_RELEASE+webUrl;
        }
        // Uri.decode turns percent-escapes back into plain characters before the load.
        webView.loadUrl(Uri.decode(url));
    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);
        back = view.findViewById(cn.bertsir.zbar.R.id.back);
        tv_web_titile = view.findViewById(R.id.tv_web_titile);
        ll_web_top = view.findViewById(R.id.ll_web_top);
        // Back pops this fragment off the Navigate stack.
        view.findViewById(cn.bertsir.zbar.R.id.back).setOnClickListener(view1 -> Navigate.pop(this));
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView before the base class tears down the view.
        webView.destroy();
        super.onDestroyView();
    }

    /**
     * Handled on the main thread. Only status 10 closes the page; every other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ProjectsEvent event) {
        if (event.getStatus() == 10) {
            Navigate.pop(this);
        }
    }
}
