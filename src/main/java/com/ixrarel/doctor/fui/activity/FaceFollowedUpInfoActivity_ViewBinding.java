/*
 * Connects FaceFollowedUpInfoActivity to its layout by looking up nine display fields by id and
 * casting them to their types. The back and user-info views forward clicks to the activity's
 * onClick with the clicked view, and the switch in onClick tells them apart by id. unbind clears
 * the fields and detaches both listeners, and a second call throws.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FaceFollowedUpInfoActivity_ViewBinding implements Unbinder {
  private FaceFollowedUpInfoActivity target;

  private View view7f0002d3;

  private View view7f09049a;

  public FaceFollowedUpInfoActivity_ViewBinding(FaceFollowedUpInfoActivity target) {
    // Defaults to the decor view, so the ids are searched through the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FaceFollowedUpInfoActivity_ViewBinding(final FaceFollowedUpInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_applyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_applyOrderTime, "field 'tv_applyOrderTime'", TextView.class);
    target.tv_applyFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_applyFollowTime, "field 'tv_applyFollowTime'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_final_follow_up_time = Utils.findRequiredViewAsType(source, R.id.tv_final_follow_up_time, "field 'tv_final_follow_up_time'", TextView.class);
    target.tv_face_followup_address = Utils.findRequiredViewAsType(source, R.id.tv_face_followup_address, "field 'tv_face_followup_address'", TextView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
    target.tv_confirm_end_date = Utils.findRequiredViewAsType(source, R.id.tv_confirm_end_date, "field 'tv_confirm_end_date'", TextView.class);
    // The back view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, cn.bertsir.zbar.R.id.back, "method 'onClick'");
    view7f0002d3 = view;
    // The debounced listener passes the clicked view on, so the activity's switch on getId decides
    // between finishing and opening patient info.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_user_info also has no field in the activity; it is needed only as a click source.
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onClick'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceFollowedUpInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_applyOrderTime = null;
    target.tv_applyFollowTime = null;
    target.tv_coupon = null;
    target.tv_final_follow_up_time = null;
    target.tv_face_followup_address = null;
    target.tv_material = null;
    target.tv_confirm_end_date = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view7f0002d3.setOnClickListener(null);
    view7f0002d3 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
