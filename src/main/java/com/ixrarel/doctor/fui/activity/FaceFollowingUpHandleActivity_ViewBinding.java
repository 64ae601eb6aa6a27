/*
 * Connects FaceFollowingUpHandleActivity to its layout. The constructor looks up each required id
 * under the given root, casts it into the matching activity field, and gives three views click
 * listeners that forward to target.onClick. unbind undoes this and may run only once per binding:
 * a second call throws because the target has already been cleared.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FaceFollowingUpHandleActivity_ViewBinding implements Unbinder {
    private FaceFollowingUpHandleActivity target;
    private View tvConfimFollowedView;
    private View backView;
    private View tvUserInfoView;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    public FaceFollowingUpHandleActivity_ViewBinding(FaceFollowingUpHandleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceFollowingUpHandleActivity_ViewBinding(final FaceFollowingUpHandleActivity target, View source) {
        this.target = target;

        // Reused as a temporary holder for each of the three clickable views.
        View view;
        // findRequiredViewAsType throws if the id is missing or has another type, so the layout
        // must contain every id bound here.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_applyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_applyOrderTime, "field 'tv_applyOrderTime'", TextView.class);
        target.tv_applyFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_applyFollowTime, "field 'tv_applyFollowTime'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.ll_select_time = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'll_select_time'", LinearLayout.class);
        target.tv_feedback_time = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tv_feedback_time'", TextView.class);
        target.ll_face_follow_time = Utils.findRequiredViewAsType(source, R.id.ll_face_follow_time, "field 'll_face_follow_time'", LinearLayout.class);
        target.tv_final_follow_up_time = Utils.findRequiredViewAsType(source, R.id.tv_final_follow_up_time, "field 'tv_final_follow_up_time'", TextView.class);
        target.tv_face_followup_address = Utils.findRequiredViewAsType(source, R.id.tv_face_followup_address, "field 'tv_face_followup_address'", TextView.class);
        target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
        // The confirm button is both a field and a click source, so it is found once, cast into
        // the field, and kept in tvConfimFollowedView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_confim_followed, "field 'tv_confim_followed' and method 'onClick'");
        target.tv_confim_followed = Utils.castView(view, R.id.tv_confim_followed, "field 'tv_confim_followed'", TextView.class);
        tvConfimFollowedView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the click to the
        // activity's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_confrm_date = Utils.findRequiredViewAsType(source, R.id.ll_confrm_date, "field 'll_confrm_date'", LinearLayout.class);
        target.tv_confirm_end_date = Utils.findRequiredViewAsType(source, R.id.tv_confirm_end_date, "field 'tv_confirm_end_date'", TextView.class);
        target.ll_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'", LinearLayout.class);
        // Back and user-info have no field in the activity; their views are kept only so unbind
        // can detach the listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onClick'");
        tvUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FaceFollowingUpHandleActivity target = this.target;
        // The target is cleared before anything else, so a repeated unbind fails at once instead
        // of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer refers to its views after unbind.
        target.iv_head = null;
        target.tv_user_name = null;
        target.tv_applyOrderTime = null;
        target.tv_applyFollowTime = null;
        target.tv_coupon = null;
        target.ll_select_time = null;
        target.tv_feedback_time = null;
        target.ll_face_follow_time = null;
        target.tv_final_follow_up_time = null;
        target.tv_face_followup_address = null;
        target.tv_material = null;
        target.tv_confim_followed = null;
        target.ll_confrm_date = null;
        target.tv_confirm_end_date = null;
        target.ll_bottom_btn = null;

        // Removes the listeners, which refer to the activity through target, then drops the views.
        tvConfimFollowedView.setOnClickListener(null);
        tvConfimFollowedView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvUserInfoView.setOnClickListener(null);
        tvUserInfoView = null;
    }
}
