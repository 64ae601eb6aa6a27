/*
 * Web page screen reached at "/common/home_link". onCreate reads id, model, url, title, index and
 * state from the intent, then sets up a BridgeWebView with JavaScript, a progress bar and the
 * "android" bridge object before loading the URL. When a state extra is given, a menu button opens
 * a popup with a favourite toggle and a share entry. The favourite flag hasAttention is first set
 * by queryAdvisoryById and then flipped by the add and cancel calls. Back steps through web
 * history before closing, and an EventBus subscription lets the page change the title.
 */
package com.ixrarel.doctor.business;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.DefaultHandler;
import com.orhanobut.logger.Logger;
import com.norravex.base.activity.BaseActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.common.UserInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.widget.MyPopWindow;
import com.ixrarel.doctor.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

@Route(path = "/common/home_link")
public class HomeWebActivity extends BaseActivity {
    public BridgeWebView webView;
    public ImageView callBack,image_mo;
    TextView titles;
    private String title;
    private String url;
    /**
     * -1 means no id was passed; queryAdvisoryById skips its request in that case.
     */
    private int id = -1;
    /**
     * Read by both the popup label and its click handler. When true the label shows "取消收藏" and a
     * tap cancels; when false a tap adds.
     */
    private boolean hasAttention = false;

    private MyPopWindow popWindow;
    private TextView shopCar;
    private TextView order;
    private View view;
    private int index;
    private HealthNewsViewBinder.HealthNews model;
    ProgressBar progressbar;

