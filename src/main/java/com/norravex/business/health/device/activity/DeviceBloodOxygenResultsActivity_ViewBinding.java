/*
 * Binds a results screen's time text, content layout, degree view and result text, and routes
 * clicks on the save and re views to the activity's onClick through debounced listeners. unbind
 * nulls the four fields, removes both listeners and can only be called once.
 */
package com.norravex.business.health.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;
import com.norravex.widget.ResultsDegreeView2;

public class DeviceBloodOxygenResultsActivity_ViewBinding implements Unbinder {
  private DeviceBloodOxygenResultsActivity target;

  /**
   * Kept solely so unbind can remove the save view's listener; the next field does the same for
   * the re view.
   */
  private View view2131493774;

  private View view2131493732;

  public DeviceBloodOxygenResultsActivity_ViewBinding(DeviceBloodOxygenResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBloodOxygenResultsActivity_ViewBinding(final DeviceBloodOxygenResultsActivity target,
      View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The degree view must be a ResultsDegreeView2, so a layout with a different type at this id
    // fails here with an exception naming the field.
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", ResultsDegreeView2.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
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
    DeviceBloodOxygenResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns a second call into an IllegalStateException.
    this.target = null;

    target.time = null;
    target.content = null;
    target.degree = null;
    target.result = null;

    view2131493774.setOnClickListener(null);
    view2131493774 = null;
    view2131493732.setOnClickListener(null);
    view2131493732 = null;
  }
}
