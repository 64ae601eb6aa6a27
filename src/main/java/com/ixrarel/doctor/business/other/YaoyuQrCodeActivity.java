/*
 * Draws a QR code from the "data" extra with the "name" extra as caption, and saves a snapshot of
 * the content layout to the gallery. onCreate runs initView after super.onCreate, and initView
 * needs the bound view fields. The back button finishes the activity, and the right title text is
 * hidden.
 */
package com.ixrarel.doctor.business.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bertsir.zbar.utils.QRUtils;

import com.norravex.kits.utils.ScreenShotUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.utils.FileUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;

import org.jetbrains.annotations.Nullable;

public class YaoyuQrCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_qrcode)
    ImageView imageView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lv_content)
    LinearLayout linearLayout;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;

    private void initView() {
       tvTitle.setText("邀约二维码");
       tvTitleRight.setVisibility(View.GONE);
       imgBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
       String url = getIntent().getStringExtra("data");
       String name = getIntent().getStringExtra("name");
        tvActivityName.setText(name);
        // With an empty or missing url no code is drawn, and tvSave is made visible only on this
        // path.
        if(!MyUtil.isEmpty(url)){
            Bitmap bitmap = QRUtils.getInstance().createQRCode(url);
            imageView.setImageBitmap(bitmap);
            tvSave.setVisibility(View.VISIBLE);
        }

       tvSave.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              // The save runs only once the storage check calls this lambda, which returns null as
              // its result.
              PermissionsUtils.INSTANCE.checkStorage(YaoyuQrCodeActivity.this,()->{
                  // The saved image is a snapshot of linearLayout taken at click time, not the QR
                  // bitmap alone; a null result from saveImageToGallery counts as failure.
                  if (FileUtil.saveImageToGallery(YaoyuQrCodeActivity.this, ScreenShotUtils.shootView(linearLayout)) != null) {
                      //保存图片到系统相册
                      showToast("已保存至系统相册");
                  }else {
                      showToast("保存失败");
                  }
                  return null;
              });

           }
       });
    }
    @Override
    protected int ContentViewId() {
        return R.layout.activity_yaoyueqrcode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
