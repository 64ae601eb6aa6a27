/*
 * Base fragment that inflates its layout once and hands the same cached view back each time the
 * framework asks for a view, first detaching it from any previous parent. onCreate stores the
 * subclass's simple class name in TAG and registers with the event bus; onDestroy unregisters.
 * Both steps are gated by needRegisterEventBus. Subclasses supply the layout through getViewLayout
 * and bind widgets in injectFragment, which runs once right after inflation. The no-argument
 * onCreateView hook runs on every view creation. HTTP failure events and the showToast overloads
 * show toasts using the fragment's context.
 */
package com.ixrarel.doctor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.HttpEvent;
import com.norravex.kits.utils.ToastUtil;

import de.greenrobot.event.Subscribe;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    protected Context context;
    protected View mContentView;
    protected String TAG ="";
    public Activity activity;

    /**
     * Looks the id up only inside the cached content view and returns null before inflation or
     * after a failed inflation; the cast is unchecked, so asking for the wrong view type fails at
     * the caller with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if(mContentView == null) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        context = activity;
    }

    /**
     * Declared final, so subclasses cannot override it and cannot skip the event-bus registration
     * or the TAG setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        Log.e("界面",TAG);
        if (needRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    protected abstract int getViewLayout();

    protected abstract void injectFragment(View view);

    /**
     * Consulted in both onCreate and onDestroy, so an override must return the same value at both
     * points or registration and unregistration will not pair up.
     */
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only the first time; later view recreations reuse the same view, so
        // injectFragment is not run again.
        if (mContentView == null) {
            onCreateView(inflater, container);
        }
        if (mContentView != null) {
            // A reused view may still be attached to the old container, and Android throws
            // IllegalStateException when a view that already has a parent is added again.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        onCreateView();
        return mContentView;
    }

    protected void onCreateView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    @Subscribe
    public void onEvent(HttpEvent event) {
        switch (event) {
            case NONET:
                ToastUtil.showMessage("没有网络！");
                break;
            case FAILD:
                ToastUtil.showMessage("请求失败！");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void runOnUiThread(Runnable action){
        getActivity().runOnUiThread(action);
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the
     * framework does the attaching. Any exception is logged and swallowed; if inflate itself
     * fails, mContentView stays null and onCreateView returns null.
     */
    private void onCreateView(LayoutInflater inflater, ViewGroup parent) {
        try {
            mContentView = inflater.inflate(getViewLayout(), parent, false);
            injectFragment(mContentView);
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    public void showToast(CharSequence text) {
        ToastUtil.showMessage(getContext(), text.toString());
    }

    public void showToast(CharSequence text, int duration) {
        ToastUtil.showMessage(getContext(), text.toString(), duration);
    }

    public void showToast(int resId) {
        ToastUtil.showMessage(getContext(), getString(resId));
    }

    public void showToast(int resId, int duration) {
        ToastUtil.showMessage(getContext(), getString(resId), duration);
    }
}
