/*
 * Base for fragments that inflate one layout once and reuse that view each time the view is
 * recreated, with RxLifecycle support from RxFragment. onCreate and onCreateView are final, so the
 * order is fixed. onCreate registers with the event bus unless needRegisterEventBus returns false.
 * The first onCreateView inflates getViewLayout and passes the view to injectFragment, and every
 * call then runs the no-argument onCreateView hook. HttpEvent failures received over the bus are
 * shown as toasts.
 */
package com.norravex.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.HttpEvent;
import com.norravex.kits.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import de.greenrobot.event.Subscribe;

public abstract class BaseFragment extends RxFragment {

    protected Activity activity;
    protected View mContentView;

    /**
     * Returns null until the layout has been inflated.
     */
    public View findViewById(int id) {
        if (mContentView == null) {
            return null;
        } else {
            return mContentView.findViewById(id);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("界面", this.getClass().getSimpleName());
        if (needRegisterEventBus()) EventBusUtils.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mContentView, so only the first call inflates and calls
        // injectFragment.
        if (mContentView == null) {
            onCreateView(inflater, container);
        }
        // The cached view may still sit in the container from an earlier view creation; a view
        // that already has a parent cannot be added again, so it is detached first.
        ViewGroup vg = (ViewGroup) mContentView.getParent();
        if (vg != null) vg.removeView(mContentView);
        // Subclass hook that runs on every view creation, after injectFragment on the first one.
        onCreateView();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same flag as registration in onCreate, so an override of needRegisterEventBus
        // must return the same value for the fragment's whole life.
        if (needRegisterEventBus()) EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEvent(HttpEvent event) {
        // Only FAILD and NONET show a toast; any other HttpEvent value is ignored.
        switch (event) {
            case FAILD:
                ToastUtil.showMessage("请求失败！");
                break;
            case NONET:
                ToastUtil.showMessage("没有网络！");
                break;
        }
    }

    public void runOnUiThread(Runnable runnable) {
        // Needs the fragment to be attached, since getActivity() is null otherwise.
        getActivity().runOnUiThread(runnable);
    }

    public void showToast(CharSequence message) {
        ToastUtil.showMessage(getContext(), message.toString());
    }

    public void showToast(CharSequence message, int duration) {
        ToastUtil.showMessage(getContext(), message.toString(), duration);
    }

    public void showToast(int id) {
        ToastUtil.showMessage(getContext(), getString(id));
    }

    public void showToast(int id, int duration) {
        ToastUtil.showMessage(getContext(), getString(id), duration);
    }

    private void onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the container only supplies layout parameters; the fragment
        // manager adds the returned view itself.
        mContentView = inflater.inflate(getViewLayout(), container, false);
        injectFragment(mContentView);
    }

    protected void onCreateView() {
    }

    protected abstract int getViewLayout();

    protected abstract void injectFragment(View view);

    protected boolean needRegisterEventBus() {
        return true;
    }
}
