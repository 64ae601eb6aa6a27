/*
 * Wires a measuring screen: status and hint texts, the title, and the mTvFatContent, mTvBmi,
 * mTvBasalMetabolism and mTvShapeJudge texts are bound to fields, while the button view and
 * refresh layout both send clicks to the activity's onClick. unbind clears all ten fields and both
 * listeners and throws if called again.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;

public class DeviceBodyFataActivity_ViewBinding implements Unbinder {
  private DeviceBodyFataActivity target;

  /**
   * Holds the button view for unbind to detach its listener; the next field does the same for the
   * refresh layout.
   */
  private View view2131492984;

  private View view2131493741;

  public DeviceBodyFataActivity_ViewBinding(DeviceBodyFataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBodyFataActivity_ViewBinding(final DeviceBodyFataActivity target, View source) {
    this.target = target;

    View view;
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", ImageView.class);
    target.refreshHint = Utils.findRequiredViewAsType(source, R.id.refresh_hint, "field 'refreshHint'", TextView.class);
    // A single lookup backs the button field and its click binding; castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
    view2131492984 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.mTvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'mTvTitleMsg'", TextView.class);
    target.mTvFatContent = Utils.findRequiredViewAsType(source, R.id.tv_fatContent, "field 'mTvFatContent'", TextView.class);
    target.mTvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'mTvBmi'", TextView.class);
    target.mTvBasalMetabolism = Utils.findRequiredViewAsType(source, R.id.tv_basalMetabolism, "field 'mTvBasalMetabolism'", TextView.class);
    target.mTvShapeJudge = Utils.findRequiredViewAsType(source, R.id.tv_shapeJudge, "field 'mTvShapeJudge'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // The refresh layout is bound for its click only and has no field on the activity.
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
    DeviceBodyFataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind throw.
    this.target = null;

    target.sound = null;
    target.refreshHint = null;
    target.button = null;
    target.state = null;
    target.mTvTitleMsg = null;
    target.mTvFatContent = null;
    target.mTvBmi = null;
    target.mTvBasalMetabolism = null;
    target.mTvShapeJudge = null;
    target.hint = null;

    view2131492984.setOnClickListener(null);
    view2131492984 = null;
    view2131493741.setOnClickListener(null);
    view2131493741 = null;
  }
}
