/*
 * Butter Knife binding for FDoctorServiceManagerActivity. It finds the title, the time-setting
 * button and the grid in the given root view and assigns them to the activity's fields. It also
 * routes back and time-setting clicks to OnViewClick, and unbind reverses all of this exactly
 * once.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FDoctorServiceManagerActivity_ViewBinding implements Unbinder {
  private FDoctorServiceManagerActivity target;

  private View tvTimeSettingView;
  private View tvBackView;

  public FDoctorServiceManagerActivity_ViewBinding(FDoctorServiceManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorServiceManagerActivity_ViewBinding(final FDoctorServiceManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_time_setting, "field 'tv_time_setting' and method 'OnViewClick'");
    target.tv_time_setting = Utils.castView(view, R.id.tv_time_setting, "field 'tv_time_setting'", TextView.class);
    tvTimeSettingView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.rv_service_manager = Utils.findRequiredViewAsType(source, R.id.rv_service_manager, "field 'rv_service_manager'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorServiceManagerActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_time_setting = null;
    target.rv_service_manager = null;

    // Detaches the listeners, which capture the activity, so the views no longer reference it.
    tvTimeSettingView.setOnClickListener(null);
    tvTimeSettingView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
