/*
 * Only btn_patient_info gets a click listener here, and it calls the fragment's onClick. The
 * avatar view is kept in view2131297483 but gets no listener in this constructor. unbind nulls the
 * thirteen fragment fields and then calls setOnClickListener(null) on both kept views, and a
 * repeated call throws.
 */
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
 * Binds the patient form: row layouts, text inputs, the sex radio group, the avatar and the submit
 * button.
 */
public class PatientRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null here marks the bindings as already
   * released.
   */
  private PatientRecordFragment target;

  private View view2131297483;

  private View view2131296504;

  public PatientRecordFragment_ViewBinding(final PatientRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source, so the layout must contain every row,
    // input and radio button listed here.
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_age, "field 'ageLayout'", RelativeLayout.class);
    target.shenFenZhengLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_shenfenzheng, "field 'shenFenZhengLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_phone, "field 'phoneLayout'", RelativeLayout.class);
    target.patientPhone = Utils.findRequiredViewAsType(source, R.id.add_patient_phone, "field 'patientPhone'", EditText.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.add_patient_name, "field 'patientName'", EditText.class);
    target.patientAge = Utils.findRequiredViewAsType(source, R.id.add_patient_age, "field 'patientAge'", EditText.class);
    // patientSex is an EditText bound alongside rgSex and its two radio buttons, so the fragment
    // holds both forms of the sex input.
    target.patientSex = Utils.findRequiredViewAsType(source, R.id.add_patient_sex, "field 'patientSex'", EditText.class);
    target.patientIdentity = Utils.findRequiredViewAsType(source, R.id.add_patient_identity, "field 'patientIdentity'", EditText.class);
    // The avatar is a field.
    view = Utils.findRequiredView(source, R.id.patient_info_head, "field 'headImage' and method 'chooseImage'");
    // castView requires the avatar to be a RoundedImageView. The same object stays in
    // view2131297483 for unbind.
    target.headImage = Utils.castView(view, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    view2131297483 = view;
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // rb1 fills maleRadio and rb2 fills femaleRadio. Swapping the ids in the layout swaps which
    // field each button fills.
    target.maleRadio = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'maleRadio'", RadioButton.class);
    target.femaleRadio = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'femaleRadio'", RadioButton.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_sex, "field 'sexLayout'", RelativeLayout.class);
    // btn_patient_info keeps no fragment field, only view2131296504.
    view = Utils.findRequiredView(source, R.id.btn_patient_info, "method 'click'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientRecordFragment target = this.target;
    // Fails on a second call, before this.target is cleared again or any view reference is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ageLayout = null;
    target.shenFenZhengLayout = null;
    target.phoneLayout = null;
    target.patientPhone = null;
    target.patientName = null;
    target.patientAge = null;
    target.patientSex = null;
    target.patientIdentity = null;
    target.headImage = null;
    target.rgSex = null;
    target.maleRadio = null;
    target.femaleRadio = null;
    target.sexLayout = null;

    // setOnClickListener(null) on the avatar also removes any listener attached to it elsewhere,
    // because it replaces whatever listener the view holds.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
