/*
 * Connects FDoctorAgreementListActivity's layout to the activity: it assigns the title view into
 * the activity's field and attaches debouncing click listeners to four views. Every listener
 * forwards to OnViewClick, which tells the views apart by id, so the ids attached here must match
 * the activity's @OnClick list. The clickable views are stored so unbind can detach their
 * listeners later. unbind nulls the stored target first, which makes a second call fail with
 * IllegalStateException.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FDoctorAgreementListActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind and serves as the guard against a second unbind.
   */
  private FDoctorAgreementListActivity target;

  private View tvBackView;

  private View flAgreementServiceView;

  private View flSecretServiceView;

  private View flTxAgreementView;

  /**
   * Uses the window's decor view as the root for the lookups, so the layout must be set before
   * this constructor runs.
   */
  public FDoctorAgreementListActivity_ViewBinding(FDoctorAgreementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorAgreementListActivity_ViewBinding(final FDoctorAgreementListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if R.id.title is missing or is not a TextView. The quoted text names the field in the
    // error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing clickable view also throws, naming OnViewClick as the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_agreement_service, "method 'OnViewClick'");
    flAgreementServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_secret_service, "method 'OnViewClick'");
    flSecretServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tx_agreement, "method 'OnViewClick'");
    flTxAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorAgreementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    flAgreementServiceView.setOnClickListener(null);
    flAgreementServiceView = null;
    flSecretServiceView.setOnClickListener(null);
    flSecretServiceView = null;
    flTxAgreementView.setOnClickListener(null);
    flTxAgreementView = null;
  }
}
