/*
 * Wires BaseSettingAcitivity's settings screen by looking up required views by id and storing nine
 * of them in the activity's fields. It also attaches debouncing click listeners to twelve views,
 * and every one forwards to the single onViewClicked method. Three views (tv_setting_pwd,
 * Operation, versionUpdate) are both stored and clickable; six are stored only and nine are
 * click-only. unbind, callable once, clears the nine activity fields and then detaches all twelve
 * listeners through the views held in this binding's own fields.
 */
package com.norravex.business.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class BaseSettingAcitivity_ViewBinding implements Unbinder {
  private BaseSettingAcitivity target;

  /**
   * One field per clickable view. For the nine click-only views these are the only references
   * kept, and unbind needs all of them to remove listeners.
   */
  private View tvSettingPwdView;
  /**
   * Inside this class the unqualified Operation and versionUpdate mean these binding fields, while
   * target.Operation and target.versionUpdate are the activity's fields of the same name.
   */
  private View Operation;
  private View versionUpdate;
  private View tvHelpView;
  private View flWechatView;
  private View flPhoneView;
  private View flCacheView;
  private View tvAboutUsView;
  private View tvSecretView;
  private View tvLawView;
  private View tvGoMarketView;
  private View tvLogoutView;

  public BaseSettingAcitivity_ViewBinding(BaseSettingAcitivity acitivity) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(acitivity, acitivity.getWindow().getDecorView());
  }

  public BaseSettingAcitivity_ViewBinding(final BaseSettingAcitivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given type. The string describes
    // the field for the exception thrown when the view is missing or of the wrong type, so every
    // listed id must exist in the layout.
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", SwitchCompat.class);
    target.tvCatche = Utils.findRequiredViewAsType(source, R.id.tv_catche, "field 'tvCatche'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.flVersion = Utils.findRequiredViewAsType(source, R.id.fl_version, "field 'flVersion'", LinearLayout.class);
    // For views that are both stored and clickable, the view is fetched once untyped, cast for the
    // activity field, and then kept in the binding field for listener teardown.
    view = Utils.findRequiredView(source, R.id.tv_setting_pwd, "field 'tvSettingPwd' and method 'onViewClicked'");
    target.tvSettingPwd = Utils.castView(view, R.id.tv_setting_pwd, "field 'tvSettingPwd'", TextView.class);
    tvSettingPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners call the same onViewClicked with the clicked view, so the activity
        // must dispatch on the view passed in.
        target.onViewClicked(clicked);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Operation, "field 'Operation' and method 'onViewClicked'");
    target.Operation = Utils.castView(view, R.id.Operation, "field 'Operation'", TextView.class);
    Operation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.versionUpdate, "field 'versionUpdate' and method 'onViewClicked'");
    target.versionUpdate = Utils.castView(view, R.id.versionUpdate, "field 'versionUpdate'", TextView.class);
    versionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are click-only: no activity field is set, and the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onViewClicked'");
    flWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_phone, "method 'onViewClicked'");
    flPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cache, "method 'onViewClicked'");
    flCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_law, "method 'onViewClicked'");
    tvLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_market, "method 'onViewClicked'");
    tvGoMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseSettingAcitivity target = this.target;
    // Nulling target before any clearing makes a second unbind call throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the listeners below are still reachable because the
    // binding's own view fields are nulled only after their listeners are removed.
    target.switchPush = null;
    target.tvCatche = null;
    target.tvVersion = null;
    target.flVersion = null;
    target.tvSettingPwd = null;
    target.tvWechat = null;
    target.Operation = null;
    target.mTvPhone = null;
    target.versionUpdate = null;

    // Removing each listener drops the anonymous listener that captured target, so these views no
    // longer hold a path back to the activity.
    tvSettingPwdView.setOnClickListener(null);
    tvSettingPwdView = null;
    Operation.setOnClickListener(null);
    Operation = null;
    versionUpdate.setOnClickListener(null);
    versionUpdate = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    flWechatView.setOnClickListener(null);
    flWechatView = null;
    flPhoneView.setOnClickListener(null);
    flPhoneView = null;
    flCacheView.setOnClickListener(null);
    flCacheView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    tvLawView.setOnClickListener(null);
    tvLawView = null;
    tvGoMarketView.setOnClickListener(null);
    tvGoMarketView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
