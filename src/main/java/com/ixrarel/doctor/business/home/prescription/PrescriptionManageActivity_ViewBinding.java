/*
 * Fills PrescriptionManageActivity's tab layout and ViewPager fields from its layout by id, and
 * clears them in unbind. There are no click handlers, so unbinding only nulls the two fields and
 * drops the target reference; a second unbind throws.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.MyTabLayout;

public class PrescriptionManageActivity_ViewBinding implements Unbinder {
  private PrescriptionManageActivity target;

  public PrescriptionManageActivity_ViewBinding(PrescriptionManageActivity target) {
    // Uses the decor view as the lookup root, so this must be called after the activity's content
    // view is set, or the tab lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionManageActivity_ViewBinding(PrescriptionManageActivity target, View source) {
    this.target = target;

    target.prescriptionTab = Utils.findRequiredViewAsType(source, R.id.prescriptionTab, "field 'prescriptionTab'", MyTabLayout.class);
    target.prescriptionView = Utils.findRequiredViewAsType(source, R.id.prescriptionView, "field 'prescriptionView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrescriptionManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prescriptionTab = null;
    target.prescriptionView = null;
  }
}
