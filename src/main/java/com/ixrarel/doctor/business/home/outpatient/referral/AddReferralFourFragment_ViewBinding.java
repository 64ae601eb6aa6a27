/*
 * Extends the base referral binding for AddReferralFourFragment. The base lookups and commit
 * listener run first, then three more listeners go onto views the base already stores in btnAgree,
 * btnRefuse and zhuanRuSign. Unbinding runs in the reverse order: this class clears its own three
 * listeners and then hands over to the base unbind().
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Adds agree, refuse and zhuanru-sign click handlers on top of the base binding. All three call
 * the same onClick(View), and p0 identifies which view was tapped.
 */
public class AddReferralFourFragment_ViewBinding extends AddReferralBaseFragment_ViewBinding {
  /**
   * Shadows the base class's private target. This copy only marks whether the listeners added here
   * were cleared.
   */
  private AddReferralFourFragment target;

  private View view2131297944;

  private View view2131297960;

  private View view2131297964;

  public AddReferralFourFragment_ViewBinding(final AddReferralFourFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.referral_agree, "method 'click'");
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_refuse, "method 'click'");
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_zhuanru_sign, "method 'click'");
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checking this class's own field stops a second unbind() here, before it could call
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;

    // Called last, so the base nulls the fragment's view fields and removes the commit listener
    // after the subclass listeners are gone.
    super.unbind();
  }
}
