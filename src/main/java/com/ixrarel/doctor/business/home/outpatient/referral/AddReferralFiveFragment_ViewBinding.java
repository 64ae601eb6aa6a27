/*
 * Fills the result step fragment's tvContent, layoutSuccess and refuseName fields from the
 * inflated layout and sends taps on to_detail to onClick(View). unbind() reverses both and may run
 * only once.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds the result step: two text views, a success container, and a tap on to_detail that only
 * drives onClick(View) and keeps no field.
 */
public class AddReferralFiveFragment_ViewBinding implements Unbinder {
  private AddReferralFiveFragment target;

  /**
   * The to_detail view, stored only so unbind() can remove its listener, since no fragment field
   * holds it.
   */
  private View view2131298309;

  public AddReferralFiveFragment_ViewBinding(final AddReferralFiveFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
    target.refuseName = Utils.findRequiredViewAsType(source, R.id.tv_refuse_name, "field 'refuseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_detail, "method 'click'");
    view2131298309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, because the field is cleared before the views
    // are released.
    AddReferralFiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.layoutSuccess = null;
    target.refuseName = null;

    // The listener captured the fragment, so leaving it on the view would keep sending taps to an
    // unbound fragment.
    view2131298309.setOnClickListener(null);
    view2131298309 = null;
  }
}
