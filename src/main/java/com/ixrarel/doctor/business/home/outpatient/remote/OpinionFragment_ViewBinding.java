/*
 * Binds three text inputs and a button layout of the opinion fragment, and wires three click views
 * that keep no fragment field to the fragment's onClick. Each click view is held only in a private
 * field so unbind can strip its listener. unbind also nulls the four fragment fields, and a
 * repeated call throws.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class OpinionFragment_ViewBinding implements Unbinder {
  private OpinionFragment target;

  private View view2131297449;

  private View view2131297453;

  private View view2131297457;

  public OpinionFragment_ViewBinding(final OpinionFragment target, View source) {
    this.target = target;

    View view;
    target.etPrescription = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_chufang, "field 'etPrescription'", EditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_check, "field 'etCheck'", EditText.class);
    target.etDrug = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_drug, "field 'etDrug'", EditText.class);
    // btnLayout is bound only as a field and gets no listener here.
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_btn_layout, "field 'btnLayout'", LinearLayout.class);
    // Because of the debouncing listener, a tap on one of these three views followed at once by a
    // tap on another produces only the first onClick.
    view = Utils.findRequiredView(source, R.id.outpatient_opinion_btn_patient, "method 'click'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_opinion_not_write, "method 'click'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_opinion_write, "method 'click'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields, while the fragment stays
    // reachable.
    OpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrescription = null;
    target.etCheck = null;
    target.etDrug = null;
    target.btnLayout = null;

    // The three click views are released in the order they were bound. Each
    // setOnClickListener(null) drops the listener that captured the fragment.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
