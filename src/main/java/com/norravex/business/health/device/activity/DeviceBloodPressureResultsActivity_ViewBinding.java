/*
 * Binds a results screen's time, content, degree and result views and sends clicks from the save
 * and re views to the activity's onClick, each through a debouncing listener. unbind nulls the
 * four fields and removes both listeners; it throws on a second call.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.ResultsDegreeView2;

public class DeviceBloodPressureResultsActivity_ViewBinding implements Unbinder {
  private DeviceBloodPressureResultsActivity target;

  /**
   * Referenced only in unbind, to detach the save view's listener; the next field plays the same
   * role for the re view.
   */
  private View view2131493774;

  private View view2131493732;

  public DeviceBloodPressureResultsActivity_ViewBinding(DeviceBloodPressureResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBloodPressureResultsActivity_ViewBinding(
      final DeviceBloodPressureResultsActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", ResultsDegreeView2.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    // The save view has no field of its own, so it is stored here only for its listener.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view2131493774 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re, "method 'onClick'");
    view2131493732 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBloodPressureResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target on entry means unbind already ran, so it throws.
    this.target = null;

    target.time = null;
    target.content = null;
    target.degree = null;
    target.result = null;

    // Listeners go before references are dropped, while the views are still reachable.
    view2131493774.setOnClickListener(null);
    view2131493774 = null;
    view2131493732.setOnClickListener(null);
    view2131493732 = null;
  }
}
