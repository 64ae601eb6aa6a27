/*
 * Shows a list of drug or health-check-package items, picking the image, title and extra line for
 * every row from one adapter-wide type, and opens dialogs from row taps. convert fills a recycled
 * row and wires two taps: the whole row goes to the host through the library's child-click
 * mechanism, while the picture area opens an enlarged-image dialog through popPic. popPic and
 * popDetailDialog read the type from the item, not from the adapter, so convert copies drugType
 * onto the item before opening a dialog. popDetailDialog builds a detail sheet whose embedded
 * WebView is configured by setWebSetting.
 */
package com.ixrarel.doctor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qzc.customdialog.CustomDialog;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class YaoDianRightAdapter extends BaseQuickAdapter<DrugsBean, BaseViewHolder> {
    private String drugName;
    /**
     * Read on every bind, so a change only affects rows bound afterwards; any value other than 6
     * takes the drug branch.
     */
    private int drugType = 6; // 6 为体检包

    public YaoDianRightAdapter(int layoutResId, List<DrugsBean> data) {
        super(layoutResId, data);
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsBean item) {
        helper.setText(R.id.tv_huashu,"知识点 >");
        ImageView ivT = helper.getView(R.id.tv_table);
        // Raises the badge above overlapping siblings in its parent so the picture does not cover
        // it.
        ivT.bringToFront();

        // Company id wins over factory id: an item with both above zero gets the icon_good_pin
        // badge, and one with neither has its badge hidden.
        if (item.getCompanyId() > 0){
            // Visibility is set on every branch because a recycled holder may still hold GONE from
            // an earlier row.
            ivT.setVisibility(View.VISIBLE);
            ivT.setImageResource(R.mipmap.icon_good_pin);
        }else if (item.getFactoryId() > 0){
            ivT.setVisibility(View.VISIBLE);
            ivT.setImageResource(R.mipmap.icon_upin);
        }else{
            ivT.setVisibility(View.GONE);
        }
        // With drugType 6 a row shows imageUrl and the package name and hides the spec line;
        // otherwise it shows logoUrl, drugName and "规格：" plus the standard.
        if (drugType == 6) {
            GlideUtils.setFitXYImage((ImageView) helper.getView(R.id.iv_pic), R.mipmap.default_pic, item.getImageUrl());
            helper.setText(R.id.tv_title, item.getHealthCheckPackageName());
            helper.getView(R.id.tv_health).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sku).setVisibility(View.GONE);
        } else {
            GlideUtils.setFitXYImage((ImageView) helper.getView(R.id.iv_pic), R.mipmap.default_pic, item.getLogoUrl());
            helper.setText(R.id.tv_title, item.getDrugName());
            helper.getView(R.id.tv_health).setVisibility(View.GONE);
            helper.getView(R.id.tv_sku).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sku, "规格：" + item.getStandard());
        }
        // Registers ll_root with the library's child-click handling, so taps reach whatever
        // item-child listener the host set on this adapter.
        helper.addOnClickListener(R.id.ll_root);
        helper.getView(R.id.rl_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which MyUtil.isFastClick returns true are dropped, keeping repeated
                // taps from opening stacked dialogs.
                if (MyUtil.isFastClick())
                    return;
                // Stamps the current adapter type onto the item because popPic decides which image
                // to load from item.getDrugType().
                item.setDrugType(drugType);
                popPic(item);
            }
        });
    }


    private void popDetailDialog(DrugsBean item) {
        // mContext must be an Activity or this cast throws; -1 and -2 equal the LayoutParams
        // values MATCH_PARENT and WRAP_CONTENT.
        CustomDialog dialog = CustomDialog.with((Activity) mContext)
                .setLayoutId(R.layout.layout_medicen_detail_dialog)
                .setWidthHeight(-1, -2)
                .create();
        TextView title = dialog.findViewById(R.id.tv_t);
        LinearLayout ll1 = dialog.findViewById(R.id.ll_1);
        TextView content = dialog.findViewById(R.id.content_1);
        LinearLayout ll2 = dialog.findViewById(R.id.ll_2);
        TextView content1 = dialog.findViewById(R.id.content);
        LinearLayout ll3 = dialog.findViewById(R.id.ll_3);
        TextView detail = dialog.findViewById(R.id.detail_content);
        LinearLayout ll4 = dialog.findViewById(R.id.ll_4);
        WebView webView = dialog.findViewById(R.id.webView);

        // Configures the WebView before any URL is loaded further down.
        setWebSetting(webView);

        if (item != null){
            if (item.getDrugType()==6){//体检包
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                content1.setText(item.getRangeContent());
                title.setText(item.getHealthCheckPackageName());
            }else{
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);
                title.setText(item.getDrugName());
                // Each non-empty field adds one labelled line ending in a newline, so empty fields
                // leave no gap; with every field empty the text stays empty.
                StringBuilder addStr = new StringBuilder();
                if (!TextUtils.isEmpty(item.getDrugName())) {
                    addStr.append("【产品名称】").append(item.getDrugName()).append("\n");
                }
                if (!TextUtils.isEmpty(item.getManufacturer())) {
                    addStr.append("【生产企业】").append(item.getManufacturer()).append("\n");
                }
                if (!TextUtils.isEmpty(item.getStandard())) {
                    addStr.append("【规格】").append(item.getStandard()).append("\n");
                }
                if (!TextUtils.isEmpty(item.getDrugPackage())) {
                    addStr.append("【包装】").append(item.getDrugPackage()).append("\n");
                }
                if (!TextUtils.isEmpty(item.getFunctionalIndications())) {
                    addStr.append("【功能主治】").append(item.getFunctionalIndications()).append("\n");
                }
                if (!TextUtils.isEmpty(item.getTaboo())) {
                    addStr.append("【禁忌】").append(item.getTaboo()).append("\n");
                }
                if (!TextUtils.isEmpty(item.getAdverseReaction())) {
                    addStr.append("【不良反应】").append(item.getAdverseReaction()).append("\n");
                }
                detail.setText(addStr.toString());
                if (TextUtils.isEmpty(addStr.toString())){
                    ll3.setVisibility(View.GONE);
                }
            }
            // Runs for both item types after the branch above.
            content.setText(item.getSalesScript());
            ll1.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);

            // The web section is shown and loaded only when a product points URL exists.
            if (!TextUtils.isEmpty(item.getProductPointsUrl())){
                ll4.setVisibility(View.VISIBLE);
                webView.loadUrl(item.getProductPointsUrl());
            }else{
                ll4.setVisibility(View.GONE);
            }
        }

        dialog.setCustomClicks(new CustomDialog.CustomClicksListener() {
            @Override
            public void onCustomClicks(View view, View rootView, DialogInterface dialog) {
                // The id is compared with the norravex library's R, so only a view carrying that
                // iv_back id closes the dialog.
                if (view.getId() == com.norravex.R.id.iv_back) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    private void popPic(DrugsBean item) {
        Dialog dialog = CustomDialog.with((Activity) mContext)
                .setLayoutId(R.layout.dialog_pic)
                .setWidthHeight(-1, -2)
                .setCancelStrategy(true, true).create();
        ImageView ivPic = dialog.findViewById(R.id.iv_pic);
        // Same image choice as convert: type 6 uses imageUrl, any other type uses logoUrl, with
        // default_pic as the placeholder.
        if (item.getDrugType()==6) {
            GlideUtils.setFitXYImage(ivPic, R.mipmap.default_pic, item.getImageUrl());
        }else{
            GlideUtils.setFitXYImage(ivPic, R.mipmap.default_pic, item.getLogoUrl());
        }
        dialog.show();
    }



    private void setWebSetting(WebView webView){
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setSupportZoom(true);
        //支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持多个窗口
        webSettings.setSupportMultipleWindows(true);
        // Together with multiple-window support, lets page scripts ask to open windows, which go
        // to the WebChromeClient set below.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

/**缓存**/
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
// 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        //如果不设置WebViewClient，请求会跳转系统浏览器
        webView.setWebViewClient(new WebViewClient());
        // Plain clients keep links inside this WebView and give basic page callbacks.
        webView.setWebChromeClient(new WebChromeClient());

        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
/**根据屏幕大小自适应**/
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Picks a default zoom from the screen density: 120 dpi gives CLOSE, 160 gives MEDIUM, and
        // 213, 240 and 320 give FAR; any other value, such as 480, falls back to MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if(mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if(mDensity == 320){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if(mDensity == 213){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // This later call replaces the SINGLE_COLUMN set earlier, so NARROW_COLUMNS is the layout
        // in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }


}
