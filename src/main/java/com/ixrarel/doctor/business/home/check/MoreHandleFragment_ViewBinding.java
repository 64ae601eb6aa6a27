/*
 * Wires seven tappable views in the fragment's layout to a single click handler, and later
 * detaches them. The constructor looks up each id under the given root view, keeps the view in a
 * private field and installs a debouncing listener that forwards the tapped view to
 * target.onClick. No view is handed to a fragment field. unbind must run once, after the
 * constructor, and drops the listeners and references.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MoreHandleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MoreHandleFragment target;

  /**
   * Each private view field exists only so unbind can remove that view's listener later.
   */
  private View viewLatestPortAnalysis;

  private View viewLatestPortAttention;

  private View viewLatestPortChangePatient;

  private View viewLatestPortHistory;

  private View viewLatestPortPrescription;

  private View viewLatestPortPrint;

  private View viewLatestPortChangeCheckItem;

  public MoreHandleFragment_ViewBinding(final MoreHandleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent under source. A layout missing any of these seven ids therefore fails at binding
    // time rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.latest_port_analysis, "method 'click'");
    viewLatestPortAnalysis = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the tapped view to the same method, which must tell the buttons
        // apart itself, for example by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_attention, "method 'click'");
    viewLatestPortAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_change_patient, "method 'click'");
    viewLatestPortChangePatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_history, "method 'click'");
    viewLatestPortHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_prescription, "method 'click'");
    viewLatestPortPrescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_print, "method 'click'");
    viewLatestPortPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_port_change_check_item, "method 'click'");
    viewLatestPortChangeCheckItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener cuts the link from the view back to the fragment, so no tap can reach
    // onClick after unbinding.
    viewLatestPortAnalysis.setOnClickListener(null);
    viewLatestPortAnalysis = null;
    viewLatestPortAttention.setOnClickListener(null);
    viewLatestPortAttention = null;
    viewLatestPortChangePatient.setOnClickListener(null);
    viewLatestPortChangePatient = null;
    viewLatestPortHistory.setOnClickListener(null);
    viewLatestPortHistory = null;
    viewLatestPortPrescription.setOnClickListener(null);
    viewLatestPortPrescription = null;
    viewLatestPortPrint.setOnClickListener(null);
    viewLatestPortPrint = null;
    viewLatestPortChangeCheckItem.setOnClickListener(null);
    viewLatestPortChangeCheckItem = null;
  }
}
