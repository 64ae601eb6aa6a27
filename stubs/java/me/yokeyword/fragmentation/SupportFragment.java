// Stand-in for Fragmentation's SupportFragment: tracks when it becomes visible (lazy init on the first
// time) and opens or closes fragments through its SupportActivity.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private boolean lazyInitDone, visible;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        if (!isHidden()) dispatchVisible(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() || !hidden) dispatchVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lazyInitDone && !visible && !isHidden()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible) dispatchVisible(false);
    }

    private void dispatchVisible(boolean show) {
        if (visible == show) return;
        visible = show;
        if (show) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return visible;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(SupportFragment toFragment) {
        // This goes through the activity, which opens the page over its last shown top-level
        // fragment even when called from a child fragment; Fragmentation starts it in this
        // fragment's own fragment manager and container.
        if (_mActivity instanceof SupportActivity) ((SupportActivity) _mActivity).start(toFragment);
    }

    public void pop() {
        if (getFragmentManager() != null) getFragmentManager().popBackStack();
    }

    protected void hideSoftInput() {
        View view = getView();
        if (view == null && _mActivity != null) view = _mActivity.getWindow().getDecorView();
        SupportHelper.hideSoftInput(view);
    }

    protected void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }
}
