/*
 * Binds the referral_flow_image view into AddReferralFragment.imageView and nulls it again on
 * unbind(), which throws if called a second time.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class AddReferralFragment_ViewBinding implements Unbinder {
  private AddReferralFragment target;

  public AddReferralFragment_ViewBinding(AddReferralFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no referral_flow_image view or that view is not
    // an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.referral_flow_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddReferralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
