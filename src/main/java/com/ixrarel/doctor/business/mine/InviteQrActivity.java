/*
 * Builds the doctor's invitation card from the cached DoctorEntity and fills two copies of it. The
 * visible card is ivUserHead and the views near it; the copy is clSaveCard with the "Save" views,
 * which is captured as an image. If the user has a QR code URL, a QR code is generated on the
 * device from it. If an appoint-before URL also exists, two tabs switch between that generated
 * code and the remote image at that URL. Tapping Save or Share captures clSaveCard as a bitmap.
 * Save writes it to the gallery after a storage check, and Share sends it to WeChat.
 */
package com.ixrarel.doctor.business.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bertsir.zbar.utils.QRUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.zxing.WriterException;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ScreenShotUtils;
import com.norravex.kits.utils.ScreenUtils;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CustomTabBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.utils.FileUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 我的成员 邀请
 */
public class InviteQrActivity extends BaseTitlebarActivity implements View.OnClickListener {

    ImageView ivUserHead;
    TextView tvUserName;
    TextView tvUserTitle;
    TextView tvUserStore;
    CommonTabLayout tabLayout;
    ImageView ivQR;
    TextView tvQRInfo;
    TextView tvShare;
    TextView tvSave;
    View viewLine;

    /**
     * Second set of views mirroring the visible card; clSaveCard is captured by onClick.
     */
    ConstraintLayout clSaveCard;
    ImageView ivUserHeadSave;
    TextView tvUserNameSave;
    TextView tvUserTitleSave;
    TextView tvUserStoreSave;
    TextView tvQRInfoSave;
    ImageView ivQRSave;


