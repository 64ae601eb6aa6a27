/*
 * Binds the search box, tab strip, count text, complete button and pager of a
 * SelectPatientListNewFragment to views in the given layout, and clears the same five fields on
 * unbind.
 */
package com.ixrarel.doctor.business.patientManage.PatientService;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.widget.NoSwipeViewPager;

public class SelectPatientListNewFragment_ViewBinding implements Unbinder {
  private SelectPatientListNewFragment target;

  public SelectPatientListNewFragment_ViewBinding(SelectPatientListNewFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view is not of the
    // requested type, so the layout must supply all five.
    target.edsSearch = Utils.findRequiredViewAsType(source, R.id.eds_search, "field 'edsSearch'", EditTextSearch.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.tvHasCheckedNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hasCheckedNum2, "field 'tvHasCheckedNum2'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.slide_view_pager, "field 'viewPager'", NoSwipeViewPager.class);
  }

  @Override
  public void unbind() {
    SelectPatientListNewFragment target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edsSearch = null;
    target.slidingTabLayout = null;
    target.tvHasCheckedNum2 = null;
    target.btnComplete = null;
    target.viewPager = null;
  }
}
