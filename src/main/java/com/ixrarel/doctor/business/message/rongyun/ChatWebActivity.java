/*
 * Shows a prescription page in a WebView, loaded from a URL passed in the intent, and adds a print
 * button to the title bar for some prescription states. Pressing print fetches the prescription
 * detail from the API and maps it into a BluePrintEntity. If there is an advertising logo, it
 * first loads the logo as a bitmap with Glide, then hands the entity to DeviceBluePrint. A
 * signature result returned under AUTOGRAPH is passed back into the page through its JavaScript
 * getSign function. Back press and some ProjectsEvent statuses can post session-end events, and
 * back press also clears cookies and web storage. The EventBus registration in onCreate is paired
 * with the unregister in onDestroy.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.device.activity.printutil.DeviceBluePrint;
import com.norravex.business.health.entity.BluePrintEntity;
import com.norravex.business.health.entity.DrugsDetailEntity;
import com.norravex.business.health.entity.PrescriptionDetailEntity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.FollowUpBean;
import com.norravex.glide.GlideApp;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PrescriptionDetail;
import com.ixrarel.doctor.bean.push.PushEndMessage;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.JavaScriptInterfaceImpl;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.event.ProjectsEvent;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 处方单页面
 */
public class ChatWebActivity extends BaseTitlebarActivity {

    /**
     * Request code for the signature screen; onActivityResult acts only on a result with this code
     * and forwards the returned "url" extra into the page.
     */
    public static final int AUTOGRAPH = 10;
    WebView webView;
    /**
     * mPrescriptionId comes from the "id" intent extra and is the key for the detail request made
     * when printing.
     */
    private String mPrescriptionId, mMedicDoctorName = "";
    /**
     * Read from the "state" extra, with -1 when it is absent; only 1, 3, 4 and 5 add the print
     * button.
     */
    private int mState;
    /**
     * When true, back press posts REFRESH_PRESCRIPTION so listeners can reload their prescription
     * data.
     */
    private boolean mBackWithData;
    /**
     * Together with isPush, a non-null followUpBean makes back press and the closing statuses in
     * onSendMessage post END_SESSION, using the follow-up id as the order id.
     */
    private FollowUpBean followUpBean;
    private boolean isPush;

