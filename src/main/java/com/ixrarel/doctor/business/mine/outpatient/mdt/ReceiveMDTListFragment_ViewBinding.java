/*
 * Binds the receive-list fragment's tab strip and pager into its fields and clears them on unbind,
 * with no click handling.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class ReceiveMDTListFragment_ViewBinding implements Unbinder {
  private ReceiveMDTListFragment target;

  public ReceiveMDTListFragment_ViewBinding(ReceiveMDTListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared; a second unbind finds
    // null and throws IllegalStateException.
    ReceiveMDTListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
