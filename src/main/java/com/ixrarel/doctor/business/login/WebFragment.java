/*
 * Shows agreement and information pages in a WebView. initView binds the views, then initData
 * reads the page type from the first navigation argument. It picks the title, top-bar visibility
 * and a URL, configures the WebView and loads the page. Relative pages are built from the H5
 * server base plus a hash route, and page scripts can call native code through the
 * "AndroidWebView" bridge. A ProjectsEvent with status 10 closes the page, and onDestroyView
 * destroys the WebView.
 */
package com.ixrarel.doctor.business.login;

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
public class WebFragment extends BaseFragment {

    WebView webView;

    TextView tv_web_titile;
    /**
     * Page type, 1 by default, which is kept when no usable argument is passed.
     */
    int fromType = 1;
    /**
     * Hash route appended to the H5 base address for relative pages; it stays empty for type 2,
     * which supplies a full URL.
     */
    String webUrl = "";
    ImageView back;
    RelativeLayout ll_web_top;
    @Override
    protected int getViewLayout() {
        return R.layout.activity_chat_web;
    }

    private void setWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDisplayZoomControls(false);         //隐藏缩放工具
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setBuiltInZoomControls(true);          //支持缩放,默认false
        webSettings.setSupportZoom(true);                  //支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        // 多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setAppCacheEnabled(true);
        // 启用WebView数据缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 根据网络状态选择缓存模式
        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // 是否支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach JavaScriptInterfaceImpl under the global name "AndroidWebView".
        webView.addJavascriptInterface(new JavaScriptInterfaceImpl(), "AndroidWebView");
        webSettings.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Maps screen density to default zoom: 240 gives FAR, 160 MEDIUM, 120 CLOSE, XHIGH (320)
        // and TV (213) give FAR, and any other density, for example 480, falls back to MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // Set last, so NARROW_COLUMNS is the layout algorithm in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected void initData() {
        try {
            // Any failure, such as no arguments or a non-int first argument, leaves fromType at 1.
            fromType = (int)Navigate.getInstance(this).getArgs()[0];
        }catch (Exception e){

        }
        String url = "";
        // Type 5 sets no title and leaves the top bar as the layout defines it. Type 6 or any
        // unlisted value leaves both url and webUrl empty, so only the base address is loaded.
        switch (fromType) {
            case 1:
                url = "";
                ll_web_top.setVisibility(View.VISIBLE);
                tv_web_titile.setText("《示例医生服务协议》");
                webUrl = "#/doctorServiceAgreement";
                break;
            case 2:
                url = "https://app.doctorservice.example/share/#/fl_up_explain2";
                ll_web_top.setVisibility(View.VISIBLE);
                tv_web_titile.setText("《示例医生隐私保护政策》");
                break;
            case 3:
                url = "";
                ll_web_top.setVisibility(View.VISIBLE);
                tv_web_titile.setText("自由薪提现协议");
                webUrl = "#/freeSalary";
                break;
            case 4:
                url = "";
                ll_web_top.setVisibility(View.VISIBLE);
                tv_web_titile.setText("税收小知识");
                webUrl = "#/taxknowlege";
                break;
            case 5:
                url = "";
                webUrl = "#/kepuList";
                break;
            case 7:
                url = "";
                ll_web_top.setVisibility(View.VISIBLE);
                tv_web_titile.setText("代扣代缴个税说明");
                webUrl = "#/taxRevenue2";
                break;
            case 8:
                url = "";
                ll_web_top.setVisibility(View.VISIBLE);
                tv_web_titile.setText("阳光收入，纳税为据");
                webUrl = "#/taxRevenue";
                break;
        }
        setWebViewSetting();
        // relative pages are resolved against the H5 server
        if(!url.contains("http")){
            url = NetConfig.SERVER_H5_RELEASE+ webUrl;
        }
        Log.e("web","url"+url);
        // The URL is percent-decoded before loading.
        webView.loadUrl(Uri.decode(url));
    }

    @Override
    protected void initView(View v) {
        // The back button's id comes from the zbar library's resources; tapping it pops this
        // fragment.
        back = v.findViewById(cn.bertsir.zbar.R.id.back);
        webView = v.findViewById(R.id.webView);
        tv_web_titile =  v.findViewById(R.id.tv_web_titile);
        ll_web_top =  v.findViewById(R.id.ll_web_top);
        v.findViewById(cn.bertsir.zbar.R.id.back).setOnClickListener(v1 -> Navigate.pop(this));
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the base class tears down the view.
        webView.destroy();
        super.onDestroyView();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ProjectsEvent event) {
        // Status 10 closes this page; other statuses are ignored.
        if (event.getStatus() == 10) {
            Navigate.pop(this);
        }
    }
}
