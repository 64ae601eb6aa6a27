/*
 * Fills in the hooks of BaseWindowDialog for a dialog built from the dialog_logoff layout, whose
 * dissmissOnTouch hook returns false. onCreate must run before contentView, which needs the
 * inflater created there. contentView must run before setUIBefore, because contentView assigns the
 * root layout that setUIBefore paints.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fdialog.base.BaseWindowDialog;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

public class OffLineDialog extends BaseWindowDialog{

    private LayoutInflater inflater;
    protected int bgColor = Color.parseColor("#ffffff");
    float radius;


    private LinearLayout sys_info_layout;
    private TextView tv_sys_info;

    public OffLineDialog(Context context) {
        super(context);
        disableOnTouch = false;
    }

    @Override
    public boolean dissmissOnTouch() {
        return false;
    }

    @Override
    public void onCreate() {
        // Sets the base class fields widthScale and heightScale to 1 and flag_focus to true, and
        // prepares the inflater that contentView uses.
        widthScale = 1f;
        heightScale = 1f;
        inflater = LayoutInflater.from(mContext);
        radius = dp2px(0f);
        flag_focus = true;
    }

    @Override
    public void setUIBefore() {
        // Paints the root layout with a rounded drawable in opaque grey with corner value 10.
        sys_info_layout.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(0xff999999, 10));
    }

    public OffLineDialog setMessage(String message){
        postInvalidate();
        return this;
    }

    @Override
    public View contentView() {
        View contentView = inflater.inflate(R.layout.dialog_logoff, null);
        sys_info_layout = (LinearLayout) contentView.findViewById(R.id.root_ll);
        return  contentView;
    }

    public void dissmiss() {
        try {
            // Any exception from the base dismissal is caught and dropped, so this call never
            // throws.
            super.dissMiss(true);
        }catch (Exception e){

        }

    }

}
