/*
 * Fills a ReferralListFragment's tab layout, pager and add-button fields from views under a root
 * view, and unbind clears them again. The fragment must not use these fields before the
 * constructor runs or after unbind.
 */
package com.ixrarel.doctor.business.mine.outpatient.referral;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;

public class ReferralListFragment_ViewBinding implements Unbinder {
  private ReferralListFragment target;

  public ReferralListFragment_ViewBinding(ReferralListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or names a view of another class; the quoted text
    // labels the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.slide_view_pager, "field 'viewPager'", ViewPager.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_referral, "field 'btnAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReferralListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnAdd = null;
  }
}
