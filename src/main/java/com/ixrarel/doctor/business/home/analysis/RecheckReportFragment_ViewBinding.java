/*
 * Butter Knife view binding: the constructor finds the required Spinner with id sp_office and
 * assigns it to the fragment's field. unbind nulls that field and drops the target, so calling
 * unbind twice throws IllegalStateException.
 */
package com.ixrarel.doctor.business.home.analysis;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class RecheckReportFragment_ViewBinding implements Unbinder {
  private RecheckReportFragment target;

  public RecheckReportFragment_ViewBinding(RecheckReportFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks sp_office or that view is not a Spinner.
    target.sp_office = Utils.findRequiredViewAsType(source, R.id.sp_office, "field 'sp_office'", Spinner.class);
  }

  @Override
  public void unbind() {
    RecheckReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_office = null;
  }
}
