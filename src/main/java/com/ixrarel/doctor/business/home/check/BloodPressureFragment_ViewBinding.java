/*
 * Binds the blood-pressure fragment's views from an inflated layout into its fields and connects
 * four clickable views to the fragment's onClick. The constructor must run before the fragment
 * reads any bound field. unbind reverses the binding: it nulls the thirteen fragment fields and
 * detaches the four listeners. The private View fields keep the clickable views so unbind can
 * still reach them, including startTest, which has no field on the fragment.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class BloodPressureFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind call detects the null and fails.
   */
  private BloodPressureFragment target;

  private View bodyFatPlayView;

  private View lungCheckView;

  private View lungManualRecordView;

  /**
   * startTest is bound to no fragment field, so this is the only reference that lets unbind remove
   * its listener.
   */
  private View startTestView;

  public BloodPressureFragment_ViewBinding(BloodPressureFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws if the id is missing from source, and the typed form also
    // throws if the view is not of the given class. The quoted string only names the binding in
    // that error. A layout edit that drops or retypes one of these ids therefore fails here, at
    // bind time, rather than later as a null field.
    target.zhiNengLayout = Utils.findRequiredViewAsType(source, R.id.lung_zhineng_layout, "field 'zhiNengLayout'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.lung_line_4, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.lung_line_5, "field 'line2'");
    target.lungTip = Utils.findRequiredViewAsType(source, R.id.lung_tip, "field 'lungTip'", TextView.class);
    // Clickable views are looked up untyped and then cast. The untyped View is kept for the
    // listener and for unbind, and the cast copy goes into the fragment field.
    view = Utils.findRequiredView(source, R.id.body_fat_play, "field 'playImage' and method 'onViewClicked'");
    target.playImage = Utils.castView(view, R.id.body_fat_play, "field 'playImage'", ImageView.class);
    bodyFatPlayView = view;
    // Four views share onClick, so the fragment must branch on the id of p0. A click is
    // dropped if it arrives before an earlier debounced click has finished its frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testState = Utils.findRequiredViewAsType(source, R.id.testState, "field 'testState'", TextView.class);
    target.testAnim = Utils.findRequiredViewAsType(source, R.id.testAnim, "field 'testAnim'", ImageView.class);
    target.systolicPressure = Utils.findRequiredViewAsType(source, R.id.systolicPressure, "field 'systolicPressure'", TextView.class);
    target.diastolicPressure = Utils.findRequiredViewAsType(source, R.id.diastolicPressure, "field 'diastolicPressure'", TextView.class);
    target.heartRate = Utils.findRequiredViewAsType(source, R.id.heartRate, "field 'heartRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lung_check, "field 'threeCheck' and method 'onViewClicked'");
    target.threeCheck = Utils.castView(view, R.id.lung_check, "field 'threeCheck'", TextView.class);
    lungCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lung_manual_record, "field 'threeManualRecord' and method 'onViewClicked'");
    target.threeManualRecord = Utils.castView(view, R.id.lung_manual_record, "field 'threeManualRecord'", TextView.class);
    lungManualRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'manualLayout'", FrameLayout.class);
    // Only a listener is attached to startTest; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.startTest, "method 'onViewClicked'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes any later call throw instead of
    // repeating the cleanup.
    BloodPressureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiNengLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.lungTip = null;
    target.playImage = null;
    target.testState = null;
    target.testAnim = null;
    target.systolicPressure = null;
    target.diastolicPressure = null;
    target.heartRate = null;
    target.threeCheck = null;
    target.threeManualRecord = null;
    target.manualLayout = null;

    // The anonymous listeners capture target. Detaching them keeps views that outlive the fragment
    // from holding it reachable.
    bodyFatPlayView.setOnClickListener(null);
    bodyFatPlayView = null;
    lungCheckView.setOnClickListener(null);
    lungCheckView = null;
    lungManualRecordView.setOnClickListener(null);
    lungManualRecordView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
