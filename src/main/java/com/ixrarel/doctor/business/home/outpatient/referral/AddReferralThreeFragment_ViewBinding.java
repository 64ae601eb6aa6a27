/*
 * Runs the base form binding first, then attaches one listener to referral_zhuanchu_sign, a view
 * the base already stores as zhuanChuSign. unbind() removes that listener and then calls the base
 * unbind(), which nulls every field.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Adds only the zhuanchu-sign tap (onSign()) on top of the base binding. The base commit listener stays in
 * place alongside it.
 */
public class AddReferralThreeFragment_ViewBinding extends AddReferralBaseFragment_ViewBinding {
  private AddReferralThreeFragment target;

  private View view2131297961;

  public AddReferralThreeFragment_ViewBinding(final AddReferralThreeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.referral_zhuanchu_sign, "method 'click'");
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded, so onSign() cannot tell which view fired it and fits only
        // this single trigger.
        target.onSign();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131297961.setOnClickListener(null);
    view2131297961 = null;

    super.unbind();
  }
}
