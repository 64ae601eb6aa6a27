/*
 * Base for the app's screens, setting up each one the same way and handling app-wide events.
 * onCreate sets a white status bar with dark icons, registers with the event bus when
 * needRegisterEventBus allows, inflates the subclass layout and binds ButterKnife; onDestroy
 * undoes the registration and binding. Event handlers react to a "logout" string by clearing the
 * activity stack and opening the login screen, and to HttpEvent values with toasts. Helpers cover
 * fast-click checks, press-back-twice exit, hiding the keyboard, a fixed font scale, reloading the
 * doctor profile and gating actions on certification.
 */
package com.ixrarel.doctor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.event.HttpEvent;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.SuperBaseActivity;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.widget.CustomStatusDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseActivity extends SuperBaseActivity{

    /**
     * Set in onCreate to the runtime subclass's simple name, so each screen logs under its own
     * name.
     */
    protected String TAG="";
    private Unbinder unbinder;

    public Activity getActivity(){
        return this;
    }

    /**
     * position 0 is left, 1 top, 2 right, 3 bottom; negatives become 0, and values above 3 set no
     * drawable but still apply the 4 px padding.
     */
    public void setTextDrawable(TextView textView,int icId,int position){
        if (position<0)position=0;
        Drawable drawable=getResources().getDrawable(icId);
        if (position==0)//左
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        else if (position==1) //上
            textView.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        else if (position==2)// 右
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        else if (position==3)//下
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,drawable);

        textView.setCompoundDrawablePadding(4);

    }


    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG=getClass().getSimpleName();
        Log.e("界面", TAG);
        StatusBarUtils.setStatusColor(getWindow(),getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(),true);
        // Registration happens before the layout is inflated, so events may arrive while views are
        // not yet bound.
        if (needRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        // The subclass supplies the layout id; ButterKnife binding must follow it because it looks
        // up views in that layout.
        setContentView(ContentViewId());
        unbinder=ButterKnife.bind(this);
    }


    @Subscribe
    public void onEvent(String msg) {
        // Only the exact string "logout" acts; any other string event is ignored.
        if (msg.equals("logout")) {
            DoctorInfoConfig.instance().logout();
            // Every activity except the login screen is finished, then login is started from the
            // application context, which requires FLAG_ACTIVITY_NEW_TASK.
            ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
            Intent intent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DoctorApplication.getInstance().startActivity(intent);
        }

    }


    protected abstract int ContentViewId();

    protected boolean needRegisterEventBus() {
        return true;
    }

    public void showToast(CharSequence text) {
        ToastUtil.showMessage(mContext, text.toString());
    }

    public void showToast(CharSequence text, int duration) {
        ToastUtil.showMessage(mContext, text.toString(), duration);
    }

    public void showToast(int resId) {
        ToastUtil.showMessage(mContext, getString(resId));
    }

    public void showToast(int resId, int duration) {
        ToastUtil.showMessage(mContext, getString(resId), duration);
    }

    /**
     * Time of the previous fastClick call, 0 before the first, in epoch milliseconds.
     */
    long lastClickTime;

    /**
     * Returns true when called within 1000 ms of the previous call; e.g. calls at 5000 and 5600
     * give 600 < 1000, so true. The time is stored on every call, so steady rapid taps keep
     * returning true.
     */
    public boolean fastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFastClick = timeD < 1000;
        lastClickTime = time;
        return isFastClick;
    }

    private long exitTime = 0;
    private boolean exitSchemaEnable = false;

    @Override
    public void onBackPressedSupport() {
        // With the exit schema on, the first press toasts and records the time; a second press
        // within 2000 ms finishes every activity, and a later one toasts again.
        if (exitSchemaEnable) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showMessage(mContext, R.string.double_exit);
                exitTime = System.currentTimeMillis();
            } else {
                ActivityStashManager.getInstance().finishAllActivity();
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    protected void openExitSchema() {
        exitSchemaEnable = true;
    }

    @Subscribe
    public void onEvent(HttpEvent event) {
        // Only FAILD and NONET show a toast; other HttpEvent values do nothing.
        switch (event) {
            case FAILD:
                ToastUtil.showMessage("请求超时！");
                break;
            case NONET:
                ToastUtil.showMessage("没有网络！");
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    protected void hideInput() {
        // peekDecorView returns null until the window has a decor view, in which case nothing is
        // hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        EventBus.getDefault().unregister(this);
        if (unbinder!=null){
            unbinder.unbind();
        }

    }


    @Override
    public Resources getResources() {
        // Resets fontScale to 1.0 on every lookup, so the system font-size setting never scales
        // text in these screens.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }



    /**
     * Saturation 0 strips all colour, so drawing the whole window through this paint on a hardware
     * layer shows it in grayscale.
     */
    private void initGrayScreen() {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 获取单个医生详情
     */
    @SuppressLint("CheckResult")
    protected void getDoctorDetail() {
        // On success the entity is saved, servNeedPay and servHot are copied onto the stored user
        // info, and the "mine" UI is told to refresh.
        DoctorApiHelper.INSTANCE.getDoctorDetail().subscribe(doctorEntity -> {
            DoctorInfoConfig.instance().saveUser(doctorEntity);
            DoctorInfoConfig.instance().getUserInfo().setServNeedPay(doctorEntity.getServNeedPay());
            DoctorInfoConfig.instance().getUserInfo().servHot=doctorEntity.getServHot();
            EventBusUtils.post(DoctorInfoEvent.NOTICE_UPDATE_MINE_UI);
        }, e -> {
            // A null or empty error message does nothing; a message containing "其他设备登录" also runs
            // the same logout-to-login flow as the "logout" event.
            if (!TextUtil.isEmpty((e.getMessage()))) {
                ToastUtil.showMessage(e.getMessage());
                if (e.getMessage().contains("其他设备登录")) {
                    LogUtils.e(e.getMessage());
                    DoctorInfoConfig.instance().logout();
                    ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
                    Intent intent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DoctorApplication.getInstance().startActivity(intent);
                }
            }



        });

    }

    /**
     * Returns true only when isAuth is 2; otherwise it shows the status dialog and returns false
     * at once, before the user picks anything.
     */
    public boolean toNext(){
        int isAuth = DoctorInfoConfig.instance().getUserInfo().getIsAuth();
        if (isAuth != 2) {
            // Choice 1 opens certification; choice 3 logs out, finishes all activities and opens
            // login; other choices just close the dialog.
            new CustomStatusDialog(mContext, index -> {
                if (index == 1) {
                    startActivity(new Intent(BaseActivity.this, CertifyActivity.class));
                } else if (index == 3) {
                    DoctorInfoConfig.instance().logout();
                    ActivityStashManager.getInstance().finishAllActivity();
                    startActivity(new Intent(mContext, DoctorLoginActivity.class));
                }
            }).show();
            return false;
        }else {
            return true;
        }
    }
}
