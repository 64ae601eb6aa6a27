/*
 * Builds a dialog-like overlay from a FrameLayout that adds itself directly to the host Activity's
 * WindowManager as a full-screen translucent layer. The constructor runs initBase, then the
 * subclass's onCreate, then initLayout, which asks the subclass for contentView() and
 * dissmissOnTouch(). All of this happens inside the base constructor, so the subclass's own field
 * initializers have not yet run when those hooks are called. show() calls setUIBefore, sizes the
 * content box and re-adds the view. dissMiss removes it, and a backdrop tap calls dissMiss when
 * disableOnTouch is true.
 */
package com.ixrarel.doctor.fui.fdialog.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class BaseWindowDialog extends FrameLayout {

    protected DisplayMetrics dm;
    protected float maxWidth;
    protected float maxHeight;
    WindowManager manager;
    WindowManager.LayoutParams fullLayoutParams;
    protected RelativeLayout.LayoutParams topLayoutParams;
    protected RelativeLayout topControl_layout;
    protected Context mContext;
    /**
     * Overwritten at the end of initLayout with the value of dissmissOnTouch(), so this initial
     * true only holds during construction.
     */
    public boolean disableOnTouch = true;
    /**
     * Each scale has its own rule. 0 means wrap content; a heightScale of 1 means match parent.
     * Any other value is a fraction of the screen's pixel size, and a widthScale of 1 gives the
     * full pixel width.
     */
    protected float widthScale = 0.8F;
    protected float heightScale = 0.5F;
    protected RelativeLayout ll_control_height;
    /**
     * Read only in initLayout during construction, so a subclass has to set it in onCreate for it
     * to have any effect.
     */
    protected boolean flag_focus = false;


    public BaseWindowDialog(Context context) {
        this(context, null);
    }

    public BaseWindowDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWindowDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initBase();
        onCreate();
        initLayout();
    }

    /**
     * 基础配置
     */
    private void initBase() {
        // The context must be an Activity, because the window manager is taken from it.
        manager = ((Activity) mContext).getWindowManager();
        dm = mContext.getResources().getDisplayMetrics();
        maxHeight = dm.heightPixels;
        maxWidth = dm.widthPixels;
    }


    public abstract void onCreate();


    private void initLayout() {
        //创建自定义弹框的布局参数
        fullLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        fullLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        fullLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Whichever branch runs replaces flags wholesale. Without focus the window is not
        // touch-modal and not focusable, so it receives no key input. With focus it is only not
        // touch-modal.
        if (!flag_focus) {
            fullLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (flag_focus) {
            fullLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        fullLayoutParams.format = PixelFormat.TRANSPARENT;
        // A dark backdrop at about half opacity covers the whole screen behind the content.
        this.setBackgroundColor(Color.parseColor("#88000000"));

        //创建内容布局
        topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        topControl_layout = new RelativeLayout(mContext);
        topControl_layout.setLayoutParams(topLayoutParams);
        topControl_layout.setGravity(Gravity.CENTER);

        // ll_control_height is the box whose size setFitWidthAndHeight replaces on every show().
        ll_control_height = new RelativeLayout(mContext);
        ll_control_height.addView(contentView(), topLayoutParams);

        topControl_layout.addView(ll_control_height);
        this.addView(topControl_layout);

        // Read once here, so a subclass whose answer changes later has to set disableOnTouch
        // directly.
        disableOnTouch = dissmissOnTouch();

        this.setOnClickListener(new bgClickListener());
    }


    /**
     * Example: with a 1080×1920 screen and the default scales of 0.8 and 0.5, the box is 864 px
     * wide and 960 px high. Height uses maxHeight, which is cached at construction; width reads
     * dm.widthPixels each time.
     */
    private void setFitWidthAndHeight() {
        int final_width = 0;
        if (widthScale == 0.0F) {
            final_width = LayoutParams.WRAP_CONTENT;
        } else {
            final_width = (int) (dm.widthPixels * widthScale);
        }
        int final_height = 0;
        if (heightScale == 0.0F) {
            final_height = LayoutParams.WRAP_CONTENT;
        } else if (heightScale == 1.0F) {
            final_height = LayoutParams.MATCH_PARENT;
        } else {
            final_height = (int) (maxHeight * heightScale);
        }

        ll_control_height.setLayoutParams(new RelativeLayout.LayoutParams(final_width, final_height));
    }

    public abstract View contentView();

    /**
     * 弹框出现前做的处理
     */
    public abstract void setUIBefore();

    /**
     * 是否点击背景关闭弹框
     */
    public abstract boolean dissmissOnTouch();

    /**
     * Hides the status and navigation bars in sticky immersive mode on the root view, then sets a
     * raw flag value on this view itself.
     */
    protected void NoNavigation() {
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getRootView().setSystemUiVisibility(uiFlags);
        setSystemUiVisibility(4108);
    }

    /**
     * Removal errors, such as the view not being attached, are logged and swallowed.
     */
    public void dissMiss(boolean byclick) {
        try {
            if (manager == null) return;
            manager.removeView(this);
        } catch (Exception e) {
            Log.e("aa", "dissMiss: " + e.getMessage());
        }

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.75
     * gives 27.5 + 0.5, which truncates to 28.
     */
    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 点击背景事件
     */
    private class bgClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (disableOnTouch) {
                dissMiss(true);
            }
        }
    }


    public void show() {
        try {
            setUIBefore();
            setFitWidthAndHeight();
            // The hooks run even when there is no window manager; only the add step is skipped.
            if (manager == null) return;

            // Removing first lets show() be called again while the view is already displayed
            // without adding it twice. The exception thrown when it is not attached is ignored.
            try {
                manager.removeView(this);
            } catch (Exception e) {

            }
            manager.addView(this, fullLayoutParams);
        } catch (Exception e) {
            // Any failure in setUIBefore, sizing or addView is logged instead of reaching the
            // caller.
            Log.e("showError", String.valueOf(e.getMessage()));
        }


    }
}
