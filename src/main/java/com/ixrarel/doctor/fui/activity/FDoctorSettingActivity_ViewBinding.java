/*
 * Butter Knife binding for FDoctorSettingActivity. It assigns six activity fields from views found
 * under the given root. It attaches debouncing click listeners to nine views, and each listener
 * forwards to OnViewClick, which switches on the view id. unbind clears the fields and detaches
 * the listeners, and only one call is allowed.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FDoctorSettingActivity_ViewBinding implements Unbinder {
  private FDoctorSettingActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including views with no
   * matching activity field.
   */
  private View tvLogoutView;
  private View tvUpdateView;
  private View tvSafeCenterView;
  private View tvBackView;
  private View tvAccountInfoView;
  private View flCacheView;
  private View tvHelpView;
  private View tvLawView;
  private View tvGoMarketView;

  public FDoctorSettingActivity_ViewBinding(FDoctorSettingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FDoctorSettingActivity_ViewBinding(final FDoctorSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'OnViewClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    // Passes the clicked view through so OnViewClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tv_clear_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'OnViewClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_center, "field 'tvSafeCenter' and method 'OnViewClick'");
    target.tvSafeCenter = Utils.castView(view, R.id.tv_safe_center, "field 'tvSafeCenter'", TextView.class);
    tvSafeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The switch is only bound, with no click listener; the activity sets its change listener in
    // initViewStyle.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb_auto, "field 'switchButton'", Switch.class);
    // From here the back, account, cache, help, agreement and market views get listeners but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_info, "method 'OnViewClick'");
    tvAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cache, "method 'OnViewClick'");
    flCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'OnViewClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_law, "method 'OnViewClick'");
    tvLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_market, "method 'OnViewClick'");
    tvGoMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FDoctorSettingActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound fields so the activity no longer holds its views.
    target.tv_version = null;
    target.tv_logout = null;
    target.tv_clear_cache = null;
    target.tv_update = null;
    target.tvSafeCenter = null;
    target.switchButton = null;

    // Removes every listener, each of which captures the activity, then drops the view references.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvSafeCenterView.setOnClickListener(null);
    tvSafeCenterView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAccountInfoView.setOnClickListener(null);
    tvAccountInfoView = null;
    flCacheView.setOnClickListener(null);
    flCacheView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvLawView.setOnClickListener(null);
    tvLawView = null;
    tvGoMarketView.setOnClickListener(null);
    tvGoMarketView = null;
  }
}
