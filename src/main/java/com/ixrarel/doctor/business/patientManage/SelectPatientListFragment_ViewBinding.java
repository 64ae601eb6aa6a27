/*
 * Fills the two radio-button fields of a SelectPatientListFragment from a view passed in by the
 * caller, and nulls them again on unbind. A second unbind throws because the stored target is
 * already cleared.
 */
package com.ixrarel.doctor.business.patientManage;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class SelectPatientListFragment_ViewBinding implements Unbinder {
  private SelectPatientListFragment target;

  /**
   * Only rb1 and rb2 are bound here; the fragment looks up its other views itself in initView.
   */
  public SelectPatientListFragment_ViewBinding(SelectPatientListFragment target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.rb_my_sale, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.rb_my_unsale, "field 'rb2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectPatientListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
  }
}
