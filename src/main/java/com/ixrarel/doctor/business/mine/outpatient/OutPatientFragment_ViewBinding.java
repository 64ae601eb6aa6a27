/*
 * Wires six clickable views in the outpatient fragment's layout to the fragment's single onClick
 * handler, and detaches them again. The constructor looks up each view by id in the supplied root,
 * keeps it in a private field and attaches a debounced listener. unbind later walks those same
 * fields to remove the listeners. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.ixrarel.doctor.business.mine.outpatient;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class OutPatientFragment_ViewBinding implements Unbinder {
  private OutPatientFragment target;

  /**
   * Each view field holds a looked-up view only so unbind can reach it again to clear its
   * listener; the fragment itself gets no field for these views.
   */
  private View view2131297447;

  private View view2131297460;

  private View view2131297441;

  private View view2131297443;

  private View view2131297446;

  private View view2131297461;

  public OutPatientFragment_ViewBinding(final OutPatientFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the description string in its
    // message, so a layout missing any of the six ids fails here rather than on the first click.
    view = Utils.findRequiredView(source, R.id.outpatient_menzhen, "method 'click'");
    view2131297447 = view;
    // All six listeners forward to the same target.onClick, so the fragment has to tell them apart
    // by the clicked view; the debouncing base drops a click that arrives before the previous
    // debounced click is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_receive, "method 'click'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_apply, "method 'click'");
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_create_team, "method 'click'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_join_team, "method 'click'");
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_zhuanzhen, "method 'click'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each anonymous listener still holds the fragment through the captured constructor parameter,
    // so removing the listeners below is what frees the fragment from the views.
    target = null;

    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
