/*
 * Binds SettingPwdActivity's two password inputs and its confirm, skip and tips texts into their
 * fields, and it wires clicks as well. The constructor searches the activity's decor view unless
 * it is given a source. It fails with IllegalStateException if any of the six ids is missing or
 * has the wrong type. unbind nulls the five fields, detaches the three listeners, and throws on a
 * second call.
 */
package com.norravex.business.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

/**
 * bt_confirm, tv_skip and iv_close share onClick(View). The View passed in is what
 * distinguishes confirm, skip and close.
 */
public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  private View btConfirmView;

  private View tvSkipView;

  private View ivCloseView;

  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // The decor view holds the inflated content only after setContentView, so this must run after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    // findRequiredView and castView together reject a missing bt_confirm or one that is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_tips is display-only, bound between the click sources but given no listener.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Only the listener and ivCloseView hold iv_close, so unbind must detach it through
    // ivCloseView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field clears means any later unbind hits the check above and
    // throws.
    this.target = null;

    target.etOne = null;
    target.etTwo = null;
    target.btConfirm = null;
    target.tvSkip = null;
    target.tvTips = null;

    // The listeners capture the final target; clearing them lets the activity be collected even if
    // these views live on.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
