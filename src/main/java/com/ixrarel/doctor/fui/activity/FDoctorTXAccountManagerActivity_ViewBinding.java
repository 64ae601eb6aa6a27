/*
 * Connects the account manager activity to its layout by looking up the title and recycler view
 * and wiring the back button to OnViewClick. unbind reverses this by clearing the fields and the
 * listener, and a second unbind throws.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FDoctorTXAccountManagerActivity_ViewBinding implements Unbinder {
  private FDoctorTXAccountManagerActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131299638;

  public FDoctorTXAccountManagerActivity_ViewBinding(FDoctorTXAccountManagerActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorTXAccountManagerActivity_ViewBinding(final FDoctorTXAccountManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler_view_account = Utils.findRequiredViewAsType(source, R.id.recycler_view_account, "field 'recycler_view_account'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    view2131299638 = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, so a double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorTXAccountManagerActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler_view_account = null;

    view2131299638.setOnClickListener(null);
    view2131299638 = null;
  }
}
