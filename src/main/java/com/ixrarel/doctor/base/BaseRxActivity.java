/*
 * Base activity built on the Rx lifecycle activity. onCreate sets a white status bar with dark
 * icons, registers with the event bus, sets the layout from ContentViewId and binds ButterKnife;
 * onDestroy unregisters and unbinds. It also provides shared helpers: a one-second click debounce
 * and a gate on the stored user's auth status. getDoctorDetail refreshes the stored doctor info
 * and broadcasts a UI-update event, or logs out when the error reports a login on another device.
 */
package com.ixrarel.doctor.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.event.HttpEvent;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.widget.CustomStatusDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseRxActivity extends RxAppCompatActivity {
    private long exitTime = 0;
    /**
     * Package-private timestamp of the previous fastClick call; 0 at first, so the first call
     * always reports a normal click.
     */
    long lastClickTime;
    private Unbinder unbinder;
    private boolean exitSchemaEnable = false;

    /**
     * Returns true when less than 1000 ms has passed since the previous call. The timestamp is
     * updated on every call, including fast ones. Example: calls at t, t+600 and t+1700 give
     * false, true, false, because the last gap is 1100 ms.
     */
    public boolean fastClick() {
        long time = System.currentTimeMillis();
        boolean flag = false;
        if (time - this.lastClickTime < 1000L) //快速点击
        {
            flag = true;
        }
        this.lastClickTime = time;
        return flag;
    }

    /**
     * Layout resource id passed to setContentView in onCreate, before ButterKnife binding.
     */
    protected abstract int ContentViewId();

    protected boolean needRegisterEventBus() {
        return true;
    }

    /**
     * Returns true only when the stored user's isAuth equals 2. Otherwise it shows a status dialog
     * and returns false, so callers should stop. In the dialog callback, 1 opens certification and
     * 3 logs out; any other value does nothing.
     */
    public boolean toNext() {
        if(DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2){
             new CustomStatusDialog(getApplication(), d -> {
                    if (d == 1) {
                        startActivity(new Intent(BaseRxActivity.this, CertifyActivity.class));
                    } else if (d == 3) {
                        DoctorInfoConfig.instance().logout();
                        // All stacked activities are finished before the login screen starts, so
                        // back navigation cannot return to logged-in screens.
                        ActivityStashManager.getInstance().finishAllActivity();
                        startActivity(new Intent(getApplication(), DoctorLoginActivity.class));
                    }
            }).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);

        if (needRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        setContentView(ContentViewId());
        // Binding must follow setContentView, because ButterKnife resolves views from the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        EventBus.getDefault().unregister(this);
        // Null when onCreate did not reach the binding step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Subscribe
    public void onEvent(HttpEvent event) {
        switch (event) {
            case NONET:
                ToastUtil.showMessage("没有网络！");
                break;
            case FAILD:
                ToastUtil.showMessage("请求超时！");
                break;
        }
    }

    protected void openExitSchema() {
        exitSchemaEnable = true;
    }

    /**
     * 设置 TextView 的 Drawable
     *
     * @param textView  TextView
     * @param drawable  资源 id
     * @param direction 0-->left 1-->top 2-->right 3-->bottom
     */
    public void setTextDrawable(TextView textView, int drawable, int direction) {
        // Negative directions are clamped to 0, which is left. Values above 3 set no drawable, but
        // the padding of 4 pixels is still applied.
        if (direction < 0) {
            direction = 0;
        }
        Drawable d = getResources().getDrawable(drawable);
        if (direction == 0)
            textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        else if (direction == 1)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
        else if (direction == 2)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        else if (direction == 3)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
        textView.setCompoundDrawablePadding(4);
    }

    @SuppressLint("CheckResult")
    protected void getDoctorDetail() {
        // On success the entity is saved first, then servNeedPay and servHot are copied onto the
        // stored user info. The update event is posted last, so subscribers read the refreshed
        // values.
        DoctorApiHelper.INSTANCE.getDoctorDetail().subscribe(
                (entity)->{ //onSuccess
                    DoctorInfoConfig.instance().saveUser(entity);
                    DoctorInfoConfig.instance().getUserInfo().setServNeedPay(entity.getServNeedPay());
                    DoctorInfoConfig.instance().getUserInfo().servHot =entity.getServHot();
                    EventBusUtils.post(DoctorInfoEvent.NOTICE_UPDATE_MINE_UI);
                },
                (err)->{ //onFail
                    if (!TextUtil.isEmpty(err.getMessage())) {
                        ToastUtil.showMessage(err.getMessage());
                        // This error text triggers a forced logout: every activity except the
                        // login screen is finished, then login is started from the application
                        // context. Starting from that context requires FLAG_ACTIVITY_NEW_TASK.
                        if (err.getMessage().contains("其他设备登录")) {
                            DoctorInfoConfig.instance().logout();
                            ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
                            Intent intent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DoctorApplication.getInstance().startActivity(intent);
                        }
                    }
                }
        );

    }

    /**
     * These overloads use the application context, so the toast does not depend on this activity's
     * lifetime.
     */
    public void showToast(CharSequence text) {
        ToastUtil.showMessage(getApplication(), text.toString());
    }

    public void showToast(CharSequence text, int duration) {
        ToastUtil.showMessage(getApplication(), text.toString(), duration);
    }

    public void showToast(int resId) {
        ToastUtil.showMessage(getApplication(), getString(resId));
    }

    public void showToast(int resId, int duration) {
        ToastUtil.showMessage(getApplication(), getString(resId), duration);
    }
}
