/*
 * Looks up the patient form views of a MyOutPatientDetailFragment under a root view and stores
 * them in its fields, then sets every one of those fields back to null on unbind. The binding
 * keeps only the fragment, not the views, so after unbind the fragment holds no view references
 * from this class. Calling unbind twice throws IllegalStateException.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrarel.doctor.R;

public class MyOutPatientDetailFragment_ViewBinding implements Unbinder {
  private MyOutPatientDetailFragment target;

  /**
   * source must already contain every listed id. The first missing id or wrong view class stops
   * the constructor with an exception, leaving the fields bound so far set and the rest untouched.
   */
  public MyOutPatientDetailFragment_ViewBinding(MyOutPatientDetailFragment target, View source) {
    this.target = target;

    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_patient_name, "field 'etPatientName'", EditText.class);
    target.etPatientIdCard = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_id_card, "field 'etPatientIdCard'", EditText.class);
    target.etPatientSex = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_sex, "field 'etPatientSex'", EditText.class);
    target.etPatientAge = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_age, "field 'etPatientAge'", EditText.class);
    target.etPatientHeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_height, "field 'etPatientHeight'", EditText.class);
    target.etPatientWeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_weight, "field 'etPatientWeight'", EditText.class);
    target.etPatientPhone = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_phone, "field 'etPatientPhone'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.etPatientDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_et_disease_info, "field 'etPatientDiseaseInfo'", EditText.class);
    target.tvPatientDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_diease_info, "field 'tvPatientDiseaseInfo'", TextView.class);
    target.btnSp = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_btn_sp, "field 'btnSp'", TextView.class);
    // line1 is found without a class check, so any View type at that id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.layoutOriginName = Utils.findRequiredViewAsType(source, R.id.origin_name_layout, "field 'layoutOriginName'", RelativeLayout.class);
    target.em = Utils.findRequiredViewAsType(source, R.id.emtext, "field 'em'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOutPatientDetailFragment target = this.target;
    // The null check plus clearing this.target makes unbind one-shot: the first call proceeds, and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the fragment keeps a stale view after its layout is gone.
    target.etPatientName = null;
    target.etPatientIdCard = null;
    target.etPatientSex = null;
    target.etPatientAge = null;
    target.etPatientHeight = null;
    target.etPatientWeight = null;
    target.etPatientPhone = null;
    target.flexboxLayout = null;
    target.etPatientDiseaseInfo = null;
    target.tvPatientDiseaseInfo = null;
    target.btnSp = null;
    target.line1 = null;
    target.layoutOriginName = null;
    target.em = null;
  }
}
