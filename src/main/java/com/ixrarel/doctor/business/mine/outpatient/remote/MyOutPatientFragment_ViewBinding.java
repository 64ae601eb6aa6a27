/*
 * Binds a MyOutPatientFragment's tab layout and pager from a root view and nulls both on unbind,
 * which throws if called a second time.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class MyOutPatientFragment_ViewBinding implements Unbinder {
  private MyOutPatientFragment target;

  public MyOutPatientFragment_ViewBinding(MyOutPatientFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // Both lookups throw if their id is missing or the view is of another class, so the layout
    // must contain tab_layout and my_outpatient_viewpager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_outpatient_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOutPatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
