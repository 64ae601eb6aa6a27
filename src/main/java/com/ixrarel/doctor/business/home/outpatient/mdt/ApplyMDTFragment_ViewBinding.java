/*
 * Fills ApplyMDTFragment's view fields from an inflated layout in the constructor and attaches
 * click listeners, then undoes both in unbind(). The constructor needs a root that holds every
 * referenced id, because each lookup is required. The four clicked views are also kept in this
 * class's own fields, so unbind() can still reach them to remove listeners after it has cleared
 * the fragment's fields. unbind() may run only once per instance.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

/**
 * Copies the views of ApplyMDTFragment's layout into its fields and sends taps on four views to
 * its onClick(View). Every lookup is required: a missing id or a view of the wrong type throws, and
 * the description string names the field in that error.
 */
public class ApplyMDTFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private ApplyMDTFragment target;

  /**
   * Kept only so unbind() can detach this view's listener; each of the four ...ClickView fields
   * pairs with one listener set in the constructor.
   */
  private View addPictureClickView;

  private View addTeamItemClickView;

  private View mdtTimeClickView;

  private View btnSpClickView;

  public ApplyMDTFragment_ViewBinding(final ApplyMDTFragment target, View source) {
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
    // The view is looked up as a plain View first because it is needed both for the typed field
    // and for the listener; the description names both uses, so a failure message points to either
    // one.
    view = Utils.findRequiredView(source, R.id.apply_outpatient_add_picture, "field 'btnAddPicture' and method 'click'");
    target.btnAddPicture = Utils.castView(view, R.id.apply_outpatient_add_picture, "field 'btnAddPicture'", ImageView.class);
    addPictureClickView = view;
    // DebouncingOnClickListener drops taps on any debounced view until a runnable posted by the
    // previous accepted tap runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick(View), which has to tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    target.etPatientDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_et_disease_info, "field 'etPatientDiseaseInfo'", EditText.class);
    target.teamFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.apply_outpatient_flexboxLayout_add_team, "field 'teamFlexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.add_team_item, "field 'addTeamItem' and method 'click'");
    target.addTeamItem = Utils.castView(view, R.id.add_team_item, "field 'addTeamItem'", LinearLayout.class);
    addTeamItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_outpatient_date, "field 'mdtTime' and method 'click'");
    target.mdtTime = Utils.castView(view, R.id.apply_outpatient_date, "field 'mdtTime'", TextView.class);
    mdtTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.doctorLayout = Utils.findRequiredViewAsType(source, R.id.team_doctor_item, "field 'doctorLayout'", LinearLayout.class);
    target.defaultImage = Utils.findRequiredViewAsType(source, R.id.default_image_item, "field 'defaultImage'", CircleImageView.class);
    target.defaultName = Utils.findRequiredViewAsType(source, R.id.default_team_name, "field 'defaultName'", TextView.class);
    // The submit view gets only a listener and no field in the fragment, so the field section of
    // unbind() clears nothing for it.
    view = Utils.findRequiredView(source, R.id.apply_outpatient_btn_sp, "method 'click'");
    btnSpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyMDTFragment target = this.target;
    // Reading and nulling target before the fields are cleared makes a second unbind() fail fast
    // with this exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy, so the views can
    // be collected while the fragment lives on; fragment code that reads these fields after
    // unbind() gets null.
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
    target.teamFlexboxLayout = null;
    target.addTeamItem = null;
    target.mdtTime = null;
    target.doctorLayout = null;
    target.defaultImage = null;
    target.defaultName = null;

    // Listeners are removed through this class's saved references, because the fragment's fields
    // have just been cleared; removing them also drops each listener's captured reference to the
    // fragment.
    addPictureClickView.setOnClickListener(null);
    addPictureClickView = null;
    addTeamItemClickView.setOnClickListener(null);
    addTeamItemClickView = null;
    mdtTimeClickView.setOnClickListener(null);
    mdtTimeClickView = null;
    btnSpClickView.setOnClickListener(null);
    btnSpClickView = null;
  }
}
