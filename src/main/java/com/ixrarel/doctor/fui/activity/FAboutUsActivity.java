/*
 * Shows an about-us screen: it wires text and image views for clicks, fetches a video address
 * through a config request in onCreate, and plays that video in a dialog when the thumbnail or
 * status icon is tapped. The address lives in videoPath, which the network callback writes and
 * playVideoShow reads. A tap before the response arrives, or after a failed request, shows a
 * message instead of a dialog. Long-pressing the public-account image takes a snapshot of it
 * through the drawing cache, writes it as a PNG at the external storage root and registers it with
 * the media store.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.setting.SettingAboutUsActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.fui.bean.ConfigTypeBean;
import com.ixrarel.doctor.fui.fwidget.FVideoDialog;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The route path lets other modules open this screen through the router by path rather than by
 * class.
 */
@Route(path = "/common/new_about_us")
public class FAboutUsActivity extends BaseTitlebarActivity implements View.OnClickListener {

    TextView tvIntroduce;
    TextView tvWebSite;
    TextView tvWinxin;
    ImageView iv_public_account;
    ImageView mImgIcon;
    ImageView videoThumbnail;
    ImageView videoStatus;

    //【视频线上地址】
    private String videoPath;


    /**
     * videoPath changes only on a successful response with a non-null bean, and then takes the
     * bean's value as it stands, which may be empty; in every other case it keeps its previous
     * value.
     */
    private void getVideoConfig() {
        Handler_Http.enqueue(NetAdapter.DATA.getConfigByType(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    ConfigTypeBean bean = response.getModel(ConfigTypeBean.class);
                    if (bean != null)
                        videoPath = bean.getValue();
                }
            }
        });
    }

    /**
     * Must run after setContentView, because each findViewById here searches the layout that call
     * inflated.
     */
    private void initView() {
        mImgIcon = findViewById(R.id.img_icon);
        tvIntroduce = findViewById(R.id.tv_introduce);
        tvWebSite = findViewById(R.id.tv_webSite);
        tvWinxin = findViewById(R.id.tv_winxin);
        iv_public_account = findViewById(R.id.iv_public_account);
        videoStatus = findViewById(R.id.videoStatus);
        videoThumbnail = findViewById(R.id.videoThumbnail);

        findViewById(R.id.tv_introduce).setOnClickListener(this);
        findViewById(R.id.tv_webSite).setOnClickListener(this);
        findViewById(R.id.tv_winxin).setOnClickListener(this);
        findViewById(R.id.videoStatus).setOnClickListener(this);
        findViewById(R.id.videoThumbnail).setOnClickListener(this);
        // Returns true in both branches, so the long press is always consumed, whether or not a
        // snapshot was saved.
        iv_public_account.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // buildDrawingCache fills the cache that getDrawingCache then returns; a null
                // bitmap means no snapshot exists, and nothing is written.
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                if (bitmap == null) {
                    return true;
                } else {
                    saveBitmap(bitmap);
                }
                return true;
            }
        });
    }

    /**
     * Only three cases do anything: the introduction screen, a web page opened in HomeWebActivity
     * with url and title extras, and the video. Any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_introduce:
                startActivity(new Intent(mContext, SettingAboutUsActivity.class));
                break;
            case R.id.tv_webSite:
                Intent webAbout = new Intent(getActivity(), HomeWebActivity.class);
                webAbout.putExtra("url", "http://www.doctor-portal.example/");
                webAbout.putExtra("title", "示例平台");
                startActivity(webAbout);
                break;
            case R.id.videoStatus://视频播放
            case R.id.videoThumbnail://视频播放
                playVideoShow();
                break;
        }
    }

    /**
     * Layout, view wiring, title, then the config request; the request goes last, so its callback
     * can only find views that are already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout_f);
        initView();
        mNavigationBar.setTitle("关于我们");
        getVideoConfig();
    }

    public void playVideoShow() {
        // TextUtil.isEmpty covers both null and an empty string, so the dialog opens only once the
        // config callback has stored a non-empty address.
        if (TextUtil.isEmpty(videoPath)) {
            ToastUtil.showMessage("无法找到视频链接!");
            return;
        }

        // The pause callback receives a playback position and an end flag, and this screen ignores
        // both.
        FVideoDialog videoDialog = new FVideoDialog(getActivity(), videoPath, "", 0, false, new FVideoDialog.OnOutSideClickListener() {

            @Override
            public void onVideoPause(int mediaPayerCurrentPosition, boolean isEnd) {
                //这里是视频的回调
            }
        });
        videoDialog.show();
    }


    /**
     * Returns the full file path on success, or an empty string if any step throws IOException. A
     * failure after the file was opened can leave a partial file behind.
     */
    public String saveBitmap(Bitmap b) {
        String path;
        try {
            path = Environment.getExternalStorageDirectory().getPath();
            File f = new File(path);
            File[] children = f.listFiles();//获取SD卡根目录下的文件文件夹
            // children is null when the directory cannot be listed, which ends the loop at once.
            // Every file whose name ends with the target name is deleted, including names with
            // extra text before it.
            for (int i = 0; children != null && i < children.length; i++) { //循环遍历是否有需要删除的文件
                File file = children[i];
                if (file.getName().endsWith("txys_public_account.png"))  //已存在同名图片时先删除
                    file.delete();
            }
            path += "/txys_public_account.png";
            File temp = new File(path);
            FileOutputStream fos = new FileOutputStream(temp);
            // The finally block closes the stream even when compress or flush throws; the
            // IOException then reaches the outer catch.
            try {
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // insertImage adds a copy to the media store, and the scan broadcast asks the scanner
            // to index the file at its own path too.
            MediaStore.Images.Media.insertImage(BaseApp.getApp().getContentResolver(), temp.getAbsolutePath(), "txys_public_account.png", null);
            Uri uri = Uri.fromFile(temp);
            BaseApp.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(BaseApp.getApp(), "二维码保存成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return path;
    }

}
