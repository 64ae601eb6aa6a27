/*
 * Connects FDoctorPassSettingListActivity's layout to the activity: it fills the title field and
 * attaches debouncing click listeners to the back view and the two password rows. All three
 * listeners forward to OnViewClick, which switches on the view id, so the ids attached here must
 * match the ids the activity handles. The clickable views are kept in fields so unbind can remove
 * their listeners. unbind clears the target before the fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FDoctorPassSettingListActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FDoctorPassSettingListActivity target;

  private View tvBackView;

  private View flLoginPassSettingView;

  private View flTxPassSettingView;

  /**
   * Looks up views under the window's decor view, so the content view must already be set.
   */
  public FDoctorPassSettingListActivity_ViewBinding(FDoctorPassSettingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorPassSettingListActivity_ViewBinding(final FDoctorPassSettingListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the title view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    tvBackView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one has been
    // handled, so one fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_login_pass_setting, "method 'OnViewClick'");
    flLoginPassSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tx_pass_setting, "method 'OnViewClick'");
    flTxPassSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorPassSettingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    flLoginPassSettingView.setOnClickListener(null);
    flLoginPassSettingView = null;
    flTxPassSettingView.setOnClickListener(null);
    flTxPassSettingView = null;
  }
}
