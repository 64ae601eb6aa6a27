package com.txys120.commonlib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog made of its layout (initLayoutId), views (initView) and data (initData); initWindow
 * places it, by default centred.
 */
public abstract class FBaseDialog extends Dialog implements View.OnClickListener {

    public FBaseDialog(Context context) {
        super(context);
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initWindow() {
    }

    protected void onViewClick(View view) {
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initLayoutId());
        initWindow();
        initView();
        initData();
    }

    /**
     * Width as a share of the screen (0 keeps the layout's own width), how much the screen
     * behind is dimmed, and where the dialog sits.
     */
    protected void windowDeploy(float widthRatio, float dimAmount, int gravity) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (widthRatio > 0) {
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        }
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
