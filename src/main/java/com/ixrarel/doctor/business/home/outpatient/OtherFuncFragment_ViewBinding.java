/*
 * Wires the fragment's SlidingTabLayout, ViewPager and EditTextSearch fields to views under its
 * root, and clears them in unbind(). Each lookup is required, so the layout must contain all three
 * ids with views of those classes.
 */
package com.ixrarel.doctor.business.home.outpatient;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class OtherFuncFragment_ViewBinding implements Unbinder {
  private OtherFuncFragment target;

  public OtherFuncFragment_ViewBinding(OtherFuncFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearch'", EditTextSearch.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the three fields be nulled after this.target is cleared, and
    // clearing it first is what makes a second call throw.
    OtherFuncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mEtSearch = null;
  }
}
