/*
 * Lists device check items by name and shows the section title only above the first row. Items
 * that carry a clinical significance URL get a question icon. Tapping it opens a dialog whose
 * WebView loads that URL, with a close button that dismisses it. Items without a URL hide the
 * icon.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qzc.customdialog.CustomDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CheckBean;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class CheckItemAdapter extends BaseQuickAdapter<CheckBean.ObjectBean.DeviceDtosBean, BaseViewHolder> {
    public CheckItemAdapter(int layoutResId, List<CheckBean.ObjectBean.DeviceDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean.ObjectBean.DeviceDtosBean item) {
        // Visibility is set in both branches because rows are recycled. Otherwise a reused row
        // would keep the header state of its previous position.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name,item.getName());

        if (!TextUtils.isEmpty(item.getClinicalSignificanceUrl())){
            helper.getView(R.id.iv_q).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_q).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores the tap when MyUtil.isFastClick returns true.
                    if (MyUtil.isFastClick()){
                        return;
                    }

                    // mContext is cast to Activity, so this adapter must be created with an
                    // Activity context, or the tap throws ClassCastException.
                    CustomDialog dialog = CustomDialog.with((Activity) mContext)
                            .setLayoutId(R.layout.pop_webview_window)
                            .setWidthHeight(-2, -2)
                            .create();
                    WebView webView=(WebView) dialog.findViewById(R.id.webView);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
                    webSettings.setAppCacheEnabled(false);//是否使用缓存
                    webSettings.setBuiltInZoomControls(false);
                    webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放 。大视图模式
                    webView.getSettings().setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
                    webView.getSettings().setDomStorageEnabled(true);//DOM Storage

                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm. NARROW_COLUMNS);//支持内容重新布局

                    //关闭垂直滚动条
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setVerticalScrollbarOverlay(false);
                    //关闭水平滚动条
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setHorizontalScrollbarOverlay(false);
                    // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version
                    // check; older versions keep their default handling.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    // The URL is loaded only after every setting above, so those settings apply to
                    // this first load.
                    webView.loadUrl(item.getClinicalSignificanceUrl());

                    // The close view dismisses through the DialogInterface passed to the callback.
                    dialog.setCustomClick(R.id.close, new CustomDialog.CustomClickListener() {
                        @Override
                        public void onCustomClick(View view, DialogInterface d) {
                            d.dismiss();
                        }
                    });



                }
            });
        }else {
            // A recycled icon keeps the click listener set earlier, but a hidden icon takes no
            // taps.
            helper.getView(R.id.iv_q).setVisibility(View.GONE);
        }



    }
}
