/*
 * Sets shared screen state in onCreate (TAG as the simple class name, mContext as this) and
 * registers on the event bus there. It unregisters in onDestroy under the same
 * needRegisterEventBus() check, so the two calls stay paired. Through that registration, onEvent
 * turns the HttpEvent values FAILD and NONET into toasts. Subclasses also get toast helpers, a
 * one-second repeat-tap check and a keyboard-hiding helper.
 */
package com.norravex.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.HttpEvent;
import com.norravex.kits.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.greenrobot.event.Subscribe;

/**
 * The library's screen base: keeps itself as mContext, registers with the event bus unless
 * needRegisterEventBus() says no, and shows toasts for failed requests.
 */
public class BaseActivity extends RxAppCompatActivity {

    protected String TAG = "";
    protected Context mContext;
    /**
     * Time of the last fastClick() call in milliseconds. It starts at zero, so the first call is
     * never counted as fast.
     */
    private long lastClickTime;

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mContext = this;
        // A subclass that overrides needRegisterEventBus() must return the same value for the
        // whole life of the screen, so that registration and unregistration stay matched.
        if (needRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    protected boolean needRegisterEventBus() {
        return true;
    }

    /**
     * Called only for screens registered on the bus; HttpEvent values other than FAILD and NONET
     * are ignored.
     */
    @Subscribe
    public void onEvent(HttpEvent event) {
        switch (event) {
            case FAILD:
                ToastUtil.showMessage("请求失败！");
                break;
            case NONET:
                ToastUtil.showMessage("没有网络！");
                break;
            default:
                break;
        }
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

    /** True when called within a second of the previous call. */
    public boolean fastClick() {
        long now = System.currentTimeMillis();
        // Each call updates the stored time, fast or not, so tapping every 900 ms keeps returning
        // true.
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, and then there is no
        // token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
