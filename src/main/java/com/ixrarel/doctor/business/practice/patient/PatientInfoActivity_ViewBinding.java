/*
 * Fills five TextView fields of the patient info screen (name, sex, age, height and weight) from
 * the window's view tree. unbind sets them back to null.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PatientInfoActivity_ViewBinding implements Unbinder {
  private PatientInfoActivity target;

  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientInfoActivity_ViewBinding(PatientInfoActivity target, View source) {
    this.target = target;

    // etName, etHeight and etWeight are typed as TextView, so an EditText in the layout also fits
    // because it extends TextView. Any other type throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientInfoActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.etHeight = null;
    target.etWeight = null;
  }
}