    /**
     * Opens a progress dialog and requests the prescription detail. On success it builds the print
     * entity and calls print, whose listener closes the dialog. On error the dialog is closed here
     * and the error message is shown.
     */
    @SuppressLint("CheckResult")
    private void bluePrintPrescription() {
        ProgressDialogUtil.showProgressDialog(this, "打印中，请稍后");
        DoctorApiHelper.INSTANCE.getPrescriptionDetail(mPrescriptionId)
                .subscribe(prescriptionDetail -> {
            BluePrintEntity bluePrintEntity = new BluePrintEntity();
            bluePrintEntity.setTitle("电子处方");
            // Sex code 1 prints as male; every other value, including unexpected codes, prints as
            // female.
            String sex = prescriptionDetail.getMemberDto().getSex() == 1 ? "男" : "女";
            String patientInfo = prescriptionDetail.getMemberDto().getName() + "  "
                    + sex + "  "
                    + MyUtil.getAge(prescriptionDetail.getMemberDto().getAge());
            bluePrintEntity.setPatienInfo("姓名：" + patientInfo);
            PrescriptionDetailEntity prescriptionDetailEntity = new PrescriptionDetailEntity();
            prescriptionDetailEntity.setHospitalName(prescriptionDetail.getDoctorDto().getHospitalName());
            prescriptionDetailEntity.setDepartmentName(prescriptionDetail.getDoctorDto().getDepartmentDto().getName());
            prescriptionDetailEntity.setDoctorName(prescriptionDetail.getDoctorDto().getNickName());
            prescriptionDetailEntity.setDoctorTitleName(prescriptionDetail.getDoctorDto().getDoctorTitleDto().getName());
            // With no pharmacist on the prescription, the placeholder "无" is printed in that
            // field.
            if (prescriptionDetail.getPharmacistDto() != null) {
                prescriptionDetailEntity.setPrescriptionDoctor(prescriptionDetail.getPharmacistDto().getNickName());
            } else {
                prescriptionDetailEntity.setPrescriptionDoctor("无");
            }
            prescriptionDetailEntity.setAllergy(prescriptionDetail.getAllergies());
            prescriptionDetailEntity.setDesp(prescriptionDetail.getDiagnosticResult());
            List<DrugsDetailEntity> list = new ArrayList<>();
            // A null or empty detail list leaves the drug list empty, so the slip prints no drug
            // rows.
            if (prescriptionDetail.getDetailList() != null && prescriptionDetail.getDetailList().size() > 0) {
                for (int i = 0; i < prescriptionDetail.getDetailList().size(); i++) {
                    DrugsDetailEntity drugsDetailEntity = new DrugsDetailEntity();
                    drugsDetailEntity.setCheckName(prescriptionDetail.getDetailList().get(i).getDrugName());
                    drugsDetailEntity.setDrugsNum(prescriptionDetail.getDetailList().get(i).getNumber()
                            + prescriptionDetail.getDetailList().get(i).getUnit());
                    // The suggestion line puts price before usage. A total price p with usage u
                    // gives p + "元  " + u. A zero price shows only the usage, or "" when usage is
                    // null, so free items print no price.
                    if (prescriptionDetail.getDetailList().get(i).getTotalPrice() == 0) {
                        if (prescriptionDetail.getDetailList().get(i).getUsages() == null) {
                            drugsDetailEntity.setSuggest("");
                        } else {
                            drugsDetailEntity.setSuggest(prescriptionDetail.getDetailList().get(i).getUsages());
                        }
                    } else {
                        if (prescriptionDetail.getDetailList().get(i).getUsages() == null) {
                            drugsDetailEntity.setSuggest(prescriptionDetail.getDetailList().get(i).getTotalPrice() + "元");
                        } else {
                            drugsDetailEntity.setSuggest(prescriptionDetail.getDetailList().get(i).getTotalPrice() + "元" + "  " + prescriptionDetail.getDetailList().get(i).getUsages());
                        }
                    }
                    list.add(drugsDetailEntity);
                }
            }
            prescriptionDetailEntity.setDrugsDetail(list);
            // A zero overall price leaves the entity's price unset instead of printing "0元".
            if (prescriptionDetail.getPrice() != 0) {
                prescriptionDetailEntity.setPrice(prescriptionDetail.getPrice() + "元");
            }
            prescriptionDetailEntity.setMedicalNumber(prescriptionDetail.getPrescriptionNumber());
            prescriptionDetailEntity.setOpenTime(MyUtil.getDateTime(prescriptionDetail.getOpenTime(), "yyyy-MM-dd HH:mm:ss"));
            bluePrintEntity.setPresEntity(prescriptionDetailEntity);
            // Hospital level codes are mapped by setLevel; any code outside 1–8 stores null.
            bluePrintEntity.level = setLevel(prescriptionDetail.getDoctorDto().hospitalDto.level);
            PrescriptionDetail.advertisingDto advertisementDto = prescriptionDetail.advertisingDto;
            if (advertisementDto != null) {
                bluePrintEntity.advertTitle = advertisementDto.title;
                bluePrintEntity.Advertisement = advertisementDto.advertising;
                // With a logo URL, printing waits for Glide. The ready callback attaches the
                // bitmap, and the failure callback prints without it, so a logo that cannot load
                // does not block the print.
                if (advertisementDto.logoUrl != null) {
                    bluePrintEntity.logoUrl = advertisementDto.logoUrl;

                    GlideApp.with(ChatWebActivity.this)
                            .asBitmap()
                            .load(prescriptionDetail.advertisingDto.logoUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    bluePrintEntity.bitmap = resource;
                                    print(bluePrintEntity);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    print(bluePrintEntity);
                                }
                            });
                } else {
                    print(bluePrintEntity);
                }
            } else {
                Log.e("tttt", "广告为空");
                print(bluePrintEntity);
            }
        }, throwable -> {
            // Request failure path: the dialog opened above is closed here because print is never
            // reached.
            ToastUtil.showMessage(throwable.getMessage());
            ProgressDialogUtil.closeProgressDialog();
        });
    }

    /**
     * Passes the entity to DeviceBluePrint, tagged with this activity's simple class name. Both
     * listener callbacks close the progress dialog opened in bluePrintPrescription, and they show
     * either the failure message or "打印完成".
     */
    final void print(BluePrintEntity bluePrintEntity) {
        DeviceBluePrint.getInstance().init(ChatWebActivity.this, ChatWebActivity.class.getSimpleName(), 2, bluePrintEntity, new DeviceBluePrint.PrintListener() {
            @Override
            public void onFailure(String message) {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage(message);
            }

            @Override
            public void onSuccess() {
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage("打印完成");
            }
        });
    }

    /**
     * Must run before loadUrl, as onCreate does, so the first page already has JavaScript, DOM
     * storage, no-cache loading, zoom and multiple-window support.
     */
    private void setWebViewSetting() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        // This layout algorithm is replaced by NARROW_COLUMNS at the end of the method; the last
        // call is the one that takes effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setBuiltInZoomControls(true); //设置支持缩放
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否加载缓存
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //启用DOM存储
        settings.setDomStorageEnabled(true);

        //设置WebView
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The page reaches native methods through the global name AndroidWebView.
        webView.addJavascriptInterface(new JavaScriptInterfaceImpl(), "AndroidWebView");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //让WebView适配当前屏幕
        settings.setLoadWithOverviewMode(true);
        // Default zoom is chosen by screen density: 240, 320 and 213 dpi use FAR, 120 uses CLOSE,
        // and 160 and every other density use MEDIUM. For example, 480 dpi falls through to
        // MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AUTOGRAPH) {
                // The signer role is "ape" for a pharmacist and "doctor" otherwise. It is sent
                // together with the image URL from the signature screen.
                String role = DoctorInfoConfig.instance().getUserInfo().isPharmacist() ? "ape" : "doctor";
                String url = data.getStringExtra("url");
                // Both values are placed inside single-quoted JavaScript string literals. The call
                // is posted to the WebView's message queue.
                webView.post(() -> webView.loadUrl("javascript:getSign('" + role + "','" + url + "')"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Push-opened sessions tell listeners that the follow-up session ended before the page
        // closes.
        if(isPush&&followUpBean!=null){
            PushEndMessage message=new PushEndMessage();
            message.setOrderId(followUpBean.getId()+"");
            EventBusUtils.post(DoctorInfoEvent.END_SESSION.setData(message));
        }
        if (mBackWithData) {
            EventBusUtils.post(DoctorInfoEvent.REFRESH_PRESCRIPTION);
        }
        // Clears cookies before leaving. API 21+ removes session and all cookies and then flushes.
        // Older versions remove them and sync through CookieSyncManager, which is why
        // createInstance runs first.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Deleting web storage as well means the next page opened here starts without the DOM
        // storage left by this one.
        WebStorage.getInstance().deleteAllData();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_web);
        webView = findViewById(R.id.webView);
        EventBusUtils.register(this);
        // All intent extras are read before the WebView is configured. A missing boolean extra
        // defaults to false.
        followUpBean = getIntent().getParcelableExtra("followUp");
        mPrescriptionId = getIntent().getStringExtra("id");
        mMedicDoctorName = getIntent().getStringExtra("medicDoctorName");
        mBackWithData = getIntent().getBooleanExtra("backWithData", false);
        mState = getIntent().getIntExtra("state", -1);
        isPush=getIntent().getBooleanExtra("isPush",false);
        setTitle(getIntent().getStringExtra("title"));
        setWebViewSetting();
        String url = getIntent().getStringExtra("url");
        Log.e("urlurlurl", String.valueOf(Uri.decode(url)));
        // A missing or empty URL returns early, leaving a blank page with no print button even for
        // printable states.
        if (TextUtils.isEmpty(url)) return;
        // The URL arrives encoded and is decoded before loading.
        webView.loadUrl(Uri.decode(url));
        if (mState == 4 || mState == 5 || mState == 1 || mState == 3) {
            mNavigationBar.setRightText("打印");
            mNavigationBar.setRightTextLeftDrawable(R.mipmap.print_icon);
            mNavigationBar.setRightButtonOnClickListener(view -> bluePrintPrescription());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // The WebView is destroyed after unregistering, so no further event can reach a destroyed
        // view.
        webView.destroy();
    }

    /**
     * Runs on the main thread. Statuses 1, 2, 3 and 5 close this page, first posting END_SESSION
     * for push-opened sessions; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ProjectsEvent projectsEvent) {
        if (projectsEvent.getStatus() == 3 || projectsEvent.getStatus() == 5 || projectsEvent.getStatus() == 1
                || projectsEvent.getStatus() == 2) {
            if(isPush&&followUpBean!=null){
                PushEndMessage message=new PushEndMessage();
                message.setOrderId(followUpBean.getId()+"");
                EventBusUtils.post(DoctorInfoEvent.END_SESSION.setData(message));
            }
          finish();
        }
    }

    /**
     * Maps hospital level codes 1–8 to grade labels, for example 5 to "二甲医院". Any other code
     * returns null.
     */
    private String setLevel(int level) {
        String l = null;
        switch (level) {
            case 1:
                l = "三甲医院";
                break;
            case 2:
                l = "三乙医院";
                break;
            case 3:
                l = "三丙医院";
                break;
            case 4:
                l = "三丁医院";
                break;
            case 5:
                l = "二甲医院";
                break;
            case 6:
                l = "二乙医院";
                break;
            case 7:
                l = "二丙医院";
                break;
            case 8:
                l = "二丁医院";
                break;
            default:
                break;
        }
        return l;
    }
}
