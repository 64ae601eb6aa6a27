/*
 * Binds the single countdown TextView of PayCompleteFragment in the constructor and clears it in
 * unbind(), which throws IllegalStateException on a second call. The tv_count_down id must exist
 * in the layout and be a TextView, or the lookup throws.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PayCompleteFragment_ViewBinding implements Unbinder {
  private PayCompleteFragment target;

  public PayCompleteFragment_ViewBinding(PayCompleteFragment target, View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    PayCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
  }
}
