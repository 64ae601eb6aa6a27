/*
 * Shows the detail page for one DrugsBean passed in the Intent under "data". onCreate configures
 * the WebView, then fills the bound image, text and LinearLayout sections from the bean.
 * Visibility is decided in three stages, and each can overwrite the last: the drug type picks
 * between ll_2 and ll_3, the company and factory ids pick the tv_table badge, and the "isYaoDian"
 * extra finally hides ll_1 and ll_3 and shows ll_4 with a web page only when a product points URL
 * exists.
 */
package com.ixrarel.doctor.fui.activity;

import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.BindView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.DrugsBean;

public class MedicenDetailActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(com.norravex.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_table)
    TextView tv_table;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_t)
    TextView tv_t;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.content_1)
    TextView content_1;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.detail_content)
    TextView detail_content;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_sku)
    TextView tv_sku;
    /**
     * Null when the Intent has no "data" extra; onCreate then fills nothing and every view keeps
     * its layout state.
     */
    private DrugsBean drugsBean;
    /**
     * Read from the "isYaoDian" extra, false when absent; when true it overrides visibility chosen
     * earlier in onCreate.
     */
    private boolean isYaoDian;

    /**
     * Prepares webView before any page is loaded, so these settings apply to the product points
     * URL that onCreate may load.
     */
    private void setWebSetting() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With built-in zoom on and display controls off, pinch zoom works while the on-screen
        // zoom buttons stay hidden.
        webSetting.setDisplayZoomControls(false);
        webSetting.setAllowFileAccess(true); // 允许访问文件
        webSetting.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        // Once a WebViewClient is set, links followed in the page load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webSetting.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Maps screen density to a default zoom: 240 (high), DENSITY_XHIGH and DENSITY_TV get FAR,
        // 160 gets MEDIUM, 120 gets CLOSE, and any other value, such as 480, falls back to MEDIUM.
        if (mDensity == 240) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // This replaces the SINGLE_COLUMN algorithm set at the start of the method, so
        // NARROW_COLUMNS is the one in effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must already be bound when
        // it returns.
        super.onCreate(savedInstanceState);
        setWebSetting();
        drugsBean = getIntent().getParcelableExtra("data");
        isYaoDian = getIntent().getBooleanExtra("isYaoDian", false);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (drugsBean != null) {
            // Type 6 shows ll_2 and hides ll_3. It takes the picture from getImageUrl, the title
            // from the package name and the range text for content, and hides the manufacturer
            // line.
            if (drugsBean.getDrugType() == 6) {
                ll_2.setVisibility(View.VISIBLE);
                ll_3.setVisibility(View.GONE);
                GlideUtils.setFitXYImage(iv_pic, R.mipmap.default_pic, drugsBean.getImageUrl());
                tv_title.setText(drugsBean.getHealthCheckPackageName());
                tv_content.setVisibility(View.GONE);
                content.setText(drugsBean.getRangeContent());
                tv_t.setText(drugsBean.getName());
            } else {
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.VISIBLE);
                GlideUtils.setFitXYImage(iv_pic, R.mipmap.default_pic, drugsBean.getLogoUrl());
                tv_title.setText(drugsBean.getDrugName());
                tv_content.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(drugsBean.getManufacturer()))
                    tv_content.setText("生产企业：" + drugsBean.getManufacturer());
                else
                    tv_content.setVisibility(View.GONE);
                tv_t.setText(drugsBean.getName());
                // Empty or null fields are skipped and each line ends in a newline; a drug name
                // "A" and standard "10mg" alone give "【产品名称】A\n【规格】10mg\n".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(drugsBean.getDrugName()))
                    stringBuilder.append("【产品名称】" + drugsBean.getDrugName() + "\n");
                if (!TextUtils.isEmpty(drugsBean.getManufacturer()))
                    stringBuilder.append("【生产企业】" + drugsBean.getManufacturer() + "\n");
                if (!TextUtils.isEmpty(drugsBean.getStandard()))
                    stringBuilder.append("【规格】" + drugsBean.getStandard() + "\n");
                if (!TextUtils.isEmpty(drugsBean.getDrugPackage()))
                    stringBuilder.append("【包装】" + drugsBean.getDrugPackage() + "\n");
                if (!TextUtils.isEmpty(drugsBean.getFunctionalIndications()))
                    stringBuilder.append("【功能主治】" + drugsBean.getFunctionalIndications() + "\n");
                if (!TextUtils.isEmpty(drugsBean.getTaboo()))
                    stringBuilder.append("【禁忌】" + drugsBean.getTaboo() + "\n");
                if (!TextUtils.isEmpty(drugsBean.getAdverseReaction()))
                    stringBuilder.append("【不良反应】" + drugsBean.getAdverseReaction() + "\n");
                detail_content.setText(stringBuilder.toString());


                // When all seven fields were empty the text is "", and ll_3 is hidden rather than
                // shown blank.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    ll_3.setVisibility(View.GONE);
                }
            }

            // companyId is checked first, so companyId 5 with factoryId 3 gets the yellow badge.
            // Red needs a companyId of 0 or less and a positive factoryId; otherwise the badge is
            // hidden.
            if (drugsBean.getCompanyId() > 0) {
                tv_table.setVisibility(View.VISIBLE);
                tv_table.setBackgroundResource(R.drawable.bg_yellow_5dp);
                tv_table.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (drugsBean.getFactoryId() > 0) {
                tv_table.setVisibility(View.VISIBLE);
                tv_table.setBackgroundResource(R.drawable.bg_red_5dp);
                tv_table.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_table.setVisibility(View.GONE);
            }


            content_1.setText(drugsBean.getSalesScript());

            // An empty standard leaves tv_sku untouched, keeping the text the layout gives it.
            if (!TextUtils.isEmpty(drugsBean.getStandard()))
                tv_sku.setText("规格：" + drugsBean.getStandard());

            // This runs after the type branch so it can override it: ll_3 is hidden even if shown
            // above, while ll_2 keeps its type setting. Outside this mode ll_4 is always hidden.
            if (isYaoDian) {
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(drugsBean.getProductPointsUrl())) {
                    ll_4.setVisibility(View.VISIBLE);
                    webView.loadUrl(drugsBean.getProductPointsUrl());
                } else {
                    ll_4.setVisibility(View.GONE);
                }
            } else {
                ll_4.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_medicen_detail;
    }
}
