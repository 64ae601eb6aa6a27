/*
 * Builds a shareable doctor card that can be shared to WeChat or saved to the gallery. onCreate
 * fills the name, title, hospital and department views from the logged-in user, or sends the user
 * to login and finishes when there is none. It then encodes an H5 share URL carrying the doctor id
 * into a QR code and overlays the app logo in its centre. Both buttons hide shared_Layout, capture
 * bgLayout as a bitmap for sharing or saving, and start a thread that shows shared_Layout again
 * after two seconds.
 */
package com.ixrarel.doctor.business.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bertsir.zbar.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.BitmapUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

public class SharedActivity extends BaseActivity {
    ImageView sharedImage;
    ImageView shared_save_btn;
    ImageView QrCodeImage;
    ImageView back;
    CircleImageView doctorImage;
    TextView doctorName;
    TextView doctorTitle;
    TextView doctorHosp;
    TextView doctorDesp;
    LinearLayout shared_Layout;
    RelativeLayout bgLayout;

    @Override
    protected int ContentViewId() {
        return com.ixrarel.doctor.R.layout.activity_shared;
    }


    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This R is the imported cn.bertsir.zbar.R, so the back id comes from that library's
        // resources; every other lookup uses the app's own R.
        back = (ImageView) findViewById(R.id.back);
        QrCodeImage = (ImageView) findViewById(com.ixrarel.doctor.R.id.QrCodeImage);
        back.setOnClickListener(v -> finish());
        doctorImage = (CircleImageView) findViewById(com.ixrarel.doctor.R.id.doctorImage);
        sharedImage = (ImageView) findViewById(com.ixrarel.doctor.R.id.sharedImage);
        doctorName = (TextView) findViewById(com.ixrarel.doctor.R.id.doctorName);
        shared_save_btn = (ImageView) findViewById(com.ixrarel.doctor.R.id.shared_save_btn);
        doctorTitle = (TextView) findViewById(com.ixrarel.doctor.R.id.doctorTitle);
        doctorHosp = (TextView) findViewById(com.ixrarel.doctor.R.id.doctorHosp);
        doctorDesp = (TextView) findViewById(com.ixrarel.doctor.R.id.doctorDesp);
        bgLayout = (RelativeLayout) findViewById(com.ixrarel.doctor.R.id.bgLayout);
        shared_Layout = (LinearLayout) findViewById(com.ixrarel.doctor.R.id.shared_Layout);
        // The early return matters, because the share URL below calls getUserInfo().getId()
        // without a null check.
        if (DoctorInfoConfig.instance().getUserInfo() != null) {
            GlideUtils.setUserHeadImage(doctorImage,
                    DoctorInfoConfig.instance().getUserInfo().getHeadImageUrl());
            doctorName.setText(DoctorInfoConfig.instance().getUserInfo().getNickName());
            // With no title object the title view keeps the layout's text.
            if (DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto() == null) {
            } else {
                doctorTitle.setText(DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getName());
            }
            doctorHosp.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
            doctorDesp.setText(DoctorInfoConfig.instance().getUserInfo().getDepartmentName());
        } else {
            ToastUtil.showMessage("请登录");
            startActivity(new Intent(SharedActivity.this, DoctorLoginActivity.class));
            finish();
            return;
        }


        sharedImage.setOnClickListener(view -> {
            shared_Layout.setVisibility(View.GONE);

            TestReportShareDialog.showDialog(this, which -> {
                // Choice 1 passes true to WeiXinHelp.sharedImage and any other choice passes
                // false. bgLayout is captured when the choice is made, not when the button is
                // pressed.
                if (which == 1) {
                    WeiXinHelp.sharedImage(BitmapUtil.createBitmap2(bgLayout), true);
                } else {
                    WeiXinHelp.sharedImage(BitmapUtil.createBitmap2(bgLayout), false);
                }

            });

            // Sleeps 2000 ms off the UI thread and posts the restore back to it, since views may
            // only be touched on the UI thread. If the thread is interrupted, the bar stays
            // hidden.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000);
                        runOnUiThread(() -> shared_Layout.setVisibility(View.VISIBLE));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        });

        shared_save_btn.setOnClickListener(view -> {
            shared_Layout.setVisibility(View.GONE);

            // Requests both storage permissions and receives one combined result. A denial or an
            // error shows the same failure toast and nothing is saved.
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // Captures bgLayout and saves it once the permission is granted.
                        if (granted) {
                            FileUtil.saveImageToGallery(this, BitmapUtil.createBitmap2(bgLayout));
                        } else {
                            ToastUtil.showMessage("授权失败");
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtil.showMessage("授权失败");
                    });


            // Shows the bar again after two seconds, whether or not the permission dialog has been
            // answered.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000);
                        runOnUiThread(() -> shared_Layout.setVisibility(View.VISIBLE));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();


        });
        // Example: a doctor id 42 gives the H5 base followed by
        // /#/shareView?doctorId=42&type=android.
        String url = RetrofitManager.getH5Url()+
                "/#/shareView?doctorId=" + DoctorInfoConfig.instance().getUserInfo().getId()+"&type=android";
        //生成二维码图片
        Bitmap bitmap = generateBitmap(url, 600, 600);
        //设置logo
        Bitmap qRcodeBitmap =
                addLogo(bitmap, BitmapFactory.decodeResource(getResources(), com.ixrarel.doctor.R.mipmap.logo_1));
        QrCodeImage.setImageBitmap(qRcodeBitmap);


    }

    /**
     * 根据字符串生成二维码
     */
    private Bitmap generateBitmap(String content, int width, int height) {
        // Walks every cell of the matrix row by row into a flat pixel array and builds an RGB_565
        // bitmap from it. It returns null only when encoding throws WriterException.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: with width 600, cell x=5, y=2 lands at 2*600+5=1205.
                        // Set cells get 0x00000000, which RGB_565 shows as black because it has no
                        // alpha; unset cells become white.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private Bitmap addLogo(Bitmap src, Bitmap logo) {
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Draws onto a new ARGB_8888 bitmap, so the canvas never writes into the source bitmap.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save();
        //logo按2的倍数缩小,直到不超过二维码的1/5
        float s = 1;
        // srcWidth / 5 is integer division. Example: for a 600 code the limit is 120. A 300x300
        // logo gives 300>120 at s=1, 150>120 at s=2 and 75 at s=4, so the loop stops with s=4 and
        // the scale becomes 0.25.
        while (logoWidth / s > srcWidth / 5 || logoHeight / s > srcHeight / 5 ){
              s *= 2;
        }
        s = 1/s;
        // Scaling about the centre keeps the logo centred. In the example the 300 pixel logo is
        // drawn at (150,150) unscaled and ends up 75 pixels wide, from 262.5 to 337.5.
        canvas.scale(s, s, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        // Restores the state saved before the scale, which undoes it for any later drawing.
        canvas.restore();
        return bitmap;
    }
}
