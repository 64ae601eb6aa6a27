/*
 * Debounces taps on btn_add_referral before handing the tapped view to the fragment, and fills its
 * tab strip and slide pager fields. unbind() nulls both fields, removes the button's listener, and
 * throws if called twice.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.SlideViewPager;

/**
 * Binds the tab layout and the pager, and routes taps on the add-referral button to onClick(View).
 */
public class ReferralFragment_ViewBinding implements Unbinder {
  private ReferralFragment target;

  /**
   * The btn_add_referral view is kept only here, because the fragment has no field for it.
   * unbind() needs it to clear the listener.
   */
  private View view2131296485;

  public ReferralFragment_ViewBinding(final ReferralFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.slide_view_pager, "field 'viewPager'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_add_referral, "method 'click'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a repeated unbind() throws at this check instead of
    // acting twice.
    ReferralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removes the listener that captured the fragment, so later taps on the button no longer reach
    // it.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
