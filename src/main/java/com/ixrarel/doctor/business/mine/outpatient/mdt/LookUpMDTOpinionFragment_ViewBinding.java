/*
 * Binds the opinion-viewing fragment's text inputs, labels, layouts and checkbox from its root
 * view into the fragment, and hooks two views to the fragment's onClick through debounced
 * listeners. One of them, toReferral, is both a field and a click target, so it goes through
 * findRequiredView plus castView rather than the single typed lookup. unbind reverses both kinds
 * of binding and throws if run twice.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class LookUpMDTOpinionFragment_ViewBinding implements Unbinder {
  private LookUpMDTOpinionFragment target;

  private View view2131298310;

  private View view2131297449;

  public LookUpMDTOpinionFragment_ViewBinding(final LookUpMDTOpinionFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the given class; a
    // failure partway leaves the fields assigned above it still set.
    target.etPrescription = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_chufang, "field 'etPrescription'", EditText.class);
    target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_tv_chufang, "field 'tvPrescription'", TextView.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_check, "field 'etCheck'", EditText.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_tv_check, "field 'tvCheck'", TextView.class);
    target.etDrug = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_drug, "field 'etDrug'", EditText.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_tv_drug, "field 'tvDrug'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.layoutZhuanZhen = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_zhuanzhen_layout, "field 'layoutZhuanZhen'", LinearLayout.class);
    target.ckMdtAdvice = Utils.findRequiredViewAsType(source, R.id.ck_mdt_advice, "field 'ckMdtAdvice'", CheckBox.class);
    // The untyped view is kept in view2131298310 for unbind, while the cast reference of the same
    // view goes to the fragment's field.
    view = Utils.findRequiredView(source, R.id.to_referral, "field 'toReferral' and method 'click'");
    target.toReferral = Utils.castView(view, R.id.to_referral, "field 'toReferral'", TextView.class);
    view2131298310 = view;
    // Both listeners call the same onClick, so the fragment must branch on the clicked view; a
    // second click before the debounce re-enables is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_opinion_btn_patient, "method 'click'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookUpMDTOpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it drop these views once its own view is gone; removing
    // the listeners below stops the views from calling back into it.
    target.etPrescription = null;
    target.tvPrescription = null;
    target.etCheck = null;
    target.tvCheck = null;
    target.etDrug = null;
    target.tvDrug = null;
    target.btnLayout = null;
    target.layoutZhuanZhen = null;
    target.ckMdtAdvice = null;
    target.toReferral = null;

    view2131298310.setOnClickListener(null);
    view2131298310 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
