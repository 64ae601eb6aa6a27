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
 * Binds the patient form and two click targets: a tap on headImage calls chooseImage, and a tap on
 * btn_patient_info calls click.
 */
public class PatientInfoRecordFragment_ViewBinding implements Unbinder {
  private PatientInfoRecordFragment target;

  private View viewPatientInfoHead;

  private View viewBtnPatientInfo;

  public PatientInfoRecordFragment_ViewBinding(final PatientInfoRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or on a view of another class, so every id listed must
    // exist in the layout passed as source.
    target.jiuZhenKaLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_jiuzhenka, "field 'jiuZhenKaLayout'", RelativeLayout.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_age, "field 'ageLayout'", RelativeLayout.class);
    target.shenFenZhengLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_shenfenzheng, "field 'shenFenZhengLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_phone, "field 'phoneLayout'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.patient_info_line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.patient_info_line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.patient_info_line3, "field 'line3'");
    target.patientPhone = Utils.findRequiredViewAsType(source, R.id.add_patient_phone, "field 'patientPhone'", EditText.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.add_patient_name, "field 'patientName'", EditText.class);
    target.patientAge = Utils.findRequiredViewAsType(source, R.id.add_patient_age, "field 'patientAge'", EditText.class);
    target.patientSex = Utils.findRequiredViewAsType(source, R.id.add_patient_sex, "field 'patientSex'", EditText.class);
    target.patientIdentity = Utils.findRequiredViewAsType(source, R.id.add_patient_identity, "field 'patientIdentity'", EditText.class);
    target.patientJiuZhenKa = Utils.findRequiredViewAsType(source, R.id.add_patient_jiuzhenka, "field 'patientJiuZhenKa'", EditText.class);
    // The view must be a RoundedImageView. It is both stored in headImage and given the
    // chooseImage listener.
    view = Utils.findRequiredView(source, R.id.patient_info_head, "field 'headImage' and method 'chooseImage'");
    target.headImage = Utils.castView(view, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    viewPatientInfoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage(p0);
      }
    });
    target.jiuZhenKaSex = Utils.findRequiredViewAsType(source, R.id.jiuzhenka_sex, "field 'jiuZhenKaSex'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.patient_info_line4, "field 'line4'");
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // rb1 is bound as maleRadio and rb2 as femaleRadio. If the two are swapped in the layout,
    // their meaning swaps with no error here.
    target.maleRadio = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'maleRadio'", RadioButton.class);
    target.femaleRadio = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'femaleRadio'", RadioButton.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_sex, "field 'sexLayout'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line4, "field 'line5'");
    // No fragment field holds this button. The reference kept here exists only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_patient_info, "method 'click'");
    viewBtnPatientInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This is copied before this.target is cleared so the fields can still be nulled, and a second
    // unbind throws at the check.
    PatientInfoRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiuZhenKaLayout = null;
    target.ageLayout = null;
    target.shenFenZhengLayout = null;
    target.phoneLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.patientPhone = null;
    target.patientName = null;
    target.patientAge = null;
    target.patientSex = null;
    target.patientIdentity = null;
    target.patientJiuZhenKa = null;
    target.headImage = null;
    target.jiuZhenKaSex = null;
    target.line4 = null;
    target.rgSex = null;
    target.maleRadio = null;
    target.femaleRadio = null;
    target.sexLayout = null;
    target.line5 = null;

    // The listeners hold the fragment through the captured parameter, so they are detached to let
    // it be released.
    viewPatientInfoHead.setOnClickListener(null);
    viewPatientInfoHead = null;
    viewBtnPatientInfo.setOnClickListener(null);
    viewBtnPatientInfo = null;
  }
}
