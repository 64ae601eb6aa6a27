/*
 * Butter Knife view binding: the constructor finds the required Spinner with id sp_office in the
 * source view and assigns it to the fragment's field. unbind nulls that field and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.ixrarel.doctor.business.home.analysis;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AnalyserReportFragment_ViewBinding implements Unbinder {
  private AnalyserReportFragment target;

  public AnalyserReportFragment_ViewBinding(AnalyserReportFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view is not a Spinner.
    target.sp_office = Utils.findRequiredViewAsType(source, R.id.sp_office, "field 'sp_office'", Spinner.class);
  }

  @Override
  public void unbind() {
    AnalyserReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_office = null;
  }
}
