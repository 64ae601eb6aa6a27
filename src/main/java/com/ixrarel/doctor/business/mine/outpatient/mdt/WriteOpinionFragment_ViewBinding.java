/*
 * Binds the opinion-writing fragment's three text inputs, a layout and a checkbox into its fields.
 * Clicks on three further views go to the fragment's onClick through debounced listeners. unbind
 * nulls the five fields and removes the three listeners.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class WriteOpinionFragment_ViewBinding implements Unbinder {
  private WriteOpinionFragment target;

  /**
   * The three click targets are held only here, not on the fragment, so unbind can reach them to
   * remove their listeners.
   */
  private View view2131297449;

  private View view2131297453;

  private View view2131297457;

  public WriteOpinionFragment_ViewBinding(final WriteOpinionFragment target, View source) {
    this.target = target;

    View view;
    target.etPrescription = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_chufang, "field 'etPrescription'", EditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_check, "field 'etCheck'", EditText.class);
    target.etDrug = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_drug, "field 'etDrug'", EditText.class);
    target.layoutZhuanZhen = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_zhuanzhen_layout, "field 'layoutZhuanZhen'", LinearLayout.class);
    target.ckMdtAdvice = Utils.findRequiredViewAsType(source, R.id.ck_mdt_advice, "field 'ckMdtAdvice'", CheckBox.class);
    // A missing id throws here after the five fields above are already assigned, so a failed
    // construction can leave the fragment with partial bindings.
    view = Utils.findRequiredView(source, R.id.outpatient_opinion_btn_patient, "method 'click'");
    view2131297449 = view;
    // All three listeners call the same onClick, so the fragment must branch on the clicked view;
    // the debouncing base drops a click that arrives before the prior one is re-enabled.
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
    WriteOpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrescription = null;
    target.etCheck = null;
    target.etDrug = null;
    target.layoutZhuanZhen = null;
    target.ckMdtAdvice = null;

    // Removing the listeners releases the fragment, which each listener holds through the captured
    // target parameter.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
