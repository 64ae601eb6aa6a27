/*
 * Extends the base referral binding for AddReferralOneFragment. After the base constructor binds
 * every form field and the commit tap, listeners are added to five of those same views: add
 * picture, doctor sign, in-hospital name, out time and disease. unbind() removes these five
 * listeners before delegating to the base, which then clears the fields.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AddReferralOneFragment_ViewBinding extends AddReferralBaseFragment_ViewBinding {
  /**
   * Separate from the base class's private target. It only marks whether the listeners added here
   * were already cleared.
   */
  private AddReferralOneFragment target;

  private View view2131296399;

  private View view2131297946;

  private View view2131297031;

  private View view2131297439;

  private View view2131296405;

  public AddReferralOneFragment_ViewBinding(final AddReferralOneFragment target, View source) {
    // Must run first. The base constructor throws if any base id is absent, so these listeners are
    // only attached to a layout that passed every base lookup.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_outpatient_add_picture, "method 'click'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers call the same onClick(View). p0 is the tapped view, which lets one
        // method serve every button.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_doctor_sign, "method 'click'");
    view2131297946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_hospital_name, "method 'click'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_time, "method 'click'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_outpatient_disease, "method 'click'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before the setOnClickListener(null) calls below would hit views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131297946.setOnClickListener(null);
    view2131297946 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    // The base unbind() comes after, and it nulls the fragment fields and removes the commit
    // listener.
    super.unbind();
  }
}
