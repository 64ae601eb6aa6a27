/*
 * Shows a PopupWindow inflated from a layout resource over an Activity, in a drop-down, anchored,
 * bottom or centred position, and returns it so the caller can find views in it and dismiss it.
 * Each method builds an anonymous PopupWindow whose dismiss() sets the activity window's alpha
 * back to 1.0. It then sets the content, size, focus and background and shows the popup. All but
 * showAsDropDown2 lower the window alpha to 0.7 to fade the page behind. The fade lives in the
 * activity window's attributes, so it stays until a dismiss path restores it; a BadTokenException
 * while showing is printed and the popup is still returned.
 */
package com.ixrarel.doctor.utils.lx.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixrarel.doctor.R;

/**
 * 弹窗展示
 */
public class PopWindowUtils {
   /**
    * Shows the layout below the anchor view, shifted by xoff and yoff pixels, sized to its content
    * and focusable, and fades the activity.
    */
   public  static PopupWindow showAsDropDown(Activity activity,View view,int blayout,int xoff,int yoff){

       PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        // Overriding dismiss() ties the alpha reset to every dismiss() call on this popup, so
        // callers do not restore the fade themselves.
        popupWindow = new PopupWindow(activity){
             @Override
            public void dismiss() {
                 super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        // Only BadTokenException is caught, the error the window manager raises when the
        // activity's window token can't be used.
        try {
            popupWindow.setContentView(widgetView);
            // WRAP_CONTENT on both sides sizes the popup to the inflated layout.
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(view,xoff,yoff);

            // The fade runs after the show call inside the try, so if showing throws, the page is
            // left at full alpha.
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha =0.7f;
            activity.getWindow().setAttributes(lp);

        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }

        return popupWindow;
    }
    /**
     * Same drop-down as showAsDropDown but without fading the activity; the dismiss override still
     * writes alpha 1.0, which leaves an unfaded window unchanged.
     */
    public  static PopupWindow showAsDropDown2(Activity activity,View view,int blayout,int xoff,int yoff){

        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(view,xoff,yoff);


        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }

        return popupWindow;
    }
    /**
     * Places a full-width popup so that its bottom edge meets the top of viewParent1 on screen,
     * and fades the activity.
     */
    public  static PopupWindow showAtLocation(Activity activity,View viewParent1,int blayout){
        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural height before
            // the popup is shown, because the position depends on it.
            widgetView.measure(0, 0);
            int highTop = widgetView.getMeasuredHeight();
            int[] location = new int[2];
            viewParent1.getLocationOnScreen(location);
            // y is the anchor's screen top minus the popup height: an anchor at 1200 px with a 300
            // px popup gives y = 900. x is 0 because the popup spans the full width.
            popupWindow.showAtLocation(viewParent1, Gravity.NO_GRAVITY, 0, location[1]-highTop);
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha =0.7f;
            activity.getWindow().setAttributes(lp);
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
        return popupWindow;
    }
    /**
     * Full-width, content-height popup shown at the bottom of the screen, focusable, with the
     * activity faded.
     */
    public  static PopupWindow showBottom(Activity activity, int blayout){
        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // BOTTOM | CENTER_HORIZONTAL with zero offsets puts the popup against the bottom edge,
            // centred horizontally.
            popupWindow.showAtLocation(viewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha =0.7f;
            activity.getWindow().setAttributes(lp);
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
        return popupWindow;
    }
    /**
     * Content-sized popup in the centre of the screen, focusable, with the activity faded.
     */
    public  static PopupWindow showCENTER(Activity activity, int blayout){
        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(viewParent, Gravity.CENTER, 0, 0);
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha =0.7f;
            activity.getWindow().setAttributes(lp);
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
        return popupWindow;
    }
    /**
     * Full-width popup centred horizontally; since no vertical gravity is set, y is passed to
     * showAtLocation as the vertical offset.
     */
    public  static PopupWindow showCENTERAndY(Activity activity, int blayout,int y){
        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(viewParent, Gravity.CENTER_HORIZONTAL, 0, y);
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha =0.7f;
            activity.getWindow().setAttributes(lp);
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
        return popupWindow;
    }
    /*
    * 不获取焦点、点击外部不消失的居中弹窗
     */
    public  static PopupWindow showCENTERNotDismiss(Activity activity, int blayout){
        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);

            // Non-focusable, so key events such as back go to the activity window rather than to
            // the popup.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(viewParent, Gravity.CENTER, 0, 0);
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha =0.7f;
            activity.getWindow().setAttributes(lp);
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
        return popupWindow;
    }
    /**
     * Full-screen, non-focusable, centred popup that takes no outside touches; the fade and its
     * reset come from setTransparentBg instead of inline code.
     */
    public  static PopupWindow showCENTERNotDismiss1(Activity activity, int blayout){
        PopupWindow popupWindow;

        View widgetView = LayoutInflater.from(activity).inflate(blayout,null);
        popupWindow = new PopupWindow(activity){
            @Override
            public void dismiss() {
                super.dismiss();
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);

            }

        };
        try {
            popupWindow.setContentView(widgetView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            View viewParent = LayoutInflater.from(activity).inflate(R.layout.activity_main_doctor, null);

            popupWindow.setFocusable(false);
            // The popup fills the screen and outside touches are off, so taps land on the popup's
            // own content.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(viewParent, Gravity.CENTER, 0, 0);
            // Called after the show, so a BadTokenException skips both the fade and the dismiss
            // listener.
            setTransparentBg(activity, popupWindow);

        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
        return popupWindow;
    }

    /**
     * Fades the window to 0.7 and registers an OnDismissListener that sets it back to 1.0. For
     * showCENTERNotDismiss1 this runs alongside the dismiss override; both write the same value,
     * so their order does not matter.
     */
    private static void setTransparentBg(final Activity activity, PopupWindow popupWindow) {
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
