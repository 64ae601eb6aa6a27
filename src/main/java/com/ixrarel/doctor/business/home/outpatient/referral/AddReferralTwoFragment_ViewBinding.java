/*
 * Binds AddReferralTwoFragment, a signing step with patient and family signature labels and
 * images, as its own Unbinder rather than through the base referral binding. The patient
 * signature, family signature and patient commit views each get a debounced listener that passes
 * the tapped view to onClick(View), so that one method must tell the three apart. unbind() nulls
 * the four fields and takes the three listeners off again.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AddReferralTwoFragment_ViewBinding implements Unbinder {
  private AddReferralTwoFragment target;

  /**
   * These three view fields hold the tapped views only so unbind() can remove their listeners,
   * because the fragment has no field for them.
   */
  private View view2131297510;

  private View view2131296824;

  private View view2131297958;

  public AddReferralTwoFragment_ViewBinding(final AddReferralTwoFragment target, View source) {
    this.target = target;

    View view;
    // If any of these ids is absent from source, or its view is of the wrong class, construction
    // throws IllegalStateException.
    target.tvPatientSign = Utils.findRequiredViewAsType(source, R.id.tv_patient_sign, "field 'tvPatientSign'", TextView.class);
    target.imagePatientSign = Utils.findRequiredViewAsType(source, R.id.image_patient_sign, "field 'imagePatientSign'", ImageView.class);
    target.tvFamilySign = Utils.findRequiredViewAsType(source, R.id.tv_family_sign, "field 'tvFamilySign'", TextView.class);
    target.imageFamilySign = Utils.findRequiredViewAsType(source, R.id.image_family_sign, "field 'imageFamilySign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.patient_sign, "method 'click'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_sign, "method 'click'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_patient_commit, "method 'click'");
    view2131297958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddReferralTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientSign = null;
    target.imagePatientSign = null;
    target.tvFamilySign = null;
    target.imageFamilySign = null;

    // Each listener captured the fragment, so it is removed before the reference is dropped.
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
  }
}
