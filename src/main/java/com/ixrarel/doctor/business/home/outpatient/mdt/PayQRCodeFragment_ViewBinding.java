package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds the QR image and pay name of PayQRCodeFragment; it sets the btn_pay_not tap itself.
 */
public class PayQRCodeFragment_ViewBinding implements Unbinder {
  private PayQRCodeFragment target;

  private View btnPayNotClickView;

  public PayQRCodeFragment_ViewBinding(final PayQRCodeFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pay_qr_code, "field 'imageView'", ImageView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    // No field; the lookup still throws if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.btn_pay_not, "method 'click'");
    btnPayNotClickView = view;
  }

  @Override
  public void unbind() {
    PayQRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.payName = null;

    // Removing the listener drops its reference to the fragment.
    btnPayNotClickView.setOnClickListener(null);
    btnPayNotClickView = null;
  }
}
