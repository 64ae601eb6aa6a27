/*
 * Binds the detail screen's views into NetFollowedUpInfoActivity fields. Taps on back, tv_save and
 * tv_user_info all go to its single onClick, which tells them apart by view id. The constructor
 * looks each id up in the source view, and unbind nulls every field and detaches the three
 * listeners. Each clickable view is also held in its own field here, because unbind clears the
 * activity fields before it removes the listeners.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class NetFollowedUpInfoActivity_ViewBinding implements Unbinder {
  private NetFollowedUpInfoActivity target;

  /**
   * Held so unbind can remove the back listener after target.back is nulled.
   */
  private View viewBack;

  private View viewSave;

  private View viewUserInfo;

  @UiThread
  public NetFollowedUpInfoActivity_ViewBinding(NetFollowedUpInfoActivity target) {
    // Looks views up from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetFollowedUpInfoActivity_ViewBinding(final NetFollowedUpInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the back field and as the click source; castView checks that
    // it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step, and the description
    // names the field in the error raised if the view is absent.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_applyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_applyOrderTime, "field 'tv_applyOrderTime'", TextView.class);
    target.tv_applyFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_applyFollowTime, "field 'tv_applyFollowTime'", TextView.class);
    target.tv_final_follow_up_time = Utils.findRequiredViewAsType(source, R.id.tv_final_follow_up_time, "field 'tv_final_follow_up_time'", TextView.class);
    target.tv_follow_up_doctor = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_doctor, "field 'tv_follow_up_doctor'", TextView.class);
    target.recycler_view_question = Utils.findRequiredViewAsType(source, R.id.recycler_view_question, "field 'recycler_view_question'", RecyclerView.class);
    // The save button's taps reach onClick, which checks fastClick and then calls confirmSave.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_follow_doctor = Utils.findRequiredViewAsType(source, R.id.ll_follow_doctor, "field 'll_follow_doctor'", LinearLayout.class);
    // The patient-info link's taps reach onClick, which ignores them until the detail has loaded.
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tv_user_info' and method 'onClick'");
    target.tv_user_info = Utils.castView(view, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetFollowedUpInfoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_applyOrderTime = null;
    target.tv_applyFollowTime = null;
    target.tv_final_follow_up_time = null;
    target.tv_follow_up_doctor = null;
    target.recycler_view_question = null;
    target.tv_save = null;
    target.ll_follow_doctor = null;
    target.tv_user_info = null;

    // The listeners are removed through the stored views, since the activity fields no longer
    // reference them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
  }
}
