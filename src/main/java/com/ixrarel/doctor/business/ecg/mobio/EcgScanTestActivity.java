/*
 * Test screen that starts two requests when it is created. The first fetches ECG device types and
 * records the id of any whose model contains "Mobio401". The second gets an auth token and uses it
 * to log into the Obrofen SDK. The scan button works only after a token has arrived. It then
 * checks camera permission and opens EcgQrScanActivity for request 600. onActivityResult takes the
 * serial that follows "&sn=" and opens EcgConnectActivity when the serial starts with EA or EB.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.UserCredentials;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.CommUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ecg.ECGAuthBean;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.lepu.bean.EcgGoodTypeBean;
import com.ixrarel.doctor.business.ecg.view.EcgScanTestPopup;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.widget.CommonButton;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Test screen that loads ECG device types, logs into the Obrofen SDK, opens the QR scanner and
 * hands a scanned serial to EcgConnectActivity.
 */
public class EcgScanTestActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_scan_device)
    CommonButton commonButton;
    /**
     * This flag becomes true as soon as a non-null token arrives, before the SDK login finishes.
     * The SDK login result controls whether the button is enabled instead. Until a token arrives,
     * pressing scan only shows a toast.
     */
    Boolean ecgAuthSuccess=false;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_scantest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    @SuppressLint("CheckResult")
    private void ecgLogin(){
        ECGApiImpl.INSTANCE.getEcgAuthToken()
                       .subscribe(new Consumer<ECGAuthBean>() {
                           @Override
                           public void accept(ECGAuthBean ecgAuthBean) throws Exception {
                               // A null token bean keeps the flag false. The error consumer below
                               // only logs, which also leaves the flag unchanged.
                               if (ecgAuthBean == null) {
                                   ecgAuthSuccess =false;
                                   LogUtil.e("认证失败，请重试!");
                               } else {
                                   ecgAuthSuccess=true;
                                   loginOrgEcg(ecgAuthBean.getUserCode(), ecgAuthBean.getObrofenAccessToken(),
                                           EcgScanTestActivity.this);
                               }
                           }
                       }, new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) throws Exception {
                               LogUtil.e(throwable.getMessage());
                           }
                       });

    }

    private void initData() {
        ECGApiImpl.INSTANCE.getecglist().subscribe(new Consumer<List<EcgGoodTypeBean>>() {
            @Override
            public void accept(@NotNull List<EcgGoodTypeBean> ecgGoodTypeBeans) throws Exception {
                // Every matching type is passed to setMobioGoodType. If several models contain
                // "Mobio401", the last one in the list sets the value.
                if (ecgGoodTypeBeans.size()>0){
                    for (EcgGoodTypeBean ecgGoodTypeBean : ecgGoodTypeBeans) {
                        if (ecgGoodTypeBean.getMachineModel().contains("Mobio401")){
                            CynwingECGHelper.setMobioGoodType(ecgGoodTypeBean.getId());
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(throwable.getMessage());
            }
        });

        // The token request starts right after the list request is subscribed, so either response
        // may arrive first.
        ecgLogin();
    }
    private void initView() {
        tvTitle.setText("扫码测试");
        tvTitleRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @OnClick({R.id.btn_scan_device, R.id.iv_right})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.btn_scan_device:
                if (CommUtils.isFastClick()){
                    if (ecgAuthSuccess){
                        // The scanner opens only after the camera permission check calls back. The
                        // lambda returns null to satisfy the callback's return type.
                        PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                            Intent intent = new Intent(this, EcgQrScanActivity.class);
                            // The scanner reads "isMobio" to show its device image. Because it
                            // reuses this intent for its result, "isAddMember" comes back with the
                            // scanned data.
                            intent.putExtra("isAddMember", true);
                            intent.putExtra("isMobio", true);
                            // Request code 600 must match the case handled in onActivityResult.
                            startActivityForResult(intent, 600);
                            return null;
                        });
                    }else {
                        ToastUtil.showMessage("心电登录认证失败,请重试!");
                    }

                }
                break;
            case R.id.iv_right:
                new EcgScanTestPopup(this,true).showAsDropDown(ivRight, 20,60,5);
                break;
        }
    }

    public void loginOrgEcg(String userName, String userPassword, Activity activity){

        UserCredentials userCredentials = new UserCredentials(userName, userPassword);
        // The token bean's user code is used as the user name and its access token as the
        // password.
        ObrofenEcg.getInstance().orgUserLogin("YOUR_ORG_ID", userCredentials, event -> {
            // An error code of 0 counts as success and enables the scan button. Any other code
            // disables it and shows the SDK message.
            if (event.getErrorCode() == 0) {
                LogUtil.e("心电登录成功");
                commonButton.setEnabled(true);

            } else {
                commonButton.setEnabled(false);
                ToastUtil.showMessage("心电登录认证失败,请重试!\n错误代码："+event.getMessage());
                LogUtils.e("心电登录认证失败,请重试!\n错误代码："+event.getMessage());

            }
        });


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 600:
                // A non-OK result, such as backing out of the scanner, ends handling without any
                // message.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (intent == null) {
                    return;
                }

                String qrCode = intent.getStringExtra("data");
                if (TextUtil.isEmpty(qrCode)) return;
                LogUtils.e(qrCode);
                if (qrCode.contains("&sn=")) {
                    // With a limit of -1, trailing empty parts are kept. For "id=1&sn=EA123" the
                    // split gives ["id=1", "EA123"], so sn is "EA123". A code ending in "&sn="
                    // gives an empty sn. If "&sn=" appears twice, sn is only the text between the
                    // first and second occurrence.
                    String[] datastring = qrCode.split("&sn=", -1);
                    String sn = datastring[1];
                    Log.e("扫描结果",qrCode);
                    Log.e("扫描结果",sn);
                    // Serials without an EA or EB prefix are dropped silently, with no toast.
                    if (sn.startsWith("EA") || sn.startsWith("EB")) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("name", sn);
                        intent1.setClass(this, EcgConnectActivity.class);
                        startActivity(intent1);

                    }
                } else {
                    // The toast appears only when the content lacks "&sn=".
                    ToastUtil.showMessage("未能识别出二维码");
                }

                break;
        }

    }

}
