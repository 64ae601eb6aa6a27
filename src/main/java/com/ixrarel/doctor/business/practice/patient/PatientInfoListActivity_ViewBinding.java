/*
 * Attaches debounced click listeners to eight text views, from tv_user_info through tv_ask_record,
 * and every one forwards to the activity's single onClick with the clicked view. No view is stored
 * on the activity. Each is held in a field of this class only so that unbind can take its listener
 * off. The activity must branch on the view's id to choose the action for each one.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class PatientInfoListActivity_ViewBinding implements Unbinder {
  private PatientInfoListActivity target;

  private View view7f0910bd;

  private View view7f090f29;

  private View view7f090f92;

  private View view7f091102;

  private View view7f090fa4;

  private View view7f090fbd;

  private View view7f091177;

  private View view7f090ca2;

  public PatientInfoListActivity_ViewBinding(PatientInfoListActivity target) {
    // Binds against the whole window, so all eight ids must exist in the inflated layout. The
    // first missing one throws, and the views after it stay unbound.
    this(target, target.getWindow().getDecorView());
  }

  public PatientInfoListActivity_ViewBinding(final PatientInfoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onViewClicked'");
    view7f0910bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler serve all eight views, and because of debouncing a fast
        // double tap on any of them reaches onClick once.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_paper, "method 'onViewClicked'");
    view7f090f29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_paper, "method 'onViewClicked'");
    view7f090f92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_check, "method 'onViewClicked'");
    view7f091102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_paper, "method 'onViewClicked'");
    view7f090fa4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prescription, "method 'onViewClicked'");
    view7f090fbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each block repeats the same steps: find the view, remember it in its field, then attach a
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_follow_check_paper, "method 'onViewClicked'");
    view7f091177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_record, "method 'onViewClicked'");
    view7f090ca2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the listeners are removed, because the activity holds no bound fields. A second call
    // throws before touching any field.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0910bd.setOnClickListener(null);
    view7f0910bd = null;
    view7f090f29.setOnClickListener(null);
    view7f090f29 = null;
    view7f090f92.setOnClickListener(null);
    view7f090f92 = null;
    view7f091102.setOnClickListener(null);
    view7f091102 = null;
    view7f090fa4.setOnClickListener(null);
    view7f090fa4 = null;
    view7f090fbd.setOnClickListener(null);
    view7f090fbd = null;
    view7f091177.setOnClickListener(null);
    view7f091177 = null;
    view7f090ca2.setOnClickListener(null);
    view7f090ca2 = null;
  }
}
