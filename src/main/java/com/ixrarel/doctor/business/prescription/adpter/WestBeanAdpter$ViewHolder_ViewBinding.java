/*
 * Binds the five text views of WestBeanAdpter.ViewHolder to views found in an inflated row, and
 * clears them on unbind. The constructor fills every field at once, and unbind can succeed only
 * once because it drops the target.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class WestBeanAdpter$ViewHolder_ViewBinding implements Unbinder {
  private WestBeanAdpter.ViewHolder target;

  public WestBeanAdpter$ViewHolder_ViewBinding(WestBeanAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here at bind time, and
    // the error names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvstandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvstandard'", TextView.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    WestBeanAdpter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUnit = null;
    target.tvstandard = null;
    target.tvUseNum = null;
    target.factoryName = null;
  }
}
