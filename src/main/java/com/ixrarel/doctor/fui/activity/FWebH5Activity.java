/*
 * Hosts a WebView that loads a URL passed in the intent, with an optional colored header chosen by
 * an int "type" extra, and answers file-upload requests from the page with the camera, the gallery
 * or the video recorder. onCreate must read the extras in initViewStyle before initData styles the
 * header and initWebViewSetting loads the page. A file request from the page stores its WebView
 * callback in a field and launches an activity for result under one of three request codes.
 * onActivityResult then routes the returned URIs back to whichever callback is set and clears it.
 * EventBus events, the back key and the back button can close the page or step back in its
 * history.
 */
package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.message.JavaScriptInterfaceImpl;
import com.ixrarel.doctor.event.ProjectsEvent;
import com.ixrarel.doctor.fui.futils.FPhotoUtils;
import com.ixrarel.doctor.utils.StatusBarUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

/**
 * Layout views are injected from the field annotations; the back ImageView id comes from a
 * different R class than the other three.
 */
public class FWebH5Activity extends BaseActivity {
    @BindView(com.ixrarel.doctor.R.id.ll_web_top)
    RelativeLayout ll_web_top;
    @BindView(com.ixrarel.doctor.R.id.tv_web_titile)
    TextView title;
    @BindView(com.ixrarel.doctor.R.id.webView)
    WebView webView;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Page to load, taken from the "url" extra in initViewStyle; it stays empty until then.
     */
    private String url = "";
    private String TAG = FWebH5Activity.class.getSimpleName();
    /**
     * Header style selector from the "type" extra, default 0; only 1000 switches initData to the
     * colored header.
     */
    private int type;
    /**
     * Distinct request codes let onActivityResult tell a camera photo, a gallery pick and a video
     * recording apart.
     */
    private final static int PHOTO_REQUEST = 100;
    private final static int IMAGE_REQUEST = 110;
    private final static int VIDEO_REQUEST = 120;

