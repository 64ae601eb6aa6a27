/*
 * Binds HistoryReportFragment to its layout: patient header fields, the report list, two date
 * views and a doctor button. The constructor fills the fragment's fields, attaches three
 * debouncing listeners and keeps its own copies of those three views. unbind() nulls the
 * fragment's fields, then uses those copies to detach the listeners.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;
import com.ixrarel.doctor.widget.MyListView;

/**
 * Binds the patient header, report list and date pickers. The two date fields share onClick(View),
 * while the doctor button calls the no-argument chooseDoctor(), so that handler never learns which
 * view was tapped.
 */
public class HistoryReportFragment_ViewBinding implements Unbinder {
  private HistoryReportFragment target;

  /**
   * Plain View copies of the three tap targets, read only by unbind() after the fragment's typed
   * fields have been cleared.
   */
  private View tvStartTime;

  private View tvEndTime;

  private View chooseDoctor;

  public HistoryReportFragment_ViewBinding(final HistoryReportFragment target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.patient_info_head, "field 'headImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.result_patient_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.result_patient_sex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.result_patient_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.result_patient_weight, "field 'tvWeight'", TextView.class);
    // mRecycleView must be a MyListView; castView throws if the view at result_report_recycle is
    // another class.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.result_report_recycle, "field 'mRecycleView'", MyListView.class);
    // Both date views land in onClick(View), which has to look at the view passed in to know
    // whether the start or the end date was tapped.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'tvStartTime' and method 'click'");
    target.tvStartTime = Utils.castView(view, R.id.start_time, "field 'tvStartTime'", CommonTextView.class);
    tvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'tvEndTime' and method 'click'");
    target.tvEndTime = Utils.castView(view, R.id.end_time, "field 'tvEndTime'", CommonTextView.class);
    tvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.patientInfoLayout = Utils.findRequiredViewAsType(source, R.id.patient_info_layout, "field 'patientInfoLayout'", LinearLayout.class);
    // target.view is the fragment's ScrollView field, distinct from the local variable view that
    // holds the latest clickable lookup.
    target.view = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'view'", ScrollView.class);
    target.emdata = Utils.findRequiredViewAsType(source, R.id.emdata, "field 'emdata'", RelativeLayout.class);
    // Here the quoted text does name the called method, chooseDoctor(), which takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.history_choose_doctor, "field 'chooseDoctor' and method 'chooseDoctor'");
    target.chooseDoctor = Utils.castView(view, R.id.history_choose_doctor, "field 'chooseDoctor'", CommonButton.class);
    chooseDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDoctor();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryReportFragment target = this.target;
    // Throws on a second call, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment keeps no reference to a destroyed layout.
    target.headImage = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.mRecycleView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.patientInfoLayout = null;
    target.view = null;
    target.emdata = null;
    target.chooseDoctor = null;

    // Detaching uses this binding's copies; the fragment's tvStartTime, tvEndTime and chooseDoctor
    // were nulled just above.
    tvStartTime.setOnClickListener(null);
    tvStartTime = null;
    tvEndTime.setOnClickListener(null);
    tvEndTime = null;
    chooseDoctor.setOnClickListener(null);
    chooseDoctor = null;
  }
}
