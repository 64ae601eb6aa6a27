package com.norravex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog made of its layout (initLayoutId), views (initView) and data (initData); initWindow
 * sizes and places it, and clicks of views that use this dialog as listener go to onViewClick.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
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
     * Window size and place. Each size is pixels when above 1, a share of the screen when between
     * 0 and 1, MATCH_PARENT (-1) or WRAP_CONTENT (-2); 0 keeps the layout's own.
     */
    protected void windowDeploy(float width, float height, int gravity) {
        Window window = getWindow();
        if (window == null) return;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (width != 0) lp.width = size(width, dm.widthPixels);
        if (height != 0) lp.height = size(height, dm.heightPixels);
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    private static int size(float value, int screen) {
        if (value < 0) return (int) value;
        if (value <= 1) return (int) (screen * value);
        return (int) value;
    }
}