    @Override
    protected int ContentViewId() {
        return com.ixrarel.doctor.R.layout.activity_chat_web;
    }


    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewStyle must run before initData, because it reads url and type, which initData
        // and initWebViewSetting use.
        initViewStyle();
        initData();
    }

    private void initData() {
        // A missing title extra leaves the title empty; the dark text color set next is the
        // default and is replaced by white for type 1000.
        title.setText(getIntent().getStringExtra("title"));
        title.setTextColor(Color.parseColor("#171717"));
        if (type == 1000) {
            StatusBarUtils.setStatusColor(getWindow(), Color.parseColor("#0DC798"));
            StatusBarUtils.setStatusIconColor(getWindow(), true);
            ll_web_top.setBackgroundColor(Color.parseColor("#0DC798"));
            title.setTextColor(Color.parseColor("#ffffff"));
            // The back drawable is wrapped and tinted white so it stays visible on the colored
            // header.
            Drawable backResource = back.getDrawable();
            Drawable backDrawable = DrawableCompat.wrap(backResource);
            DrawableCompat.setTint(backDrawable, Color.parseColor("#ffffff"));
        }
        // Loading starts here, so the header is styled before the first request.
        initWebViewSetting();
    }

    private void initViewStyle() {
        ll_web_top.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        LogUtils.e(url);
    }

    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭WebView自身内置的缓存功能
        //下面的setUseWideViewPort()和setLoadWithOverviewMode()结合使用，让网页按宽视口缩放到屏幕大小显示
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //默认文本编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //允许 WebView 访问 Content URL
        webSettings.setAllowContentAccess(true);
        //允许 WebView 通过 file:// URL 访问文件系统
        webSettings.setAllowFileAccess(true);
        //不允许 file:// URL 下的内容访问其他 file:// URL 的内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        //不允许 file:// URL 下的内容访问其他来源的内容，包括 http:、https: 等方案
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        // Exposes JavaScriptInterfaceImpl to page scripts as the global object AndroidWebView; the
        // JavaScript setting on the line above is needed for scripts to reach it.
        webView.addJavascriptInterface(new JavaScriptInterfaceImpl(), "AndroidWebView");
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        // MyWebViewClient takes over link navigation and MyChromeWebClient handles file inputs;
        // both are set before loadUrl so they are already active for the first page.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyChromeWebClient());
        webView.loadUrl(url);
    }

    /**
     * Receives file-input requests from the page. The three openFileChooser overloads are not
     * overrides; they store a single-Uri callback and pick video or photo from the videoFlag field
     * without asking for permissions. onShowFileChooser stores a Uri[] callback and asks for
     * permissions first.
     */
    public class MyChromeWebClient extends WebChromeClient {
        // For Android < 3.0
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            Log.e(TAG, "onShowFileChooserFor Android 3.0-)");
            try {
                // Stored so onActivityResult can answer it when the camera or recorder returns.
                mUploadMessage = valueCallback;
                if (videoFlag) recordVideo();
                else takePhoto();
            } catch (Exception e) {
                Log.e(TAG, "openFileChooser==>" + e.getMessage());
            }
        }

        // For Android 3.0+

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            Log.e(TAG, "onShowFileChooserFor Android 3.0+)");
            try {
                mUploadMessage = valueCallback;
                if (videoFlag) recordVideo();
                else takePhoto();
            } catch (Exception e) {
                Log.e(TAG, "openFileChooser acceptType 异常==>" + e.getMessage());
            }
        }

        // For Android 4.1

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.e(TAG, "onShowFileChooserFor Android 4.1+)");
            try {
                Log.e(TAG, "openFileChooser" + acceptType);
                mUploadMessage = valueCallback;
                if (videoFlag) recordVideo();
                else takePhoto();
            } catch (Exception e) {
                Log.e(TAG, "openFileChooser异常  acceptType  capture==>" + e.getMessage());
            }
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.e(TAG, "onShowFileChooserFor Android 5.0+)");
            try {
                // Kept in the field so onActivityResult can hand the chosen URIs back; it is
                // cleared after each answer.
                mUploadCallbackAboveL = filePathCallback;
                String[] animes = fileChooserParams.getAcceptTypes();
                boolean videoFlag = false;
                for (String type : animes) {
                    Log.e(TAG, type);
                    if (type.contains("video")) {
                        videoFlag = true;
                        break;
                    }
                }
                boolean finalVideoFlag = videoFlag;
                // RxPermissions emits one boolean that is true only when all three permissions are
                // granted, so a refusal of any one goes to the else branch.
                new RxPermissions(FWebH5Activity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) { // 在android 6.0之前会默认返回true
                                // 已经获取权限
                                if (finalVideoFlag) recordVideo();
                                else {
                                    // Without video, a capture-enabled input goes straight to the
                                    // camera; otherwise the gallery picker opens.
                                    if (fileChooserParams.isCaptureEnabled()) takePhoto();
                                    else picImage();
                                }
                            } else {
                                // 未获取权限
                                filePathCallback.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                                IntentUtils.showMessageOKCancel(FWebH5Activity.this, "请打开定位服务并授予应用位置权限", true);
                            }
                        }, throwable -> {
                            // An error from the permission request is handled the same way as a
                            // refusal.
                            filePathCallback.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                            IntentUtils.showMessageOKCancel(FWebH5Activity.this, "请打开定位服务并授予应用位置权限", true);
                        });
                // Returning true tells the WebView this client owns the request and will answer
                // filePathCallback.
                return true;
            } catch (Exception e) {
                Log.e(TAG, "onShowFileChooser异常==>" + e.getMessage());
            }
            return true;
        }
    }

    /**
     * Routes link clicks: tel links and URLs whose slice between the last ':' and the last '/' is
     * 808 go to another app through ACTION_VIEW, and all other URLs load in this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            Log.e(TAG, "网页error" + webResourceError.toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Log.e(TAG, "++++" + url);
                if (!TextUtils.isEmpty(url)) {
                    // Each navigated URL resets videoFlag, which the older openFileChooser
                    // overloads read to choose recording over a photo.
                    videoFlag = url.contains("vedio");
                    Log.e(TAG, "++++" + videoFlag);
                }
                if (url.trim().startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.lastIndexOf(":") < url.lastIndexOf("/") && url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Loading the URL here and returning true below keeps every navigation handled
                    // inside this method.
                    view.loadUrl(url);
                }
            } catch (Exception e) {
                // A failing URL, including a null one that throws at trim, is logged and still
                // reported as handled.
                Log.e(TAG, "" + e.getMessage());
            }
            return true;
        }
    }

    //>=Android 5.0
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Video results are answered directly in onActivityResult, so only the photo and gallery
        // codes are handled here.
        if ((requestCode != PHOTO_REQUEST && requestCode != IMAGE_REQUEST) || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            // takePhoto set imageUri before launching the camera, so that URI holds the picture
            // when no intent comes back.
            if (intent == null) {
                //使用照相机直接拍摄获取图片
                results = new Uri[]{imageUri};
            } else {
                String dataString;
                dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result fills one slot per clip item, but a non-null data string
                // below replaces it with a single URI; for example, two clip items plus data give
                // one result.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                // A camera intent carrying neither data nor clip still falls back to imageUri; a
                // gallery pick with neither yields null.
                if (results == null && requestCode == PHOTO_REQUEST)
                    results = new Uri[]{imageUri};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * Callback for the older openFileChooser entry points, answered with a single Uri.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; when set, onActivityResult checks it before mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set on each navigation in shouldOverrideUrlLoading and read only by the openFileChooser
     * overloads.
     */
    private boolean videoFlag = false;
    /**
     * Target of the last camera capture, kept for onActivityResultAboveL when the camera returns
     * no URI.
     */
    private Uri imageUri;

    private void takePhoto() {
        // The photo goes to the root of external storage, named from the current thread's running
        // time in milliseconds.
        File imageStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(imageStorageDir);
        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException unless a provider with the authority
            // package name plus ".FileProvider" covers this path.
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", imageStorageDir);
        }
        FPhotoUtils.takePicture(this, imageUri, PHOTO_REQUEST);
    }

    private void picImage() {
        // IMAGE_REQUEST sends the gallery result to the same branch as photos, where a missing URI
        // stays null.
        FPhotoUtils.openPic(this, IMAGE_REQUEST);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality; the duration limit below is in seconds, so recording
        // stops after 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置视频录制的最长时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);

    }


    /**
     * Answers whichever upload callback is set; the newer callback is checked first, so only one
     * of the two receives each result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST || requestCode == IMAGE_REQUEST) {
            // Android 版本 < 5.0 并且 mUploadMessage == null 直接return
            // Android 版本 >= 5.0 并且 mUploadCallbackAboveL == null 直接return
            if (this.mUploadMessage == null && this.mUploadCallbackAboveL == null) return;
            // Used only for the single-Uri callback; it is null when the user cancelled or no
            // intent came back.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (this.mUploadCallbackAboveL != null) {
                //>=android5.0
                this.onActivityResultAboveL(requestCode, resultCode, data);
            } else {
                if (this.mUploadMessage != null) {
                    // Android 版本 < 5.0，result为null证明拍照或者选择图片失败
                    this.mUploadMessage.onReceiveValue(result);
                    this.mUploadMessage = null;
                }
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // Android 版本 < 5.0 并且 mUploadMessage == null 直接return
            // Android 版本 >= 5.0 并且 mUploadCallbackAboveL == null 直接return
            if (this.mUploadMessage == null && this.mUploadCallbackAboveL == null) return;
            Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;

            // Android 版本 >= 5.0
            if (this.mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    this.mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    this.mUploadCallbackAboveL = null;
                } else {    // 当选择摄像头点返回按钮时，必须调用onReceiveValue，否则下次不执行openFileChooser
                    this.mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    this.mUploadCallbackAboveL = null;
                }
            } else {
                if (this.mUploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        this.mUploadMessage.onReceiveValue(result);
                        this.mUploadMessage = null;
                    } else {    // 当选择摄像头点返回按钮时，必须调用onReceiveValue，否则下次不执行openFileChooser
                        this.mUploadMessage.onReceiveValue(Uri.EMPTY);
                        this.mUploadMessage = null;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The clients are detached first so no callback reaches this finishing activity while
            // the WebView is torn down.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // Loading empty content and clearing history stops the current page before destroy
            // releases the WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //加载null内容
            webView.clearHistory();//清除历史
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks the page history first and leaves the activity only when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //状态为 10 时关闭页面
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendMessage(ProjectsEvent refreshDataEvent) {
        // Any other status is ignored; the subscriber runs on the main thread, so finish is called
        // from the UI thread.
        if (refreshDataEvent.getStatus() == 10) {
            this.finish();
        }
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        // Matches onKeyDown: the header back button steps back in page history before closing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
