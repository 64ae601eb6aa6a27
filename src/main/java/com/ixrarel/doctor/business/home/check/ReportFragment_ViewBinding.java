/*
 * Binds the report screen's patient and result views into fields of the fragment and routes two
 * taps to separate no-argument handlers. The constructor fills the typed fields by id and keeps
 * the two tappable views privately with debouncing listeners. unbind, allowed once, nulls the
 * fragment's fields and removes both listeners.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound, so a second unbind throws.
   */
  private ReportFragment target;

  private View viewReportChooseDoctor;

  private View viewResultDeleteReport;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if its id is missing under source or the view
    // has another class.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.result_patient_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.result_patient_sex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.result_patient_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.result_patient_weight, "field 'tvWeight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.result_time, "field 'tvTime'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.result_check_item_name, "field 'tvItemName'", TextView.class);
    // mRecycleView must be a ListView in the layout, or the lookup throws.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.result_report_recycle, "field 'mRecycleView'", ListView.class);
    target.patientInfoLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_layout, "field 'patientInfoLayout'", LinearLayout.class);
    target.lookDetail = Utils.findRequiredViewAsType(source, R.id.lookDetail, "field 'lookDetail'", ImageView.class);
    // The choose-doctor view is kept only in the private field, so the fragment gets taps from it
    // but no reference to the view.
    view = Utils.findRequiredView(source, R.id.report_choose_doctor, "field 'chooseDoctorBtn' and method 'chooseDoctor'");
    viewReportChooseDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a shared onClick, this listener calls a dedicated method and does not pass the
        // tapped view.
        target.chooseDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_delete_report, "method 'deleteReport'");
    viewResultDeleteReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Delete taps go to their own handler, debounced like the choose-doctor tap.
        target.deleteReport();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is needed because this.target is cleared before the fragment's fields.
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvTime = null;
    target.tvItemName = null;
    target.mRecycleView = null;
    target.patientInfoLayout = null;
    target.lookDetail = null;

    // Both listeners are removed, so neither view can call into the fragment after unbinding.
    viewReportChooseDoctor.setOnClickListener(null);
    viewReportChooseDoctor = null;
    viewResultDeleteReport.setOnClickListener(null);
    viewResultDeleteReport = null;
  }
}
