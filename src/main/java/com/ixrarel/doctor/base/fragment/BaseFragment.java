/*
 * Base fragment that inflates the subclass layout, binds views with ButterKnife, colours the
 * status bar and then hands off to the subclass through initView and initData. It also registers
 * with EventBus unless a subclass opts out. Two shared handlers live here: a "logout" string event
 * clears the session and returns to the login screen, and an HttpEvent shows a failure or
 * no-network toast. It also provides helpers for double-click detection, toasts, an authorization
 * check before navigation, and OCR access-token setup.
 */
package com.ixrarel.doctor.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.HttpEvent;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.widget.CustomStatusDialog;

import de.greenrobot.event.Subscribe;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    public String TAG = "";

    Unbinder unbinder;

    /**
     * Time of the previous fastClick call in epoch milliseconds. It starts at 0, so the first call
     * always counts as slow.
     */
    long lastClickTime;

    /**
     * Returns true when less than 1000 ms have passed since the previous call. Every call resets
     * the timer, so calls at 0, 600 and 1700 ms give false, true, false. The gap is measured from
     * the 600 ms call, not the first.
     */
    public boolean fastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        boolean isDouble;
        if (timeD < 1000) {
            isDouble = true;
        } else {
            isDouble = false;
        }
        lastClickTime = currentTime;
        return isDouble;
    }

    protected void initAccessTokenWithAkSk() {
        // The token request runs asynchronously and reports back through one of the two listener
        // methods below.
        OCR.getInstance(getContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                String token = result.getAccessToken();

            }
            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象
                error.printStackTrace();
            }
        }, getContext().getApplicationContext(),"YOUR_OCR_API_KEY","YOUR_OCR_SECRET_KEY");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // TAG is only filled in here, so it stays an empty string until the view is created.
        TAG = this.getClass().getSimpleName();
        Log.e("界面", TAG);
        // Registration happens before inflation and initialization, so events posted during
        // initView or initData already reach this fragment.
        if (needRegisterEventBus())
            EventBusUtils.register(this);
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to its root.
        View inflate = inflater.inflate(getViewLayout(), null);
        StatusBarUtils.setStatusColor(getActivity().getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getActivity().getWindow(), true);
        // Binding must come before initView, so the subclass sees its injected views already set.
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);
        initData();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        // needRegisterEventBus must return the same value here as in onCreateView, or registration
        // and unregistration will not match.
        if (needRegisterEventBus())
            EventBusUtils.unregister(this);
    }

    protected boolean needRegisterEventBus() {
        return true;
    }

    protected abstract int getViewLayout();

    protected abstract void initView(View view);

    protected abstract void initData();


    @Subscribe
    public void onEvent(String event) {
        // Only the exact string "logout" is acted on, and every other string event is ignored.
        if (event.equals("logout")) {
            DoctorInfoConfig.instance().logout();
            ActivityStashManager.getInstance().finishAllExceptActivity(DoctorLoginActivity.class);
            Intent intent = new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class);
            // The new-task flag is needed because the activity is started from the application
            // context rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DoctorApplication.getInstance().startActivity(intent);
        }
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when the user's auth status is 2. Otherwise it shows a dialog and returns
     * false, so callers should stop navigating. A dialog status of 1 opens certification, 3 logs
     * out and restarts at login, and any other status does nothing.
     */
    public boolean toNext() {
        if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2) {
            new CustomStatusDialog(getActivity(), status -> {
                if (status == 1) {
                    Intent intent = new Intent(getActivity(), CertifyActivity.class);
                    startActivity(intent);
                } else if (status == 3) {
                    DoctorInfoConfig.instance().logout();
                    ActivityStashManager.getInstance().finishAllActivity();
                    startActivity(new Intent(getActivity(), DoctorLoginActivity.class));
                }
            }).show();
            return false;
        }
        return true;
    }

    @Subscribe
    public void onEvent(HttpEvent event) {
        // Only FAILD and NONET produce a toast, and any other HttpEvent value passes silently.
        switch (event) {
            case FAILD:
                ToastUtil.showMessage("请求失败！");
                break;
            case NONET:
                ToastUtil.showMessage("没有网络！");
                break;
        }
    }
}
