/*
 * Displays a web page in a WebView with a confirm view below it and forwards confirm taps to a
 * sureCallBack. The page is loaded in onCreate from url, which only the (Context, String)
 * constructor sets. The dialog does not dismiss itself on confirm.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrarel.doctor.R;

public class OperationDialog extends Dialog {
    private Context mContext;
    private String url;
    private WebView OperationView;
    private TextView ok_sure;
    private sureCallBack callBack;
    public OperationDialog(Context context, String mUrl) {
        super(context);
        mContext = context;
        url =  mUrl;
    }

    public OperationDialog(Context context, int i) {
        super(context, i);
        mContext = context;
    }

    protected OperationDialog(Context context, boolean b, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.Pic_Dialog);
        mContext = context;
    }

    private void init() {
        OperationView = (WebView) findViewById(R.id.OperationView);
        ok_sure = (TextView) findViewById(R.id.ok_sure);
        OperationView.loadUrl(url);
        WebSettings settings = OperationView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        // Lays the page out at its own viewport width and then zooms out so that whole width fits
        // the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // Uses a cached copy even when it has expired and goes to the network only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }


    public void initListener()
    {
        // Depends on init having found ok_sure, so it runs after init in onCreate.
        ok_sure.setOnClickListener(v -> {
            if (callBack != null)
                callBack.callBack();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_operation_layout);
        init();
        initListener();
    }
    public void setCallBack(sureCallBack sureCallBack) {
        callBack =  sureCallBack;
    }
    public interface sureCallBack
    {
        void callBack();
    }

}
