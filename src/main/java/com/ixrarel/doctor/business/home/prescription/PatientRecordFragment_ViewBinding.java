package com.ixrarel.doctor.business.home.prescription;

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
 * Binds the patient form: row layouts, divider views, text inputs, the sex radio group, the avatar
 * and the submit button.
 */
public class PatientRecordFragment_ViewBinding implements Unbinder {
  private PatientRecordFragment target;

  private View view2131297483;

  private View view2131296504;

  /**
   * Every id must exist under source. Typed lookups also throw when the view has another class.
   */
  public PatientRecordFragment_ViewBinding(final PatientRecordFragment target, View source) {
    this.target = target;

    View view;
    target.jiuZhenKaLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_jiuzhenka, "field 'jiuZhenKaLayout'", RelativeLayout.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_age, "field 'ageLayout'", RelativeLayout.class);
    target.shenFenZhengLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_shenfenzheng, "field 'shenFenZhengLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_phone, "field 'phoneLayout'", RelativeLayout.class);
    // Divider lines are bound as plain View, so any view type passes here.
    target.line1 = Utils.findRequiredView(source, R.id.patient_info_line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.patient_info_line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.patient_info_line3, "field 'line3'");
    target.patientPhone = Utils.findRequiredViewAsType(source, R.id.add_patient_phone, "field 'patientPhone'", EditText.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.add_patient_name, "field 'patientName'", EditText.class);
    target.patientAge = Utils.findRequiredViewAsType(source, R.id.add_patient_age, "field 'patientAge'", EditText.class);
    target.patientSex = Utils.findRequiredViewAsType(source, R.id.add_patient_sex, "field 'patientSex'", EditText.class);
    target.patientIdentity = Utils.findRequiredViewAsType(source, R.id.add_patient_identity, "field 'patientIdentity'", EditText.class);
    target.patientJiuZhenKa = Utils.findRequiredViewAsType(source, R.id.add_patient_jiuzhenka, "field 'patientJiuZhenKa'", EditText.class);
    // The avatar is both a field and the only view routed to chooseImage.
    view = Utils.findRequiredView(source, R.id.patient_info_head, "field 'headImage' and method 'chooseImage'");
    target.headImage = Utils.castView(view, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage(p0);
      }
    });
    target.jiuZhenKaSex = Utils.findRequiredViewAsType(source, R.id.jiuzhenka_sex, "field 'jiuZhenKaSex'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.patient_info_line4, "field 'line4'");
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // The ids rb1 and rb2 fix which button becomes maleRadio and which becomes femaleRadio.
    target.maleRadio = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'maleRadio'", RadioButton.class);
    target.femaleRadio = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'femaleRadio'", RadioButton.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_sex, "field 'sexLayout'", RelativeLayout.class);
    // line5 is looked up under id line4, while the field line4 uses patient_info_line4. Renaming
    // either id changes which view each field receives.
    target.line5 = Utils.findRequiredView(source, R.id.line4, "field 'line5'");
    // The submit button has no field and is held only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_patient_info, "method 'click'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientRecordFragment target = this.target;
    // A second unbind throws.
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

    // Only the two clickable views need their listeners removed. The other views are just nulled
    // above.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
