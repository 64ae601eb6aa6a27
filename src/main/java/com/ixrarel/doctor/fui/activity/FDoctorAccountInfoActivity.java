/*
 * Shows the logged-in doctor's account details and sends taps on each row to the matching binding
 * or settings screen. All data comes from the user entity cached in DoctorInfoConfig. onCreate
 * fills the views once through initData. WeChat binding runs in two steps: bindWechat starts
 * WeiXinHelp.login, and the result comes back later as a DoctorInfoEvent. onWechatLogin handles
 * that event on the main thread, sends the auth code to the server and caches the returned union
 * id. Unbinding asks for confirmation first, then calls the server and clears the cached union id.
 * Both paths refresh the WeChat label through isBindWechat.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.norravex.common.CustomerServuceConfig;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.DoctorMobilePhoneBindActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FDoctorAccountInfoActivity extends BaseActivity {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_head_photo)
    CircleImageView img_head_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_bind_wechat)
    TextView tv_bind_wechat;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R.id.tv_setting_pass)
    TextView tv_setting_pass;
    @BindView(R.id.tv_dotor_type)
    TextView tvDotorType;
    @BindView(R.id.lin_dotor_type)
    LinearLayout linDotorType;

    /**
     * Set in initData from the shared config and read only there. The binding flows update
     * DoctorInfoConfig directly rather than going through this field.
     */
    DoctorEntity doctorEntity;
    private String type;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_account_info;
    }


    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }


    /**
     * The ids listed here must match the listeners attached in
     * FDoctorAccountInfoActivity_ViewBinding, because that class forwards every click to this
     * method and the method dispatches on the view id.
     */
    @OnClick({R.id.tv_back, R.id.fl_bind_wechat,R.id.fl_bind_phone, R.id.fl_setting_pass
            , R.id.fl_tx_account,R.id.tv_tips_clickable})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.fl_bind_wechat://微信绑定
                bindWechat();
                break;
            case R.id.fl_bind_phone: //手机号绑定
                startActivity(new Intent(this, DoctorMobilePhoneBindActivity.class));
                break;
            case R.id.fl_setting_pass://密码设置
                startActivity(new Intent(this, FDoctorPassSettingListActivity.class));
                break;
            case R.id.fl_tx_account:
                Intent intent = new Intent(this, FDoctorTXAccountManagerActivity.class);
                intent.putExtra("fromAction", 0);
                startActivity(intent);
                break;
            case R.id.tv_tips_clickable://联系客服
                // When toNext() returns false, the customer service chat is not opened.
                if(!toNext()){
                    return;
                }
                CustomerServuceConfig.startChatActivity(this);
                break;

        }
    }

    /**
     * The bound state decides the branch. When bound, the union id is removed after the user
     * confirms. When not bound, the WeChat login is only started here, and its result is handled
     * in onWechatLogin.
     */
    private void bindWechat() {

        if (isBindWechat()) {
            DialogUtil.showChooseDialog(this, getString(R.string.unbind_wechat_tips), view -> {
                // The progress dialog opens before the request starts and is closed in onFinish,
                // so it is dismissed after both success and failure.
                ProgressDialogUtil.showProgressDialog(this);
                DoctorApiHelper.INSTANCE.unbindWechat().subscribe(new FEntityObserver<DoctorEntity>() {
                    @Override
                    public void onFailed(FApiException e) {
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(DoctorEntity s) {
                        ToastUtil.showMessage(mContext, "取消微信绑定成功");
                        // Clearing the cached union id makes isBindWechat return false, so the
                        // next line switches the label to 未绑定 without reloading the entity.
                        DoctorInfoConfig.instance().getUserInfo().setUnionId("");
                        tv_bind_wechat.setText(isBindWechat() ? "已绑定" : "未绑定");
                    }
                });
            });

        } else {
            AppConstant.WXSHARE = 1;
            // Nothing is bound at this point. The login response arrives as
            // DoctorInfoEvent.WECHATLOGIN and is handled by onWechatLogin.
            WeiXinHelp.login();
        }
    }

    private void initData() {
        title.setText("账号信息");
        title.setTextColor(Color.parseColor("#171717"));
        // This assumes getUserInfo() returns an entity that has a hospital DTO. A null entity or a
        // null DTO throws in the lines below.
        doctorEntity = DoctorInfoConfig.instance().getUserInfo();
        GlideUtils.setUserHomeHeadImage(img_head_photo, doctorEntity.getHeadImageUrl());
        tv_name.setText(doctorEntity.getNickName());
        // Maps the sex code to a label: -1 shows 未设置, 0 shows 女, and any other value, such as 1,
        // shows 男.
        tv_sex.setText(doctorEntity.getSex() == -1 ? "未设置" : doctorEntity.getSex() == 0 ? "女" : "男");
        // A null hospital name is shown as an empty string rather than the text "null".
        tv_hospital.setText(doctorEntity.getHospitalDto().getName() == null ? "" : doctorEntity.getHospitalDto().getName());
        tv_department.setText(doctorEntity.getDepartmentName());
        tv_level_name.setText(doctorEntity.getPositionName());

        tv_bind_wechat.setText(isBindWechat() ? "已绑定" : "未绑定");
        tv_bind_phone.setText(getPhone());
        // This local variable shadows the type field, so the field is never set by this method.
        String type = doctorEntity.getPrescriptionType();
        // Types "2" and "3" show the row regardless of authorisation. Type "4" shows it only when
        // getIsAuth() is 1. For example, "4" with isAuth 0 skips the block, as do null and any
        // other value, and the row keeps the visibility set in the layout.
        if (type != null && (type.equals("2") || type.equals("3") || (type.equals("4") && doctorEntity.getIsAuth() == 1))) {
            linDotorType.setVisibility(View.VISIBLE);
            if (type.equals("2")) {
                tvDotorType.setText("西医医师");
            } else if (type.equals("3")) {
                tvDotorType.setText("中医医师");
            } else if (type.equals("4")) {
                tvDotorType.setText("中西医结合医师");
            }
        }
    }

    /**
     * Builds the phone label from the login name. It strips a "+86-" prefix, then masks the middle
     * four digits when eleven characters remain. For example, "+86-13812345678" becomes
     * "13812345678" and then "138****5678". Other lengths are returned unmasked. A null user or an
     * empty login name gives 未绑定.
     */
    protected String getPhone() {
        String userPhone = null;
        if (DoctorInfoConfig.instance().getUserInfo() != null) {
            userPhone = DoctorInfoConfig.instance().getUserInfo().getLoginName();
            if (!TextUtil.isEmpty(userPhone)) {
                userPhone = userPhone.replace("+86-", "");
                if (userPhone.length() == 11) {
                    userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
                }
                return userPhone;
            }
        }
        return "未绑定";
    }

    /**
     * The account counts as bound exactly when the cached union id is non-empty. Unlike getPhone,
     * this method does not check the user entity for null.
     */
    protected boolean isBindWechat() {
        return !TextUtil.isEmpty(DoctorInfoConfig.instance().getUserInfo().getUnionId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData writes into the bound view fields, so it runs after super.onCreate.
        super.onCreate(savedInstanceState);
        initViewStyle();
        initData();
        Log.e("账号信息界面","账号信息界面");
    }

    /**
     * This method only receives events because needRegisterEventBus returns true. It runs on the
     * main thread, so it can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWechatLogin(DoctorInfoEvent eventType) {
        if (eventType.equals(DoctorInfoEvent.WECHATLOGIN)) {
            // For the WECHATLOGIN event, the data is expected to be a SendAuth.Resp. Its auth code
            // is what the server binds to the account.
            SendAuth.Resp resp = (SendAuth.Resp) eventType.getData();
            ProgressDialogUtil.showProgressDialog(this);
            DoctorApiHelper.INSTANCE.bindWechat(resp.code)
                    .subscribe(new FEntityObserver<DoctorEntity>() {
                        @Override
                        public void onFailed(FApiException e) {
                            ToastUtil.showMessage(e.getMessage());
                        }

                        @Override
                        public void onFinish() {
                            ProgressDialogUtil.closeProgressDialog();
                        }

                        @Override
                        public void onSuccess(DoctorEntity s) {

                            ToastUtil.showMessage(mContext, "微信绑定成功");
                            // The union id returned by the server is cached. If the server sends
                            // an empty one, the label below stays at 未绑定.
                            DoctorInfoConfig.instance().getUserInfo().setUnionId(s.getUnionId());
                            tv_bind_wechat.setText(isBindWechat() ? "已绑定" : "未绑定");
                        }
                    });
        }
    }

    public boolean isSettingPwd(){
        return DoctorInfoConfig.instance().isSetPwd();
    }


    private void initViewStyle() {
    }

}
