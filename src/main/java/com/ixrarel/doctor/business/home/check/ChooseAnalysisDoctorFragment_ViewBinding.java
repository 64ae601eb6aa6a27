/*
 * Binds the doctor list and search box of ChooseAnalysisDoctorFragment; no listeners are attached,
 * so unbind() only has fields to clear.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.R;

public class ChooseAnalysisDoctorFragment_ViewBinding implements Unbinder {
  private ChooseAnalysisDoctorFragment target;

  public ChooseAnalysisDoctorFragment_ViewBinding(ChooseAnalysisDoctorFragment target,
      View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if the id is missing or the view is the wrong
    // class.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.report_choose_doctor, "field 'mRecycleView'", XRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.choose_doctor_et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseAnalysisDoctorFragment target = this.target;
    // A second unbind() throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.etSearch = null;
  }
}
