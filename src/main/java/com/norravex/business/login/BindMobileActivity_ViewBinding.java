/*
 * Binds BindMobileActivity's header image, name, mobile and SMS-code inputs and bind button into
 * its fields. It wires three clicks to three different no-argument handlers: the code button to
 * onViewClicked(), the bind button to bind(), and the close icon to onback(). Because none of the
 * handlers takes a View, each listener ignores its argument. unbind nulls six target fields and
 * detaches the three listeners, and it throws if the binder is already unbound.
 */
package com.norravex.business.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View tvGetSmsCodeView;

  private View btBindView;

  private View ivCloseView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Looks up every id under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This onViewClicked takes no argument, so the clicked view v is discarded; it serves only
        // the code button.
        target.onViewClicked();
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The description names both the field and bind(), so a missing bt_bind reports both in the
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'bind'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bind();
      }
    });
    // iv_close has no target field; taps on it in quick succession are dropped by the debouncing
    // listener before they reach onback().
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onback'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback();
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call finds target null and throws, so each binder unbinds exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.etMobile = null;
    target.tvGetSmsCode = null;
    target.etSmsCode = null;
    target.btBind = null;

    // Each listener holds the final target, so removing them breaks the link from the views back
    // to the activity.
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btBindView.setOnClickListener(null);
    btBindView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
