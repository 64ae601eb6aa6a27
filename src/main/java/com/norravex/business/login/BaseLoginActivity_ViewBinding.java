/*
 * Binds BaseLoginActivity's login form, eleven views in all, into the target's fields. Seven
 * clickable views, including two with no field, all forward the clicked View to one
 * onViewClicked(View), so that handler must branch on id. The constructor keeps its own reference
 * to each clickable view. unbind nulls the eleven target fields, then detaches and drops the seven
 * listeners, and it throws if called again.
 */
package com.norravex.business.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class BaseLoginActivity_ViewBinding implements Unbinder {
  private BaseLoginActivity target;

  /**
   * The seven view fields below exist only so unbind can remove listeners; each is set once in the
   * constructor and nulled in unbind.
   */
  private View tvGetSmsCodeView;

  private View btLoginView;

  private View tvChangeLoginTypeView;

  private View btnVerificationCodeView;

  private View btnPasswordView;

  private View ivCloseView;

  private View ivLoginByWechatView;

  public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
    // The decor view covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A view that is both a field and a click source is looked up once, cast, and then stored in
    // both places; the description names the field and the method so that a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    // Cast to TextView, so the layout may use any TextView subclass here, a Button included.
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login_type, "field 'tvChangeLoginType' and method 'onViewClicked'");
    target.tvChangeLoginType = Utils.castView(view, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
    tvChangeLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification_code, "field 'btnVerificationCode' and method 'onViewClicked'");
    target.btnVerificationCode = Utils.castView(view, R.id.btn_verification_code, "field 'btnVerificationCode'", TextView.class);
    btnVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password, "field 'btnPassword' and method 'onViewClicked'");
    target.btnPassword = Utils.castView(view, R.id.btn_password, "field 'btnPassword'", TextView.class);
    btnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // msmCode and pwdCode get no listener, so unbind only nulls them and has no view reference to
    // clear.
    target.msmCode = Utils.findRequiredViewAsType(source, R.id.msmCode, "field 'msmCode'", TextView.class);
    target.pwdCode = Utils.findRequiredViewAsType(source, R.id.pwdCode, "field 'pwdCode'", TextView.class);
    // iv_close and iv_login_by_wechat are bound for clicks only; ivCloseView and
    // ivLoginByWechatView are the sole handles used to detach them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_wechat, "method 'onViewClicked'");
    ivLoginByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseLoginActivity target = this.target;
    // Throws on a repeated unbind; target is nulled first so the check keeps holding for any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginType = null;
    target.etMobile = null;
    target.etPassword = null;
    target.tvGetSmsCode = null;
    target.tvAgree = null;
    target.btLogin = null;
    target.tvChangeLoginType = null;
    target.btnVerificationCode = null;
    target.btnPassword = null;
    target.msmCode = null;
    target.pwdCode = null;

    // Removing listeners drops the anonymous listeners' captured target, so views that outlive the
    // activity don't keep it reachable.
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvChangeLoginTypeView.setOnClickListener(null);
    tvChangeLoginTypeView = null;
    btnVerificationCodeView.setOnClickListener(null);
    btnVerificationCodeView = null;
    btnPasswordView.setOnClickListener(null);
    btnPasswordView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivLoginByWechatView.setOnClickListener(null);
    ivLoginByWechatView = null;
  }
}
