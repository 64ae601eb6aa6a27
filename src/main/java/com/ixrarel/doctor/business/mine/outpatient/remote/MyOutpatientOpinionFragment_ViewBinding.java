/*
 * Binds the prescription, check and drug inputs and labels plus two layouts of a
 * MyOutpatientOpinionFragment, and wires one button so a click reaches the fragment's onClick with
 * the clicked view. That button is kept in btnPatient only so unbind can detach its listener; the
 * other fields live on the fragment and are nulled there. The constructor must run before any use
 * of these fields, and unbind runs at most once.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MyOutpatientOpinionFragment_ViewBinding implements Unbinder {
  private MyOutpatientOpinionFragment target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View btnPatient;

  public MyOutpatientOpinionFragment_ViewBinding(final MyOutpatientOpinionFragment target, View source) {
    this.target = target;

    View view;
    target.etPrescription = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_chufang, "field 'etPrescription'", EditText.class);
    target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_tv_chufang, "field 'tvPrescription'", TextView.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_check, "field 'etCheck'", EditText.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_tv_check, "field 'tvCheck'", TextView.class);
    target.etDrug = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_drug, "field 'etDrug'", EditText.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_tv_drug, "field 'tvDrug'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.layoutZhuanZhen = Utils.findRequiredViewAsType(source, R.id.outpatient_opinion_zhuanzhen_layout, "field 'layoutZhuanZhen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.outpatient_opinion_btn_patient, "method 'click'");
    btnPatient = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous class captures the final
    // target parameter, so clicks keep reaching the fragment until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOutpatientOpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrescription = null;
    target.tvPrescription = null;
    target.etCheck = null;
    target.tvCheck = null;
    target.etDrug = null;
    target.tvDrug = null;
    target.btnLayout = null;
    target.layoutZhuanZhen = null;

    // Removing the listener matters because it still refers to the fragment even after this.target
    // is nulled above.
    btnPatient.setOnClickListener(null);
    btnPatient = null;
  }
}
