/*
 * Connects a DoctorSettingPwdActivity to its layout: the constructor finds each view by id under a
 * root view, stores eight of them in the activity's fields, and gives four clickable views a
 * debouncing listener that forwards to the activity's onClick. The binding also keeps its own
 * references to those four clickable views, so unbind can detach their listeners after it has
 * nulled the activity's fields. Each required lookup fails at once if the id is absent or the view
 * has the wrong type. unbind works once per binding, and a second call throws.
 */
package com.ixrarel.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorSettingPwdActivity_ViewBinding implements Unbinder {
  private DoctorSettingPwdActivity target;

  private View btConfirmView;

  private View tvSkipView;

  private View tvGetSmsCodeView;

  private View ivCloseView;

  public DoctorSettingPwdActivity_ViewBinding(DoctorSettingPwdActivity target) {
    // With no root given, the activity window's decor view is used, so every id is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorSettingPwdActivity_ViewBinding(final DoctorSettingPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    // The view is looked up once and kept twice: cast into the activity's typed field, and as a
    // plain View in btConfirmView, which unbind still holds after it has nulled the field.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // Each listener is an anonymous class that captures target, so the view holds the activity
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", FrameLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close has no field on the activity, so only ivCloseView refers to it, and it exists here
    // only to route its click and later clear it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSettingPwdActivity target = this.target;
    // A null target marks a binding that has already been cleared, so unbinding twice throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOne = null;
    target.etTwo = null;
    target.btConfirm = null;
    target.tvSkip = null;
    target.tvTips = null;
    target.layoutCode = null;
    target.etCode = null;
    target.tvGetSmsCode = null;

    // The listeners are removed so the views stop referring to the activity through the captured
    // target.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