    @SuppressLint("CheckResult")
    private void addAttention() {
        // On success, flips hasAttention and the label so the next tap cancels. A failed response
        // or an error only shows a toast and leaves the state as it was.
        CommonApiHelper.addAttention(id, 0).subscribe(entity -> {
            if (entity.isSuccess()) {
                hasAttention = true;
                shopCar.setText("取消收藏");
                ToastUtil.showMessage("收藏成功");
            } else {
                ToastUtil.showMessage("收藏失败");
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    @SuppressLint("CheckResult")
    private void cancelAttention() {
        // Mirror of addAttention: success clears hasAttention and resets the label to "收藏", and a
        // failed response shows the server's message.
        CommonApiHelper.cancelAttention(id, 0).subscribe(entity -> {
            if (entity.isSuccess()) {
                hasAttention = false;
                shopCar.setText("收藏");
                ToastUtil.showMessage("已取消收藏");
            } else {
                ToastUtil.showMessage(entity.getMessage());
            }
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }

    /**
     * Runs only when the popup view is first inflated, so the initial label reflects hasAttention
     * at that moment. Later label changes come from the add and cancel callbacks.
     */
    private void handleLogic(View view) {
        shopCar = view.findViewById(R.id.shopCar);
        order = view.findViewById(R.id.order);
        if (hasAttention) {
            shopCar.setText("取消收藏");
        }
        shopCar.setOnClickListener(v -> {
            // Dismisses the popup before the network call so the menu closes at once.
            popWindow.dissmiss();
            if (hasAttention) {
                cancelAttention();
            } else {
                addAttention();
            }
        });
        order.setOnClickListener(v -> {
            popWindow.dissmiss();
            // The share dialog passes the chosen option i; nothing is shared when no "model" extra
            // was supplied.
            TestReportShareDialog.showDialog(this, i -> {
                if (model != null) {
                    doctorShareToWeiXin(i, model);
                }
            });
        });
    }

    /**
     * Empty hook that a subclass overrides to do the actual share.
     */
    protected void doctorShareToWeiXin(int i, HealthNewsViewBinder.HealthNews model) {

    }

    protected boolean onAttention() {
        return true;
    }

    private void initView() {
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (BridgeWebView) findViewById(R.id.webView);
        callBack = (ImageView) findViewById(R.id.callBack);
        titles = (TextView) findViewById(R.id.titles);
        image_mo=(ImageView)findViewById(R.id.image_mo);
    }

    @SuppressLint("CheckResult")
    private void queryAdvisoryById() {
        if (id == -1) {
            return;
        }
        // A non-empty "advisoryList" in the response object is taken to mean the item is already
        // collected. The payload goes through JSON text so it can be read as a JSONObject whatever
        // type getObject returns.
        CommonApiHelper.getCollectList(id + "", null, null)
                .subscribe(commonListEntityMain -> {
                    if (!commonListEntityMain.isSuccess()) {
                        return;
                    }
                    JSONObject obj = JSON.parseObject(JSON.toJSONString(commonListEntityMain.getObject()));
                    if (obj ==null)
                        return;
                    List<HealthNewsViewBinder.HealthNews> list= JSON.parseArray(JSON.toJSONString(obj.get("advisoryList")),HealthNewsViewBinder.HealthNews.class);
                    // A missing or empty list leaves hasAttention unchanged, and this callback
                    // only ever sets it to true.
                    if (list==null || list.size()<=0)
                        return;
                    hasAttention=true;
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting() {
        WebSettings settings = webView.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some plain-HTTP content; the setting
            // exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // LOAD_NO_CACHE makes every load fetch from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The "initSignNetPay" handler only logs what the page sends.
        this.webView.registerHandler("initSignNetPay", (data, function) -> {
            Logger.i(data, function);
        });

        webView.setDefaultHandler(new DefaultHandler());


        // Replaces the plain WebChromeClient set in onCreate. Progress 100 hides the bar, and any
        // lower value shows it again and sets its level, so each new page load brings the bar
        // back.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_web);
        initView();
        EventBusUtils.register(this);
        // Missing extras fall back to defaults: id becomes -1 and index becomes 0.
        id = getIntent().getIntExtra("id", -1);
        model = getIntent().getParcelableExtra("model");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        index=getIntent().getIntExtra("index",0);
        titles.setText(title);
        // The menu button appears only when a "state" extra other than -1 is given.
        if (getIntent().getIntExtra("state",-1)!=-1){
            image_mo.setVisibility(View.VISIBLE);
            image_mo.setOnClickListener(view -> {
                // The popup is built on the first tap and reused afterwards. The -70 dp x offset
                // shifts it left of the button.
                if (popWindow == null) {
                    this.view = LayoutInflater.from(this).inflate(R.layout.shop_menu_web, null);
                    handleLogic(this.view);
                    popWindow = new MyPopWindow.PopupWindowBuilder(this)
                            .setView(this.view)
                            .create()
                            .showAsDropDown(image_mo, MyUtil.dip2px(this,-70f), 0);
                } else {
                    popWindow.showAsDropDown(image_mo, MyUtil.dip2px(this,-70f), 0);
                }
            });
        }
        webView.setWebChromeClient(new WebChromeClient());
        setWebViewSetting();
        // Makes HomeAndroidtoJs available to page scripts under the name "android", for example
        // window.android.goToBack().
        webView.addJavascriptInterface(new HomeAndroidtoJs(this), "android");
        webView.getSettings().setAllowFileAccess(true);

        if (!TextUtils.isEmpty(url)) {
            // With index 1 the parameter is joined as plain text, so the URL must already have a
            // query: "…/page?id=5" becomes "…/page?id=5&sysType=android".
            if (index==1){
                webView.loadUrl(url+"&sysType="+"android");
            }else{
                webView.loadUrl(url);
            }
        }
        Log.e("index","url "+url+"  "+index);
        // Called after the page load has started, and its result arrives asynchronously.
        queryAdvisoryById();

        // The on-screen back arrow behaves like the hardware Back key handled in onKeyDown.
        callBack.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding onto this activity after it is destroyed.
        EventBusUtils.unregister(this);
        webView.destroy();
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while web history exists; otherwise default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateMemberList(UserInfoEvent event) {
        // Only TITLE_CHANGE is handled, and the title always becomes "反馈".
        switch (event) {
            case TITLE_CHANGE:
                titles.setText("反馈");
                break;
        }
    }
}