    /**
     * Remote image URL shown for the invitation-code tab; stays empty unless the user has an
     * appoint-before QR URL.
     */
    private String selectedQrUrl = "";
    /**
     * Text encoded into the locally generated QR code.
     */
    private String qrBitmapUrl;
    private Bitmap qrBitmap;
    /**
     * Requires the view fields to be bound first, so onCreate calls this last.
     */
    private void initView() {
        DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();

        GlideUtils.setCornersImage(ivUserHead, userInfo.getHeadImageUrl(), ScreenUtils.dpToPx(this,8));
        tvUserName.setText(userInfo.getNickName());
        tvUserTitle.setText(userInfo.getPositionName());
        // With a department the line reads hospital name, a comma, then department, e.g. "City
        // Hospital,Cardiology"; otherwise only the hospital name is shown.
        if(userInfo.getDepartmentName()!=null) {
            tvUserStore.setText(userInfo.getHospitalDto().getName() + "," + userInfo.getDepartmentName());
            tvUserStoreSave.setText(userInfo.getHospitalDto().getName() + "," + userInfo.getDepartmentName());
        }else{
            tvUserStore.setText(userInfo.getHospitalDto().getName());
            tvUserStoreSave.setText(userInfo.getHospitalDto().getName());
        }

        tvQRInfo.setText("微信扫此码，方便咨询我");
        tvQRInfoSave.setText("微信扫此码，方便咨询我");

        GlideUtils.setCornersImage(ivUserHeadSave, userInfo.getHeadImageUrl(),  ScreenUtils.dpToPx(this,8));
        tvUserNameSave.setText(userInfo.getNickName());
        tvUserTitleSave.setText(userInfo.getPositionName());

        // With an empty QR URL, type, the QR images and the tabs are left untouched.
        if(!MyUtil.isEmpty(userInfo.getQrCodeUrl())){
            type = WECHAT_QR;
            qrBitmapUrl = userInfo.getQrCodeUrl();
            showQrImage();
            if(!MyUtil.isEmpty(userInfo.getAppointBeforeQrCodeUrl())){
                selectedQrUrl = userInfo.getAppointBeforeQrCodeUrl();
                ArrayList<CustomTabEntity> tabArray = new ArrayList<>();
                // Tab order matters: position 0 must stay the WeChat code and 1 the invitation
                // code, because the listener assigns the position directly to type.
                tabArray.add(new CustomTabBean("健康服务码"));
                tabArray.add(new CustomTabBean("专病活动邀约码"));
                tabLayout.setTabData(tabArray);

                tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        type = position;

                        // The hint text is updated on both cards so the captured image matches the
                        // visible one.
                        String tip = type==WECHAT_QR?  "微信扫此码，方便咨询我" : "天下医生个人版APP扫此码 预约免费专病初筛";
                        tvQRInfo.setText(tip);
                        tvQRInfoSave.setText(tip);

                        showQrImage();
                    }
                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }else{
                // With only one code available, the tab switcher and its divider line are hidden.
                tabLayout.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    private void showQrImage(){
        // The invitation code is a ready-made image loaded by URL; the WeChat code is drawn
        // locally from qrBitmapUrl.
        if(type == YAO_QING_QR){
            GlideUtils.setImgeView(ivQR, selectedQrUrl);
            GlideUtils.setImgeView(ivQRSave, selectedQrUrl);
        }else{
            if(qrBitmapUrl!=null){
                Log.e("QQQQQQQQQQ", qrBitmapUrl);
                try {
                    // Each view gets its own createQRCode call, and the img_jkfwm resource is
                    // decoded for each call and passed along.
                    QRUtils.getInstance().createQRCode(ivQR, qrBitmapUrl, BitmapFactory.decodeResource(getResources(),R.mipmap.img_jkfwm));
                    QRUtils.getInstance().createQRCode(ivQRSave, qrBitmapUrl, BitmapFactory.decodeResource(getResources(),R.mipmap.img_jkfwm));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //用于区分二维码种类
    private int type = 0;

    // 微信服务
    private final static int WECHAT_QR = 0;
    // 邀约二维码
    private final static int YAO_QING_QR = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_qr_more);
        // Status bar and navigation bar get the same colour so the header reads as one band.
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.color_14af9c));
        NavigationBar navigationBar = this.getNavigationBar();
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_14af9c));
        navigationBar.setLeftIcon(R.mipmap.ic_header_white_back);
        navigationBar.setTitleColor(R.color.white);
        setTitle(R.string.my_members_invite_title);
        ivUserHead = findViewById(R.id.ivUserHead);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserTitle = findViewById(R.id.tvUserTitle);
        tvUserStore = findViewById(R.id.tvUserStore);
        tabLayout = findViewById(R.id.tabLayout);
        ivQR = findViewById(R.id.ivQR);
        tvQRInfo = findViewById(R.id.tvQRInfo);
        tvShare = findViewById(R.id.tvShare);
        tvSave = findViewById(R.id.tvSave);
        viewLine = findViewById(R.id.viewLine);
        clSaveCard = findViewById(R.id.clSaveCard);
        ivUserHeadSave = findViewById(R.id.ivUserHeadSave);
        tvUserNameSave = findViewById(R.id.tvUserNameSave);
        tvUserTitleSave = findViewById(R.id.tvUserTitleSave);
        tvUserStoreSave = findViewById(R.id.tvUserStoreSave);
        tvQRInfoSave = findViewById(R.id.tvQRInfoSave);
        ivQRSave = findViewById(R.id.ivQRSave);

        tvShare.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // initView runs after every findViewById above, because it writes into these views.
        initView();
    }

    @Override
    public void onClick(View view) {

        // Captured before the switch on every click, so both Save and Share use the saved card
        // exactly as it looks now, including the currently selected QR.
        Bitmap bitmap = ScreenShotUtils.shootView(clSaveCard);

        switch (view.getId()){
            //保存
            case R.id.tvSave:
               PermissionsUtils.INSTANCE.checkStorage(InviteQrActivity.this, () -> {
                   // Saving happens inside the callback given to checkStorage; a null Uri from
                   // FileUtil counts as failure.
                   android.net.Uri savePath = FileUtil.saveImageToGallery(InviteQrActivity.this, bitmap);
                   if (savePath != null) {
                       showToast("已保存至系统相册");
                   } else {
                       showToast("保存失败");
                   }
                   return null;
               });
                break;
            case R.id.tvShare:
            // The lambda's type is the dialog's choice, which shadows the QR type field; comparing
            // it with 1 gives sharedImage its boolean argument.
            TestReportShareDialog.showDialog(this, type -> {
                WeiXinHelp.sharedImage(bitmap, type == 1);
            });
            break;
            default:
        }
    }
}
