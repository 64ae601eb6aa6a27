/*
 * Settings screen that shows the version label and cache size, and keeps an on/off preference
 * backed by a switch. It opens the account, safety, help and agreement screens and the app store,
 * clears the disk cache and stored orders, and can download a newer app build. onCreate styles the
 * views, fills labels, then asks the server for the latest build. That result goes into
 * OnLineBean, which the update click later reads. Logout, after confirmation, clears local doctor
 * info, closes all activities and opens the login screen. It does this on success and on error
 * codes 501 or 502.
 */
package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.entity.AppBean;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.setting.HelpActivity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.DiskCacheUtil;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.LogUtils;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.txys120.commonlib.update.FDownLoadConfig;
import com.txys120.commonlib.update.UPdateDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.fui.activity.safety.SafetyCenterActivity;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.ui.dialog.TipDialog;

import io.reactivex.Observable;

public class FDoctorSettingActivity extends BaseActivity {


    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_setting_layout_f;
    }

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_clear_cache)
    TextView tv_clear_cache;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_safe_center)
    TextView tvSafeCenter;
    @BindView(R.id.sb_auto)
    Switch switchButton;
    /**
     * Latest build description from checkVersion; null until that request returns.
     */
    AppBean OnLineBean;
    float radio = 80f;
    /**
     * Eight copies of radio, passed as the corner-radius array when painting the logout button.
     */
    float[] radioBtn = new float[]{radio, radio, radio, radio, radio, radio, radio, radio};
    /**
     * Preference key under which the switch state is stored.
     */
    private String autoSwitchButtonKey = "auto_switch_button";

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.tv_back, R.id.tv_logout, R.id.tv_update, R.id.tv_account_info,R.id.tv_safe_center, R.id.tv_help,
            R.id.fl_cache, R.id.tv_law, R.id.tv_go_market})

    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_account_info:
                Intent accountIntent = new Intent(this, FDoctorAccountInfoActivity.class);
                startActivity(accountIntent);
                break;
            case R.id.tv_safe_center:
                Intent safeCenterIntent = new Intent(this, SafetyCenterActivity.class);
                startActivity(safeCenterIntent);
                break;
            case R.id.tv_help:
                Intent intent = new Intent(this, HelpActivity.class);
                // The doctor id is passed as a string, built by concatenating it with an empty
                // string.
                intent.putExtra("userId", "" + DoctorInfoConfig.instance().getId());
                startActivity(intent);
                break;
            case R.id.fl_cache:
                OrderDaoUtils dao = new OrderDaoUtils(this);
                // The disk cache is cleared in doOnNext under the schedulers from
                // applyIoSchedulers. After that, the subscriber deletes stored orders, shows a
                // toast, re-reads the cache size into the label and posts two events on the event
                // bus.
                Observable.just("")
                        .doOnNext(s -> {
                            DiskCacheUtil.clearDiskCache();
                        })
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(s -> {
                            dao.deleAllOrder();
                            ToastUtil.showMessage("缓存清除成功");
                            tv_clear_cache.setText(DiskCacheUtil.readDiskCache());
                            EventBusUtils.post(DoctorInfoEvent.PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST);
                            EventBusUtils.post(DoctorInfoEvent.PRESCRIPTION_PAY_DRUG_SUCCESS);
                        });
                break;
            case R.id.tv_law:
                startActivity(new Intent(this, FDoctorAgreementListActivity.class));
                break;
            case R.id.tv_update:
                // Downloads only when storage write permission is granted; a denial and an error
                // show the same message.
                new RxPermissions(FDoctorSettingActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                        aBoolean -> {
                            if (aBoolean) {
                                // downLoadApk reads fields of OnLineBean, so checkVersion must
                                // already have stored a bean.
                                downLoadApk(OnLineBean);
                            } else {
                                IntentUtils.showMessageOKCancel(FDoctorSettingActivity.this, "您未授权写入文件权限,无法下载", false);
                            }
                        },
                        t -> IntentUtils.showMessageOKCancel(FDoctorSettingActivity.this, "您未授权写入文件权限,无法下载", false)
                );
                break;
            case R.id.tv_go_market:
                IntentUtils.toAppStore(mContext);
                break;
            case R.id.tv_logout:
                // Logout runs only when the user confirms the dialog.
                TipDialog.show(this, "确认退出？", "确认", "取消", () -> {
                    logout();
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewStyle();
        initData();
        checkVersion();
    }

    private void checkVersion() {
        // Errors are ignored, and tv_update keeps whatever visibility it already had.
        CommonApiHelper.getAPPByType(true)
                .subscribe(bean -> {
                    OnLineBean = bean;
                    // Shows the update button only when the server build number exceeds 2011350;
                    // 2011351 shows it, while 2011350 or a null bean hides it.
                    if (OnLineBean != null && OnLineBean.versionCode > 2011350) {
                        tv_update.setVisibility(View.VISIBLE);
                    } else {
                        tv_update.setVisibility(View.GONE);
                    }
                }, (e) -> {

                });
    }

    private void downLoadApk(AppBean OnLineBean) {
        // forcibly equal to 1 makes the update forced, and the version code is passed as a string.
        FDownLoadConfig config = new FDownLoadConfig().setDownLoadUrl(OnLineBean.url)
                .setForceUpdate(OnLineBean.forcibly == 1)
                .setNewVersionName(OnLineBean.versionName)
                .setSaveFileName(OnLineBean.name)
                .setNewVersionCode("" + OnLineBean.versionCode)
                .setNewVersionContent(OnLineBean.remark)
                .setShowSysNotify(false);
        new UPdateDialog(getActivity(), config).show();
    }

    private void initData() {
        // The version label is fixed text, not read from the installed package.
        tv_version.setText("示例诊所\n" + "4.8.5");
        tv_clear_cache.setText(DiskCacheUtil.readDiskCache());
    }

    private void initViewStyle() {
        tv_logout.setBackgroundDrawable(DrawableUtils.makeDrawablePressedSelector(DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.FF3366), radioBtn, getResources().getColor(R.color.white)),
                DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.FF3366), radioBtn, getResources().getColor(R.color.transparent_11))));
        // The listener is set before setChecked, so restoring the stored value (true when nothing
        // is saved) also writes it back.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) ->
                PreferencesUtil.putBoolean(getActivity(), autoSwitchButtonKey, isChecked));
        switchButton.setChecked(PreferencesUtil.getBoolean(getActivity(), autoSwitchButtonKey, true));
    }

    @SuppressLint("CheckResult")
    private void logout() {
        DoctorApiHelper.INSTANCE.Logout()
                .subscribe(new FEntityObserver<FRespBaseEntity>() {
                    @Override
                    public void onFailed(FApiException e) {
                        // Codes 501 and 502 are handled like a successful logout locally; any
                        // other failure is only logged and the user stays signed in.
                        if (e.getErrorCode() == 501 || e.getErrorCode() == 502) {
                            DoctorInfoConfig.instance().logout();
                            ToastUtil.showMessage(e.getMessage());
                            // Finishes this screen and every stacked activity before starting the
                            // login screen, so back does not return to settings.
                            finish();
                            ActivityStashManager.getInstance().finishAllActivity();
                            startActivity(new Intent(mContext, DoctorLoginActivity.class));
                        } else {
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(FRespBaseEntity fRespBaseEntity) {
                        //清除
                        DoctorInfoConfig.instance().logout();
                        ToastUtil.showMessage(fRespBaseEntity.getMessage());
                        //关闭所有Activity
                        finish();
                        ActivityStashManager.getInstance().finishAllActivity();
                        //进入登录界面
                        Intent intent = new Intent(mContext, DoctorLoginActivity.class);
                        startActivity(intent);
                    }
                });
    }
}
