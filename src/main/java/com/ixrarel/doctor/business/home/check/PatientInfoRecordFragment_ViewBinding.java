/*
 * Binds the patient-information form's layouts, text inputs, avatar image and sex radio buttons
 * into fields of the fragment, and keeps two further views for cleanup. The constructor looks up
 * every id under the given root and throws if any is missing or has the wrong type. unbind,
 * allowed once, nulls each fragment field and then clears click listeners on the two kept views.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.R;

/**
 * Binds the patient form; the fragment sets the headImage and btn_patient_info taps itself.
 */
public class PatientInfoRecordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PatientInfoRecordFragment target;

  /**
   * Kept so unbind can clear whatever click listener the fragment attached to the avatar view.
   */
  private View viewPatientInfoHead;

  private View viewBtnPatientInfo;

  /**
   * Any missing id or mismatched type makes Utils throw IllegalStateException, so the form layout
   * must contain every id listed here.
   */
  public PatientInfoRecordFragment_ViewBinding(final PatientInfoRecordFragment target, View source) {
    this.target = target;

    View view;
    // The three RelativeLayouts are the containers for the card, identity and phone inputs.
    target.jiuZhenKaLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_jiuzhenka, "field 'jiuZhenKaLayout'", RelativeLayout.class);
    target.shenFenZhengLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_shenfenzheng, "field 'shenFenZhengLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_phone, "field 'phoneLayout'", RelativeLayout.class);
    // Six EditText fields; a view with one of these ids that is not an EditText makes the lookup
    // throw.
    target.patientPhone = Utils.findRequiredViewAsType(source, R.id.add_patient_phone, "field 'patientPhone'", EditText.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.add_patient_name, "field 'patientName'", EditText.class);
    target.patientAge = Utils.findRequiredViewAsType(source, R.id.add_patient_age, "field 'patientAge'", EditText.class);
    target.patientSex = Utils.findRequiredViewAsType(source, R.id.add_patient_sex, "field 'patientSex'", EditText.class);
    target.patientIdentity = Utils.findRequiredViewAsType(source, R.id.add_patient_identity, "field 'patientIdentity'", EditText.class);
    target.patientJiuZhenKa = Utils.findRequiredViewAsType(source, R.id.add_patient_jiuzhenka, "field 'patientJiuZhenKa'", EditText.class);
    // The view must be a RoundedImageView. It is stored in headImage.
    view = Utils.findRequiredView(source, R.id.patient_info_head, "field 'headImage' and method 'chooseImage'");
    target.headImage = Utils.castView(view, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    viewPatientInfoHead = view;
    // The radio group and its two buttons are bound separately, so the fragment can read or set
    // each button directly.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.maleRadio = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'maleRadio'", RadioButton.class);
    target.femaleRadio = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'femaleRadio'", RadioButton.class);
    // No fragment field holds this button.
    view = Utils.findRequiredView(source, R.id.btn_patient_info, "method 'click'");
    viewBtnPatientInfo = view;
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is set to null.
    PatientInfoRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor filled is nulled here.
    target.jiuZhenKaLayout = null;
    target.shenFenZhengLayout = null;
    target.phoneLayout = null;
    target.patientPhone = null;
    target.patientName = null;
    target.patientAge = null;
    target.patientSex = null;
    target.patientIdentity = null;
    target.patientJiuZhenKa = null;
    target.headImage = null;
    target.rgSex = null;
    target.maleRadio = null;
    target.femaleRadio = null;

    // Passing null removes the fragment's listener from these two views, so neither holds the
    // fragment after unbinding.
    viewPatientInfoHead.setOnClickListener(null);
    viewPatientInfoHead = null;
    viewBtnPatientInfo.setOnClickListener(null);
    viewBtnPatientInfo = null;
  }
}
