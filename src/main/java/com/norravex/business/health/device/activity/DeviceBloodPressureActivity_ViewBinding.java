/*
 * Wires a blood-pressure measuring screen: the sbp, dbp and heartRate texts plus status, hint and
 * title views are bound to fields, and the button view and refresh layout both send clicks to the
 * activity's single onClick. unbind clears all ten fields and both listeners and throws if called
 * again.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;

public class DeviceBloodPressureActivity_ViewBinding implements Unbinder {
  private DeviceBloodPressureActivity target;

  /**
   * Holds the button view only so unbind can detach its click listener; the field below does the
   * same for the refresh layout.
   */
  private View view2131492984;

  private View view2131493741;

  public DeviceBloodPressureActivity_ViewBinding(DeviceBloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBloodPressureActivity_ViewBinding(final DeviceBloodPressureActivity target,
      View source) {
    this.target = target;

    View view;
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", ImageView.class);
    target.refreshHint = Utils.findRequiredViewAsType(source, R.id.refresh_hint, "field 'refreshHint'", TextView.class);
    // One lookup serves both the button field and its click binding; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
    view2131492984 = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // task, so one quick double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.supplement = Utils.findRequiredViewAsType(source, R.id.supplement, "field 'supplement'", TextView.class);
    target.sbp = Utils.findRequiredViewAsType(source, R.id.sbp, "field 'sbp'", TextView.class);
    target.dbp = Utils.findRequiredViewAsType(source, R.id.dbp, "field 'dbp'", TextView.class);
    target.heartRate = Utils.findRequiredViewAsType(source, R.id.heart_rate, "field 'heartRate'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.mTvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'mTvTitleMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_layout, "method 'onClick'");
    view2131493741 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw.
    this.target = null;

    target.sound = null;
    target.refreshHint = null;
    target.button = null;
    target.state = null;
    target.supplement = null;
    target.sbp = null;
    target.dbp = null;
    target.heartRate = null;
    target.hint = null;
    target.mTvTitleMsg = null;

    // Listeners are removed before the references are dropped, since afterwards the views could no
    // longer be reached.
    view2131492984.setOnClickListener(null);
    view2131492984 = null;
    view2131493741.setOnClickListener(null);
    view2131493741 = null;
  }
}
