/*
 * Looks up the fragment's views in the source tree, stores them in the fragment's fields, and
 * sends clicks on the add-picture image and on apply_outpatient_btn_sp to the fragment's onClick.
 * unbind undoes both steps. The constructor must run after the layout is inflated into source,
 * because each lookup throws when a view is missing or has the wrong type. After unbind the fields
 * are null, the kept click views have no listeners, and a second unbind throws.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrarel.doctor.R;

public class ApplyOutPatientFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null here marks the bindings as already
   * released.
   */
  private ApplyOutPatientFragment target;

  /**
   * Holds the add-picture view only so unbind can remove its listener. It is the same object as
   * target.btnAddPicture.
   */
  private View view2131296399;

  private View view2131296402;

  public ApplyOutPatientFragment_ViewBinding(final ApplyOutPatientFragment target, View source) {
    this.target = target;

    View view;
    target.originName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_origin_name, "field 'originName'", TextView.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_patient_name, "field 'etPatientName'", EditText.class);
    target.etPatientIdCard = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_id_card, "field 'etPatientIdCard'", EditText.class);
    target.etPatientSex = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_sex, "field 'etPatientSex'", EditText.class);
    target.etPatientAge = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_age, "field 'etPatientAge'", EditText.class);
    target.etPatientHeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_height, "field 'etPatientHeight'", EditText.class);
    target.etPatientWeight = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_weight, "field 'etPatientWeight'", EditText.class);
    target.etPatientPhone = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_phone, "field 'etPatientPhone'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    // Looked up as a plain View first because one object both fills btnAddPicture and gets a
    // listener. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.apply_outpatient_add_picture, "field 'btnAddPicture' and method 'click'");
    target.btnAddPicture = Utils.castView(view, R.id.apply_outpatient_add_picture, "field 'btnAddPicture'", ImageView.class);
    view2131296399 = view;
    // The listener captures target, so this view keeps the fragment reachable until unbind clears
    // it. Butter Knife's debouncing drops a click that arrives before its shared flag is reset on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPatientDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_et_disease_info, "field 'etPatientDiseaseInfo'", EditText.class);
    // This view gets a listener but no fragment field, so view2131296402 is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.apply_outpatient_btn_sp, "method 'click'");
    view2131296402 = view;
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
    ApplyOutPatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originName = null;
    target.etPatientName = null;
    target.etPatientIdCard = null;
    target.etPatientSex = null;
    target.etPatientAge = null;
    target.etPatientHeight = null;
    target.etPatientWeight = null;
    target.etPatientPhone = null;
    target.flexboxLayout = null;
    target.btnAddPicture = null;
    target.etPatientDiseaseInfo = null;

    // The views hold listeners that capture the fragment. Clearing them releases that reference
    // from views that may outlive this binding.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
