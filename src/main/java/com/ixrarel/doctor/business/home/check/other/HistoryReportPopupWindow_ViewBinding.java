/*
 * Looks up four report buttons under a root view and sends each debounced click to the popup's
 * shared onClick(View), passing along the clicked view. Only listeners are installed and no field
 * of the popup is written, so unbind() just detaches the four listeners and drops the view
 * references.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds four report buttons to the same onClick(View); the view passed in tells them apart. unbind()
 * may run only once.
 */
public class HistoryReportPopupWindow_ViewBinding implements Unbinder {
  private HistoryReportPopupWindow target;

  private View latestPortAnalysis1;

  private View latestPortAttention1;

  private View latestPortPrint1;

  private View latestPortShare1;

  public HistoryReportPopupWindow_ViewBinding(HistoryReportPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout lacking any of the four
    // buttons fails here at construction; the quoted text only labels that error.
    view = Utils.findRequiredView(source, R.id.latest_port_analysis1, "method 'click'");
    latestPortAnalysis1 = view;
    // Each listener passes its own clicked view through, so onClick must compare ids or references
    // to tell which of the four buttons fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_attention1, "method 'click'");
    latestPortAttention1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_print1, "method 'click'");
    latestPortPrint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_share1, "method 'click'");
    latestPortShare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared even though the field is already null, because each one holds the
    // constructor's target and would otherwise still call onClick after unbind().
    latestPortAnalysis1.setOnClickListener(null);
    latestPortAnalysis1 = null;
    latestPortAttention1.setOnClickListener(null);
    latestPortAttention1 = null;
    latestPortPrint1.setOnClickListener(null);
    latestPortPrint1 = null;
    latestPortShare1.setOnClickListener(null);
    latestPortShare1 = null;
  }
}
